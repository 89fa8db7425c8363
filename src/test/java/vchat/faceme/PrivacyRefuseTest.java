package vchat.faceme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.view.PrivacyAgreementDialog;

/**
 * Refusing the privacy dialog on a fresh start closes the app: nothing is stored, no page opens.
 * (Its own class: the launcher keeps its running instance in a static, as one process does.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivacyRefuseTest extends AppTestBase {
    @Test
    public void refusingClosesTheApp() {
        LaunchActivity activity = launch();
        PrivacyAgreementDialog dialog = StartTest.privacyDialog(activity);
        assertNotNull("privacy dialog shown", dialog);

        dialog.requireView().findViewById(R.id.disagree_txt).performClick();
        waitFor(() -> activity.isFinishing() ? true : null);
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("KEY_PRIVACY_DIALOG_AGREE"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
