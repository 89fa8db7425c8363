/*
 * Drives a home screen that shows a paged list of recommended users, along with filter options,
 * banners, a gift broadcast roll, chat sending and rewarded ads. start first tries the user list
 * cached in preferences, and then refreshes from the server through loadRecommendUsers.
 * loadRecommendUsers builds the request from page, channel, exposure ids and the selected filters.
 * It runs on a background scheduler and reports back through onSuccess and onEmpty callbacks
 * supplied by start, refreshData and loadMoreData. Filter options, banners and reward ad data are
 * kept in fields and reused across calls, and page advances only after a non-empty result.
 */
package vchat.contacts.home

import android.app.Activity
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norvarel.framework.core.utils.PreferenceUtil
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.ad.AdManager
import vchat.common.ad.AdParams
import vchat.common.ad.IRewardCallback
import vchat.common.analytics.Analytics
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.RecommendUser
import vchat.common.entity.response.BannerListResponse
import vchat.common.entity.response.BaseResponse
import vchat.common.entity.response.FilterDataResponse
import vchat.common.entity.response.GiftBroadCastListResponse
import vchat.common.entity.response.MatchData
import vchat.common.entity.response.RewardAdResponse
import vchat.common.greendao.user.User
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import vchat.common.mvp.executeOnScheduler
import vchat.common.widget.CommonToast
import vchat.common.widget.FaceToast
import vchat.contacts.R

class UserHomePresenter : UserHomeContract.IPresenter() {
    /**
     * One-based page index sent as "page"; refreshes reset it to 1 and every non-empty result
     * increments it, so the next load-more asks for the following page.
     */
    private var page = 1
    private var rewardAdResponse: RewardAdResponse? = null
    /**
     * Filled at most once by loadRecommendUsers while still null, and passed along with every
     * showUsers call.
     */
    private var banners: List<KBanner>? = null
    /**
     * Null means the filter options have not been fetched yet; once set, getFilterData serves them
     * from here without a request.
     */
    private var filterData: ArrayList<FilterData>? = null

    companion object {
        private const val TAG = "UserHomePresenter"
    }

    override fun getFilterData() {
        val list = filterData
        if (list != null) {
            mView?.showFilterData(list)
            return
        }
        exec {
            val response = RestClient.builder()
                .url("/matche/common/commonApi/GetFilterItems")
                .buildSync(FilterDataResponse::class.java)
                .request()
            // Only a non-empty list is stored, so an empty response leaves filterData null and the
            // next getFilterData call requests the options again.
            if (response?.list != null && !response.list.isNullOrEmpty()) {
                setFilterData(response.list)
                withContext(getMainDispatcher()) {
                    mView?.showFilterData(response.list!!)
                }
            } else {
                LogUtil.i("kevin_filter", "no data")
            }
        }
    }

