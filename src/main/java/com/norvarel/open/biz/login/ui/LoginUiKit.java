/*
 * Keeps one shared instance that opens the sign-in screen and passes results back through stored
 * callbacks. launchWithCallback records the caller's callback and starts JFLoginActivity;
 * dispatchCallback later picks a callback by type and hands it the data.
 */
package com.norvarel.open.biz.login.ui;

import android.content.Context;

import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.base.LoginBridgeParam;

/**
 * LoginUiKit
 */
public class LoginUiKit {
    private static LoginUiKit sInstance;

    private ILoginCallback loginCallback;
    private ILoginCallback bridgeCallback;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static LoginUiKit getInstance() {
        if (null == sInstance) {
            sInstance = new LoginUiKit();
        }
        return sInstance;
    }

    /**
     * Type 1 selects loginCallback and type 2 bridgeCallback; any other type, or an unset
     * callback, means the data is dropped with no error.
     */
    public void dispatchCallback(int type,Object data) {
        ILoginCallback callback = null;
        switch (type) {
            case 1:
                callback = loginCallback;
                break;
            case 2:
                callback = bridgeCallback;
                break;
        }

        if (null != callback) {
            callback.action(data);
        }
    }

    public void launch(Context context,LoginBridgeParam param) {
        launchWithCallback(context,param,null);
    }

    /**
     * A null callback keeps the earlier bridgeCallback rather than clearing it, so a later type-2
     * dispatch still reaches the previous caller.
     */
    public void launchWithCallback(Context context,LoginBridgeParam param,ILoginCallback callback) {
        if (null != callback) {
            bridgeCallback = callback;
        }
        // Without a param the activity is started with a null bundle.
        if (null != param) {
            JFLoginActivity.start(context,param.toBundle());
        } else {
            JFLoginActivity.start(context,null);
        }
    }
}
