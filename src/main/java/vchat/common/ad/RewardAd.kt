/*
 * Loads a rewarded video through the AdManager ad provider and plays it in an activity, passing
 * SDK events to the single IRewardCallback held in rewardCallback. show() stores the callback
 * first, then plays a ready ad, reports that loading is under way, or calls load(). When a load
 * succeeds while a callback is set, onADLoaded plays the ad itself on the current activity.
 * Closing the ad calls destroy(), which also drops the callback.
 */
package vchat.common.ad

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.elvenor.advlib.core.AdRequestParam
import com.elvenor.advlib.core.IMultiAdObject
import com.kevin.core.app.AppManager
import com.kevin.core.utils.LogUtil
import org.json.JSONObject

class RewardAd : BaseAd() {

  private var rewardCallback: IRewardCallback? = null

  override fun clearCallback() {
    rewardCallback = null
  }

  override fun destroy() {
    super.destroy()
    rewardCallback = null
  }


  override fun load() {
    LogUtil.d("app_ad", "<reward> load reward ad id:$adId")
    // A new request starts only when nothing is loading, ready or showing, so repeated calls
    // cannot stack requests; otherwise the call just logs.
    if (!isLoading && !isReady && !isShowing) {
      val adRequest =
          AdManager.instance.adProvider.createNativeMultiAdRequest()

      // The provider can return no request; status becomes 2, the same value a failed SDK load
      // sets, and the failure is reported right away.
      if (adRequest == null) {
        LogUtil.d("app_ad", "<reward> init failed")
        status = 2
        rewardCallback?.onLoadFailed(adId, "<reward> init failed")
        return
      }

      adRequest.invokeADV(
          AdRequestParam.Builder()
              .adslotID(adId)
              .adType(4)
              .bannerSize(100, 200)
              .adLoadListener(object : AdRequestParam.ADLoadListener {
                override fun onADLoaded(iMultiAdObject: IMultiAdObject) {
                  LogUtil.d("app_ad", "<reward> loaded $adId")
                  status = 0
                  adObject = iMultiAdObject
                  getCallback()?.onLoaded(adId)
                  // This auto-play covers a show() that arrived before the ad loaded. For example,
                  // show() during loading gets onAdLoading, and this branch later plays the ad
                  // once the foreground activity is alive and isReady reflects the new status.
                  getCallback()?.let {
                    val activity = AppManager.getInstance().currentActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && isReady) {
                      show(activity, it)
                    }
                  }
                }

                override fun onAdFailed(s: String?) {
                  LogUtil.d("app_ad", "<reward> load $adId failed ,reason:$s")
                  status = 2
                  getCallback()?.onLoadFailed(adId, s ?: "")
                }
              })
              .adRewardVideoListener(object : AdRequestParam.ADRewardVideoListener {
                override fun onVideoError(p0: Bundle?) {}
                override fun onVideoComplete(p0: Bundle?) {}

                override fun onReward(p0: Bundle?) {
                  LogUtil.d("app_ad", "<reward> ad reward $adId")
                  rewardCallback?.onRewardEarned(adId)
                }

                override fun onAdShow(p0: Bundle?) {
                  LogUtil.d("app_ad", "<reward> ad show $adId")
                  status = 3
                  rewardCallback?.onAdShow(adId)
                }

                override fun onAdClose(p0: Bundle?) {
                  LogUtil.d("app_ad", "<reward> ad close $adId")
                  status = -1
                  rewardCallback?.onAdClosed(adId)

                  // This runs after onAdClosed because destroy() clears rewardCallback, so the
                  // other order would lose the close event.
                  this@RewardAd.destroy()
                }

                override fun onSkippedVideo(p0: Bundle?) {
                  LogUtil.d("app_ad", "<reward> ad skip $adId")
                }

                override fun onAdClick(p0: Bundle?) {
                  LogUtil.d("app_ad", "<reward> ad click $adId")
                }
              })
              .extraBundle(buildDescriptionBundle())
              .build()

      )
    } else {
      LogUtil.d("app_ad", "<reward> already start loading id:$adId status:$status")
    }
  }

  override fun show(activity: Activity, callback: IRewardCallback) {
    LogUtil.d("app_ad", "<reward> load reward ad id:$adId")
    // The callback is replaced before the isShowing check, so events from an ad that is already
    // playing go to the newest caller.
    this.rewardCallback = callback
    if (isShowing) return

    if (isReady) {
      adObject?.showRewardVideo(activity)
    } else if (isLoading) {
      rewardCallback?.onAdLoading(adId)
    } else if (isLoadFailed || isExpired) {
      // With the callback already stored, a successful reload plays through onADLoaded and a
      // failure arrives as onLoadFailed.
      load()
    } else {
      callback.onNotReady(adId)
    }
  }

  /**
   * Reward ads cannot be placed in a container, so this always throws.
   */
  override fun showInContainer(parent: ViewGroup, callback: IOpenCallback) {
    throw RuntimeException("调错方法了")
  }

  fun getCallback(): IRewardCallback? {
    return rewardCallback
  }

  /**
   * Everything goes under the single key "descriptions" as one JSON string of display texts and
   * icon URLs, which load() passes as the request's extra bundle.
   */
  fun buildDescriptionBundle(): Bundle {
    val descriptionBundle = Bundle()
    val descriptionJson = JSONObject()
    descriptionJson.put("countdown_award_des", "可领兔币")
    descriptionJson.put("close_dialog_title", "任务提示")
    descriptionJson.put("close_dialog_des", "观看完整广告可获得兔币奖励")
    descriptionJson.put("close_dialog_exit_des", "放弃兔币")
    descriptionJson.put("close_dialog_continue_btn_des", "继续观看")
    descriptionJson.put("countdown_wait_des", "兔币即将到账")
    descriptionJson.put("countdown_success_des", "兔币已到账")
    descriptionJson.put("countdown_repeat_des", "不能重复领兔币")
    descriptionJson.put("countdown_fail_des", "加兔币失败")
    descriptionJson.put("countdown_icon_light_url", "https://assets.example/promote_icon/icon_light.png")
    descriptionJson.put("countdown_icon_gray_url", "https://assets.example/promote_icon/icon_gray.png")
    descriptionBundle.putString("descriptions", descriptionJson.toString())
    return descriptionBundle
  }
}
