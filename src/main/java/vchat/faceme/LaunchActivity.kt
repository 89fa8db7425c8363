/*
 * Acts as the app's single entry activity: it keeps one live instance, runs the privacy-consent
 * check through MainPresenter, then leads to the login route, the profile-fill route or the main
 * tabbed content. After mPresenter.checkPrivacyDialogShow, the flow continues through the
 * MainContract.View callbacks. Agreeing to privacy runs one-time SDK setup and then onNext, which
 * starts the presenter and the config service. A LaunchFragment covers android.R.id.content until
 * MainViewModel emits loading or refreshing, and then MainFragment replaces it or the login route
 * opens. Tab switches are requested by posting tab tags to MainViewModel.toastMessage, both from
 * intents and from the back button.
 */
package vchat.faceme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.security.realidentity.RPVerify
import com.blankj.utilcode.util.SPUtils
import com.fm.openinstall.OpenInstall
import com.sylelix.innosdk.pb.InnoMain
import com.sylelix.innosdk.pb.Option
import com.sylelix.innosecure.InnoSecureUtils
import com.brinotia.innotechpush.BrinotiaPushManager
import com.brinotia.innotechpush.BrinotiaPushMethod
import com.norvarel.framework.core.utils.AppUtil
import com.norvarel.framework.core.utils.JSONUtils
import com.norvarel.open.manager.JFIdentifierManager
import com.norvarel.platform.datatracker.DataTracker
import com.kevin.core.app.AppHandler
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.EventBus
import vchat.common.analytics.Analytics
import vchat.common.analytics.DataTrackerProvider
import vchat.common.analytics.IPage
import vchat.common.call.CallManager
import vchat.common.entity.response.ConfigInfo
import vchat.common.event.FinishFaceVideoPageEvent
import vchat.common.helper.config.ConfigServiceHandler
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import vchat.common.util.ChannelUtil
import vchat.common.util.DeviceInfoUtil
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.CommonToast
import vchat.faceme.application.MyApplication
import vchat.faceme.contract.MainContract
import vchat.faceme.message.provider.messageprovider.ConversationProvider
import vchat.faceme.presenter.MainPresenter
import vchat.faceme.tasks.WatchManTask
import vchat.faceme.tasks.delayinittask.initRongyunTask
import vchat.faceme.view.MainFragment
import vchat.faceme.view.PrivacyAgreementDialog
import vchat.faceme.widget.LaunchFragment

/**
 * Only one instance is kept live: a second launch forwards its intent to the existing one and
 * finishes, so opening this route while the app runs requests a tab switch instead of stacking
 * activities.
 */
@Route(path = "/app/home")
@IPage(name = "MainActivity")
class LaunchActivity : ForegroundActivity<MainPresenter>(), MainContract.View {

    // 是否已准备好退出
    private var exitReady: Boolean = false

    // 是否显示主体内容
    private var showContent: Boolean = false

    /**
     * Read from the key_from_fill_female_info extra when this becomes the live instance, and
     * handed to MainFragment in its arguments.
     */
    private var skipDialog = false
    /**
     * Set from the key_jump_from_login extra when this becomes the live instance.
     */
    private var fromLogin = false

    /**
     * Null until showContent creates it; back handling reads its currTab to choose between
     * switching tabs and exiting.
     */
    var mainFragment: MainFragment? = null

    /**
     * Null until onLogin or onShowLogin fetches it from ViewModelProvider, so tab requests that
     * arrive earlier are dropped.
     */
    private var model: MainViewModel? = null

