package com.norvarel.open.biz.login.fastlogin;

import android.content.Context;

import com.norvarel.open.biz.login.fastlogin.callback.FastLoginAuthCallback;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginPhoneCallback;

/**
 * One-key (carrier) login: pre-verify gives the masked number, verify the tokens to sign in with.
 */
public interface IFastLoginService {

    boolean isPreVerified();

    String getToken();

    String getSecurityPhone();

    String getOperator();

    void preVerify(Context context, FastLoginPhoneCallback phoneCallback);

    void verify(Context context, FastLoginAuthCallback authCallback);

    /** The masked number of this SIM, through a pre-verify. */
    default void getPhone(Context context, FastLoginPhoneCallback phoneCallback) {
        preVerify(context, phoneCallback);
    }
}
