/*
 * Passes a response to an AuthListener: code 1 with the body, or code 2 with an empty message for
 * a null or empty body, without releasing any network.
 */
package com.unicom.xiaowo.login.http;

import android.text.TextUtils;

final class ResultCallback implements StringCallback {
    private AuthListener listener;

    ResultCallback(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String resp) {
        if (TextUtils.isEmpty(resp)) {
            this.listener.onAuthResult(2, "");
        } else {
            this.listener.onAuthResult(1, resp);
        }
    }
}
