/*
 * Checks that ticking the privacy screen's level-hiding box ends with the user's hide-level flag
 * set in UserManager. The test polls for the flag because the server round trip is asynchronous.
 */
package vchat.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.SettingSecretActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/** Settings, privacy: hiding one's level is sent to the server and, once it agrees, kept on the user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingSecretTest extends AppTestBase {
    @Test
    public void hidingTheLevelIsSaved() {
        signIn(10004, 0);

        SettingSecretActivity activity = Robolectric.buildActivity(SettingSecretActivity.class).setup().get();
        CheckBox hide = activity.findViewById(R.id.cb_rich_level);
        // setChecked triggers the box's change handling just as a tap would.
        hide.setChecked(true);

        assertNotNull("the server agreed", waitFor(() -> UserManager.getInstance().getUserInfo().isHideUserLevel() ? true : null));
        // The box stays checked once the server has agreed.
        assertTrue(hide.isChecked());
    }
}
