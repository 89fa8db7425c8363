package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.common.manager.VipManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.view.MainFragment;
import vchat.faceme.view.TaskDialog;

/**
 * The Mine tab's sign-in button opens the sign-in list; its button signs the user in for today and
 * the day's diamonds arrive; a second sign-in the same day (the list opened again) is refused and
 * grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySignInTest extends AppTestBase {

    @Test
    public void signInIsGrantedOnceADay() {
        signIn(10004, 1);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown after the splash", main);
        main.requireView().findViewById(vchat.faceme.R.id.tab_mine).performClick();

        signFromMine(main);
        assertNotNull("the first day's diamonds",
                waitFor(() -> VipManager.Companion.getInstance().requestVipInfo().getDiamond() == 10 ? true : null));

        ShadowToast.reset();
        signFromMine(main);
        assertNotNull("the second sign-in is refused", waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals("nothing more the same day", 10, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
    }

    /** Taps the Mine tab's sign-in button, then sign in on the list it opens. */
    private static void signFromMine(MainFragment main) {
        View button = waitFor(() -> {
            View b = main.requireView().findViewById(vchat.account.R.id.btn_sign_in);
            return b != null && b.isShown() ? b : null;
        });
        assertNotNull("the Mine tab shows the sign-in button", button);
        button.performClick();
        TaskDialog dialog = waitFor(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof TaskDialog && Boolean.TRUE.equals(((TaskDialog) f).isMineSignIn()) && f.getView() != null) {
                    return (TaskDialog) f;
                }
            }
            return null;
        });
        assertNotNull("the sign-in list opened", dialog);
        dialog.requireView().findViewById(vchat.faceme.R.id.sign_btn).performClick();
        idle();
        dialog.dismissAllowingStateLoss();
        idle();
    }
}
