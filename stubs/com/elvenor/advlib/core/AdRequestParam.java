// Stand-in for the ad SDK classes of com.elvenor.advlib that the tree lacks; the SDK is not served
// here. Written from the callers.
package com.elvenor.advlib.core;

import android.os.Bundle;

/** What ad to load (slot, type, size, extras) and whom to tell. */
public class AdRequestParam {

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject adObject);

        void onAdFailed(String reason);
    }

    public interface ADRewardVideoListener {
        void onVideoError(Bundle bundle);

        void onVideoComplete(Bundle bundle);

        void onReward(Bundle bundle);

        void onAdShow(Bundle bundle);

        void onAdClose(Bundle bundle);

        void onSkippedVideo(Bundle bundle);

        void onAdClick(Bundle bundle);
    }

    private String adslotID;
    private int adType;
    private int bannerWidth;
    private int bannerHeight;
    private ADLoadListener adLoadListener;
    private ADRewardVideoListener adRewardVideoListener;
    private Bundle extraBundle;

    private AdRequestParam() {
    }

    public ADLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String adslotID) {
            param.adslotID = adslotID;
            return this;
        }

        public Builder adType(int adType) {
            param.adType = adType;
            return this;
        }

        public Builder bannerSize(int width, int height) {
            param.bannerWidth = width;
            param.bannerHeight = height;
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            param.adLoadListener = listener;
            return this;
        }

        public Builder adRewardVideoListener(ADRewardVideoListener listener) {
            param.adRewardVideoListener = listener;
            return this;
        }

        public Builder extraBundle(Bundle bundle) {
            param.extraBundle = bundle;
            return this;
        }

        public AdRequestParam build() {
            return param;
        }
    }
}
