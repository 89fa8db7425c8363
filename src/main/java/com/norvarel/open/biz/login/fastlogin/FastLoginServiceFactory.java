/*
 * A lazily created singleton that decides once, at construction, whether a custom fast-login
 * service is enabled, based on LoginConfig. getService returns the resolved custom service only
 * when it is enabled and non-null; otherwise it returns FastLoginService.getInstance().
 */
package com.norvarel.open.biz.login.fastlogin;

import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.biz.login.config.LoginConfig;

public class FastLoginServiceFactory {

    private final boolean customEnabled;
    private IFastLoginService customService = null;

    public static FastLoginServiceFactory getInstance() {
        return Holder.instance;
    }

    public IFastLoginService getService() {
        if (customEnabled) {
            if (customService != null) {
                return customService;
            }
        }
        return FastLoginService.getInstance();
    }

    private FastLoginServiceFactory() {
        customEnabled = LoginConfig.getInstance().isFastLoginCustomEnabled();
        if (customEnabled) {
            // This overwrites the cached default with whatever resolveCustomService returns. A
            // null from QKServiceManager therefore leaves customService null, and getService falls
            // back.
            customService = resolveCustomService();
        }
    }

    private IFastLoginService resolveCustomService() {
        if (customService != null) {
            return customService;
        }

        IFastLoginService ins = new DefaultCustomFastLoginService();
        customService = ins;
        try {
            // If the lookup throws, ins keeps the DefaultCustomFastLoginService built above.
            ins = QKServiceManager.get(IFastLoginService.class);
        } catch (Throwable ignore) {
        }

        return ins;
    }

    private static class Holder {
        /**
         * Holder is initialised on the first getInstance call, so LoginConfig is read at that
         * moment and never again.
         */
        static FastLoginServiceFactory instance = new FastLoginServiceFactory();
    }
}
