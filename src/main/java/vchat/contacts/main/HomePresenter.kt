/*
 * Presenter for a home screen. Each method starts a background job through exec, calls a REST
 * endpoint or a message provider, then returns to the main dispatcher to push results into mView.
 * The only shared state is countDownJob: startCountDown fills it, and detachView cancels it.
 * checkMasterType calls showMatchEntrance when the server reports level 1. showMatchEntrance runs
 * its own per-second loop, driven by a start time kept in per-user SPUtils storage. Every view
 * call goes through mView?., so it is skipped whenever mView is null.
 */
package vchat.contacts.main

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import vchat.common.entity.response.BannerListResponse
import vchat.common.entity.response.BaseResponse
import vchat.common.entity.response.GiftBroadCastListResponse
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.entity.response.PaidUserListBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast

class HomePresenter : HomeContract.Presenter() {

    /**
     * Holds the running countdown loop, so a second loop cannot start and detachView can cancel
     * it.
     */
    private var countDownJob: Job? = null

    /**
     * 启动一个协程循环 每秒刷新 到 endTime 的倒计时
     */
    override fun startCountDown(endTime: Long) {
        // While a countdown is still active, a new endTime is ignored; a finished or cancelled job
        // lets a new one start.
        if (countDownJob != null && (countDownJob!!.isActive)) {
            return
        }
        countDownJob = exec(false) {
            // endTime is in epoch seconds. The remaining time is recomputed from the clock on each
            // tick rather than decremented, so delay drift does not build up. If endTime has
            // already passed, the loop is skipped and onDataUpdated fires at once.
            var lastTime = endTime - System.currentTimeMillis() / 1000
            while (lastTime > 0) {
                val content = formatDuration(lastTime)
                withContext(mainDispatcher()) {
                    mView?.showServerTime(content)
                }
                delay(1000L)
                lastTime = endTime - System.currentTimeMillis() / 1000
            }
            withContext(mainDispatcher()) {
                mView?.onDataUpdated()
            }
        }
    }

    /**
     * Zero-pads each part and drops the hour part when it is zero. Examples: 3725 gives hour 1,
     * minute 2, second 5, so "01:02:05"; 3605 gives "01:00:05"; 65 gives "01:05"; 5 gives "00:05".
     * Hours are not wrapped at 24, so 360000 seconds gives "100:00:00".
     */
    fun formatDuration(lastTime: Long): String {
        val hour = lastTime / 3600
        val minute = (lastTime / 60) % 60
        val second = lastTime % 60
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        val secondStr = if (second < 10) "0$second" else "$second"
        var duration = if (minute > 0) "$minuteStr:$secondStr" else "00:$secondStr"
        duration = if (hour > 0) "$hourStr:$duration" else "$duration"
        return duration
    }

