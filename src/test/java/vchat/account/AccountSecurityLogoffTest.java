package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.account.login.view.AccountSecurityActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * Account security, log off: the session ends and the login page opens. A class of its own (so a
 * JVM of its own): a login in another test leaves a profile sync behind that saves its user later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSecurityLogoffTest extends AppTestBase {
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
