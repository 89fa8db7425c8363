package vchat.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        EddieCodeLoginActivity activity = PhoneLoginTest.requestCode(BANNED);
        String code = waitFor(() -> server.lastSmsCode(BANNED));
        assertNotNull("the server sent a code", code);

        PhoneLoginTest.enterCodeAndConfirm(activity, code);
        Dialog forbid = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForbidDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the ban is shown", forbid);
        assertFalse(UserManager.getInstance().isLogin());
    }
}
