/*
 * Drives the pay screens' server calls: WeChat quick-pay orders, WeChat account binding,
 * verification token and status, recharge risk amounts and the auto-greeting report. Each method
 * hands exec an Exec whose fetchValueSync posts params to one endpoint through RestClient, and
 * whose callbacks read the reply's data object and report to mView or a listener. startPay and
 * launchWxBind share one pattern. A pending field is set before the request and cleared on every
 * outcome, so a second call made while one is in flight is refused with a toast and an analytics
 * error. The companion gathers package, permission and signature details for Config.
 */
package vchat.common.pay

import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.MD5
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.util.DeviceInfoUtil
import vchat.common.util.LogMonitor
import vchat.common.util.LogMonitorTag
import vchat.common.web.WebRechargeManager
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

class PayPresenter : GooglePayContract.Presenter() {

    /**
     * Package name, version name and version code under the JSON keys pname, vname and vcode;
     * buildExtraData fills it with an empty name and -1 when the package lookup fails.
     */
    data class ExtraData(
            @SerializedName("pname")
            val packageName: String,
            @SerializedName("vname")
            val vname: String,
            @SerializedName("vcode")
            val vcode: Int
    )

    /**
     * Each field is computed once, when the instance is built, from the application context; the
     * Gson annotations give the JSON keys package, permission, sign and ip.
     */
    class Config {
        @SerializedName("package")
        val packages = buildExtraData(KlCore.getApplicationContext().packageName)

        /**
         * Null when the permission lookup throws; otherwise one or two ints, as produced by
         * getPermissionFlags.
         */
        @SerializedName("permission")
        val permission = getPermissionFlags()

        @SerializedName("sign")
        val sign = getSignHashes()

        @SerializedName("ip")
        val ip = DeviceInfoUtil.getIpAddress()

        /**
         * contentToString prints the IntArray's elements, since an array's own toString shows only
         * its identity; a null array prints as null.
         */
        override fun toString(): String {
            return "Config(packages=$packages, permission=${permission?.contentToString()}, sign=$sign, ip='$ip')"
        }
    }

    data class WxPayBizInfo(val product_id: Int, val from: String)

    /**
     * Pay-order fields that Gson reads from the data object of the quick-pay reply; they are
     * handed to onWxPayInfo, and the package field travels under the key p_package.
     */
    data class WxPayInfo(
            @SerializedName("appid")
            var appid: String = "",
            @SerializedName("partnerid")
            var partnerid: String = "",
            @SerializedName("prepayid")
            var prepayid: String = "",
            @SerializedName("p_package")
            var p_package: String = "",
            @SerializedName("noncestr")
            var noncestr: String = "",
            @SerializedName("timestamp")
            var timestamp: String = "",
            @SerializedName("sign")
            var sign: String = ""
    )


    /**
     * Built only on first access, because each Config field queries the package manager or the
     * device.
     */
    private val config by lazy { Config() }
    //未完成的请求，用于拦截重复提交
    private var pendingPayInfo: WxPayBizInfo? = null
    /**
     * Auth code of the bind request in flight; it uses the same guard as pendingPayInfo and is
     * cleared on every bind outcome.
     */
    private var pendingWxBindParams: String? = null

    /**
     * Tells the server whether the automatic greeting succeeded, sending success as 1 or 0 with
     * the user id; both callbacks are empty, so neither the reply nor a failure reaches the view.
     */
    override fun payAutoSayHi(success: Boolean) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun fetchValueSync(): String? {
                val param = hashMapOf<String, Any>().apply {
                    put("user_id", UserManager.getInstance().user.userId)
                    put("success", if (success) 1 else 0)
                }

                val rest = RestClient.builder()
                        .url("/matche/user/userApi/PayAutoSayHi")
                        .params(param)
                        .buildSync(String::class.java)
                return rest.request()
            }

            override fun onGetValueError(e: LocaleException) {
            }

