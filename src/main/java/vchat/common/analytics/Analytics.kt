/*
 * Records analytics events through DataTracker and keeps a stack of shown activities so each event
 * carries a page name and path. Each track method builds a request with newEvent2, sets the page,
 * action and event code, and hands it to sendEvent. sendEvent adds server time, user and device
 * fields and calls track, but only while ConfigManager's debugMode is true. autoShowPage and
 * autoLeavePage add and remove Page entries, which is what currentPageName and getPagePath read.
 * setReportInterval and logout set and clear the loginTime state that isEnabled checks, and a
 * separate Retrofit service posts raw string bodies to any URL.
 */
package vchat.common.analytics

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.norvarel.platform.datatracker.DataTracker
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.ServerTimeManager
import com.kevin.core.utils.LogUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnClassThread
import vchat.common.util.DeviceInfoUtil

/**
 * 基于 DataTracker 的事件统计
 *
 */
class Analytics private constructor() : IAnalytics {

    companion object {

        @JvmStatic
        val instance: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Analytics()
        }

        @JvmStatic
        fun shared(): Analytics = instance

        @JvmStatic
        fun get(): Analytics = instance

        @JvmStatic
        fun instance(): Analytics = instance

        /**
         * Built lazily on the first postJsonSync call and shared after that; the scalars converter
         * lets request and response bodies be plain Strings.
         */
        private val service: IAnalyticsService by lazy {
            val logging = HttpLoggingInterceptor()
            val builder = OkHttpClient.Builder()
                    .addInterceptor(logging)
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.analytics.example/")
                    .client(builder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()

            retrofit.create(IAnalyticsService::class.java)
        }
    }

    //私有变量
    private var loginTime: Long = 0L

    /**
     * Insertion-ordered set used as a page stack, whose last element is the current page. Because
     * Page equality uses the activity hash, showing the same activity again does not move it to
     * the end. For example, showing A, then B, then A again leaves [A, B], so the current page is
     * B.
     */
    private val pageStack: LinkedHashSet<Page> = LinkedHashSet()

    private fun currentPageName(): String {
        // Falls back to "Unknown" when no page has been shown, so events always carry a page name.
        return pageStack.lastOrNull()?.name ?: "Unknown"
    }

    private fun topPageName(): String? {
        return pageStack.lastOrNull()?.name
    }

    override fun isEnabled(): Boolean {
        // A non-zero loginTime marks an active session; logout resets it to 0.
        return loginTime > 0
    }

    override fun setReportInterval(interval: Long) {
        // Only the first call after a logout takes effect; later calls are ignored until logout
        // clears loginTime.
        if (loginTime != 0L) {
            return
        }
        // The interval value becomes the session marker read by isEnabled and logout, and is also
        // passed to LogUtil as the user id.
        this.loginTime = interval

        LogUtil.setUserId(interval)

        UserManager.getInstance().syncUserInfo()

        // Runs fetchValueSync through executeOnClassThread, keyed by this class; errors from that
        // work are routed to onError.
        executeOnClassThread(object : IExec<Long?> {
            override fun onGetValueSuccessful(sfid: Long?) {}

            override fun fetchValueSync(): Long? {
                LogUtil.d("yaocheng", "")
                try {
                    interval.toString()
                } catch (e: Exception) {
                    onError(e)
                }
                return null
            }

            override fun onGetValueError(e: LocaleException) {
                onError(e)
            }
        }, Analytics::class.java)

        LogUtil.d("yaocheng",
                "login <" + loginTime + "> " +
                        DeviceInfoUtil.getVersionName(KlCore.getApplicationContext()))
    }

    fun onError(e: Throwable) {
    }

    fun onReport(name: String?, value: String?) {
    }


    fun trackClick(eventCode: String) {
        trackClick(eventCode, null, null)
    }

    fun trackBasic(eventCode: String, map: Map<String, String>?) {
        val event2 = newEvent2()
        event2.page(currentPageName()) //页面名称
        event2.action("basic")
        event2.event(eventCode.toString()) //编号
        sendEvent(event2, map)
    }

    fun trackClick(eventCode: String, map: Map<String, String>?) {
        trackClick(eventCode, null, map)
    }

