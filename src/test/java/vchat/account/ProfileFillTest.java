package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import java.lang.reflect.Field;

import com.google.gson.JsonObject;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;

/**
 * First profile fill, male: the sex picked is sent to the server, the profile it answers is kept,
 * and the app goes on to home without asking for the fill page again; a new man submits the
 * nickname the server gave him at registration (the page has no nickname field for a man).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileFillTest extends AppTestBase {
    /** The router keeps the application it was first set up with (one a process); each test here has its own. */
    @Before
    public void routeFromThisTestsApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void maleFillGoesHome() {
        UserInfo user = signIn(10004, 0);
        user.nickname = "阿杰";
        user.firstSubmit = 1;
        UserManager.getInstance().saveUserInfo(user);

        NewUserProfileFillActivity activity =
                Robolectric.buildActivity(NewUserProfileFillActivity.class).setup().get();
        RadioButton male = activity.findViewById(R.id.rb_male);
        assertNotNull("the sex choice is offered", waitFor(() -> male.isChecked() ? true : null));
        activity.findViewById(R.id.btn_next_step_male).performClick();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("home opened", next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("key_skip_home_fill_page", false));
        assertEquals(1, UserManager.getInstance().getUserInfo().sex);
        assertTrue(activity.isFinishing());
    }

    /** A new phone number choosing 男 goes home with the nickname the server gave it at registration. */
    @Test
    public void newManGoesHomeWithServerNickname() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true); // agreed at the first start
        EddieCodeLoginActivity login = PhoneLoginTest.requestCode("13900139001");
        PhoneLoginTest.enterCodeAndConfirm(login, waitFor(() -> server.lastSmsCode("13900139001")));
        ActivityController<LaunchActivity> launcher = Robolectric.buildActivity(LaunchActivity.class,
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).setup();
        Intent fill = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("home sends a new user to the fill page", NewUserProfileFillActivity.class.getName(),
                fill.getComponent().getClassName());
        launcher.pause().stop().destroy(); // it finished itself, as the system then destroys it

        NewUserProfileFillActivity activity =
                Robolectric.buildActivity(NewUserProfileFillActivity.class, fill).setup().get();
        RadioButton male = activity.findViewById(R.id.rb_male);
        assertNotNull("the sex choice is offered", waitFor(() -> male.isChecked() ? true : null));
        activity.findViewById(R.id.btn_next_step_male).performClick();

        Intent home = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("home shown", tabHost(Robolectric.buildActivity(LaunchActivity.class, home).setup().get()));
        UserInfo me = UserManager.getInstance().getUserInfo();
        JsonObject held = server.callAs(me.userId, "user", "getSelfInfo").getAsJsonObject();
        String nickname = held.get("nickname").getAsString();
        assertFalse(nickname.isEmpty());
        assertEquals("his profile counts as filled, so the next start goes home", 0, held.get("first_submit").getAsInt());
        assertEquals(nickname, me.nickname);
        assertEquals(1, me.sex);
    }
}
