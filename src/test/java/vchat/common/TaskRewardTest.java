package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.RedPacketReceiveDialog;

/**
 * A finished task's red packet: opening it collects the task's diamonds; a second red packet of
 * the same task is refused (the server's message is shown) and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskRewardTest {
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
    public void taskRewardIsCollectedOnce() throws Exception {
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.token = server.signIn(10001);
        UserManager.getInstance().saveUserInfo(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        openRedPacket(host, () -> VipManager.Companion.getInstance().requestVipInfo().getDiamond() == 20);
        assertEquals("the task's diamonds", 20, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        ShadowToast.reset();
        openRedPacket(host, () -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("the second collection is refused", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing more", 20, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
    }

    /** Shows the red packet of task 1 (as the IM notice of a finished task does) and taps it. */
    private static void openRedPacket(FragmentActivity host, BooleanSupplier done) throws Exception {
        ImRedPacketReceiveBean packet = new ImRedPacketReceiveBean();
        packet.task_id = 1;
        packet.task_type = "daily";
        packet.taskName = "完善资料";
        packet.diamondNum = 20;
        RedPacketReceiveDialog dialog = RedPacketReceiveDialog.Companion.show(host.getSupportFragmentManager(), packet);
        idle();
        dialog.requireView().findViewById(R.id.red_packet_layout).performClick();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        dialog.dismissAllowingStateLoss();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
