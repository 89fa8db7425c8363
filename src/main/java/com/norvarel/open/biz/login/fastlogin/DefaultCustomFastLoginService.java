/*
 * Implements IFastLoginService on top of the SecPure SDK. preVerify first checks the operator
 * type, then returns cached values once a pre-verification has succeeded. Otherwise it asks
 * SecPure and stores the operator, security phone and privacy details from the result. verify
 * forwards to verify2, which wraps SecPure.verify between prepareVerify and onVerifyFinished and
 * reports tokens or errors tagged with providerName. Until a pre-verification succeeds, the
 * getters return the initial defaults.
 */
package com.norvarel.open.biz.login.fastlogin;

import android.content.Context;

import com.norvarel.open.biz.login.fastlogin.callback.FastLoginAuthCallback;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginPhoneCallback;
import com.norvarel.open.biz.login.util.OperatorUtils;
import com.mob.secverify.SecPure;
import com.mob.secverify.common.callback.OperationCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;

/**
 * 默认实现方式（Mob）快验SDK
 */
public class DefaultCustomFastLoginService implements IFastLoginService {

    private String operator = "unknown";
    private boolean preVerified;
    private String securityPhone = "";
    private String privacyUrl = "";
    private String privacyName = "";

    /**
     * Passed as the last argument of every auth callback, on both success and failure.
     */
    private final String providerName = "mobTech";

    @Override
    public boolean isPreVerified() {
        return preVerified;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSecurityPhone() {
        return securityPhone;
    }

    @Override
    public String getOperator() {
        // Before any pre-verification this returns "unknown". A null operator stored from an SDK
        // result yields an empty string.
        return operator != null ? operator.toLowerCase() : "";
    }

    @Override
    public void preVerify(Context context, FastLoginPhoneCallback phoneCallback) {
        // Zero or negative means no usable operator; it is reported with status "fail" and a
        // failure code (an unknown operator, 0, as -1, since 0 is the success code).
        int netType = OperatorUtils.getOperatorType();
        //运营商类型无效时，status直接返回fail
        if (netType <= 0) {
            if (phoneCallback != null) {
                phoneCallback.onResult(getOperator(), netType == 0 ? -1 : netType, "fail", "");
            }
            return;
        }
        // The operator-type check above still runs first. After that, a pre-verification that
        // already succeeded is reported again with code 0 and the stored phone, without a new SDK
        // call.
        if (isPreVerified()) {
            if (phoneCallback != null) {
                phoneCallback.onResult(getOperator(), 0, "success", getSecurityPhone());
            }
            return;
        }
        OperationCallback<PreVerifyResult> operationCallback = new OperationCallback<PreVerifyResult>() {
            @Override
            public void onComplete(PreVerifyResult data) {
                // The results are stored before the caller is notified, so getters called inside
                // onResult see the new values. preVerified is set only after onResult returns, so
                // isPreVerified() still reads false inside the callback.
                operator = data.getOperator();
                securityPhone = data.getSecurityPhone();
                privacyUrl = data.getUiElement().getPrivacyUrl();
                privacyName = data.getUiElement().getPrivacyName();
                if (phoneCallback != null) {
                    phoneCallback.onResult(operator, 0, "success", securityPhone);
                }
                preVerified = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                if (phoneCallback != null) {
                    // On failure, the operator and phone are reported as empty strings, and the
                    // SDK's code and message are passed in the code and status positions.
                    phoneCallback.onResult("", e.getCode(), e.getMessage(), "");
                }
                // Clearing the flag makes the next preVerify call SecPure again instead of using
                // cached values.
                preVerified = false;
            }

        };
        SecPure.preVerify(operationCallback);
    }

    @Override
    public void verify(Context context, FastLoginAuthCallback authCallback) {
        verify2(context, authCallback);
    }

    private void verify2(Context context, FastLoginAuthCallback authCallback) {
        prepareVerify(context);
        SecPure.verify(new OperationCallback<VerifyResult>() {
            @Override
            public void onComplete(VerifyResult verifyResult) {
                // With a null callback or a null result, nothing is reported and onVerifyFinished
                // is not called.
                if (authCallback != null) {
                    if (verifyResult != null) {
                        // Replaces the operator from pre-verification, so later getOperator calls
                        // reflect the verify result.
                        operator = verifyResult.getOperator();
                        authCallback.onSuccess(verifyResult.getOpToken(), verifyResult.getToken(), operator, providerName);
                        onVerifyFinished(context);
                    }
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (authCallback != null) {
                    authCallback.onFailure(e.getCode(), "", e.getMessage(), providerName);
                    onVerifyFinished(context);
                }
            }
        });
    }

    private void prepareVerify(Context context) {
    }

    private void onVerifyFinished(Context context) {

    }
}
