/*
 * Exercises the recharge dialogs against the test server, which records orders and can be told to
 * mark one paid. The first test goes through the launch screen to the Mine tab and orders through
 * the WeChat tile. It checks the balance stays 0, marks the order paid and waits for the tab to
 * show 60, then orders again through the Alipay tile. The other tests check that the recharge
 * guide leaves EventBus when closed by back, and that the pay-channel dialog still orders its
 * product after the screen is recreated.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import vchat.account.login.charge.ChargeSettingActivity;
import vchat.common.entity.ProductInfo;
import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.PayChannelListDialog;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialog;
import vchat.common.widget.dialog.recharge.RechargeGuideDialog;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.view.MainFragment;

/**
 * The diamond recharge dialog lists the products and pay channels; paying makes an order that
 * stays unpaid (no payment can be made here), so the balance stays. Once the test marks that order
 * paid, the server's IM notice tells the app and the Mine tab shows the product's diamonds. The
 * 微信支付 tile orders through WeChat Pay, the 支付宝 tile through Alipay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest extends AppTestBase {

    @Test
    public void rechargeStaysUnpaidUntilMarkedPaid() {
        signInWithIm(10004, 1);
        // Stores the privacy-agreement flag before launching.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        LaunchActivity host = launch();
        MainFragment main = tabHost(host);
        assertNotNull("the tab host is shown after the splash", main);
        main.requireView().findViewById(vchat.faceme.R.id.tab_mine).performClick();
        TextView balance = waitFor(() -> {
            TextView t = main.requireView().findViewById(vchat.account.R.id.remaining_diamond);
            // The balance view is taken only once it shows 0, the starting balance the later
            // checks compare against.
            return t != null && t.isShown() && "0".contentEquals(t.getText()) ? t : null;
        });
        assertNotNull("the Mine tab shows the balance", balance);

        RechargeDiamondsDialog dialog = RechargeDiamondsDialog.Companion.show(host.getSupportFragmentManager(), "1", "test");
        RecyclerView products = waitFor(() -> {
            View view = dialog.getView();
            RecyclerView list = view == null ? null : view.findViewById(R.id.pay_products_recyclerview);
            // Polls until the dialog's view exists and its product list has items, so the pay
            // tiles are there to tap.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        assertNotNull("the products are listed", products);

        find(dialog.requireView(), "微信支付").performClick();
        dialog.requireView().findViewById(R.id.pay_now).performClick();
        // The server's last order id, which stays null until an order is made.
        String order = waitFor(server::lastOrderId);
        assertNotNull("paying made an order", order);
        assertEquals("the 微信支付 tile pays through WeChat", "wechat", server.order(order).get("channel").getAsString());
        // Drains the looper so that any balance refresh the order caused has run before the
        // balance is read.
        idle();
        assertEquals("an unpaid order leaves the balance", 0, VipManager.Companion.getInstance().requestVipInfo().getDiamond());

        server.markOrderPaid(order);
        assertNotNull("the Mine tab learns of the payment and shows the paid product's diamonds",
                waitFor(() -> "60".contentEquals(balance.getText()) ? true : null));

        find(dialog.requireView(), "支付宝").performClick();
        dialog.requireView().findViewById(R.id.pay_now).performClick();
        // The earlier order stays the server's last until the Alipay order arrives, so the poll
        // yields null until the id changes.
        String alipay = waitFor(() -> order.equals(server.lastOrderId()) ? null : server.lastOrderId());
        assertNotNull("paying again made an order", alipay);
        assertEquals("the 支付宝 tile pays through Alipay", "alipay", server.order(alipay).get("channel").getAsString());
    }

    @Test
    public void rechargeGuideClosedByBackStopsTakingPayResults() {
        signIn(10004, 1);
        ChargeSettingActivity host = Robolectric.buildActivity(ChargeSettingActivity.class).setup().get();
        RechargeGuideDialog.Companion.show(host.getSupportFragmentManager(), 1, "");
        RechargeGuideDialog guide = waitFor(() -> {
            RechargeGuideDialog d = (RechargeGuideDialog) host.getSupportFragmentManager().findFragmentByTag("fragmentDialog");
            return d != null && d.getView() != null ? d : null;
        });
        assertNotNull("the recharge guide shows", guide);

        // Presses back on the guide's own dialog, which closes it without any pay result.
        guide.requireDialog().onBackPressed();
        idle();

        // A guide still registered after closing would go on taking pay results.
        assertFalse("the closed guide no longer listens for pay results", EventBus.getDefault().isRegistered(guide));
    }

    @Test
    public void payChannelsStillOrderAfterTheScreenIsRecreated() {
        signIn(10004, 1);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The product has id 1 and 60 diamonds for 6.0, and its id is what the order must carry
        // after recreation.
        new PayChannelListDialog(new ProductInfo(1, 2, null, null, "60钻石", 6.0, 6.0, "¥6", "¥6", 60, null), "28")
                .show(c.get().getSupportFragmentManager());
        assertNotNull("the pay channels show", payChannels(c.get()));

        c.recreate();
        PayChannelListDialog pay = payChannels(c.get());
        assertNotNull("the pay channels show again on the recreated screen", pay);
        // before may be null when no order has been made yet; the poll below treats null and the
        // old id alike as no new order.
        String before = server.lastOrderId();
        pay.requireView().findViewById(R.id.pay_now).performClick();
        String order = waitFor(() -> server.lastOrderId() == null || server.lastOrderId().equals(before) ? null : server.lastOrderId());
        assertNotNull("paying made an order", order);
        assertEquals("for the product shown", 1, server.order(order).get("product_id").getAsInt());
    }

    /**
     * Finds the pay-channel dialog among the host's fragments once its view exists, polling until
     * it appears or waitFor gives up with null.
     */
    private static PayChannelListDialog payChannels(FragmentActivity host) {
        return waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof PayChannelListDialog && f.getView() != null) return (PayChannelListDialog) f;
            }
            return null;
        });
    }
}