    /**
     * Returns true when some filter has a non-empty selection that does not contain index 0, e.g.
     * [2,3] gives true, while [0], [0,2] or [] give false for that filter.
     */
    override fun hasSelectedFilter(): Boolean {
        if (filterData != null && filterData!!.size > 0) {
            for (data in filterData!!) {
                if (data.selectedIndex.size > 0) {
                    if (!data.selectedIndex.contains(0)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun loadGiftBroadCast() {
        exec(false) {
            val data = RestClient.builder()
                .url("/matche/message/messageApi/GetLoopGiftList")
                .buildSync(GiftBroadCastListResponse::class.java)
                .request()
            // A null response is ignored and the gift roll is left unchanged.
            if (data != null) {
                withContext(getMainDispatcher()) {
                    mView?.showGiftRoll(data.list, data.rollContent)
                }
            }
        }
    }

    fun setFilterData(filterData: ArrayList<FilterData>?) {
        this.filterData = filterData
    }

    override fun loadMoreData(exposureIds: List<Long>?, refreshBanner: Boolean) {
        LogUtil.d(TAG, "loadMoreData()")
        // Keeps the current page, so it fetches the page after the last successful one. onEmpty
        // receives true for an empty list and false for a request error, and the toast appears
        // only on the error path.
        loadRecommendUsers(isRefresh = false, isLoadMore = true, refreshBanner = refreshBanner, exposureIds = exposureIds, onSuccess = {
            mView?.appendUsers(it)
            mView?.hideLoading()
            mView?.finishLoadMore(success = true)
        }, onEmpty = {
            mView?.finishLoadMore(success = false, hasNoMore = it)

            if (!it) ToastUtils.showShortToast(R.string.text_no_more_data)

        })

        // Load-more is tracked as scene 1, while start (on a cache miss) and refreshData track
        // scene 2.
        val map = HashMap<String, String>()
        map["scene_id"] = "1"
        Analytics.instance.trackAction("610", "page", map)
    }

    override fun start(refreshBanner: Boolean) {
        LogUtil.d(TAG, "start()")
        mView?.showLoading()
        // On a cache hit, the cached list is shown with true as the second argument and then
        // replaced by a network refresh. On a miss, the first page is fetched directly, and an
        // empty list or an error shows the error view.
        getCacheData(onSuccess = {
            mView?.showUsers(it, true, banners)
            mView?.hideLoading()
            refreshData(isRefresh = true, refreshBanner = refreshBanner)
        }, onEmpty = {
            loadRecommendUsers(isRefresh = true, isLoadMore = false, refreshBanner = refreshBanner, exposureIds = ArrayList(), onSuccess = {
                mView?.showUsers(it, false, banners)
                mView?.hideLoading()
                mView?.onRefreshCount(it.size)
                mView?.showNoMore()
            }, onEmpty = {
                mView?.showErrorView()
            })

            val map = HashMap<String, String>()
            map["scene_id"] = "2"
            Analytics.instance.trackAction("610", "page", map)
        })
    }


    /**
     * An empty result on channel 1 with an active filter shows the empty view. Any other request
     * error shows the loading-failed toast, and an empty unfiltered result only ends the refresh.
     */
    override fun refreshData(isRefresh: Boolean, exposureIds: List<Long>?, refreshBanner: Boolean) {
        LogUtil.d(TAG, "refreshData()")

        loadRecommendUsers(isRefresh = isRefresh, isLoadMore = false, refreshBanner = refreshBanner, exposureIds = exposureIds, onSuccess = {
            mView?.showUsers(it, false, banners)
            mView?.finishRefresh()
            mView?.hideLoading()
            mView?.onRefreshCount(it.size)
            mView?.showNoMore()
        }, onEmpty = {
            mView?.finishRefresh()
            if (hasSelectedFilter() && mView.getChannel() == 1) {
                mView?.showEmptyView()
            } else if (!it) {
                ToastUtils.showShortToast(R.string.common_text_loading_failed)
            }
        })

        val map = HashMap<String, String>()
        map["scene_id"] = "2"
        Analytics.instance.trackAction("610", "page", map)
    }

    private fun loadRecommendUsers(isRefresh: Boolean, isLoadMore: Boolean, refreshBanner: Boolean, exposureIds: List<Long>?,
                                   onSuccess: (List<User>) -> Unit, onEmpty: (hasNoMore: Boolean) -> Unit) {
        val param = HashMap<String, Any>()
        // Example: after two successful loads page is 3; a refresh sends page 1, and its success
        // leaves page at 2 for the next load-more.
        page = if (isLoadMore) page else 1
        param["page"] = page
        param["limit"] = 10
        // Refreshes and load-mores send type 1; only refreshData called with isRefresh false sends
        // type 2.
        param["type"] = if (isRefresh || isLoadMore) 1 else 2
        param["channel"] = mView.getChannel()
        if (exposureIds != null) {
            param["exposure_user_ids"] = exposureIds
        }
        // Filter conditions are sent only on channel 1, and only after the filter options have
        // been loaded.
        if (mView.getChannel() == 1) {
            if (filterData != null && filterData!!.size > 0) {
                param["filter_conf"] = buildFilterJson()
            }
        }
        executeOnScheduler(object : IExec<Pair<List<User>, Boolean>> {
            override fun fetchValueSync(): Pair<List<User>, Boolean> {
                // A banner request failure is swallowed so the user list still loads, and banners
                // stay null so a later call with refreshBanner retries.
                if (banners == null && refreshBanner) {
                    try {
                        val bannerListResponse = RestClient.builder()
                            .url("/matche/common/commonApi/GetBannerList")
                            .addParam("location", "user")
                            .buildSync(BannerListResponse::class.java)
                            .request()
                        setBanners(bannerListResponse.list)
                    } catch (e: Exception) {

                    }

                }


                val data: MatchData = RestClient.builder()
                    .url("/matche/user/userApi/GetRecommendUsersV2")
                    .setParams(param)
                    .buildSync(MatchData::class.java)
                    .request()
                // A missing users field is treated as an empty page.
                val list: List<User> = data.users ?: ArrayList()
                if (list.isNotEmpty()) {
                    list.forEach {
                        // Each element is cast to RecommendUser and has afterJsonBind run on it
                        // before it is cached or returned.
                        val user = it as RecommendUser
                        user.afterJsonBind()
                    }
                    // Any non-empty page from channel 1 without an active filter overwrites the
                    // cache, so start later shows the most recently fetched unfiltered page.
                    if (mView.getChannel() == 1 && !hasSelectedFilter()) {
                        PreferenceUtil.putString(KlCore.getApplicationContext(), "key_user_home_cache", GsonUtil.toJson(list))
                    }
                }

                // The second value is true only when freeChanceShow equals 1.
                return Pair(list, data.freeChanceShow == 1)
            }

            override fun onGetValueSuccessful(t: Pair<List<User>, Boolean>) {
                // The page counter advances only on a non-empty result, so an empty load-more
                // retries the same page next time.
                if (t.first.isNotEmpty()) {
                    page++
                    onSuccess(t.first)
                } else {
                    onEmpty(true)
                }

                LogUtil.i(TAG, "free chance " + t.second)

                // The free-chance flag is pushed to the view after every successful response,
                // including empty ones.
                mView?.setFreeChance(t.second)
            }

            override fun onGetValueError(err: LocaleException) {
                LogUtil.d(TAG, "onGetValueError() Error code== " + err.code + "  message== " + err.message)

                // Passing false tells the caller this was a failure rather than an empty page.
                onEmpty(false)
            }

        })
    }

    override fun sendChatMessage(user: User, position: Int) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(err: LocaleException) {
                // Error code 6000 opens the recharge dialog, and any other error shows its
                // message.
                if (err.code == 6000) {
                    LocalH5Provider.getInstance().showRechargeDialog(getContext(), "", "?from=51")
                } else {
                    CommonToast.showLongToast(err.message)
                }
            }

            override fun fetchValueSync(): String {
                val data: String = RestClient.builder()
                    .url("/matche/user/userApi/SendChatMsgToFemale")
                    .addParam("target_user_id", user.userId)
                    .buildSync(String::class.java)
                    .request()
                return data
            }

            override fun onGetValueSuccessful(data: String) {
                mView?.onChatSent(user, position)
            }
        })
    }

    /**
     * Reads the same preference key that loadRecommendUsers writes. A missing or empty string
     * yields null, and null, an empty list or an error reported through onGetValueError all end in
     * onEmpty.
     */
    private fun getCacheData(onSuccess: (List<User>) -> Unit, onEmpty: () -> Unit) {
        exec(object : ExecPresenter.Exec<List<User>>(false) {
            override fun onGetValueError(err: LocaleException) {
                super.onGetValueError(err)
                onEmpty()

            }

            override fun fetchValueSync(): List<User>? {
                val json = PreferenceUtil.getString(KlCore.getApplicationContext(), "key_user_home_cache", "")
                if (!TextUtils.isEmpty(json)) {
                    val type = object : TypeToken<List<User>>() {

                    }.type
                    @Suppress("UNCHECKED_CAST")
                    return GsonUtil.fromJsonWithType(json, type) as List<User>?
                }
                return null
            }

            override fun onGetValueSuccessful(t: List<User>?) {
                if (t.isNullOrEmpty()) {
                    onEmpty()
                } else {
                    onSuccess(t)
                }
            }
        })
    }

    /**
     * With no reward ad data it shows the ad-is-loading toast. With no remaining count, no live
     * Activity or no ad ids it shows the used-up toast, and only otherwise is an ad loaded and
     * shown.
     */
    override fun launchRewardAd() {

        if (rewardAdResponse != null) {
            if (rewardAdResponse!!.remainNum > 0) {
                val activity = context
                if (activity != null && activity is Activity && !activity.isFinishing && !activity.isDestroyed && rewardAdResponse!!.adInfo != null && !rewardAdResponse!!.adInfo.topIds.isNullOrEmpty()) {
                    AdManager.getInstance().loadAd(AdParams(rewardAdResponse!!.adInfo.topIds, 0)).show(activity, object : IRewardCallback {

                        // Set by onRewardEarned and read in onAdClosed, so the reward toast
                        // appears only after the ad closes, and only if a reward was earned.
                        private var rewardGranted: Boolean = false

                        override fun onLoaded(adId: String) {
                            LogUtil.i("kevin_home_ad", "onLoaded  $adId")
                        }

                        override fun onLoadFailed(adId: String, reason: String) {
                            LogUtil.i("kevin_home_ad", "onLoadFailed  $adId")
                        }

                        override fun onAdShow(adId: String) {
                            LogUtil.i("kevin_home_ad", "onAdShow $adId")
                        }

                        override fun onAdLoading(adId: String) {
                            CommonToast.showShortToast(R.string.ad_is_loading)

                        }

                        override fun onAdComplete(adId: String) {

                        }

                        override fun onAdClosed(adId: String) {
                            LogUtil.i("kevin_home_ad", "onClose $adId")
                            AdManager.getInstance().loadAd(AdParams(rewardAdResponse!!.adInfo.topIds, 0)).close()


                            if (rewardGranted) {
                                showRewardToast()
                            }
                        }

                        override fun onRewardEarned(adId: String) {
                            LogUtil.i("kevin_home_ad", "get reward $adId")
                            rewardGranted = true
                            // The earned reward is reported to the server, and the local remaining
                            // count changes only after that request's outcome.
                            requestAdReward(adId)
                        }

                    })
                } else {
                    CommonToast.showShortToast(R.string.reward_ad_times_useup)
                }

            } else {
                CommonToast.showShortToast(R.string.reward_ad_times_useup)
            }
        } else {
            CommonToast.showShortToast(R.string.ad_is_loading)
        }

    }

    private fun requestAdReward(adId: String?) {
        executeOnIo(object : IExec<Boolean> {
            override fun fetchValueSync(): Boolean {
                RestClient.builder()
                    .url("/matche/user/userApi/IncentiveAdReward")
                    .addParam("ad_id", adId)
                    .addParam("user_id", UserManager.getInstance().userInfo.userId)
                    .buildSync(BaseResponse::class.java)
                    .request()
                return true
            }

            override fun onGetValueSuccessful(t: Boolean) {
                // A successful report lowers the local count, e.g. 3 becomes 2, and when it
                // reaches 0 launchRewardAd shows the used-up toast.
                rewardAdResponse?.remainNum = rewardAdResponse!!.remainNum - 1
            }

            override fun onGetValueError(err: LocaleException) {
                // Error 9010 sets the remaining count to 0, so later launches stop before loading
                // an ad.
                if (err.code == 9010) {
                    CommonToast.showShortToast(R.string.reward_ad_times_useup)
                    rewardAdResponse?.remainNum = 0
                }
            }

        })
    }

    /**
     * Example: one filter of type 3 with selectedIndex [1,2] gives
     * {"filter_items":[{"type":3,"options":[1,2]}]}. Filters with an empty selection are still
     * included, with empty options.
     */
    fun buildFilterJson(): JsonObject {
        val root = JsonObject()

        val array = JsonArray()
        filterData?.forEach {
            val item = JsonObject()
            val options = JsonArray()
            it.selectedIndex.forEach { selectIndex -> options.add(selectIndex) }
            item.addProperty("type", it.type)
            item.add("options", options)
            array.add(item)
        }
        root.add("filter_items", array)
        return root
    }

    /**
     * The toast shows only while the view is attached, the context is an unfinished, undestroyed
     * Activity and reward data exists, and the diamond amount is formatted into the string
     * resource.
     */
    fun showRewardToast() {
        if (isViewAttached) {
            val context = context
            if (context != null && context is Activity && !context.isFinishing && !context.isDestroyed && rewardAdResponse != null) {
                val content = context.getString(R.string.get_two_coin).format(rewardAdResponse!!.diamond)
                FaceToast.showToast(context, content, 2000)
            }
        }
    }

    /**
     * Returns the banners fetched by loadRecommendUsers, or null before they are loaded or after a
     * failed fetch.
     */
    fun getBanners(): List<KBanner>? {
        return banners
    }

    fun setBanners(banners: List<KBanner>?) {
        this.banners = banners
    }

    fun getRewardAdResponse(): RewardAdResponse? {
        return rewardAdResponse
    }


}
