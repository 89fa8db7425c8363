/*
 * Shows a bottom-sheet picker of diamond products and payment channels, then runs the chosen
 * payment and reacts to its outcome. In onViewCreated it sets up two selectable grids and either
 * shows data already given to cacheProducts or asks the presenter to load it. The pay button goes
 * through a risk check before startPayment, which picks a flow by channel position. Results arrive
 * as PayResultEvent on the main thread and go to the success, failure or cancel handler. All of
 * these share from, source and productId for analytics and report 1 or 0 through
 * payResultCallback.
 */
package vchat.common.widget.dialog.recharge

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.PayChannelBean.Channel_list
import vchat.common.entity.ProductInfo
import vchat.common.entity.ProductListResponse
import vchat.common.event.PayResultEvent
import vchat.common.manager.VipManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.pay.GooglePayContract
import vchat.common.pay.PayManger
import vchat.common.pay.PayPresenter
import vchat.common.web.WebRechargeManager
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

/**
 * Serves as the view for its own presenter and for PayPresenter, which is registered as an extend
 * presenter and fetched by class wherever a pay call or loading-state change is needed.
 */
class RechargeDiamondsDialog : BottomFragmentDialog<RechargeDiamondsDialogPresenter>(), RechargeDiamondsDialogContract.View, GooglePayContract.View {

