// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.auth;

import java.util.List;

public interface IDuMixAuthCallback {
    void onResult(boolean isSuccess);

    void onAvailFeaturesUpdate(List<Integer> features);

    void onFeatureRejected(int feature);
}
