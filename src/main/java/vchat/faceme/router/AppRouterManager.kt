/*
 * Starts the app's third-party SDKs through an AppRouterBase implementation that ARouter finds by
 * path. initSdk runs a one-time block of initializers only while ConfigManager's init flag is
 * false, and wraps each initializer in safeInit so that a failure in one does not stop the ones
 * after it. The push permission setting and the push launcher run on every call. initInnoSdk
 * prepares the OAID manager, then on an execAsync task fills InnoMain's value map and starts
 * InnoMain. The push SDK itself is initialized only from InnoMain's getOpenid callback.
 */
package vchat.faceme.router

import android.app.Activity
import android.content.Context
import android.os.Process
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.security.realidentity.RPVerify
import com.fm.openinstall.OpenInstall
import com.sylelix.innosdk.pb.InnoMain
import com.sylelix.innosdk.pb.Option
import com.sylelix.innosecure.InnoSecureUtils
import com.brinotia.innotechpush.BrinotiaPushManager
import com.brinotia.innotechpush.BrinotiaPushMethod
import com.norvarel.framework.core.utils.AppUtil
import com.norvarel.open.manager.AppOaidListener
import com.norvarel.open.manager.OaidDispatchManager
import com.norvarel.platform.datatracker.DataTracker
import com.kevin.core.app.KlCore
import com.tencent.bugly.crashreport.CrashReport

import vchat.account.login.contract.AppRouterBase
import vchat.common.analytics.DataTrackerProvider
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.execAsync
import vchat.common.util.ChannelUtil
import vchat.common.util.DeviceInfoUtil
import vchat.faceme.application.MyApplication
import vchat.faceme.tasks.WatchManTask
import vchat.faceme.tasks.delayinittask.initRongyunTask

/**
 * ARouter resolves this implementation by the path "/app/sdk", so callers that look up
 * AppRouterBase must use the same string.
 */
@Route(path = "/app/sdk")
class AppRouterManager : AppRouterBase {

    /**
     * Left empty: all setup is in initSdk, because several SDKs need the Activity.
     */
    override fun init(context: Context?) {

    }

    /**
     * 这里做一些当前app必须初始化或者启动的sdks
     */
    override fun initSdk(activity: Activity) {
        // The flag is set afterwards even if initializers failed, because safeInit swallows their
        // exceptions. A failed SDK is therefore not retried on a later call.
        if (!ConfigManager.getInstance().init) {
            try {
                // The tracker is given the application context rather than the activity, so it
                // does not hold the screen.
                safeInit { DataTracker.init(KlCore.getApplicationContext(), DataTrackerProvider()) }

                safeInit { OpenInstall.init(activity) }

                safeInit { initInnoSdk() }

                safeInit { WatchManTask().init(activity) }

                // 融云
                safeInit { initRongyunTask().initRongyun() }

                // 阿里实名认证初始化
                safeInit { RPVerify.init(activity) }

                //bugly初始化
                safeInit { buglyInit() }
            } catch (e: Exception) {
            }

            ConfigManager.getInstance().init = true
        }
        // This is outside the flag check, so it repeats on every initSdk call.
        BrinotiaPushManager.getInstance().setBlockAutoOppoNotificationPermissionRequest(true);

        //调用此方法启动各厂商推送通道
        BrinotiaPushMethod.launcher(activity);
    }

