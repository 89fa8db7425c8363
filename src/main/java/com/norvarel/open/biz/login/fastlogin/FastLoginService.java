/*
 * Runs one-key login over the carrier verify SDK. preVerify checks the SIM's operator type, asks
 * SecPure for a pre-verify and stores whether it worked, with the operator and masked number.
 * verify asks SecPure for tokens, stores the token and operator, and hands opToken and token to
 * the caller. All state lives in the one singleton and is shared between these calls and the
 * getters. Because both SDK results arrive through callbacks, the getters return whatever the last
 * completed call stored. Only preVerify changes isPreVerified.
 */
package com.norvarel.open.biz.login.fastlogin;

import android.content.Context;

import com.mob.secverify.SecPure;
import com.mob.secverify.common.callback.OperationCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginAuthCallback;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginPhoneCallback;
import com.norvarel.open.biz.login.util.OperatorUtils;

/**
 * The kit's own one-key login service, over the carrier verify SDK the app links. It remembers
 * the masked number of the last pre-verify and the token of the last verify.
 */
public class FastLoginService implements IFastLoginService {

    private static final FastLoginService INSTANCE = new FastLoginService();

    /**
     * Starts false, becomes true only after a successful preVerify, and goes back to false after
     * any failed one.
     */
    private boolean preVerified;
    private String operator = "";
    private String phoneNumber = "";
    private String token = "";

    public static FastLoginService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isPreVerified() {
        return preVerified;
    }

    @Override
    public String getToken() {
        return token;
    }

    /** The token history login is asked with: the one of the last verify. */
    public String getFastLoginParam() {
        return token;
    }

    @Override
    public String getSecurityPhone() {
        return phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getOperator() {
        return operator;
    }

    /** "cmcc", "cucc", "ctcc" for the SIM's operator, "" when unknown or without a SIM. */
    public String getOperatorType() {
        switch (OperatorUtils.getOperatorType()) {
            case 1:
                return "cmcc";
            case 2:
                return "cucc";
            case 3:
                return "ctcc";
            default:
                return "";
        }
    }

    @Override
    public void preVerify(Context context, FastLoginPhoneCallback phoneCallback) {
        int netType = OperatorUtils.getOperatorType();
        // A non-positive operator type skips the SDK. The callback then gets code -1 when the type
        // is 0, or else the type itself, so -2 stays -2. The stored operator and number are left
        // as they were.
        if (netType <= 0) {
            preVerified = false;
            if (phoneCallback != null) {
                phoneCallback.onResult(getOperatorType(), netType == 0 ? -1 : netType, "fail", "");
            }
            return;
        }
        SecPure.preVerify(new OperationCallback<PreVerifyResult>() {
            @Override
            public void onComplete(PreVerifyResult data) {
                preVerified = true;
                // Stores the operator in lowercase, or empty when the SDK gives none, so this
                // write never stores null.
                operator = data.getOperator() == null ? "" : data.getOperator().toLowerCase();
                phoneNumber = data.getSecurityPhone();
                if (phoneCallback != null) {
                    phoneCallback.onResult(operator, 0, "success", phoneNumber);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                // A failure clears preVerified but keeps the operator and number from an earlier
                // success.
                preVerified = false;
                if (phoneCallback != null) {
                    phoneCallback.onResult(getOperatorType(), e.getCode(), e.getMessage(), "");
                }
            }
        });
    }

    @Override
    public void verify(Context context, FastLoginAuthCallback authCallback) {
        SecPure.verify(new OperationCallback<VerifyResult>() {
            @Override
            public void onComplete(VerifyResult result) {
                // Replaces the stored token and operator; preVerified is not touched.
                token = result.getToken();
                operator = result.getOperator() == null ? "" : result.getOperator().toLowerCase();
                if (authCallback != null) {
                    // The provider passed on is the constant carrier, whatever the SDK reports.
                    authCallback.onSuccess(result.getOpToken(), result.getToken(), operator, "carrier");
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (authCallback != null) {
                    // The failure carries the operator stored by the last success, or empty if
                    // none has happened yet.
                    authCallback.onFailure(e.getCode(), operator, e.getMessage(), "carrier");
                }
            }
        });
    }
}
