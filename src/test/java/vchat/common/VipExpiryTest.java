package vchat.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;

/**
 * VIP counts only until its expiry by the server's clock: a user whose VIP ends in an hour is VIP,
 * and is no longer once the server's clock has reached its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipExpiryTest {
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
    public void vipLapsesAtItsExpiry() {
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.token = server.signIn(10001);
        UserManager.getInstance().saveUserInfo(user);

        long now = System.currentTimeMillis() / 1000;
        server.setVipExpireTime(10001, now + 3600);
        assertTrue("VIP before its expiry", VipManager.Companion.getInstance().requestVipInfo().isVip());

        // Its end reached by the server's clock: the VIP has lapsed.
        server.setVipExpireTime(10001, System.currentTimeMillis() / 1000);
        assertFalse("no VIP once it has expired", VipManager.Companion.getInstance().requestVipInfo().isVip());
    }
}
