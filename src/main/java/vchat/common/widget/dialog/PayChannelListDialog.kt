/*
 * Shows a bottom-sheet dialog that offers two payment channels for one product and starts payment
 * through whichever one is checked. Tapping pay_now either asks the PayPresenter for order data
 * (pay_type 1), which comes back through onWxPayInfo or the two-argument onPayFailed, or hands an
 * order to PayManger (pay_type 2). Final results come back as PayResultEvent over EventBus, which
 * is registered in onViewCreated and unregistered in onDismiss. Success dismisses the dialog;
 * failure or cancel leaves it open for another try. The product, from value and title survive
 * recreation through the saved-instance Bundle.
 */
package vchat.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.kevin.core.utils.LogUtil
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductInfo
import vchat.common.event.PayResultEvent
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.mvp.ForegroundView
import vchat.common.pay.GooglePayContract
import vchat.common.pay.PayManger
import vchat.common.pay.PayPresenter
import vchat.common.pay.RoomPayListContact
import vchat.common.pay.RoomPayListPresenter
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

/**
 * Main presenter comes from createPresenter; PayPresenter is added as an extra presenter and
 * fetched by class wherever payment or loading state is touched.
 */
class PayChannelListDialog :
    BottomFragmentDialog<RoomPayListContact.Presenter>,
    ForegroundView, GooglePayContract.View {
    private var showTopView = false
    private var adapter: Adapter? = null
    /**
     * Index into channelList of the chosen row; starting at 0 preselects the first channel, and
     * both Adapter.convert and the pay_now handler read it.
     */
    private var checkedPosition = 0
    /**
     * Told of a cancel on dismiss, unless cancelOnDismiss was cleared by a successful payment.
     */
    private var callBack: CallBack? = null
    private var payManager: PayManger? = null
    private var wxApi: IWXAPI? = null
    private var videoCallCost = 0L
    /**
     * Set only by onPaySucceeded and passed to payCallBack on every dismiss.
     */
    private var paySucceeded = false
    private var payCallBack: PayCallBack? = null
    /**
     * Mirrors productInfo?.id; analytics put it in through string templates, so a null id is sent
     * as the text "null".
     */
    private var productId: Int? = 0
    /**
     * Shared by reference with the adapter, so the rows always show exactly this list.
     */
    private var channelList = arrayListOf<PayChannelBean.Channel_list>()
    /**
     * Cleared before the dialog dismisses itself after success, so that dismissal is not reported
     * as a cancel.
     */
    private var cancelOnDismiss = true
    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }


    private var productInfo: ProductInfo? = null
    private var fromValue: String? = null
    private var title: String? = null

    constructor()

    /**
     * A non-empty title replaces the text of pay_title in onViewCreated.
     */
    constructor(productInfo: ProductInfo?, fromValue: String?, title: String?) {

        this.productInfo = productInfo
        productId = productInfo?.id
        this.fromValue = fromValue
        this.title = title
    }

    constructor(productInfo: ProductInfo?, fromValue: String?) {

        this.productInfo = productInfo
        productId = productInfo?.id
        this.fromValue = fromValue
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog comes from the empty constructor, so it takes its product back here.
        savedInstanceState?.let {
            // A missing or "null" product_info yields a null productInfo, and the pay_now guard
            // then ignores taps.
            productInfo = Gson().fromJson(it.getString("product_info"), ProductInfo::class.java)
            productId = productInfo?.id
            fromValue = it.getString("from_value")
            title = it.getString("title")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson writes a null productInfo as "null", which onCreate reads back as null.
        outState.putString("product_info", Gson().toJson(productInfo))
        outState.putString("from_value", fromValue)
        outState.putString("title", title)
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // Needed before any getExtendPresenter(PayPresenter::class.java) call in the payment and
        // result handlers.
        registerExtendPresenter(PayPresenter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.room_pay_list_dialog, null)
    }


    /**
     * Called only when showTopView is set and productInfo is non-null, so the product fields here
     * are read from a real object.
     */
    private fun createTopView(): View {
        val topView = layoutInflater.inflate(R.layout.view_induce_call_pay_topview, null)
        val videoCallCostView = topView.findViewById<TextView>(R.id.video_call_cost)
        val videoCallCost = getString(R.string.video_call_needs)
        val videoCallCostStr = String.format(videoCallCost, this.videoCallCost)
        videoCallCostView.text = videoCallCostStr

        val numDiamond = topView.findViewById<TextView>(R.id.num_diamond)
        numDiamond.text = productInfo?.diamond.toString()

        val realPrice = topView.findViewById<TextView>(R.id.real_price)
        realPrice.text =
            getString(R.string.real_price_text, productInfo?.real_price.toString())
        return topView
    }


    /**
     * Runs for both user and self dismissal: first the optional cancel notice, then the success
     * flag, then the EventBus unregistration that pairs with the register in onViewCreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelOnDismiss) {
            callBack?.onCancel()
        }
        payCallBack?.onPayFinished(paySucceeded)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; event.status is passed on as the channel, which only selects
     * the analytics code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        when (event.code) {
            //支付成功
            0 -> {
                onPaySucceeded(event.status)
            }

            //订单取消
            -2 -> {
                onPayCancelled(event.status)
            }

            else -> {
                onPayFailed(event.status, event.code, event.message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager

        // Must fill channelList before the adapter is built from it.
        initChannelList()
        adapter = Adapter(R.layout.item_item_pay_channel, channelList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        setListener()



        if (!TextUtils.isEmpty(title)){
            requireView().findViewById<AppCompatTextView>(R.id.pay_title).text =title
        }


        // The top view replaces the title, and the root switches to a rounded background.
        if (showTopView && productInfo != null) {
            requireView().findViewById<AppCompatTextView>(R.id.pay_title).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.info_view).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.info_view).addView(createTopView())
            requireView().findViewById<LinearLayout>(R.id.detail_root).setBackgroundResource(R.drawable.common_bg_upcornor_6r_white)
        }

        // setNewData with the same list rebinds every row, so convert moves the check mark:
        // tapping row 1 hides it on row 0 and shows it on row 1.
        adapter?.setOnItemClickListener { _, _, position ->
            checkedPosition = position
            adapter?.setNewData(channelList)
        }

        // onWxPayInfo needs this API object to check the app and send the request.
        wxApi = WxPayUtil.createWxApi(activity)
        // From here on, PayResultEvent posts reach onEvent until onDismiss unregisters.
        EventBus.getDefault().register(this)

        payManager = PayManger()

        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["product_id"] = "$productId"
        Analytics.instance.trackShow("1100", statisticMap)
    }

    /**
     * Flags are set before dismissAllowingStateLoss, because onDismiss reads them right away; the
     * state-loss variant lets the dismiss go through even if the event arrives after state was
     * saved.
     */
    private fun onPaySucceeded(payChannel: Int) {
        CommonToast.showShortToast(getString(R.string.buy_diamond_success))
        cancelOnDismiss = false
        paySucceeded = true

        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["pay_state"] = "1"
        statisticMap["product_id"] = "$productId"
        // Channel 2 reports under "1101"; every other value falls back to "1100".
        val eventCode: String = when (payChannel) {
            2 -> "1101"
            else -> "1100"
        }
        Analytics.instance.trackAction(eventCode, "pay", statisticMap)
        getExtendPresenter(PayPresenter::class.java).setLoadingState(true)
        dismissAllowingStateLoss()
    }

    /**
     * Keeps the dialog open and turns loading off, so the user can pick a channel again.
     */
    private fun onPayFailed(payChannel: Int, code: Int, message: String?) {
        CommonToast.showShortToast(getString(R.string.payment_failed))
        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["pay_state"] = "-2"
        statisticMap["code"] = "$code"
        statisticMap["message"] = "$message"
        statisticMap["product_id"] = "$productId"
        val eventCode: String = when (payChannel) {
            2 -> "1101"
            else -> "1100"
        }
        Analytics.instance.trackAction(eventCode, "pay", statisticMap)
        getExtendPresenter(PayPresenter::class.java).setLoadingState(false)
    }

    /**
     * Same as a failure except for pay_state "-3" and no code or message.
     */
    private fun onPayCancelled(payChannel: Int) {
        CommonToast.showShortToast(getString(R.string.payment_cancelled))
        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["pay_state"] = "-3"
        statisticMap["product_id"] = "$productId"
        val eventCode: String = when (payChannel) {
            2 -> "1101"
            else -> "1100"
        }
        Analytics.instance.trackAction(eventCode, "pay", statisticMap)
        getExtendPresenter(PayPresenter::class.java).setLoadingState(false)
    }

    private fun setListener() {
        requireView().findViewById<AppCompatTextView>(R.id.pay_now)
            .setOnClickListener {
                // With no product or an empty list a tap does nothing, not even the click
                // analytics.
                if (channelList.size > 0 && productInfo != null) {

                    // A pay_type other than 1 or 2 starts no payment but is still tracked as
                    // "1100".
                    var payType = "1100"

                    if (channelList[checkedPosition].pay_type == 1) {

                        payType = "1100"
                        // Only asks the presenter for order data; the payment request itself is
                        // sent later from onWxPayInfo.
                        getExtendPresenter(PayPresenter::class.java)
                            .startPay(PayPresenter.WxPayBizInfo(productInfo!!.id, "app"))
                    } else if (channelList[checkedPosition].pay_type == 2) {
                        payType = "1101"
                        // This channel builds its order from productId, the checked pay_type and
                        // fromValue and leaves the rest to PayManger.
                        val payParams = PayManger.PayParams()
                        payParams.productId = productId!!
                        payParams.appId = "YOUR_ALIPAY_APP_ID"
                        payParams.channelSceneId = channelList[checkedPosition].pay_type
                        payParams.sceneId = fromValue
                        payManager?.createOrderAndPay(payParams)
                    }
                    var statisticMap = hashMapOf<String, String>()
                    statisticMap["scene_id"] = "$fromValue"
                    statisticMap["product_id"] = "$productId"
                    Analytics.instance.trackClick(payType, statisticMap)
                }
            }
    }


    /**
     * The order fixes positions: index 0 is pay_type 1 and index 1 is pay_type 2, so
     * checkedPosition 0 preselects pay_type 1.
     */
    private fun initChannelList() {
        val channel1 = PayChannelBean.Channel_list()
        channel1.pay_channel = 1
        channel1.pay_type = 1
        channel1.name = "微信"
        val channel2 = PayChannelBean.Channel_list()
        channel2.pay_channel = 2
        channel2.pay_type = 2
        channel2.name = "支付宝"
        channelList.add(channel1)
        channelList.add(channel2)


    }

    /**
     * Implemented by callers that need to know the user left without paying.
     */
    interface CallBack {
        fun onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the pre-pay success first; if the app is not installed it logs pay_state "-1", shows a
     * toast and stops, and a null wxApi sends nothing at all.
     */
    override fun onWxPayInfo(wxPayInfo: PayPresenter.WxPayInfo?) {
        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["pre_pay_state"] = "1"
        statisticMap["product_id"] = "$productId"
        Analytics.instance.trackAction(
            "1100",
            "pre_pay",
            statisticMap
        )
        wxApi?.let {
            if (!it.isWXAppInstalled) {

                var statisticMap = hashMapOf<String, String>()
                statisticMap["scene_id"] = "$fromValue"
                statisticMap["pay_state"] = "-1"
                statisticMap["product_id"] = "$productId"
                Analytics.instance.trackAction(
                    "1100",
                    "pay",
                    statisticMap
                )
                CommonToast.showShortToast(getString(R.string.pay_fail_not_install_wechat))
                return
            }
            WxPayUtil.sendPayRequest(it, wxPayInfo)
        }
    }

    override fun onPayVoucher(voucher: String?, voucherDetail: String?) {
    }

    override fun onPayResult(paymentSuccess: Boolean, message: String?) {
    }

    override fun onPayError(errorCode: Int, errorMsg: String?) {
    }

    /**
     * This two-argument override covers the pre-pay step and only records analytics; the
     * three-argument private onPayFailed covers the final result after an event.
     */
    override fun onPayFailed(errorCode: Int, errorMsg: String?) {

        var statisticMap = hashMapOf<String, String>()
        statisticMap["scene_id"] = "$fromValue"
        statisticMap["pre_pay_state"] = "-1"
        statisticMap["code"] = "$errorCode"
        statisticMap["message"] = "$errorMsg"
        statisticMap["product_id"] = "$productId"
        Analytics.instance.trackAction(
            "1100",
            "pre_pay",
            statisticMap
        )
    }

    /**
     * Declared inner so convert can read the dialog's checkedPosition.
     */
    inner class Adapter(layoutResId: Int, data: List<PayChannelBean.Channel_list>?) :
        BaseQuickAdapter<PayChannelBean.Channel_list, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: PayChannelBean.Channel_list) {
            val payName = helper.getView<AppCompatTextView>(R.id.pay_name)
            val ivChecked = helper.getView<AppCompatImageView>(R.id.iv_checked)

            val payIcon = helper.getView<AppCompatImageView>(R.id.pay_icon)
            payName.text = item.name
            // The check mark shows only on the row whose adapter position equals checkedPosition;
            // all others are hidden, so at most one row looks selected.
            if (helper.adapterPosition == checkedPosition) {
                LogUtil.log("jdoe", "adapterposition==${helper.adapterPosition}--" +
                        "checkposition==")
                ivChecked.visibility = View.VISIBLE
            } else {
                ivChecked.visibility = View.GONE
            }

            // pay_type 1 gets the WeChat icon, and any other value gets the second icon.
            if (item.pay_type == 1) {
                payIcon.setImageResource(R.mipmap.ic_wx_pay)
            } else {
                payIcon.setImageResource(R.mipmap.ic_ali_pay)
            }
        }
    }

    override fun createPresenter(): RoomPayListPresenter {
        return RoomPayListPresenter()
    }

    /**
     * Receives paySucceeded once per dismiss, whether or not a payment was attempted.
     */
    interface PayCallBack {
        fun onPayFinished(success: Boolean)
    }
}
