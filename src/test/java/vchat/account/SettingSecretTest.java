package vchat.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import java.time.Duration;
import java.util.function.Supplier;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.SettingSecretActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

/** Settings, privacy: hiding one's level is sent to the server and, once it agrees, kept on the user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingSecretTest {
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
    public void hidingTheLevelIsSaved() {
        UserInfo user = new UserInfo();
        user.userId = 10004;
        user.token = server.signIn(10004);
        UserManager.getInstance().saveUserInfo(user);

        SettingSecretActivity activity = Robolectric.buildActivity(SettingSecretActivity.class).setup().get();
        CheckBox hide = activity.findViewById(R.id.cb_rich_level);
        hide.setChecked(true);

        assertNotNull("the server agreed", waitFor(() -> UserManager.getInstance().getUserInfo().isHideUserLevel() ? true : null));
        assertTrue(hide.isChecked());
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
