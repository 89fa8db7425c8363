/*
 * Builds the single IAccountModule handed out to callers: a JDK dynamic proxy whose handler routes
 * each call to either the cross-process implementation or the in-process one.
 */
package com.norvarel.qukan.lib.account;

import com.norvarel.framework.core.model.Module;

import java.lang.reflect.Proxy;

/**
 * <p>
 * Account module will provide account related operations.
 * </p>
 */
public class AccountModuleInternal implements Module {

    private static final String NAME = "account_module";
    private static IAccountModule INSTANCE;

    public static synchronized IAccountModule generate() {
        // Synchronized lazy init: the first call creates both implementations and the proxy, and
        // later calls reuse INSTANCE.
        if (INSTANCE == null) {
            IAccountModule accountModuleProxy = AccountModuleProxy.get();
            IAccountModule accountModuleReal = AccountModuleReal.get();

            AccountOperationHandler accountOperationHandler = new AccountOperationHandler(accountModuleProxy, accountModuleReal);

            // Every interface method called on the result lands in AccountOperationHandler.invoke.
            INSTANCE = (IAccountModule) Proxy.newProxyInstance(accountOperationHandler.getClass().getClassLoader(),
                    new Class[]{IAccountModule.class},
                    accountOperationHandler);
        }

        return INSTANCE;
    }

    @Override
    public String moduleName() {

        return NAME;
    }

    @Override
    public int moduleVersion() {

        return 1;
    }


}