    /**
     * 搭讪 用户
     */
    override fun accostUser(targetUserId: Long, remainCount: Int) {
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                // Error code 51003 only asks the view to refresh; any other error is shown to the
                // user as a long toast.
                if (error.code == 51003) {
                    mView?.onRefreshDone()
                } else {
                    CommonToast.showLongToast(error.message)
                }
            }
        }) {
            val params = RestClient.builder()
                .setUrl("/matche/user/userApi/sendChatMsg")
                .addParam("target_user_id", targetUserId)
                .buildSync(BaseResponse::class.java).execute() as BaseResponse?

            if (params != null) {
                // remainCount is the caller's value, passed on unchanged; the response body is
                // only checked for null.
                withContext(mainDispatcher()) {
                    mView?.onCountChanged(remainCount)
                }
            }
        }
    }

    /**
     * 检查 女神状态  level=1 时显示匹配入口
     */
    override fun checkMasterType() {
        // Errors are swallowed, so a failed check leaves the match entrance hidden.
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                // 忽略错误，不提示
            }
        }) {
            val detailInfo = RestClient.builder()
                .setUrl("/matche/user/userApi/GoddessActivity")
                .buildSync(
                    GoddnessCheckResponse::class.java
                ).execute() as GoddnessCheckResponse?
            LogUtil.d("dev_home", "level:" + detailInfo?.level)
            if (detailInfo != null && detailInfo.level == 1) {
                // showMatchEntrance starts its own exec job, so this block returns without waiting
                // for that countdown.
                withContext(mainDispatcher()) {
                    showMatchEntrance()
                }
            }
        }
    }

    /**
     * 加载 mcn banner
     */
    override fun loadBanners() {
        exec(false) {
            val response = RestClient.builder()
                .setUrl("/matche/common/commonApi/GetBannerList")
                .addParam("location", "mcn")
                .buildSync(
                    BannerListResponse::class.java
                ).execute() as BannerListResponse?
            if (response != null && response.list != null && response.list.isNotEmpty()) {
                // An empty or missing list leaves the currently shown banners untouched.
                withContext(mainDispatcher()) {
                    mView?.showBanners(response.list)
                }

            }
        }
    }

    override fun checkMcnEnter() {
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                // 忽略错误，不提示
            }
        }) {
            val response = RestClient.builder()
                .setUrl("/matche/user/userApi/getMcnEnterActivityInfo")
                .buildSync(
                    McnEnterActiveResponse::class.java
                ).execute() as McnEnterActiveResponse
            // The float window flag and the popup flag are checked independently, so one response
            // can show both.
            if (response.displayFloatWindow == 1) {
                withContext(mainDispatcher()) {
                    mView?.showMcnActive(
                        response
                    )
                }

            }
            if (response.homepagePopup == 1) {
                // The popup fields are repackaged as MasterActiveData with a fixed report name, so
                // the view can reuse its master-active display.
                val mastActive = MasterActiveData()
                mastActive.activeImageUrl = response.popupImage
                mastActive.jumpUrl = response.jumpUrl
                mastActive.reportName = "newfemale_activity"
                withContext(mainDispatcher()) {
                    mView?.showMasterActive(
                        mastActive
                    )
                }

            }
        }
    }


    /**
     * 加载 总消息
     */
    override fun loadIndicatorMessages() {
        exec(object : ExecPresenter.Exec<ArrayList<DisplayMessage>>(false) {
            override fun fetchValueSync(): ArrayList<DisplayMessage> {
                // The provider supplies the value, which exec hands to onGetValueSuccessful or
                // onGetValueError.
                val provider = ProviderFactory.getInstance().messageQueryProvider
                return provider.queryIndicatorMessage()
            }

            override fun onGetValueSuccessful(messages: ArrayList<DisplayMessage>) {
                // An empty list leaves the view as it is.
                if (messages.size > 0) {
                    mView?.showMessages(messages)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
            }
        })
    }

    /**
     * 加载 付费用户列表
     */
    override fun loadPaidUsers(page: Int, state: String, toggleTab: Boolean, loop: Int) {
        exec(object : ExecPresenter.Exec<PaidUserListBean?>(false) {
            override fun fetchValueSync(): PaidUserListBean? {
                // The paid-user endpoint is the default. Only state "active" switches to the
                // online-user endpoint; an empty state or any other value keeps the default.
                var api = "/matche.user/userApi/getLatestPaidUsers"
                if (!TextUtils.isEmpty(state)) {
                    if ("paid" == state) {
                        Log.e("HomePresenter", "fetchValueSync: 付费用户请求")
                    } else if ("active" == state) {
                        Log.e("HomePresenter", "fetchValueSync: 活跃用户请求")
                        api = "/matche.user/userApi/GetOnlineUsers"
                    }
                }
                // type is 2 when toggleTab is true, otherwise 1. page and loop are sent unchanged.
                return RestClient.builder()
                    .setUrl(api)
                    .addParam("type", if (toggleTab)2 else 1)
                    .addParam("page", page)
                    .addParam("loop", loop)
                    .buildSync(PaidUserListBean::class.java).execute() as PaidUserListBean?
            }

            override fun onGetValueSuccessful(data: PaidUserListBean?) {

                // A null result shows nothing and, unlike the error path, does not call onError.
                if (data != null) {
                    mView?.showOnlineUsers(
                        data.list,
                        data.remain_accost_times,
                        data.remain_cold_time
                    )
                }

            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // After the base error handling, the view is also told so it can end its loading
                // state.
                mView?.onError()
            }
        })
    }

    /**
     * 显示 匹配 通道
     */
    override fun showMatchEntrance() {
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
        }) {
            val common = ConfigManager.getInstance().config.commonConfig
            // The configured interval is in seconds and is converted to milliseconds. Zero falls
            // back to 5 minutes (300000 ms); an interval of 120 gives 120000 ms.
            val waiteTime = common.click_video_time_interval * 1000L
            var totalTime = if (waiteTime == 0L) 5 * 60 * 1000L else waiteTime
            val user = UserManager.getInstance().userInfo
            var startTime: Long = 0L
            // The start time is read from a store named by the user id; with no user it stays 0.
            if (user != null) {
                startTime =
                    SPUtils.getInstance(user.userId.toString()).getLong("match_start_time", 0L)
            }
            LogUtil.d("dev_mastermatch", "startTime $startTime totalTime:$totalTime")
            // A start time of 0 means no match wait is pending, so loading finishes immediately.
            if (startTime == 0L) {
                withContext(mainDispatcher()) {
                    mView?.onLoadFinished()
                }
            } else {
                var currentTime = System.currentTimeMillis()
                LogUtil.d("dev_mastermatch", "currentTime $currentTime")
                if (currentTime - startTime < totalTime) {
                    LogUtil.d("dev_mastermatch", "start countdown")
                    // Pushes the remaining milliseconds to the badge each second. Example:
                    // startTime 1000000, totalTime 300000, currentTime 1100000 gives 200000.
                    while (currentTime - startTime < totalTime) {
                        withContext(mainDispatcher()) {
                            mView?.onBadgeChanged(((startTime + totalTime) - currentTime).toInt())
                        }
                        delay(1000)
                        currentTime = System.currentTimeMillis()
                    }
                }
                LogUtil.d("dev_mastermatch", "time over")
                // Once the window has elapsed, the key is removed so the next call takes the
                // startTime 0 path.
                UserManager.getInstance().userInfo?.let {
                    SPUtils.getInstance(it.userId.toString()).remove("match_start_time")
                }
                withContext(mainDispatcher()) {
                    mView?.onLoadFinished()
                }
            }


        }
    }

    /**
     * 加载 全局消息
     */
    override fun loadGiftBroadCast() {
        exec(false) {
            val response = RestClient.builder()
                .setUrl("/matche/message/messageApi/GetLoopGiftList")
                .buildSync(GiftBroadCastListResponse::class.java).execute() as GiftBroadCastListResponse?
            if (response != null) {

                //公屏跑马灯
                withContext(mainDispatcher()) {
                    // Passes the list and rollContent as they came back, without checking either
                    // of them.
                    mView?.showRollMessages(response.list, response.rollContent)
                }
            }
        }
    }

    override fun detachView() {
        super.detachView()
        // Cancelling and clearing the job stops the loop from touching the view after detach, and
        // lets a later startCountDown begin a new loop.
        countDownJob?.cancel()
        countDownJob = null
    }


}