            override fun onGetValueSuccessful(result: String?) {
            }
        })
    }

    private val lock = Mutex()
    private val permissibleList = emptyList<String>()
    override fun startPay(payInfo: WxPayBizInfo) {
        LogUtil.d("lvying", "${payInfo.product_id} ${payInfo.from}")

        //上一次支付请求还未完成
        if (pendingPayInfo != null) {
            // A call made while an order is in flight is dropped: the pending info and the current
            // time go to analytics, a toast is shown, and the new payInfo is never sent.
            Analytics.instance.onError(RuntimeException("${pendingPayInfo.toString()} ${System.currentTimeMillis()}"))
            CommonToast.showShortToast(R.string.pay_service_block)
            return
        }


        // Set before exec so a repeat tap during the request is caught; every path below (error,
        // detached view, empty reply, handled reply) resets it to null, otherwise later payments
        // would stay blocked.
        pendingPayInfo = payInfo
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.onPayFailed(error.code, error.message)
                pendingPayInfo = null
            }


            override fun fetchValueSync(): String {
                val param = hashMapOf<String, Any>().apply {
                    put("app_id", WxPayUtil.getAppId())
                    put("user_id", UserManager.getInstance().user.userId)
                    put("product_id", payInfo.product_id)
                    // channel_scene_id is always 62 and from is always app; the caller's from
                    // value goes out as scene_id.
                    put("channel_scene_id", 62)
                    put("from", "app")
                    put("scene_id", payInfo.from)
                }

                val rest = RestClient.builder()
                        .url("/matche.paycenter/payCenterApi/quickPay")
                        .params(param)
                        .buildSync(String::class.java)

                return rest.request()
            }

            override fun onGetValueSuccessful(result: String?) {
                // With no view attached the reply is dropped, but the guard is still released.
                if (mView == null) {
                    pendingPayInfo = null
                    return
                }

                LogUtil.d("lvying", result.toString())

                if (TextUtils.isEmpty(result)) {
                    pendingPayInfo = null
                    return
                }
                // When data holds an object, optString returns its JSON text, which Gson parses
                // into WxPayInfo; a reply with no data key skips onWxPayInfo, and the view gets no
                // callback for it.
                val dataStr = JSONObject(result!!).optString("data")
                if (!TextUtils.isEmpty(dataStr)) {
                    val info = GsonUtil.fromJson(dataStr, WxPayInfo::class.java)
                    mView?.onWxPayInfo(info)
                }
                pendingPayInfo = null
            }
        })

    }

    /**
     * The pay flows keep no loading indicator of their own; the state the screens report is only
     * logged.
     */
    override fun setLoadingState(loading: Boolean) {
        LogUtil.d("yaocheng", "loading $loading")
    }

    override fun attachView(view: GooglePayContract.View?) {
        LogUtil.d("yaocheng", "")
        super.attachView(view)
    }

    companion object {
        /**
         * If getPackageInfo throws, versionName falls back to empty and versionCode stays -1, so a
         * package that is not installed yields ExtraData(name, "", -1).
         */
        private fun buildExtraData(packageName: String): ExtraData {
            var versionCode = -1
            val versionName: String = try {
                val context = KlCore.getApplicationContext()
                val pm = context.packageManager

                val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
                versionCode = packageInfo.versionCode
                packageInfo.versionName

            } catch (e: Throwable) {
                ""
            }
            return ExtraData(packageName, versionName, versionCode)

        }


        /**
         * MD5 of each signature's bytes, in the order DeviceInfoUtil returns them; a null hash
         * becomes unknown, a thrown exception becomes unknown followed by its message, and null
         * signatures give an empty list.
         */
        private fun getSignHashes(): List<String> {
            val signs = DeviceInfoUtil.getSignatures(KlCore.getApplicationContext())
            val hashes = ArrayList<String>()
            if (signs != null) {
                for (sign in signs) {
                    try {
                        val hash = MD5.md5Bytes(sign.toByteArray())
                        if (hash != null) {
                            hashes.add(hash)
                        } else {
                            hashes.add("unknown")
                        }
                    } catch (e: Exception) {
                        LogUtil.e("yaocheng", "catch", e)
                        hashes.add("unknown${e.message ?: ""}")
                    }

                }
            }
            return hashes
        }


        @Suppress("SameParameterValue")
        private fun getPermissionFlags(): IntArray? {
            try {
                val context = KlCore.getApplicationContext()

                val packageName = context.packageName
                val pm = KlCore.getApplicationContext().packageManager
                val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                val requestedCount = packageInfo.requestedPermissions.size
                val requestFlagsCount = packageInfo.requestedPermissionsFlags.size
                // Pairs names and flags by index only over the shorter array, so mismatched
                // lengths never read past either one.
                val itemCount = Math.min(requestedCount, requestFlagsCount)

                val result = pm.checkPermission("com.android.vending.BILLING", packageName)
                var target: String? = null
                var targetFlags: Int? = null
                // Example: requested [INTERNET, BILLING, CAMERA] logs INTERNET with its flag,
                // stops at index 1 and returns [result, flags[1]]; CAMERA is never logged.
                for (index in 0 until itemCount) {

                    val request = packageInfo.requestedPermissions[index]
                    val flag = packageInfo.requestedPermissionsFlags[index]
                    if ("com.android.vending.BILLING" == request) {
                        target = request
                        targetFlags = packageInfo.requestedPermissionsFlags[index]
                        break
                    } else {
                        LogUtil.d("yaocheng", "$request:$flag")
                    }
                }
                return if (target != null) {
                    intArrayOf(result, targetFlags!!)
                } else {
                    intArrayOf(result)
                }
            } catch (e: Throwable) {
                LogUtil.e("yaocheng", "", e)
                return null
            }

        }
    }

    /**
     * On success, data.verify_token and data.biz_id go to onPayVoucher, and missing keys arrive as
     * empty strings; a reply without a data object calls nothing, and errors only show a long
     * toast.
     */
    override fun fetchVerifyToken() {
        exec(
                object : ExecPresenter.Exec<String>() {
                    override fun onGetValueError(error: LocaleException) {
                        CommonToast.showLongToast(error.message)
                    }

                    override fun fetchValueSync(): String? {
                        val rest = RestClient.builder()
                                .url("/matche/user/userApi/getAliyunVerifyToken")
                                .buildSync(String::class.java)

                        return rest.request()
                    }

                    override fun onGetValueSuccessful(result: String?) {
                        val dataJson: JSONObject? = JSONObject(result!!).optJSONObject("data")
                        if (dataJson != null) {
                            val verifyToken: String = dataJson.optString("verify_token")
                            val bizId: String = dataJson.optString("biz_id")
                            mView?.onPayVoucher(verifyToken, bizId)
                        }
                    }

                }
        )

    }


    override fun launchWxBind(wxBindParams: String) {
        // An empty auth code returns before the monitor log and the guard check.
        if (TextUtils.isEmpty(wxBindParams)) {
            LogUtil.d("lvying", "launchWxBind wxAuthCode is null!")
            return
        }
        LogUtil.d("lvying", "launchWxBind ")
        LogMonitor.getInstance().getEngineByTag(LogMonitorTag.Wx_PAY).log("发起微信绑定")

        // Same duplicate guard as startPay, also written to the Wx_PAY monitor log.
        if (pendingWxBindParams != null) {
            LogMonitor.getInstance().getEngineByTag(LogMonitorTag.Wx_PAY).log("有绑定还没有完成")
            Analytics.instance.onError(RuntimeException("${pendingWxBindParams.toString()} ${System.currentTimeMillis()}"))
            CommonToast.showShortToast(R.string.bind_service_block)
            return
        }

        // Set before the request and cleared on error, when the view is detached, and after the
        // reply is handled.
        pendingWxBindParams = wxBindParams
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.onPayError(error.code, error.message)
                pendingWxBindParams = null
            }

            override fun fetchValueSync(): String {
                val param = hashMapOf<String, Any>().apply {
                    put("wx_app_id", WxPayUtil.getAppId())
                    put("auth_code", wxBindParams)
                }

                val rest = RestClient.builder()
                        .url("/matche.paycenter/payCenterApi/bindWx")
                        .params(param)
                        .buildSync(String::class.java)

                return rest.request()
            }

            override fun onGetValueSuccessful(bindResult: String?) {
                if (mView == null) {
                    pendingWxBindParams = null
                    return
                }

                LogUtil.d("lvying", bindResult.toString())

                // Both outcomes go through onPayError: an empty reply sends code 0, otherwise
                // data.bind_result is sent, 0 when data or the key is missing; the message is
                // always empty.
                if (TextUtils.isEmpty(bindResult)) {
                    mView?.onPayError(0, "")
                } else {
                    val result = JSONObject(bindResult!!).optJSONObject("data")
                    mView?.onPayError(result?.optInt("bind_result", 0) ?: 0, "")
                }
                pendingWxBindParams = null
            }
        })
    }

    /**
     * Fetches today's recharge total and the tip threshold for the current user and passes both to
     * the listener; if the request fails, the listener's onRiskTip is called instead.
     */
    fun rechargeRiskTip(event: WebRechargeManager.RechargeRiskTipListener) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                event.onRiskTip()
            }

            override fun fetchValueSync(): String {
                val param = hashMapOf<String, Any>().apply {
                    val token = UserManager.getInstance().user.token
                    put("token", token)
                    put("user_id", UserManager.getInstance().user.userId)
                }
                val rest = RestClient.builder()
                        .url("/matche.paycenter/payCenterApi/RechargeRiskTip")
                        .params(param)
                        .buildSync(String::class.java)

                return rest.request()
            }

            override fun onGetValueSuccessful(result: String?) {
                val json = JSONObject(result!!).optJSONObject("data")
                // optInt gives 0 for a missing key, and a missing data object also gives 0, so
                // data {today_recharge: 500} reports (500, 0).
                val todayRecharge = json?.optInt("today_recharge") ?: 0
                val tipThreshold = json?.optInt("tip_threshold") ?: 0
                event.onRiskTipAmounts(todayRecharge, tipThreshold)
            }
        })
    }

    /**
     * Sends the verification result code and biz id to the server; a failed request reports false
     * with the error message.
     */
    override fun notifyAliyunVerifyStatus(code: String, biz_id: String) {
        exec(
                object : ExecPresenter.Exec<String>() {
                    override fun onGetValueError(error: LocaleException) {
                        mView?.onPayResult(false, error.message)
                    }

                    override fun fetchValueSync(): String? {
                        val param = hashMapOf<String, Any>().apply {
                            put("code", code)
                            put("biz_id", biz_id)
                        }

                        val rest = RestClient.builder()
                                .url("/matche/user/userApi/notifyAliyunVerifyStatus")
                                .params(param)
                                .buildSync(String::class.java)

                        return rest.request()
                    }

                    override fun onGetValueSuccessful(result: String?) {
                        // Success is judged from the code argument, not from the reply body: only
                        // "1" counts, and each case shows its own fixed message.
                        val isSuccess: Boolean = code == "1"
                        mView?.onPayResult(isSuccess, if (isSuccess) "认证成功！" else "认证失败！")
                    }

                }
        )

    }


    /**
     * Only logs after the base detach; neither pending field is reset here.
     */
    override fun detachView() {
        super.detachView()
        LogUtil.d("yaocheng", "")
    }

}
