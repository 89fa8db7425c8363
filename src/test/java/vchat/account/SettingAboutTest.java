package vchat.account;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.SettingAboutActivity;
import vchat.faceme.AppTestBase;

/** Settings, about: tapping the version asks the server for an update; with none newer, the page says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingAboutTest extends AppTestBase {
    @Test
    public void versionCheckSaysLatest() {
        signIn(10004, 0);

        SettingAboutActivity activity = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        activity.findViewById(R.id.about_version).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.already_new_version), waitFor(AppTestBase::toastText));
    }
}
