package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.manager.VipManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.view.MainFragment;
import vchat.faceme.view.TaskDialog;
import vchat.square.MyDynamicActivity;

/**
 * The Mine tab's sign-in button opens the sign-in list; its button signs the user in for today, the
 * day's diamonds arrive and, the list closed, the Mine tab shows the new balance and today signed (no
 * sign-in button). A task's button on the list opens its page (the start's list: 去完成, the profile
 * editor; the Mine tab's list: 去发布, My dynamics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySignInTest extends AppTestBase {

    @Test
    public void signInIsGrantedOnceADay() {
        signInWithIm(10004, 1);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown after the splash", main);
        assertEquals("去完成 opens the profile editor", SelfInfoEditActivity.class.getName(), doTask(taskDialog(main, false), "去完成"));
        main.requireView().findViewById(vchat.faceme.R.id.tab_mine).performClick();

        View button = waitFor(() -> {
            View b = main.requireView().findViewById(vchat.account.R.id.btn_sign_in);
            return b != null && b.isShown() ? b : null;
        });
        assertNotNull("the Mine tab shows the sign-in button", button);
        button.performClick();
        TaskDialog dialog = taskDialog(main, true);
        assertNotNull("the sign-in list opened", dialog);
        dialog.requireView().findViewById(vchat.faceme.R.id.sign_btn).performClick();
        assertNotNull("the first day's diamonds",
                waitFor(() -> VipManager.Companion.getInstance().requestVipInfo().getDiamond() == 10 ? true : null));
        assertEquals("去发布 opens My dynamics", MyDynamicActivity.class.getName(), doTask(dialog, "去发布"));

        TextView balance = main.requireView().findViewById(vchat.account.R.id.remaining_diamond);
        assertNotNull("the Mine tab shows the new balance", waitFor(() -> "10".contentEquals(balance.getText()) ? true : null));
        assertNotNull("the Mine tab shows today signed", waitFor(() -> button.isShown() ? null : true));
    }

    /** The task list shown over the tab host: the Mine tab's (mine) or the one the start shows. */
    private static TaskDialog taskDialog(MainFragment main, boolean mine) {
        return waitFor(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof TaskDialog && Boolean.valueOf(mine).equals(((TaskDialog) f).isMineSignIn()) && f.getView() != null) {
                    return (TaskDialog) f;
                }
            }
            return null;
        });
    }

    /** Taps the task button with this text on the list's task tab: the page it opened. */
    private static String doTask(TaskDialog dialog, String button) {
        dialog.requireView().findViewById(vchat.faceme.R.id.task_title).performClick();
        TextView task = waitFor(() -> find(dialog.requireView(), button));
        assertNotNull(button + " is listed", task);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        task.performClick();
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return opened == null ? null : opened.getComponent().getClassName();
    }
}
