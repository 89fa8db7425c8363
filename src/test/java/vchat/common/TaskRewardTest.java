package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.RedPacketReceiveDialog;
import vchat.faceme.AppTestBase;

/**
 * A task's red packet: before the task is done (the profile filled) opening it is refused; once the
 * user filled the profile it collects the task's diamonds, and the app learns of them (the server's IM
 * notice); a second red packet of the same task is refused (the server's message is shown) and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskRewardTest extends AppTestBase {

    @Test
    public void taskRewardIsCollectedOnce() {
        UserInfo me = signInWithIm(10004, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ShadowToast.reset();
        openRedPacket(host, () -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("refused before the task is done", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing yet", 0, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        me.nickname = "阿杰";
        me.firstSubmit = 1;
        UserManager.getInstance().saveUserInfo(me);
        NewUserProfileFillActivity fill = Robolectric.buildActivity(NewUserProfileFillActivity.class).setup().get();
        RadioButton male = fill.findViewById(vchat.account.R.id.rb_male);
        waitFor(() -> male.isChecked() ? true : null);
        fill.findViewById(vchat.account.R.id.btn_next_step_male).performClick();
        assertNotNull("the profile is filled", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        openRedPacket(host, () -> VipManager.Companion.getInstance().getCachedVipInfo() != null
                && VipManager.Companion.getInstance().getCachedVipInfo().getDiamond() == 20);
        assertEquals("the task's diamonds", 20, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
        assertEquals("the app learns of them", 20, VipManager.Companion.getInstance().getCachedVipInfo().getDiamond());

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
