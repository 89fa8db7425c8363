package vchat.common.util;

import com.kevin.core.app.KlCore;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.ui.ILoginUiBridge;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;

import vchat.common.im.RongyunUtily;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.UserManager;

/**
 * Ends the session (on the passport server, the stored user and passport account, the IM
 * connection) and opens the login page.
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

    /** Signs out, opens the login page, then runs onDone (may be null). */
    public static void logout(Runnable onDone) {
        showLoginPage(null);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Opens the login page, e.g. from a web page asking for a login. */
    public static void jumpLogin() {
        openLoginPage(null);
    }

    /**
     * Signs out (the passport token ends on the server; the bridge resets the local session) and
     * opens the login page; loading (may be null) is told once the page has been started.
     */
    public static void showLoginPage(ILoginSpi.ILoginPageShowAndCanCancelLoading loading) {
        ILoginUiBridge bridge = LoginUiUtils.getLoginBridge();
        LoginKit.get().logout(KlCore.getApplicationContext(), bridge.getUserModel().getToken());
        bridge.logout(KlCore.getApplicationContext());
        openLoginPage(loading);
    }

    private static void openLoginPage(ILoginSpi.ILoginPageShowAndCanCancelLoading loading) {
        QKServiceManager.get(ILoginSpi.class).login(() -> {
            if (loading != null) {
                loading.showLoading();
            }
        });
    }
}
