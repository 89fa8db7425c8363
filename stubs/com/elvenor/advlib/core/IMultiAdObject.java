// Stand-in for the ad SDK classes of com.elvenor.advlib that the tree lacks; the SDK is not served
// here. Written from the callers.
package com.elvenor.advlib.core;

import android.app.Activity;

/** A loaded ad. */
public interface IMultiAdObject {
    void showRewardVideo(Activity activity);
}
