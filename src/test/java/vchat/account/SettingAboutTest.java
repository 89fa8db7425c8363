package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import com.kevin.core.utils.LogUtil;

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

    /** The about page's log upload sends the zip that LogUtil.zipLogs returns; it must be there. */
    @Test
    public void logUploadGetsAZipOfTheLogs() {
        File zip = LogUtil.zipLogs();
        assertTrue(zip.getPath(), zip.isFile());
    }
}