    /**
     * Receives 1 on success and 0 on payment failure, on cancellation, or when WeChat is not
     * installed.
     */
    private var payResultCallback: ((Int) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private val productAdapter = ProductListAdapter()
    private val channelAdapter = PayChannelAdapter()
    private val payManager = PayManger()
    /**
     * Nullable because it is read with Bundle.getString; from.toString() turns null into the text
     * "null" in analytics maps.
     */
    private var from: String? = ""
    private var source = ""
    /**
     * Set by startPayment from the selected product and reused by every later analytics event for
     * that attempt; stays 0 until a product is picked.
     */
    private var productId = 0
    private var wxApi: IWXAPI? = null
    private var productResponse: ProductListResponse? = null
    private var payChannels: List<Channel_list>? = null
    /**
     * True only after cacheProducts accepted non-empty products and channels, so onViewCreated can
     * skip the load.
     */
    private var dataReady = false

    companion object {
        /**
         * Arguments go in a Bundle so onCreate can read them back; returning the dialog lets
         * callers chain setPayResultCallback.
         */
        fun show(fragmentManager: FragmentManager, from: String, source: String?): RechargeDiamondsDialog {
            val dialog = RechargeDiamondsDialog()
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("source", source)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
    }

    /**
     * Uses the state-loss variant so it can run after state is saved, and unregisters from
     * EventBus to pair with the register in onViewCreated.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the sum of both balances, e.g. diamond 100 and bonusDiamond 20 display "120"; a null
     * info or a missing view leaves the text unchanged.
     */
    override fun onGetVipInfo(vipInfo: VipManager.VipInfo?) {
        vipInfo?.let {
            view?.findViewById<TextView>(R.id.tv_diamond)?.apply {
                text = (it.diamond + it.bonusDiamond).toString()
            }
        }
    }

    override fun onPayVoucher(orderNo: String?, payUrl: String?) {

    }

    override fun onPayResult(boolean: Boolean, transactionId: String?) {

    }

    override fun onPayError(i: Int, message: String?) {

    }

    override fun showProductsAndChannels(products: ProductListResponse?, channels: List<Channel_list>?) {
        // A null response, an empty product list or an empty channel list closes the dialog
        // instead of showing a half-empty picker, which also makes the !! below hold.
        if (products == null || products.products.isNullOrEmpty() || channels.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Preselects the product whose id matches defaultProductId.
        productAdapter.updateProducts(products.products!!, products.defaultProductId)
        channelAdapter.setNewData(channels)
    }

    /**
     * The pre-pay request succeeded, so pre_pay is logged before the WeChat app check; with no
     * wxApi nothing else happens.
     */
    override fun onWxPayInfo(info: PayPresenter.WxPayInfo?) {
        // 预支付接口埋点
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("pre_pay_state", "1")  // 1：请求成功 -1 请求失败
            put("product_id", productId.toString())
            Analytics.instance.trackAction("1100", "pre_pay", this)
        }
        val api = wxApi
        if (api != null) {
            // 检测手机是否安装了微信应用
            if (!api.isWXAppInstalled) {
                // 支付接口埋点
                HashMap<String, String>().apply {
                    put("scene_id", from.toString())
                    put("pay_state", "-1")  // 1：成功 其他为失败
                    put("product_id", productId.toString())
                    Analytics.instance.trackAction("1100", "pay", this)
                }
                CommonToast.showShortToast(getString(R.string.pay_fail_not_install_wechat))
                payResultCallback?.invoke(0)
            } else {
                WxPayUtil.sendPayRequest(api, info)
            }
        }
    }

    /**
     * Only records the failed pre-pay with its code and message; no toast or callback is raised
     * here.
     */
    override fun onPayFailed(code: Int, message: String?) {
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("pre_pay_state", "-1")  // 1：请求成功 -1 请求失败
            // 上报数据
            put("code", code.toString())
            put("message", message.toString())
            put("product_id", productId.toString())
            Analytics.instance.trackAction("1100", "pre_pay", this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getString("from")
            // source falls back to "" when missing, unlike from, which may stay null.
            source = it.getString("source", "")
        }
    }

    override fun createPresenter(): RechargeDiamondsDialogPresenter = RechargeDiamondsDialogPresenter()
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(PayPresenter())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout's root params are not applied from a container.
        return inflater.inflate(R.layout.recharge_products_dialog, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so onWxPayInfo can only send a request after the view exists.
        wxApi = WxPayUtil.createWxApi(activity)
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.pay_products_recyclerview).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.pay_products_recyclerview).adapter = productAdapter
        // Every product cell gets 10dp right and 11dp bottom spacing; channel cells below get only
        // the 10dp right gap.
        val space = SizeUtils.dp2px(10f)
        val verticalSpace = SizeUtils.dp2px(11f)
        requireView().findViewById<RecyclerView>(R.id.pay_products_recyclerview).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, space, verticalSpace)
            }
        })
        // A tap only moves the highlight and redraws; nothing is charged until pay_now is pressed.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            productAdapter.selectedPosition = position
            productAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.pay_channel_recyclerview).layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.pay_channel_recyclerview).adapter = channelAdapter
        requireView().findViewById<RecyclerView>(R.id.pay_channel_recyclerview).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, space, 0)
            }
        })
        channelAdapter.setOnItemClickListener { adapter, view, position ->
            channelAdapter.selectedPosition = position
            channelAdapter.notifyDataSetChanged()
        }
        // The presenter chooses the path: onRiskTip pays at once, while onRiskTipAmounts first
        // shows an amount check with the given min and max and pays only on confirm.
        requireView().findViewById<TextView>(R.id.pay_now).setOnClickListener {
            mPresenter.rechargeRiskTip(
                object : WebRechargeManager.RechargeRiskTipListener {
                    override fun onRiskTip() {
                        startPayment()
                    }

                    override fun onRiskTipAmounts(minAmount: Int, maxAmount: Int) {
                        context?.let {
                            WebRechargeManager().investMoneyCheck(
                                it, minAmount, maxAmount,
                                object : WebRechargeManager.InvestCheckListener {
                                    override fun onConfirm() {
                                        startPayment()
                                    }

                                    override fun onCancel() {
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
        // Data cached before view creation is shown directly; otherwise the presenter loads it and
        // calls showProductsAndChannels or showLoadError.
        if (dataReady)
            showProductsAndChannels(productResponse, payChannels)
        else
            mPresenter.loadProducts(from)
        // The balance arrives later through onGetVipInfo.
        mPresenter.fetchVipInfo()
        HashMap<String, String>().apply {
            put("source", source)
            Analytics.instance.trackShow("recharge_window_show", this)
        }
    }

    /**
     * Invalid input is ignored, leaving dataReady false so onViewCreated falls back to loading; it
     * only has an effect if called before onViewCreated.
     */
    fun cacheProducts(products: ProductListResponse?, channels: List<Channel_list>?) {
        if (products == null || products.products.isNullOrEmpty() || channels.isNullOrEmpty()) {
            return
        }
        this.productResponse = products
        this.payChannels = channels
        this.dataReady = true
    }

    override fun showLoadError() {
        dismissAllowingStateLoss()
    }

    /**
     * Reads both adapters' selectedPosition; if getItem yields null, productId keeps its previous
     * value.
     */
    fun startPayment() {
        // 获取当前选中的产品ID
        val product = productAdapter.getItem(productAdapter.selectedPosition)
        product?.let {
            productId = it.id
        }
        // 根据选中的支付渠道类型启动相应的支付流程
        val payChannel = if (channelAdapter.selectedPosition == 0) {
            // 启动微信支付流程
            (getExtendPresenter(PayPresenter::class.java) as PayPresenter).startPay(PayPresenter.WxPayBizInfo(productId, "app"))
            "1100"
        } else {
            // 启动支付宝支付流程
            payManager.createOrderAndPay(PayManger.PayParams().apply {
                this.productId = this@RechargeDiamondsDialog.productId
                this.appId = "YOUR_ALIPAY_APP_ID"
                this.channelSceneId = 2
                this.sceneId = from.toString()
            })
            "1101"
        }
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("product_id", productId.toString())
            Analytics.instance.trackClick(payChannel, this)
        }

        // A second, channel-independent click event keyed by source.
        HashMap<String, String>().apply {
            put("source", source)
            Analytics.instance.trackClick("recharge_window_click", this)
        }
    }

    /**
     * Delivered on the main thread; code -2 is cancel, 0 is success and any other code is failure,
     * and status 2 tags the pay event "1101", otherwise "1100".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        when (event.code) {
            -2 -> onPaymentCancelled(event.status)
            0 -> onPaymentSucceeded(event.status)
            else -> onPaymentFailed(event.status, event.code, event.message)
        }
    }

    /**
     * 支付成功的回调处理数据
     */
    private fun onPaymentSucceeded(status: Int) {
        // The success dialog goes on the parent fragment manager so it outlives this dialog, which
        // dismisses itself at the end.
        parentFragmentManager?.let { RechargeSuccessDialog.show(it) }
        payResultCallback?.invoke(1)
        // 支付接口埋点
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("pay_state", "1")  // 1：成功 其他为失败
            put("product_id", productId.toString())
            Analytics.instance.trackAction(if (status == 2) "1101" else "1100", "pay", this)
        }

        (getExtendPresenter(PayPresenter::class.java) as PayPresenter).setLoadingState(true)
        dismissAllowingStateLoss()
    }

    /**
     * 支付失败的回调处理数据
     */
    private fun onPaymentFailed(status: Int, code: Int, message: String?) {
        // The dialog stays open after a failure so the user can try again; code and message are
        // added to the pay event.
        CommonToast.showShortToast(getString(R.string.payment_failed))
        payResultCallback?.invoke(0)
        // 支付接口埋点
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("pay_state", "-2")  // 1：成功 其他为失败
            // 上报数据
            put("code", code.toString())
            put("message", message.toString())
            put("product_id", productId.toString())
            Analytics.instance.trackAction(if (status == 2) "1101" else "1100", "pay", this)
        }

        (getExtendPresenter(PayPresenter::class.java) as PayPresenter).setLoadingState(false)
    }

    /**
     * 支付取消的回调处理数据
     */
    private fun onPaymentCancelled(status: Int) {
        // Like a failure, cancelling keeps the dialog open and reports 0, but logs its own
        // pay_state and no code or message.
        CommonToast.showShortToast(getString(R.string.payment_cancelled))
        payResultCallback?.invoke(0)
        // 支付接口埋点
        HashMap<String, String>().apply {
            put("scene_id", from.toString())
            put("pay_state", "-3")  // 1：成功 其他为失败
            put("product_id", productId.toString())
            Analytics.instance.trackAction(if (status == 2) "1101" else "1100", "pay", this)
        }

        (getExtendPresenter(PayPresenter::class.java) as PayPresenter).setLoadingState(false)
    }


    /**
     * Returns this so it can be chained onto show.
     */
    fun setPayResultCallback(callback: (Int) -> Unit): RechargeDiamondsDialog {
        this.payResultCallback = callback
        return this
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the highlighted product index, 0 until updateProducts or a tap changes it; convert
     * marks content_layout selected for that row only.
     */
    class ProductListAdapter : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.recharge_product_item) {
        var selectedPosition = 0

        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            val tvDiamond = helper.getView<TextView>(R.id.tv_diamond)
            val tvPrice = helper.getView<TextView>(R.id.price)
            val tvOriginPrice = helper.getView<TextView>(R.id.origin_price)
            val tvDiscountLabel = helper.getView<TextView>(R.id.tv_discount)

            tvDiamond.text = item.diamond.toString()

            // 展示价格格式化为int
            val price = item.real_price.toInt().toString()
            tvPrice.text = "${price}元"

            // 同理，原价也格式化为int
            val originPrice = item.origin_price
            // A discount needs a positive original price above the real one, e.g. origin 30 and
            // real 25 show a struck-through "30元"; origin 0 hides the line.
            val isDiscounted = originPrice > 0 && item.origin_price > item.real_price
            if (isDiscounted) {
                tvOriginPrice.visibility = View.VISIBLE
                tvOriginPrice.visibility = View.VISIBLE
                tvOriginPrice.text = "${item.origin_price.toInt()}元"
                tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvOriginPrice.visibility = View.GONE
            }

            if (item.desc.isNullOrBlank()) {
                tvDiscountLabel.visibility = View.GONE
            } else {
                tvDiscountLabel.visibility = View.VISIBLE
                tvDiscountLabel.text = item.desc
                // The label background tells a discount apart from other offers, using the same
                // isDiscounted test.
                tvDiscountLabel.setBackgroundResource(if (isDiscounted) R.drawable.pay_discount_label_bg else R.drawable.pay_give_diamond_label_bg)
            }

            val contentLayoutView = helper.getView<ConstraintLayout>(R.id.content_layout)
            // 根据当前位置更新UI
            contentLayoutView.isSelected = helper.adapterPosition == selectedPosition
        }

        /**
         * When no product matches recommendProductId, selectedPosition keeps its earlier value,
         * which is 0 for a fresh adapter.
         */
        fun updateProducts(products: List<ProductInfo>, recommendProductId: Int) {
            setNewData(products)
            for (index in products.indices) {
                if (products[index].id == recommendProductId) {
                    selectedPosition = index
                    break
                }
            }
        }
    }

    /**
     * Icons are chosen by position, position 0 getting the WeChat icon and all others the Alipay
     * one, matching startPayment's branch on position 0.
     */
    class PayChannelAdapter : BaseQuickAdapter<Channel_list, BaseViewHolder>(R.layout.pay_channel_item_view) {
        var selectedPosition = 0

        override fun convert(helper: BaseViewHolder, item: Channel_list) {
            helper.getView<TextView>(R.id.pay_channel).run {
                text = item.name
                setCompoundDrawablesWithIntrinsicBounds(if (helper.adapterPosition == 0) R.mipmap.ic_wx_pay else R.mipmap.ic_ali_pay, 0, 0, 0)
            }
            // Highlights only the row whose position equals selectedPosition; callers must
            // notifyDataSetChanged after changing it.
            helper.itemView.isSelected = helper.adapterPosition == selectedPosition
        }
    }
}
