/*
 * Drives a VIP purchase on the video-matching screen against the test server. The free-match tip
 * must show first; the VIP tip opens the offer dialog, its button opens the pay-channel dialog,
 * and paying makes an order on the server. The order is checked as unpaid after a VipManager
 * refresh. The test then marks it paid on the server, waits for the match tip to hide, and reads
 * the cached VIP info for the final checks. Each wait is given a lambda that returns null until
 * the expected view or value appears.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import vchat.video.activity.VideoMatchingActivity;

/**
 * The match page's VIP offer shows the VIP product the server offers; buying it makes an order that
 * stays unpaid, so the user is no VIP. Once the test marks that order paid, the server's IM notice
 * tells the app, and the match page shows the user as VIP (no free-match count).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipPurchaseTest extends AppTestBase {

    @Test
    public void vipStaysUnboughtUntilMarkedPaid() {
        // The app signs in with IM, because the paid notice reaches the app over IM rather than
        // through a request the test makes.
        signInWithIm(10004, 1);

        VideoMatchingActivity host = Robolectric.buildActivity(VideoMatchingActivity.class).setup().get();
        TextView freeMatches = host.findViewById(vchat.video.R.id.tv_match_tips);
        // The tip must be both non-empty and shown, so its later change to GONE proves a change
        // and not a view that was never displayed.
        assertNotNull("the match page offers the day's free matches",
                waitFor(() -> freeMatches.getText().length() > 0 && freeMatches.isShown() ? true : null));
        host.findViewById(vchat.video.R.id.iv_vip_tips).performClick();
        // A dialog fragment can be attached before its view exists, so a null view keeps the
        // lookup waiting until there is a view to search.
        ThreeFreeMatchVipDialog offer = waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ThreeFreeMatchVipDialog && f.getView() != null) return (ThreeFreeMatchVipDialog) f;
            }
            return null;
        });
        assertNotNull("the match page offers VIP", offer);
        assertNotNull("the server's VIP product is shown", waitFor(() -> {
            TextView price = offer.getView() == null ? null : offer.getView().findViewById(R.id.vip_charge);
            // contentEquals is used because getText returns a CharSequence that need not be a
            // String.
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
        // lastOrderId stays null until the pay tap has reached the server, so this waits for the
        // order to exist.
        String order = waitFor(server::lastOrderId);
        assertNotNull("buying made an order", order);
        idle();
        // The cache is refreshed before it is read, so the unpaid check does not rest on VIP info
        // cached before the order was made.
        VipManager.Companion.getInstance().refresh();
        assertFalse("an unpaid order grants no VIP", VipManager.Companion.getInstance().getCachedVipInfo().isVip());

        server.markOrderPaid(order);
        // The tip's hiding is the sign that the paid notice reached the screen; the cached VIP
        // info is only checked after it.
        assertNotNull("the match page learns of the payment and shows VIP",
                waitFor(() -> freeMatches.getVisibility() == View.GONE ? true : null));
        assertTrue("VIP once the order is paid", VipManager.Companion.getInstance().getCachedVipInfo().isVip());
        assertEquals("no diamonds come with it", 0, VipManager.Companion.getInstance().getCachedVipInfo().getDiamond());
    }
}
