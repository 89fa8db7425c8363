/*
 * Signs in with a token the server never issued and runs a block request through the API client on
 * a worker thread. It then waits for the next started activity. The test expects the rejected call
 * to leave the user logged out and to open a screen whose class name contains "Login".
 */
package com.kevin.core.http.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.greendao.user.User;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/** The API client as the app sets it up at start, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RestSyncClientTest extends AppTestBase {
    /**
     * Runs the request off the test thread on a new single-thread executor. The returned Future
     * lets the test wait until the call has finished.
     */
    private static Future<User> block(long userId) {
        return Executors.newSingleThreadExecutor().submit(() -> RestClient.builder()
                .url("/matche/user/userApi/addBlock")
                .addParam("slave_user_id", userId)
                .buildSync(User.class)
                .request());
    }

    @Test
    public void aTokenTheServerDropsLogsTheUserOutToTheLoginPage() throws Exception {
        UserInfo user = new UserInfo();
        user.token = "a-token-the-server-never-gave";
        UserManager.getInstance().saveUserInfo(user);
        // The returned user is not checked; only what the call triggers matters here.
        block(10002).get();
        // The login screen may be started only after the request returns, so the test waits for it
        // instead of reading it once.
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
        assertNotNull("the login page opened", next);
        assertTrue(next.getComponent().getClassName().contains("Login"));
    }
}
