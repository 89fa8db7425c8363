package vchat.common.ad

/**
 * Events of a rewarded video ad, each with the ad slot id.
 */
interface IRewardCallback {
    fun onLoaded(adId: String)

    fun onLoadFailed(adId: String, reason: String)

    fun onAdShow(adId: String)

    fun onAdLoading(adId: String)

    fun onAdComplete(adId: String)

    fun onAdClosed(adId: String)

    fun onRewardEarned(adId: String)

    /**
     * show() found the ad neither loaded, loading nor failed.
     */
    fun onNotReady(adId: String) {}
}
