package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialog;
import vchat.faceme.AppTestBase;

/**
 * The diamond recharge dialog lists the products and pay channels; paying makes an order that
 * stays unpaid (no payment can be made here), so the balance stays. Once the test marks that order
 * paid, the balance rises by the product's diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest extends AppTestBase {

    @Test
    public void rechargeStaysUnpaidUntilMarkedPaid() {
        signIn(10001, 0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RechargeDiamondsDialog dialog = RechargeDiamondsDialog.Companion.show(host.getSupportFragmentManager(), "1", "test");
        RecyclerView products = waitFor(() -> {
            View view = dialog.getView();
            RecyclerView list = view == null ? null : view.findViewById(R.id.pay_products_recyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        assertNotNull("the products are listed", products);

        dialog.requireView().findViewById(R.id.pay_now).performClick();
        String order = waitFor(server::lastOrderId);
        assertNotNull("paying made an order", order);
        idle();
        assertEquals("an unpaid order leaves the balance", 0, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        server.markOrderPaid(order);
        assertEquals("the paid product's diamonds arrive", 60, VipManager.Companion.getInstance().requestVipInfo().getDiamond());
    }
}