    /**
     * It catches Exception only, so Errors such as OutOfMemoryError still propagate. Being inline,
     * the lambdas passed in do not become separate objects.
     */
    private inline fun safeInit(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
        }
    }

    private fun buglyInit() {
        val context = KlCore.getApplicationContext()
        val packageName: String? = context.packageName
        val processName: String? = MyApplication.getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // Crashes are uploaded only when the current process name equals the package name, or when
        // the name cannot be read. For example, a secondary process named "<package>:push" gets
        // false.
        strategy.setUploadProcess(processName == null || processName == packageName)
        strategy.setAppChannel(ChannelUtil.getChannel())
        // The version code is turned into a String by concatenating it with an empty literal.
        strategy.setAppVersion("" + DeviceInfoUtil.getVersionCode(KlCore.getApplicationContext()))
        strategy.setAppPackageName(packageName)
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun initInnoSdk() {
        // The block flag is set synchronously, before any of the background work below starts.
        ConfigManager.getInstance().isBlock = true
        val oaidMgr = OaidDispatchManager.getInstanceLazy()
        // The manager is initialized here, on the caller's thread, before the async task calls
        // getDefaultSource, requestOaid and getOaid on it.
        oaidMgr.init(MyApplication.get())
        //异步相关函数
        execAsync(object : IExec<Any> {
            override fun fetchValueSync(): Any {

                // InnoSecureUtils receives the default source from the OAID manager, the same
                // value later passed to startInno.
                InnoSecureUtils.setCid(OaidDispatchManager.getDefaultSource())

                // The OAID arrives through the listener. Errors and a null result are ignored. A
                // non-null value is pushed to InnoMain both as a change map with action "oaid" and
                // as the "oaid" entry.
                OaidDispatchManager.getInstanceLazy().requestOaid(KlCore.getApplicationContext(),

                    object : AppOaidListener {
                        override fun onIdsError(errorMsg: String?) {}
                        override fun OnIdsResult(oaid: String?) {
                            if (oaid != null) {
                                var kvMap: MutableMap<String, String> = HashMap()
                                kvMap["action"] = "oaid"
                                kvMap["oaid"] = oaid

                                InnoMain.changeValueMap(kvMap)
                                InnoMain.setValueMap("oaid", oaid)
                                Log.e("LaunchActivity", " eddie2, OnIdsResult: ---》$oaid")

                            }

                        }
                    })


                // member_id is set to an empty string when no user is logged in.
                val userInfo = UserManager.getInstance().userInfo
                InnoMain.setValueMap(
                    "member_id",
                    if (userInfo != null) userInfo.userId.toString() else ""
                )

                //渠道号来源
                InnoMain.setValueMap("ch", AppUtil.getDtu(KlCore.getApplicationContext()))
                // This stores whatever getOaid returns at this moment. The listener above sets the
                // key again when its result arrives.
                InnoMain.setValueMap(
                    "oaid",
                    OaidDispatchManager.getInstanceLazy().getOaid()
                )
                InnoMain.setValueMap(
                    "deviceCode",
                    DeviceInfoUtil.getDeviceCode(KlCore.getApplicationContext())
                )
                val option = Option()
                option.setbReportJSData(true)
                option.setTurl("https://usr-api.service.example")
                option.setRurl("https://show-api.service.example")

                // InnoMain starts only after the value map entries above are set, so it sees those
                // values.
                InnoMain.startInno(
                    KlCore.getApplicationContext(),
                    OaidDispatchManager.getDefaultSource(),
                    option,
                    object : InnoMain.CallBack {
                        // The push SDK is started from this callback in production mode, so it
                        // waits until InnoMain reports an openid.
                        override fun getOpenid(openid: String?, isnew: Int, remark: String?) {
                            Log.e(
                                "LaunchActivity",
                                "getOpenid: openid--->$openid,isnew--->$isnew,remark-->$remark"
                            )
                            Log.v(
                                "AppRouterManager",
                                "InnoMain tk:" + InnoMain.loadInfo(KlCore.getApplicationContext())
                            )
                            Log.v(
                                "AppRouterManager",
                                "InnoMain tuid:" + InnoMain.loadTuid(KlCore.getApplicationContext())
                            )

                            //初始化推送
                            BrinotiaPushManager.getInstance().setDev(false);
                            BrinotiaPushManager.getInstance().initPushSDK(MyApplication.get());
                        }
                    })

                // The returned value is not used: both result callbacks below are empty.
                return true
            }


            override fun onGetValueSuccessful(e: Any) {}
            override fun onGetValueError(error: LocaleException) {}
        })
    }
}
