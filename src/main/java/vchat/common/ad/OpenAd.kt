/*
 * Loads an open (splash) ad through the ad SDK's native request only when it is shown, and reports
 * the outcome to the IOpenCallback most recently passed to showInContainer. The status values from
 * BaseAd guard against a second request while one is pending or an ad is held.
 */
package vchat.common.ad

import android.app.Activity
import android.view.ViewGroup
import com.elvenor.advlib.core.AdRequestParam
import com.elvenor.advlib.core.IMultiAdObject
import com.kevin.core.utils.LogUtil

/**
 * Open (splash) ad shown in a container: requested when shown, its callback told the outcome.
 */
class OpenAd : BaseAd() {

    private var openCallback: IOpenCallback? = null

    override fun clearCallback() {
        openCallback = null
    }

    override fun load() {
        // Idle or failed ads go on to request; loading, loaded or showing ones return.
        if (isLoading || isReady || isShowing) return
        val adRequest = AdManager.instance.adProvider.createNativeMultiAdRequest()
        // A null request marks the ad failed and tells the callback at once.
        if (adRequest == null) {
            status = 2
            openCallback?.onLoadFailed(adId, "<open> init failed")
            return
        }
        // Set before the request so a repeat call during loading returns early.
        status = 1
        adRequest.invokeADV(
            AdRequestParam.Builder()
                .adslotID(adId)
                .adType(1)
                .adLoadListener(object : AdRequestParam.ADLoadListener {
                    override fun onADLoaded(iMultiAdObject: IMultiAdObject) {
                        LogUtil.d("app_ad", "<open> loaded $adId")
                        status = 0
                        adObject = iMultiAdObject
                        openCallback?.onLoaded(adId)
                    }

                    override fun onAdFailed(s: String?) {
                        LogUtil.d("app_ad", "<open> load $adId failed ,reason:$s")
                        status = 2
                        openCallback?.onLoadFailed(adId, s ?: "")
                    }
                })
                .build()
        )
    }

    override fun show(activity: Activity, callback: IRewardCallback) {
        // Open ads show only in a container.
        throw RuntimeException("open ad shows in a container")
    }

    override fun showInContainer(parent: ViewGroup, callback: IOpenCallback) {
        openCallback = callback
        // The callback is stored before load so the listener can reach it; a ready ad reports
        // loaded immediately.
        if (isReady) callback.onLoaded(adId) else load()
    }
}
