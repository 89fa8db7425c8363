package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.function.Supplier;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.account.login.view.SettingAboutActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

/** Settings, about: tapping the version asks the server for an update; with none newer, the page says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingAboutTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0);
        System.setProperty("chatapp.api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void versionCheckSaysLatest() {
        UserInfo user = new UserInfo();
        user.userId = 10004;
        user.token = server.signIn(10004);
        UserManager.getInstance().saveUserInfo(user);

        SettingAboutActivity activity = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        activity.findViewById(R.id.about_version).performClick();

        Toast toast = waitFor(ShadowToast::getLatestToast);
        assertNotNull("the check answered", toast);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.already_new_version),
                ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
    }

    private static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
