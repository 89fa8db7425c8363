package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.common.entity.SignInItemData;
import vchat.common.manager.VipManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.view.TaskDialog;

/**
 * The sign-in dialog's button signs the user in for today and the day's diamonds arrive; a second
 * sign-in the same day (the dialog opened again) is refused and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySignInTest extends AppTestBase {

    @Test
    public void signInIsGrantedOnceADay() {
        signIn(10001, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        signFromDialog(host, () -> VipManager.Companion.getInstance().requestVipInfo().getDiamond() == 10);
        assertEquals("the first day's diamonds", 10, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        ShadowToast.reset();
        signFromDialog(host, () -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("the second sign-in is refused", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing more the same day", 10, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
    }

    /** Opens the dialog with a week not signed yet, today its first day, and taps sign in. */
    private static void signFromDialog(FragmentActivity host, BooleanSupplier done) {
        List<SignInItemData> week = new ArrayList<>();
        int[] diamonds = {10, 10, 20, 20, 30, 30, 50};
        for (int i = 0; i < 7; i++) {
            SignInItemData day = new SignInItemData();
            day.setDay(i + 1);
            day.setDiamond(diamonds[i]);
            day.setToday(i == 0 ? 1 : 0);
            week.add(day);
        }
        TaskDialog dialog = TaskDialog.Companion.show(host.getSupportFragmentManager(), null, week, true);
        idle();
        dialog.requireView().findViewById(vchat.faceme.R.id.sign_btn).performClick();
        waitFor(() -> done.getAsBoolean() ? done : null);
        dialog.dismissAllowingStateLoss();
        idle();
    }
}