    companion object {
        /**
         * Static reference to the live instance. It is set in onCreate only when empty, and
         * onDestroy clears it only from that same instance, so a duplicate that finishes cannot
         * clear it.
         */
        private var last: LaunchActivity? = null
        @JvmStatic
        fun getTagFromPosition(position: Int): String {
            if (null == UserManager.getInstance().user) {
                Log.e("sam_vv", "null == UserManager.getInstance().user getTagFromPosition: position-->$position")
                return ""
            }
            val endPort = UserManager.getInstance().user.isOnLineMasterUser
            var tag = ""
            // && binds tighter than ||, so this reads (not master and position 0) or (master and
            // position 1).
            if (!endPort && position == 0 || endPort && position == 1) {
                // no tag for this position
            } else if (position == 0) {
                tag = "0"
            } else if (position == 1) {
                tag = "1"
            } else if (position == 2) {
                tag = "2"
            } else if (position == 3) {
                tag = "3"
            }
            return tag
        }
    }


    /**
     * Applies an Int main_page_tab extra from a forwarded launch intent to the live instance; the
     * -1 default and any negative value do nothing.
     */
    private fun checkTabForIntent(i: Intent) {
        // Without a view model there is nowhere to post, so the request is dropped.
        val model=model?:return
        val tab = i.getIntExtra("main_page_tab", -1)
        if (tab >= 0) {
            // Tab 5 is resolved from state: "2" when a conversation record exists, otherwise "1"
            // only for a logged-in user without isOnLineMasterUser. A master user with no records
            // gets nothing.
            if (tab == 5) {
                val hasRc = ConversationProvider.getInstance().isHasConversationRecord()
                if (hasRc) {
                    model.toastMessage.postValue("2")
                } else if (UserManager.getInstance().user != null
                        && !UserManager.getInstance().user.isOnLineMasterUser) {
                    model.toastMessage.postValue("1")
                }

            } else {
                // Example: tab 3 posts "3", while tab 0 for a non-master user yields "" and
                // nothing is posted.
                val jump = getTagFromPosition(tab)
                if (jump.isNotEmpty()) {
                    model.toastMessage.postValue(jump)
                }
            }
        }

    }

    /**
     * 获取服务端配置
     */
    private fun getConfigAndStart() {
        // The launch intent goes to the presenter before the config service starts.
        mPresenter.start(intent)
        ConfigServiceHandler.startConfigService(this)
    }

    /**
     * 初始化InnoSdk
     */
    private fun initInnoSdk() {
        // Runs the whole SDK setup off the main thread. The success and error callbacks are empty,
        // so nothing reacts to the result.
        executeOnIo(object : IExec<Any> {
            override fun fetchValueSync(): Any {
                InnoSecureUtils.setCid("YOUR_INNO_CID")
                // The id lookup reports through a callback. When an oaid arrives, it is pushed
                // into InnoMain both as a change map and as the stored value, overwriting what was
                // set from getOaid below.
                JFIdentifierManager.getInstance().requestIds(KlCore.getApplicationContext(), object : JFIdentifierManager.AppIdsUpdater {
                    override fun OnIdsResult(oaid: String?, vaid: String?, aaid: String?) {
                        oaid?.let {
                            val changeValueMap = HashMap<String, Any>()
                            changeValueMap["action"] = "oaid"
                            changeValueMap["oaid"] = oaid
                            InnoMain.changeValueMap(changeValueMap)
                            InnoMain.setValueMap("oaid", oaid)
                            Log.e("LaunchActivity", " sam2, OnIdsResult: ---\u300b$oaid")
                        }
                    }

                    override fun onIdsError(errorCode: Long) {
                    }
                })
                // An empty member_id is sent when no user is logged in yet.
                InnoMain.setValueMap("member_id", if (null != UserManager.getInstance()
                                .user) UserManager.getInstance().user.userId.toString() else "")
                InnoMain.setValueMap("ch", AppUtil.getDtu(KlCore.getApplicationContext()))
                // Stores the oaid cached at this moment; a later OnIdsResult replaces it.
                InnoMain.setValueMap("oaid", JFIdentifierManager.getInstance().getOaid())
                InnoMain.setValueMap("deviceCode", DeviceInfoUtil.getDeviceId(KlCore.getApplicationContext()))
                val option = Option()
                option.setbReportJSData(true)
                option.setTurl("https://usr-api.example")
                option.setRurl("https://show-api.example")

                // The push SDK is set up only inside this callback, so push initialisation waits
                // until startInno calls getOpenid.
                InnoMain.startInno(KlCore.getApplicationContext(), "YOUR_INNO_CID", option, object : InnoMain.CallBack {
                    override fun getOpenid(openid: String?, nResult: Int, reason: String?) {
                        Log.e("LaunchActivity", "getOpenid: openid--->$openid,isnew--->$nResult,remark-->$reason")
                        BrinotiaPushManager.getInstance().setDev(false)
                        BrinotiaPushManager.getInstance().initPushSDK(MyApplication.get())
                    }
                })
                return true
            }

            override fun onGetValueSuccessful(e: Any) {

            }

            override fun onGetValueError(error: LocaleException) {

            }
        })

    }

