package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.PayChannelListDialog;
import vchat.common.widget.dialog.ThreeFreeMatchVipDialog;
import vchat.faceme.AppTestBase;

/**
 * The VIP offer dialog shows the VIP product the server offers; buying it makes an order that stays
 * unpaid, so the user is no VIP. Once the test marks that order paid, the app's next refresh counts
 * the user as VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipPurchaseTest extends AppTestBase {

    @Test
    public void vipStaysUnboughtUntilMarkedPaid() {
        signIn(10001, 0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThreeFreeMatchVipDialog offer = new ThreeFreeMatchVipDialog();
        offer.show(host.getSupportFragmentManager());
        assertNotNull("the server's VIP product is shown", waitFor(() -> {
            TextView price = offer.getView() == null ? null : offer.getView().findViewById(R.id.vip_charge);
            return price != null && "¥30".contentEquals(price.getText()) ? price : null;
        }));

        offer.requireView().findViewById(R.id.get_free_vip).performClick();
        PayChannelListDialog pay = waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof PayChannelListDialog && f.getView() != null) return (PayChannelListDialog) f;
            }
            return null;
        });
        assertNotNull("the pay channels are offered", pay);
        pay.requireView().findViewById(R.id.pay_now).performClick();
        String order = waitFor(server::lastOrderId);
        assertNotNull("buying made an order", order);
        idle();
        VipManager.Companion.getInstance().refresh();
        assertFalse("an unpaid order grants no VIP", VipManager.Companion.getInstance().getCachedVipInfo().isVip());

        server.markOrderPaid(order);
        VipManager.Companion.getInstance().refresh();
        assertTrue("VIP once the order is paid", VipManager.Companion.getInstance().getCachedVipInfo().isVip());
        assertEquals("no diamonds come with it", 0, VipManager.Companion.getInstance().getCachedVipInfo().getDiamond());
    }
}
