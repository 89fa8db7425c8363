/*
 * SMS-code login is tested through EddieCodeLoginActivity against the local server, which records
 * the code it sent for each phone. requestCode signs out, opens the page, types the phone and asks
 * for a code. enterCodeAndConfirm types the code, dismisses the agreement prompt, ticks the
 * agreement and confirms after the page's click guard has passed. BannedLoginTest and
 * ProfileFillTest reuse both helpers. The first test checks that a wrong code is refused and the
 * right one logs in and starts LaunchActivity. The second installs a capturing DataTracker to show
 * the token never appears in analytics bodies.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.norvarel.platform.datatracker.IStrategy;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.common.analytics.DataTrackerProvider;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;

/**
 * Phone and SMS code login on the login page against the local server: a wrong code is refused,
 * the code the server sent logs the user in, the user is saved and the app goes on to home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginTest extends AppTestBase {
    /**
     * The main test's phone; tokenReportsCarryNoToken uses its own number.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() {
        EddieCodeLoginActivity activity = requestCode(PHONE);
        // The code is taken from the server's record of what it sent, not from the UI.
        String code = waitFor(() -> server.lastSmsCode(PHONE));
        assertNotNull("the server sent a code", code);

        // Always differs from the real code: 0000 if the sent code is anything else, 1111 if it
        // was 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        enterCodeAndConfirm(activity, wrong);
        // Twenty idle rounds give the refusal response time to be handled before the page is
        // checked, since there is no positive signal to wait for.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertFalse("a wrong code is refused", UserManager.getInstance().isLogin());

        enterCodeAndConfirm(activity, code);
        assertNotNull("the user is saved", waitFor(() -> UserManager.getInstance().isLogin() ? true : null));
        // A non-empty token shows a real session was stored, not just a user object.
        assertTrue(UserManager.getInstance().getUserInfo().token.length() > 0);
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the app goes on from the login page", next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // LaunchActivity is told it came from the login page through this extra.
        assertTrue(next.getBooleanExtra("key_jump_from_login", false));
    }

    @Test
    public void tokenReportsCarryNoToken() {
        // past the click guard's last click, kept (static) from a test before this one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Collects every body DataTracker tries to post, in order.
        List<String> sent = new ArrayList<>();
        // The provider records bodies instead of sending them and never calls back. The strategy's
        // counts of 1 are meant to push each event out on its own.
        DataTracker.init(RuntimeEnvironment.getApplication(), new DataTrackerProvider() {
            @Override
            public void postRequest(String url, Map<String, String> header, String body, HttpRequestCallback callback) {
                sent.add(body);
            }

            @Override
            public IStrategy getStrategy() {
                return new IStrategy() {
                    public int getFlushCount() { return 1; }
                    public int getBatchSize() { return 1; }
                    public long getFlushIntervalSeconds() { return 60L; }
                };
            }
        });
        String phone = "13800138001";
        EddieCodeLoginActivity activity = requestCode(phone);
        enterCodeAndConfirm(activity, waitFor(() -> server.lastSmsCode(phone)));
        assertNotNull("the user is saved", waitFor(() -> UserManager.getInstance().isLogin() ? true : null));
        // The token the login module holds is the string that must not leak into analytics.
        String token = LoginUiUtils.getLoginBridge().getUserModel().getToken();
        assertTrue(token.length() > 0);
        // Reports named token_report were sent, so the check below looks at real traffic rather
        // than an empty list.
        assertTrue("the token reports were sent", sent.toString().contains("token_report"));
        assertFalse("no analytics record carries the token", sent.toString().contains(token));
    }

    /** Signed out, opens the login page, types the phone and asks the server for a code. */
    static EddieCodeLoginActivity requestCode(String phone) {
        // Logging out first means the page always starts from a signed-out state, whatever an
        // earlier test left.
        UserManager.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EddieCodeLoginActivity.class);
        EddieCodeLoginActivity activity = Robolectric.buildActivity(EddieCodeLoginActivity.class, intent).setup().get();
        // Idles after setup and after typing, so work the page posts runs before the captcha
        // button is tapped.
        idle();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(phone);
        idle();
        activity.findViewById(R.id.tv_get_captcha).performClick();
        return activity;
    }

    /** Types the code (the page asks for the agreement first: closed), ticks it, clicks confirm. */
    static void enterCodeAndConfirm(EddieCodeLoginActivity activity, String code) {
        CheckBox agree = activity.findViewById(R.id.agree_checkbox);
        // Clearing the box makes the page ask for the agreement on entry; the dialog is cancelled
        // below before the box is ticked.
        agree.setChecked(false);
        ((EditText) activity.findViewById(R.id.edt_login_captcha)).setText(code);
        idle();
        // The latest dialog can also be one left from earlier, so it is cancelled only if still
        // showing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.cancel();
        }
        agree.setChecked(true);
        // past the page's double-click guard (elapsed time, which the paused looper moves)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btn_confirm).performClick();
        // The confirm click posts the login request; this idle lets it start.
        idle();
    }
}