    /**
     * 初始化OpenInstall
     */
    private fun initOpenInstall() {
        OpenInstall.init(this)
    }

    /**
     * Posts FinishFaceVideoPageEvent only from the live instance and only while CallManager
     * reports its activity exists; a duplicate finishing in onCreate posts nothing.
     */
    override fun finish() {
        super.finish()
        if (CallManager.getInstance().isActivityExists()) {
            if (this == last) EventBus.getDefault().post(FinishFaceVideoPageEvent())
        }
    }

    /**
     * Back handling has three stages. It first reveals content if the launch screen is still up,
     * then returns to a home tab if another tab is open, and finally requires two presses within
     * 2000 ms to exit.
     */
    override fun onBackPressed() {
        if (!showContent) {
            showContent()
            return
        }
        var inWhatsapp = false
        // run is inline, so the return inside it leaves onBackPressed, not just the block.
        mainFragment?.run {
            if (currTab != "0" && currTab != "1" && currTab != "6") {
                val user = UserManager.getInstance().user
                // Master or Mcn users go to tag "0"; others go to "6" when showUserHomeList holds,
                // else to "1".
                inWhatsapp = user.isOnLineMasterUser || user.isMcnUser
                model?.toastMessage?.postValue(if (inWhatsapp) "0" else if (showUserHomeList()) "6" else "1")
                return
            }
        }
        if (exitReady) {

            mainFragment?.run {
                val sence = tabReportStr(this.currTab)
                Analytics.instance.trackBasic("quit_action", mapOf("sence" to sence))
            }
            super.onBackPressed()
        } else {
            CommonToast.showShortToast("再按一次退出程序")
            mainFragment?.run {
                val sence = tabReportStr(this.currTab)
                Analytics.instance.trackClick("back_levelonepage_click", mapOf("sence" to sence))
            }
            // Arms the second press. The delayed reset after 2000 ms means a later press starts
            // over with the toast.
            exitReady = true
            AppHandler.postToMainDelayed(Runnable {
                exitReady = false
            }, 2000)
        }
    }

    /**
     * Maps a tab tag to its analytics scene name; "0", "1" and any unlisted tag, such as "6",
     * report as home.
     */
    private fun tabReportStr(tab: String): String {
        if (tab == "0" || tab == "1") {
            return "home"
        }
        if (tab == "2") {
            return "information"
        }
        if (tab == "3") {
            return "mine"
        }
        return "home"
    }

    override fun onCloseApp() {
        finish()
    }

