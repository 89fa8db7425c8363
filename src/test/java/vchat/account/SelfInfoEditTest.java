package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

/**
 * Edit own profile: a new nickname typed in the nickname dialog is saved to the server by the
 * toolbar's save, and the saved profile the server sends back carries it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelfInfoEditTest {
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
    public void newNicknameIsSaved() {
        UserInfo user = new UserInfo();
        user.userId = 10004;
        user.token = server.signIn(10004);
        UserManager.getInstance().saveUserInfo(user);

        SelfInfoEditActivity activity = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        assertNotNull("the profile loaded", waitFor(() -> "阿杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));

        activity.findViewById(R.id.self_info_nickname_item).performClick();
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("the nickname dialog opened", dialog);
        ((EditText) dialog.findViewById(R.id.nickname_dialog_edit_view)).setText("新名字");
        dialog.findViewById(R.id.nickname_dialog_save_view).performClick();
        idle();

        activity.findViewById(R.id.right_text).performClick();
        assertNotNull("saved", waitFor(() -> "新名字".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));
        assertEquals(10004, UserManager.getInstance().getUserInfo().userId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
