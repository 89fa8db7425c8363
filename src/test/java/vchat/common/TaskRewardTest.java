package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.RedPacketReceiveDialog;
import vchat.faceme.AppTestBase;

/**
 * A finished task's red packet: opening it collects the task's diamonds; a second red packet of
 * the same task is refused (the server's message is shown) and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskRewardTest extends AppTestBase {

    @Test
    public void taskRewardIsCollectedOnce() {
        signIn(10001, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        openRedPacket(host, () -> VipManager.Companion.getInstance().requestVipInfo().getDiamond() == 20);
        assertEquals("the task's diamonds", 20, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        ShadowToast.reset();
        openRedPacket(host, () -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("the second collection is refused", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing more", 20, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
    }

    /** Shows the red packet of task 1 (as the IM notice of a finished task does) and taps it. */
    private static void openRedPacket(FragmentActivity host, BooleanSupplier done) {
        ImRedPacketReceiveBean packet = new ImRedPacketReceiveBean();
        packet.task_id = 1;
        packet.task_type = "daily";
        packet.taskName = "完善资料";
        packet.diamondNum = 20;
        RedPacketReceiveDialog dialog = RedPacketReceiveDialog.Companion.show(host.getSupportFragmentManager(), packet);
        idle();
        dialog.requireView().findViewById(R.id.red_packet_layout).performClick();
        waitFor(() -> done.getAsBoolean() ? done : null);
        dialog.dismissAllowingStateLoss();
        idle();
    }
}
