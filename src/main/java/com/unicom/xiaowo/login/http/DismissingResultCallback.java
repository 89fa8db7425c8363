/*
 * Releases the shared cellular network, then reports a response to an AuthListener: code 1 with
 * the body, or code 2 with an empty message when the body is null or empty.
 */
package com.unicom.xiaowo.login.http;

import android.text.TextUtils;

import com.unicom.xiaowo.login.network.CellularNetworkManager;

final class DismissingResultCallback implements StringCallback {
    private AuthListener listener;

    DismissingResultCallback(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String resp) {
        CellularNetworkManager.getInstance().release();
        if (TextUtils.isEmpty(resp)) {
            this.listener.onAuthResult(2, "");
        } else {
            this.listener.onAuthResult(1, resp);
        }
    }
}