    /**
     * The first instance records its intent flags and starts the privacy check; any later instance
     * passes its intent to the live one and closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)
        Log.e("start_sam", "onCreate: last-->--->${last}")
        if (last == null) {
            last = this
            skipDialog = intent.getBooleanExtra("key_from_fill_female_info", false)
            fromLogin = intent.getBooleanExtra("key_jump_from_login", false)
            Log.e("sam3", "onCreate: skipDialog-->$skipDialog")
            mPresenter.checkPrivacyDialogShow()
        } else {
            last?.checkTabForIntent(intent)
            finish()
        }
    }

    /**
     * Clears the static reference only if it still points here, and always resets the
     * home-page-loaded flag in ConfigManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this == last) last = null
        ConfigManager.getInstance().resetHomePageLoaded()
    }

    override fun onFill() {
        ARouter.getInstance().build("/account/fill_first_page").navigation()
        finish()
    }

    /**
     * With ignoreLaunch, the main content appears at once. Otherwise a LaunchFragment is added
     * over android.R.id.content, and content appears the first time loading emits true.
     * showContent ignores repeat calls, so later true values change nothing.
     */
    override fun onLogin(ignoreLaunch: Boolean) {
        model = ViewModelProvider(this).get(MainViewModel::class.java)
        Log.e("sam2", "onLogin: =====start sam2--->" + JSONUtils.toJSON(model) + "ignoreLaunch===" + ignoreLaunch + "-->" + ignoreLaunch)
        LogUtil.info("kai", ignoreLaunch.toString())
        if (ignoreLaunch) {
            showContent()
        } else {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of it being lost on restore.
            supportFragmentManager.beginTransaction().add(android.R.id.content, LaunchFragment(), "launch").commitAllowingStateLoss()
            model!!.loading.observe(this, Observer {
                if (it) {
                    showContent()
                }
            })
        }
    }


    /**
     * Intents delivered to this instance carry main_page_tab as a String, whereas
     * checkTabForIntent reads it as an Int.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { checkTabChange(it) }
    }

    /**
     * A null or empty tag is ignored, as is any tag that arrives before model exists.
     */
    fun checkTabChange(intent: Intent) {
        val tab = intent.getStringExtra("main_page_tab")
        if (tab != null && !tab.isEmpty()) {
            model?.toastMessage?.apply {
                postValue(tab)
            }
        }

    }

    /**
     * 显示主体内容
     */
    private fun showContent() {
        LogUtil.info("kai", "showContent")
        // The flag lets the back button, ignoreLaunch and the loading observer all call this while
        // MainFragment is still created only once.
        if (showContent) {
            return
        }
        showContent = true
        setStatusBar()
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        mainFragment = MainFragment()
        var bundle = Bundle()
        bundle.putBoolean("key_from_fill_female_info", skipDialog)
        Log.e("sam3", "showContent: -->" + skipDialog)
        mainFragment?.setArguments(bundle)
        // replace removes the LaunchFragment added to the same container, so the overlay
        // disappears in this commit.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, mainFragment!!, "main").commitAllowingStateLoss()
    }

    /**
     * Runs after privacy consent. It starts the presenter and config service and sets up push
     * launching. It records app_first_start once, guarded by the persisted
     * key_app_first_start_report flag, and then initialises OpenInstall.
     */
    override fun onNext() {
        getConfigAndStart()

        BrinotiaPushManager.getInstance().setBlockAutoOppoNotificationPermissionRequest(true)
        BrinotiaPushMethod.launcher(this)
        var reportMap = SPUtils.getInstance().getBoolean("key_app_first_start_report", false)
        if (!reportMap) {
            Analytics.instance.trackShow("app_first_start")
            SPUtils.getInstance().put("key_app_first_start_report", true)
        }
        initOpenInstall()
    }

    /**
     * Shows the launch overlay and, once refreshing emits true, opens the login route and finishes
     * this activity.
     */
    override fun onShowLogin() {
        model = ViewModelProvider(this).get(MainViewModel::class.java)
        supportFragmentManager.beginTransaction().add(android.R.id.content, LaunchFragment(), "launch").commitAllowingStateLoss()
        model!!.refreshing.observe(this, Observer {
            if (it) {
                ARouter.getInstance().build("/account/sam_login").navigation()
                finish()
            }
        })
    }

