package vchat.common.util;

import com.norvarel.framework.core.service.QKServiceManager;

import vchat.common.im.RongyunUtily;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.UserManager;

/**
 * Ends the local session (stored user and IM connection) and opens the login page.
 */
public class FMUtil {

    /** Drops the stored user and closes the IM connection; no page is opened. */
    public static void reset() {
        UserManager.getInstance().logout();
        RongyunUtily.getInstance().logout2();
    }

    public static void logout() {
        logout(null);
    }

    /** Resets the session, opens the login page, then runs onDone (may be null). */
    public static void logout(Runnable onDone) {
        reset();
        showLoginPage(null);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Opens the login page, e.g. from a web page asking for a login. */
    public static void jumpLogin() {
        showLoginPage(null);
    }

    /** Opens the login page; loading (may be null) is told once the page has been started. */
    public static void showLoginPage(ILoginSpi.ILoginPageShowAndCanCancelLoading loading) {
        QKServiceManager.get(ILoginSpi.class).login(() -> {
            if (loading != null) {
                loading.showLoading();
            }
        });
    }
}
