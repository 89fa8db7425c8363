/*
 * Turns teen mode on in SettingYoungActivity, then starts the app and checks that the tab host
 * puts the teen screen in its container and hides the tab bar, and that entering the same password
 * there brings the tabs back. The password stored under key_app_young_setting_password carries the
 * state between the two screens: "1234" after setting, empty after closing.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.SettingYoungActivity;
import vchat.faceme.view.MainFragment;
import vchat.faceme.view.YoungFragment;

/**
 * Teen mode: set in settings with a password typed twice (a second entry that differs is not
 * taken), then the next start of the app shows only the teen-mode screen, with no tabs, until the
 * user closes teen mode there with the right password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeenModeTest extends AppTestBase {
    @Test
    public void teenModeLocksTheTabHost() {
        signIn(10004, 1);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);

        // setup() takes the settings screen through create, start and resume, so its views can be
        // clicked right away.
        SettingYoungActivity setting = Robolectric.buildActivity(SettingYoungActivity.class).setup().get();
        View next = setting.findViewById(vchat.account.R.id.btn_next_step);
        EditText code = setting.findViewById(vchat.account.R.id.tv_password_verify);
        next.performClick();
        code.setText("1234");
        next.performClick();
        // The second entry is compared with the first while it is typed, which is why the button's
        // enabled state can be checked right after setText with no click in between.
        code.setText("4321");
        assertFalse("a different second entry is not taken", next.isEnabled());
        code.setText("1234");
        assertTrue(next.isEnabled());
        next.performClick();
        // The stored password is what the later launch reads to decide on teen mode.
        assertEquals("1234", SPUtils.getInstance().getString("key_app_young_setting_password"));

        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown after the splash", main);
        // The teen screen takes the place of a tab in main_container, so it is checked by
        // container id and not by tab tag.
        assertTrue(main.getChildFragmentManager().findFragmentById(R.id.main_container) instanceof YoungFragment);
        assertEquals(View.GONE, main.requireView().findViewById(R.id.main_tab_bar).getVisibility());

        View young = main.requireView();
        // The button is clicked once before the password is typed and once after; only the second
        // click, with the matching "1234", closes teen mode.
        young.findViewById(R.id.button).performClick();
        ((EditText) young.findViewById(R.id.password_verify)).setText("1234");
        young.findViewById(R.id.button).performClick();
        // The fragment swap that brings the tabs back is posted, so the looper runs before the
        // views are checked.
        idle();
        assertEquals("the tabs are back", View.VISIBLE, main.requireView().findViewById(R.id.main_tab_bar).getVisibility());
        assertFalse(main.getChildFragmentManager().findFragmentById(R.id.main_container) instanceof YoungFragment);
        assertEquals("teen mode is off", "", SPUtils.getInstance().getString("key_app_young_setting_password"));
    }
}
