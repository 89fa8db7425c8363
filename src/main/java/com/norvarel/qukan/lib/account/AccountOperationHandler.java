/*
 * Routes each call on the account proxy to one of two IAccountModule targets: mReal when the
 * caller runs in the main process, otherwise mProxy. The check reads the first argument, so it
 * applies only to methods whose first parameter is a Context.
 */
package com.norvarel.qukan.lib.account;

import android.content.Context;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.qukan.basic.QkAppProps;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * <p>
 * operate account proxy
 * </p>
 */
class AccountOperationHandler implements InvocationHandler {

    private IAccountModule mProxy;
    private IAccountModule mReal;

    AccountOperationHandler(IAccountModule proxy, IAccountModule real) {
        mProxy = proxy;
        mReal = real;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Calls without a leading Context, or with no arguments at all, fall through to mReal
        // below.
        if (args != null && args.length > 0 && args[0] instanceof Context) {
            if (ProcessUtil.runInMainProcess((Context) args[0])) {
                Logger.log("procxxx", "method:" + method.getName() + "invoke: in main");
                return method.invoke(mReal, args);
            } else {
                Logger.log("procxxx", "method:" + method.getName() + "invoke: in child process");
                return method.invoke(mProxy, args);
            }
        }

        if (args != null && args.length > 0) {
            Object obj = args[0];
        }

        QkAppProps.isDebug();
        return method.invoke(mReal, args);
    }

}
