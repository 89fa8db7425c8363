/*
 * Shows TaskFragment over a bare FragmentActivity with a hand-made week of seven TaskInfo days,
 * then finds it among the fragment manager's fragments once its view exists. After an idle it must
 * still be added and showing, with the title it was given. Its OK button must then start
 * TaskRewardActivity. The test reads that activity from the application's started activities after
 * first emptying that queue.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.task.TaskCheckContract;
import vchat.common.task.TaskFragment;
import vchat.common.task.TaskRewardActivity;
import vchat.faceme.AppTestBase;

/**
 * The seven-day check-in dialog shows the week it is given and stays open; its button claims today
 * (NewCheckIn) and opens the reward. (A class of its own: DailySignInTest's ARouter jumps use the
 * first application of the JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckInWeekTest extends AppTestBase {

    @Test
    public void checkInWeekShowsAndClaimsToday() {
        // Signs in user 10004, so the claim goes to the server as this user.
        signIn(10004, 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<TaskCheckContract.TaskInfo> days = new ArrayList<>();
        // Seven days, labelled day1 to day7 with index 0 to 6; only the first has the boolean set,
        // and each one carries 10.
        for (int i = 0; i < 7; i++) {
            days.add(new TaskCheckContract.TaskInfo("day" + (i + 1), i, i == 0, 0, "钻石x10", "第" + (i + 1) + "天", "", "钻石x10", "", 10));
        }
        TaskFragment.Companion.show(host.getSupportFragmentManager(), new TaskCheckContract.TasksInfo("每日签到", "连续签到领钻石", days));
        TaskFragment dialog = waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof TaskFragment && f.getView() != null) return (TaskFragment) f;
            }
            return null;
        });
        assertNotNull("the check-in week shows", dialog);
        // The extra idle lets any dismissal queued after showing run, so the next check sees
        // whether the dialog really stayed open.
        idle();
        assertTrue("and stays open", dialog.isAdded() && dialog.requireDialog().isShowing());
        assertEquals("with its title", "每日签到", ((TextView) dialog.requireView().findViewById(R.id.dialog_title)).getText().toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        // The reward page is started through the application, so it is read from the application's
        // shadow.
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("claiming opens the reward", opened);
        assertEquals("claiming opens the reward", TaskRewardActivity.class.getName(), opened.getComponent().getClassName());
    }
}
