/*
 * greet shows AccostDialog on a bare activity with a one-user list (seed 10004) and taps its send
 * button. A sent greeting dismisses the dialog; a refused one leaves it added and raises a toast.
 * The first test sends three greetings, then a fourth, then launches the app as the same host,
 * closes the TaskDialog and checks the AccostDialog that follows. shown finds a fragment of a
 * given type among MainFragment's children. The second test builds seven users to drive the batch
 * paging.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.faceme.view.AccostDialog;
import vchat.faceme.view.MainFragment;
import vchat.faceme.view.TaskDialog;

/**
 * J14: a host greets a user from the one-key accost dialog; the day's quota (3) lets three
 * greetings through, the fourth is refused: the dialog stays open and shows the server's refusal; at
 * her next start the one-key greeting offered waits its 30 minutes from the last one.
 * Past six users, "换一批" shows the next ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccostQuotaTest extends AppTestBase {
    @Test
    public void greetingsPassWithinTheDailyQuotaAndAreRefusedPastIt() {
        signIn(10001, 0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        for (int i = 0; i < 3; i++) {
            AccostDialog dialog = greet(host);
            // Each greeting waits for its dialog to close, so the server has counted it before the
            // next one is sent.
            assertNotNull("greeting " + (i + 1) + " sent", waitFor(() -> dialog.isAdded() ? null : true));
        }
        AccostDialog refused = greet(host);
        Toast toast = waitFor(ShadowToast::getLatestToast);
        assertNotNull("the refusal is shown", toast);
        // The app's toast carries its text in its own view, read through toast_text.
        TextView text = toast.getView().findViewById(R.id.toast_text);
        assertEquals("今日搭讪次数已用完", text.getText().toString());
        assertTrue("past the quota the dialog stays", refused.isAdded());

        // at the next start she is offered the one-key greeting (after the sign-in list), which waits its interval
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        MainFragment main = tabHost(launch());
        TaskDialog tasks = waitFor(() -> shown(main, TaskDialog.class));
        // |= adds the bit and keeps the others. It is set in memory before the close below, which
        // leads on to the greeting offer.
        UserManager.getInstance().getUserInfo().identity |= 0x40; // an online host: the seed's hosts lack the flag the offer needs
        tasks.requireView().findViewById(R.id.dialog_close).performClick();
        AccostDialog next = waitFor(() -> shown(main, AccostDialog.class));
        // The last greeting was just sent, so the 30-minute wait applies: the countdown shows and
        // the send button is hidden.
        assertTrue("a countdown", next.requireView().findViewById(R.id.countdown_btn).isShown());
        assertFalse("no greeting yet", next.requireView().findViewById(R.id.real_click_btn).isShown());
    }

    /**
     * Returns the first child fragment of the type whose view is created; null lets waitFor retry.
     */
    private static <T extends Fragment> T shown(MainFragment main, Class<T> type) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    @Test
    public void changeShowsTheNextUsersThenHidesItself() {
        signIn(10001, 0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<UserBase> users = new ArrayList<>();
        // Seven users, ids 20001 to 20007: one more than the six slots, so a second batch holds
        // only the seventh.
        for (int i = 1; i <= 7; i++) {
            UserBase user = new UserBase();
            user.setUserId(20000L + i);
            user.setNickname("用户" + i);
            users.add(user);
        }
        AccostDialog dialog = AccostDialog.Companion.show(host.getSupportFragmentManager(), users, 0L);
        idle();
        View view = dialog.requireView();
        assertNotNull("the first six shown", find(view.findViewById(R.id.user_6), "用户6"));

        // After the change, user 7 sits in slot 1, slot 2 becomes INVISIBLE, and the change button
        // hides itself, since no third batch exists.
        view.findViewById(R.id.change_users).performClick();
        idle();
        assertNotNull("the seventh user shown", find(view.findViewById(R.id.user_1), "用户7"));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.user_2).getVisibility());
        assertEquals("no further batch", View.INVISIBLE, view.findViewById(R.id.change_users).getVisibility());
    }

    private static AccostDialog greet(AppCompatActivity host) {
        UserBase user = new UserBase();
        user.setUserId(10004L);
        user.setNickname("阿杰");
        ArrayList<UserBase> users = new ArrayList<>();
        users.add(user);
        AccostDialog dialog = AccostDialog.Companion.show(host.getSupportFragmentManager(), users, 0L);
        // Idling lets the dialog create its view before requireView and the click.
        idle();
        dialog.requireView().findViewById(R.id.real_click_btn).performClick();
        return dialog;
    }
}
