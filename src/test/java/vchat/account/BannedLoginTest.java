package vchat.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;
import vchat.common.widget.dialog.ForbidDialog;

/**
 * Login of a banned account (the server refuses it with 80001): the page tells the user in the ban
 * dialog and nobody is signed in. (Its own class: after one code request the page waits out its
 * countdown for the process.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class BannedLoginTest extends AppTestBase {
    /** In the server's banned_phones. */
    private static final String BANNED = "13000000000";

    @Test
    public void bannedPhoneGetsForbidDialog() {
        UserManager.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EddieCodeLoginActivity.class);
        EddieCodeLoginActivity activity = Robolectric.buildActivity(EddieCodeLoginActivity.class, intent).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(BANNED);
        idle();
        activity.findViewById(R.id.tv_get_captcha).performClick();
        String code = waitFor(() -> server.lastSmsCode(BANNED));
        assertNotNull("the server sent a code", code);

        enterCodeAndConfirm(activity, code);
        Dialog forbid = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForbidDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the ban is shown", forbid);
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** Types the code (the page asks for the agreement first: closed), ticks it, clicks confirm. */
    private static void enterCodeAndConfirm(EddieCodeLoginActivity activity, String code) {
        CheckBox agree = activity.findViewById(R.id.agree_checkbox);
        agree.setChecked(false);
        ((EditText) activity.findViewById(R.id.edt_login_captcha)).setText(code);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.cancel();
        }
        agree.setChecked(true);
        // past the page's double-click guard (elapsed time, which the paused looper moves)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();
    }
}