    /**
     * 统计接收，如：短信、推送等等
     */
    fun trackReceive(eventCode: String, map: Map<String, String>?) {
        val event2 = newEvent2()
        event2.page(currentPageName()) //页面名称
        event2.action("receive")
        event2.event(eventCode) //编号
        sendEvent(event2, map)
    }

    /**
     * 统计点击，如：头像点击、内容点击、规则点击等等
     */
    fun trackClick(eventCode: String, pageName: String?, map: Map<String, String>?) {
        val event2 = newEvent2()
        // An explicit pageName overrides the stack top, e.g. trackClick("x", "Home", null) reports
        // page Home even when Chat is current.
        event2.page(pageName ?: currentPageName()) //未指定页面时使用当前页面
        event2.action("click")
        event2.event(eventCode)
        sendEvent(event2, map)
    }

    fun trackShow(eventCode: String) {
        trackShow(eventCode, null)
    }

    /**
     * 用于曝光展示，如：按钮、图片等等
     */
    fun trackShow(eventCode: String, map: Map<String, String>?) {
        // Delegates to trackAction with action "show", so exposure events take the same path as
        // other actions.
        trackAction(eventCode, "show", map)
    }

    /**
     * 网页快取信息上报
     */
    fun trackSnap(eventCode: String, map: Map<String, String>?) {
        val event2 = newEvent2()
        event2.page(currentPageName()) //页面名称
        event2.action("snap")
        event2.event(eventCode.toString())
        sendEvent(event2, map)
    }

    /**
     * 统计触发，如：跳转、编辑状态等等
     */
    fun trackAction(eventNo: String, action: String, map: Map<String, String>?) {
        val params = HashMap<String, String>()
        if (map != null) {
            params.putAll(map)
        }
        val event2 = newEvent2()
        event2.event(eventNo.toString())
        event2.page(currentPageName()) //页面名称
        event2.action(action)
        sendEvent(event2, params)
    }

    fun trackEvent(event: String, map: Map<String, String>?) {
        // Passes an empty action string, so these events carry no action category.
        trackAction(event, "", map)
    }

    /**
     * Both methods return an unexecuted Retrofit Call; the caller must execute or enqueue it
     * before the request goes out.
     */
    fun postJson(url: String, headers: Map<String, String>, params: String): Call<String> = postJsonSync(url, headers, params)

    fun postJsonSync(url: String, headers: Map<String, String>, params: String): Call<String> {
        return service.postReport(url, headers, params)
    }

    private fun sendEvent(event2: DataTracker.InnoDataTrackerRequest, map: Map<String, String>?) {
        // Events are dropped entirely unless debugMode is on, and every track and page method
        // funnels through here.
        if (!ConfigManager.getInstance().debugMode) {
            return
        }

        val params = HashMap<String, Any?>()
        if (map != null) {
            params.putAll(map)
        }
        // Standard fields are written after the caller's map, so a caller key such as userId or
        // os_model is overwritten.
        params["event_server_time"] = ServerTimeManager.getInstance().serverTime
        // userId is added only when a user profile is loaded.
        if (UserManager.getInstance().userInfo != null) params["userId"] = UserManager.getInstance().userInfo.userId
        params["os_brand"] = DeviceUtils.getManufacturer()
        params["os_model"] = Build.MODEL
        params["os_versioncode"] = Build.VERSION.SDK_INT
        event2.extendInfo(params)
        event2.track()
    }

    private fun newEvent2(): DataTracker.InnoDataTrackerRequest {
        // Every request starts with the same platform and module tags before callers add the page,
        // action and event.
        val event2 = DataTracker.newInnoEvent()
        event2.platform("android")
        event2.module("data_tracker")
        return event2
    }

    /**
     * 统计页面展示
     */
    fun autoShowPage(activity: Activity?) {
        if (activity != null) {
            val iPage = activity.javaClass.getAnnotation(IPage::class.java)
            // Activities annotated with ignoreAuto = true are skipped, and a missing IPage
            // annotation counts as false.
            val ignoreAuto = iPage?.ignoreAuto ?: false
            if (ignoreAuto) {
                return
            }
            showPage(activity, null)
        }
    }