    override fun onPrivacyDialogNext() {
        // debugMode works here as a done flag: the SDKs are initialised only while it is false,
        // and it is then set to true so later calls go straight to onNext.
        if (false == ConfigManager.getInstance().debugMode) {
            try {
                // Each SDK is wrapped on its own, so an exception in one does not stop the ones
                // after it.
                safeInit { DataTracker.init(KlCore.getApplicationContext(), DataTrackerProvider()) }
                safeInit { initInnoSdk() }
                safeInit { WatchManTask().init(this) }
                safeInit { initRongyunTask().initRongyun() }
                safeInit { RPVerify.init(this) }
                safeInit { buglyInit() }
            } catch (e: Exception) {

            }
            ConfigManager.getInstance().debugMode = true
        }
        onNext()
    }

    /**
     * Being inline, the block runs in the caller's scope, so this inside it still means the
     * activity. Any Exception it throws is swallowed.
     */
    private inline fun safeInit(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
        }
    }

    private fun buglyInit() {
        val uContext = getApplicationContext()
        val packageName = uContext.getPackageName()
        val processName: String? = MyApplication.getProcessName(android.os.Process.myPid())
        val strategy = CrashReport.UserStrategy(uContext)
        // Crash reports upload only from the process named like the package, or when the process
        // name is null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName))
        strategy.setAppChannel(ChannelUtil.getChannel())
        // String concatenation always yields a non-null value; a null version name would become
        // the text "null".
        strategy.setAppVersion("" + DeviceInfoUtil.getVersionName(this))
        strategy.setAppPackageName(packageName)
        CrashReport.initCrashReport(uContext, "YOUR_BUGLY_APP_ID", false, strategy)
    }


    /**
     * Agreeing persists the consent, sets forceUpdate and runs the one-time initialisation;
     * declining finishes the activity.
     */
    override fun onShowPrivacyDialog(info: ConfigInfo) {
        val dialog = PrivacyAgreementDialog()
        dialog.reg({
            SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true)
            ConfigManager.getInstance().forceUpdate = true
            onPrivacyDialogNext()
        }, {
            this@LaunchActivity.finish()
        })
        dialog.setConfigInfo(info)
        dialog.show(supportFragmentManager)
    }

    /**
     * True when the channel from getDtu equals presetChannelId1, 2 or 4; an empty channel gives
     * false.
     */
    private fun isMarketApp(): Boolean {
        val dtu = AppUtil.getDtu(KlCore.getApplicationContext())
        if (!TextUtils.isEmpty(dtu) && (dtu == ChannelUtil.presetChannelId2 || dtu == ChannelUtil.presetChannelId4 || dtu == ChannelUtil.presetChannelId1)) {
            return true
        }
        return false
    }

    /**
     * True only for presetChannelId1, one of the three channels isMarketApp accepts.
     */
    private fun isXiaomi(): Boolean {
        val dtu = AppUtil.getDtu(KlCore.getApplicationContext())
        if (!TextUtils.isEmpty(dtu) && dtu == ChannelUtil.presetChannelId1) {
            return true
        }
        return false
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun light(): Boolean {
        return true
    }

    private fun showUserHomeList(): Boolean {
        val user = UserManager.getInstance().user
        // All three must hold: a fixed package name, grid home layout enabled in ConfigManager,
        // and a logged-in user that is not an Mcn user.
        return "com.livechat.mitu.app" == getPackageName() && ConfigManager.getInstance().isHomePageGridLayout() && user != null && !user.isMcnUser
    }

    /**
     * Lets content draw behind a transparent status bar on API 21 and above, or behind a
     * translucent one on API 19 and 20.
     */
    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val winParams = window.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            winParams.flags = winParams.flags or bits
        }
        // On API 23 and above this assignment replaces the flags set earlier, leaving light status
        // bar plus layout-fullscreen without LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = option
        }
    }
}
