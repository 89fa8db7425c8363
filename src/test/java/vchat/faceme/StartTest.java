package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.view.PrivacyAgreementDialog;

/**
 * The start on a fresh install: MyApplication starts as the manifest's application, LaunchActivity
 * asks the local server for AppStart and shows the privacy dialog; agreeing goes on to the login
 * page (/account/sam_login) because nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest extends AppTestBase {
    @Test
    public void freshStartShowsPrivacyThenLogin() {
        LaunchActivity activity = launch();

        PrivacyAgreementDialog dialog = privacyDialog(activity);
        assertNotNull("privacy dialog shown", dialog);

        dialog.requireView().findViewById(R.id.btn_agree).performClick();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("an activity started after agreeing", next);
        Postcard login = ARouter.getInstance().build("/account/sam_login");
        LogisticsCenter.completion(login);
        assertEquals(login.getDestination().getName(), next.getComponent().getClassName());
    }

    /** Waits for the launcher's privacy dialog. */
    static PrivacyAgreementDialog privacyDialog(LaunchActivity activity) {
        return waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof PrivacyAgreementDialog && f.getView() != null) {
                    return (PrivacyAgreementDialog) f;
                }
            }
            return null;
        });
    }
}
