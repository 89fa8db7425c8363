package vchat.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.manager.VipManager;
import vchat.faceme.AppTestBase;

/**
 * VIP counts only until its expiry by the server's clock: a user whose VIP ends in an hour is VIP,
 * and is no longer once the server's clock has reached its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipExpiryTest extends AppTestBase {

    @Test
    public void vipLapsesAtItsExpiry() {
        signIn(10001, 0);

        long now = System.currentTimeMillis() / 1000;
        server.setVipExpireTime(10001, now + 3600);
        assertTrue("VIP before its expiry", VipManager.Companion.getInstance().requestVipInfo().isVip());

        // Its end reached by the server's clock: the VIP has lapsed.
        server.setVipExpireTime(10001, System.currentTimeMillis() / 1000);
        assertFalse("no VIP once it has expired", VipManager.Companion.getInstance().requestVipInfo().isVip());
    }

    @Test
    public void vipBoughtShowsAfterAFreshRequest() {
        signIn(10001, 0);
        assertFalse("no VIP yet", VipManager.Companion.getInstance().getVipInfo().isVip());

        // VIP bought; the mine page asks the server afresh, and later reads see the new VIP.
        server.setVipExpireTime(10001, System.currentTimeMillis() / 1000 + 3600);
        assertTrue(VipManager.Companion.getInstance().requestVipInfo().isVip());
        assertTrue("VIP after a fresh request", VipManager.Companion.getInstance().getVipInfo().isVip());
    }
}
