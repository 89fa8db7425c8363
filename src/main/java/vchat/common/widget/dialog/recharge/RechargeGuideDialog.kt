/*
 * Shows a full-width payment prompt for one product, starts a WeChat payment from its OK button
 * and records each stage of that payment to analytics. Product id and background image arrive as
 * fragment arguments, which onCreate reads before onViewCreated uses the image. A click on OK goes
 * to PayPresenter. Its answer comes back through onWxPayInfo, which hands the order to WeChat, or
 * through onPayFailed. The final WeChat result arrives as a PayResultEvent on the main thread, and
 * onEvent routes it to a success, cancel or failure handler.
 */
package vchat.common.widget.dialog.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.kevin.core.imageloader.FaceImageView
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.RechargeGuideResponse
import vchat.common.event.PayResultEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.pay.GooglePayContract
import vchat.common.pay.PayPresenter
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

/**
 * Centered dialog that starts a WeChat payment for one product and reports each pay stage to
 * analytics under scene_id 50. The EventBus registration made in onViewCreated is released in
 * onDestroyView().
 */
class RechargeGuideDialog : CenterFragmentDialog<PayPresenter>(), View.OnClickListener,
    GooglePayContract.View {
    /**
     * Sent as scene_id in every analytics map this dialog builds.
     */
    private val sceneId = "50"
    private var wxApi: IWXAPI? = null
    /**
     * Stays 0 when there are no arguments; goes into every analytics map and into the pay request.
     */
    private var productId = 0
    private var bgImageUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_recharge_guide, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 埋点
        Analytics.instance.trackShow("paywindow_show")
        // May be null; onWxPayInfo then skips the WeChat step.
        wxApi = WxPayUtil.createWxApi(activity)
        // eventBus注册
        EventBus.getDefault().register(this)
        // 动态设置宽度
        var contentLayout = requireView().findViewById<ConstraintLayout>(R.id.content_layout)
        // Content and background both take the full screen width.
        contentLayout.layoutParams.width = ScreenUtils.getScreenWidth().toInt()
        var guideBg = requireView().findViewById<FaceImageView>(R.id.guide_bg)
        guideBg.layoutParams.width = ScreenUtils.getScreenWidth().toInt()
        // bgImageUrl is already filled here, because onCreate runs before onViewCreated.
        requireView().findViewById<FaceImageView>(R.id.guide_bg).setImageUrl(bgImageUrl)
        requireView().findViewById<View>(R.id.dialog_ok).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close)
            .setOnClickListener(this)
    }

    override fun onDestroyView() {
        // dismiss() may already have unregistered, so the check keeps this from unregistering a
        // second time.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * 支付成功
     */
    private fun handlePaySuccess(payType: Int) {
        val taskParams: MutableMap<String, String> = HashMap()
        taskParams["scene_id"] = sceneId
        taskParams["pay_state"] = "1"
        taskParams["product_id"] = productId.toString()
        // The status of the event picks the action code: a status of 2 gives "1101" and any other
        // value gives "1100".
        val eventCode = if (payType == 2) "1101" else "1100"
        Analytics.instance.trackAction(eventCode, "pay", taskParams)
        // This closes the dialog without going through dismiss(); the EventBus registration is
        // released in onDestroyView.
        dismissAllowingStateLoss()
        // The success dialog opens on the same manager after this one is closed.
        parentFragmentManager?.let { RechargeSuccessDialog.show(it) }
        // Posts a RechargeGuideEvent whose isDisplayEntrance is 0 to any subscriber.
        val response = RechargeGuideResponse()
        response.isDisplayEntrance = 0
        val event = RechargeGuideEvent(response)
        EventBus.getDefault().post(event)
    }

    /**
     * 支付失败
     */
    private fun handlePayFailure(payType: Int, code: Int, message: String?) {
        CommonToast.showShortToast(getString(R.string.payment_failed))
        val taskParams: MutableMap<String, String> = HashMap()
        taskParams["scene_id"] = sceneId
        // A failure is recorded as pay_state -2, while a cancel is recorded as -3.
        taskParams["pay_state"] = "-2"
        taskParams["code"] = code.toString()
        // A null message is recorded as the text "null".
        taskParams["message"] = message.toString()
        taskParams["product_id"] = productId.toString()
        val eventCode = if (payType == 2) "1101" else "1100"
        Analytics.instance.trackAction(eventCode, "pay", taskParams)
    }

    /**
     * 取消支付
     */
    private fun handlePayCancel(payType: Int) {
        CommonToast.showShortToast(getString(R.string.payment_cancelled))
        val taskParams: MutableMap<String, String> = HashMap()
        taskParams["scene_id"] = sceneId
        taskParams["pay_state"] = "-3"
        taskParams["product_id"] = productId.toString()
        val eventCode = if (payType == 2) "1101" else "1100"
        Analytics.instance.trackAction(eventCode, "pay", taskParams)
    }

    override fun dismiss() {
        // Used by the close button; it closes the dialog even after state is saved, then drops the
        // event subscription.
        dismissAllowingStateLoss()
        // eventBus解绑
        EventBus.getDefault().unregister(this)
    }

    /**
     * wxPay back
     */
    override fun onWxPayInfo(info: PayPresenter.WxPayInfo?) {
        // A pre_pay_state of 1 is recorded before the WeChat checks, so it is logged even when the
        // app is missing or wxApi is null.
        val params: MutableMap<String, String> = HashMap()
        params["scene_id"] = sceneId
        params["pre_pay_state"] = "1"
        params["product_id"] = productId.toString()
        Analytics.instance.trackAction("1100", "pre_pay", params)
        if (wxApi != null) {
            if (!wxApi!!.isWXAppInstalled) {
                val taskParams: MutableMap<String, String> = HashMap()
                taskParams["scene_id"] = sceneId
                // A missing WeChat app is recorded as pay_state -1, and the dialog stays open.
                taskParams["pay_state"] = "-1"
                taskParams["product_id"] = productId.toString()
                Analytics.instance.trackAction("1100", "pay", taskParams)
                CommonToast.showShortToast(getString(R.string.pay_fail_not_install_wechat))
            } else {
                // The outcome of this request comes back later as a PayResultEvent to onEvent.
                WxPayUtil.sendPayRequest(wxApi, info)
            }
        }
    }

    /**
     * 支付失败 back
     */
    override fun onPayFailed(code: Int, message: String?) {
        // A pre-pay failure is only recorded; no toast is shown and the dialog stays open.
        val params: MutableMap<String, String> = HashMap()
        params["scene_id"] = sceneId
        params["pre_pay_state"] = "-1"
        params["code"] = code.toString()
        params["message"] = message.toString()
        params["product_id"] = productId.toString()
        Analytics.instance.trackAction("1100", "pre_pay", params)
    }

    override fun createPresenter(): PayPresenter {
        return PayPresenter()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against a fresh lookup of each button.
        if (v === requireView().findViewById<View>(R.id.dialog_ok)) {
            val bizInfo = PayPresenter.WxPayBizInfo(productId, "app")
            // Of this dialog's contract callbacks, only onWxPayInfo and onPayFailed act on the
            // outcome.
            mPresenter.startPay(bizInfo)
            Analytics.instance.trackClick("paywindow_btn_click")
        } else if (v === requireView().findViewById<AppCompatImageView>(R.id.dialog_close)) {
            dismiss()
        }
    }

    /**
     * This callback does nothing here, because results come through onEvent instead.
     */
    override fun onPayResult(success: Boolean, msg: String?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives the default, so productId becomes 0 and bgImageUrl becomes
            // empty.
            productId = it.getInt("product_id", 0)
            bgImageUrl = it.getString("bg_image_url", "")
        }
    }

    /**
     * This callback is a no-op.
     */
    override fun onPayError(code: Int, message: String?) {}

    /**
     * This callback is a no-op.
     */
    override fun onPayVoucher(orderId: String?, sign: String?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        // 0 成功，-2 取消，其他为失败
        when (event.code) {
            // For example, code 0 with status 2 calls handlePaySuccess(2), which records "1101"
            // with pay_state 1. Code -2 records pay_state -3, and any other code records -2.
            0 -> handlePaySuccess(event.status)
            -2 -> handlePayCancel(event.status)
            else -> handlePayFailure(event.status, event.code, event.message)
        }
    }

    companion object {
        /**
         * The values are put in arguments, where onCreate reads them back under the same keys.
         */
        fun show(fragmentManager: FragmentManager, productId: Int, bgImageUrl: String) {
            val dialog = RechargeGuideDialog()
            val bundle = Bundle()
            bundle.putInt("product_id", productId)
            bundle.putString("bg_image_url", bgImageUrl)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
        }
    }
}
