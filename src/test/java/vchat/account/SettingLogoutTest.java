package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.kevin.core.http.net.RestClient;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.account.login.view.SettingActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * Settings, log out: the confirm dialog's OK ends the session in the app, the passport and on the
 * server (the old token is refused) and opens the login page (no one-key number here), where the
 * user logs in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingLogoutTest extends AppTestBase {
    @Test
    public void logoutEndsTheSessionEverywhereAndTheUserCanLogInAgain() throws Exception {
        String phone = "13900139001";
        ActivityController<EddieCodeLoginActivity> first = loginBySms(phone, null);
        first.destroy();  // the login page finished itself, as the system then destroys it
        String oldToken = UserManager.getInstance().getUserInfo().token;

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.logout).performClick();
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("logout asks first", dialog);
        dialog.findViewById(R.id.btn_ok).performClick();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the login page opened", next);
        assertEquals(EddieCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("signed out in the app", UserManager.getInstance().isLogin());
        assertFalse("signed out of the passport", LoginUiUtils.hasToken());

        // the old token no longer answers: the server refuses it (2500) and the app signs out again
        UserInfo stale = new UserInfo();
        stale.token = oldToken;
        UserManager.getInstance().saveUserInfo(stale);
        Executors.newSingleThreadExecutor().submit(() -> RestClient.builder()
                .url("/matche/user/userApi/getSelfInfo").buildSync(UserInfo.class).request()).get();
        assertNotNull("the old token was refused", waitFor(() -> UserManager.getInstance().isLogin() ? null : true));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        loginBySms(phone, next);
        assertFalse("a new session", oldToken.equals(UserManager.getInstance().getUserInfo().token));
    }

    /** Logs in on the login page (the given one, or a new one) with the code the server sends. */
    private static ActivityController<EddieCodeLoginActivity> loginBySms(String phone, Intent page) {
        Intent intent = page != null ? page : new Intent(RuntimeEnvironment.getApplication(), EddieCodeLoginActivity.class);
        ActivityController<EddieCodeLoginActivity> controller = Robolectric.buildActivity(EddieCodeLoginActivity.class, intent).setup();
        EddieCodeLoginActivity login = controller.get();
        idle();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        idle();
        String before = server.lastSmsCode(phone);
        login.findViewById(R.id.tv_get_captcha).performClick();
        String code = waitFor(() -> {
            String c = server.lastSmsCode(phone);
            return c != null && !c.equals(before) ? c : null;
        });
        assertNotNull("the server sent a code", code);
        PhoneLoginTest.enterCodeAndConfirm(login, code);
        assertNotNull("logged in", waitFor(() -> UserManager.getInstance().isLogin() ? true : null));
        return controller;
    }
}
