/*
 * Checks that a signed-in start puts no session token in the log: sign in as 10004, mark the
 * privacy dialog agreed so the launcher goes straight on, wait for the tab host, then scan every
 * entry ShadowLog captured during the start.
 */
package vchat.faceme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

/**
 * A signed-in user (seed user 10004) starts the app: the start writes no session token to the
 * system log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartLogTest extends AppTestBase {
    @Test
    public void startLogsNoToken() {
        // The token the sign-in hands back is the exact string searched for below.
        String token = signIn(10004, 1).token;
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);

        assertNotNull("the tab host is shown after the splash", tabHost(launch()));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // String.valueOf turns a null message into "null" so the scan never throws, and the
            // tag in the failure text names the logger that wrote the token.
            assertFalse("session token in the log: " + item.tag, String.valueOf(item.msg).contains(token));
        }
    }
}
