package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;

/**
 * First profile fill, male: the sex picked is sent to the server, the profile it answers is kept,
 * and the app goes on to home without asking for the fill page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileFillTest extends AppTestBase {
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
}
