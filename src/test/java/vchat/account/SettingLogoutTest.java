package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.account.login.view.AccountSecurityActivity;
import vchat.account.login.view.SettingActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * Settings, log out: the confirm dialog's OK opens the login page (no one-key number here); account
 * security, log off: the session ends and the login page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingLogoutTest extends AppTestBase {
    @Test
    public void logoutFromSettingsOpensLoginPage() {
        UserInfo user = new UserInfo();
        user.token = "settings-test-token";
        UserManager.getInstance().saveUserInfo(user);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.logout).performClick();
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("logout asks first", dialog);
        dialog.findViewById(R.id.btn_ok).performClick();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the login page opened", next);
        assertEquals(EddieCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoffEndsTheSessionAndOpensLoginPage() {
        UserInfo user = new UserInfo();
        user.token = "account-security-test-token";
        UserManager.getInstance().saveUserInfo(user);

        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        activity.findViewById(R.id.logoff).performClick();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the login page opened", next);
        assertEquals(EddieCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