    fun autoLeavePage(activity: Activity?) {
        if (!ConfigManager.getInstance().debugMode) {
            return
        }

        if (activity != null) {
            val iPage = activity.javaClass.getAnnotation(IPage::class.java)
            val ignoreAuto = iPage?.ignoreAuto ?: false
            if (ignoreAuto) {
                return
            }
            leavePage(activity)
        }
    }

    private fun showPage(activity: Activity?, map: HashMap<String, String>?) {
        if (!ConfigManager.getInstance().debugMode) {
            return
        }

        if (activity != null) {
            val iPage = activity.javaClass.getAnnotation(IPage::class.java)
            // An empty or missing IPage name makes Page derive a name from the class name.
            val name = iPage?.name ?: ""
            val page = Page(activity, name)
            // The previous top is read before the add, so it becomes the referrer. With stack
            // [Main], showing Chat gives referrer Main and path Main/Chat.
            val topPage = topPageName()
            pageStack.add(page)
            val event2 = newEvent2()
            event2.page(page.name) //页面名称
            topPage?.let {
                event2.referrer(it) //上一页面
            }
            // The path is taken after the add, so it includes the new page; entries in the
            // caller's map may replace it.
            val params = hashMapOf("path" to getPagePath())
            if (map != null) {
                params.putAll(map)
            }
            event2.onPageShow()

            sendEvent(event2, params)

            LogUtil.d("yaocheng", "[showPage]" + activity.localClassName + " " + activity.hashCode() + " " + getPagePath())
        }
    }

    private fun leavePage(activity: Activity?) {
        if (!ConfigManager.getInstance().debugMode) {
            return
        }

        if (activity != null) {
            val iPage = activity.javaClass.getAnnotation(IPage::class.java)
            val name = iPage?.name ?: ""
            val page = Page(activity, name)
            // Removal matches by activity hash, so this new Page object finds the entry that
            // showPage added for the same activity instance.
            pageStack.remove(page)
            val event2 = newEvent2()
            event2.page(page.name) //页面名称
            event2.onPageLeave()

            // The path is computed after removal, so it describes the stack the user returns to.
            sendEvent(event2, hashMapOf("path" to getPagePath()))

            LogUtil.d("yaocheng", "[leavePage]" + activity.localClassName + " " + activity.hashCode() + " " + getPagePath())
        }
    }

    fun logout() {
        // loginTime is cleared before the early return, so a second logout finds 0 and does
        // nothing more.
        val loginDuration = loginTime
        loginTime = 0L

        if (loginDuration == 0L) {
            return
        }

        // VIP state is invalidated only when a session was active.
        VipManager.instance.invalidate()

        executeOnClassThread(object : IExec<Void?> {
            override fun onGetValueSuccessful(sfid: Void?) {}

            override fun fetchValueSync(): Void? {
                LogUtil.d("yaocheng", "")
                return null
            }

            override fun onGetValueError(e: LocaleException) {
                onError(e)
            }
        }, Analytics::class.java)

        LogUtil.d("yaocheng", "logout <" + loginDuration + ">")
    }

    /**
     * 当前页面路径
     */
    fun getPagePath(): String {
        val builder = StringBuilder()
        val array = pageStack
        // Joins page names with "/" in stack order, e.g. [Main, Chat] gives "Main/Chat"; an empty
        // stack gives an empty string.
        array.forEachIndexed { index, page ->
            builder.append(page.name)
            if (index < array.size - 1) {
                builder.append("/")
            }
        }
        return builder.toString()
    }

    /**
     * Equality and hash depend only on the activity's hashCode and not on name, so two Pages for
     * one activity instance are interchangeable in pageStack.
     */
    class Page(activity: Activity, name: String) {
        private val activityHash = activity.hashCode()
        val name: String = if (name.isEmpty()) resolveName(activity) else name

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            // For another Page, hashCode returns its activityHash, so this compares the two
            // activity hashes.
            if (javaClass == other.javaClass) {
                return other.hashCode() == activityHash
            }

            return false
        }

        override fun hashCode(): Int {
            return activityHash
        }

        private fun resolveName(activity: Activity): String {
            // Uses the last dotted segment of the local class name, e.g. "ui.chat.ChatActivity"
            // becomes "ChatActivity".
            val name = activity.localClassName.split(".")
            return if (name.isEmpty()) activity.localClassName else name[name.size - 1]
        }
    }
}
