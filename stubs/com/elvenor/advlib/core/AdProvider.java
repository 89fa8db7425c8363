// Stand-in for the ad SDK classes of com.elvenor.advlib that the tree lacks; the SDK is not served
// here. Written from the callers.
// There are no ads here: every request answers onAdFailed("no ad"), on the main thread.
package com.elvenor.advlib.core;

import android.os.Handler;
import android.os.Looper;

public class AdProvider {

    public static final String NO_AD = "no ad";

    public IMultiAdRequest createNativeMultiAdRequest() {
        return param -> {
            AdRequestParam.ADLoadListener listener = param.getAdLoadListener();
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD));
        };
    }
}
