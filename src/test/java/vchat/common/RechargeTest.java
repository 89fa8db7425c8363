package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialog;

/**
 * The diamond recharge dialog lists the products and pay channels; paying makes an order that
 * stays unpaid (no payment can be made here), so the balance stays. Once the test marks that order
 * paid, the balance rises by the product's diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest {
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
    public void rechargeStaysUnpaidUntilMarkedPaid() {
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.token = server.signIn(10001);
        UserManager.getInstance().saveUserInfo(user);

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper (and lets the background requests answer) until the value appears, 50 s at most. */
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
