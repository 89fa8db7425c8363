/*
 * Shows and changes the user's text, voice and video charge prices, numbered 1, 2 and 3
 * throughout. onCreate sets up the toolbar and asks the presenter to load prices.
 * onPriceListLoaded caches the bean and fills the three labels. Tapping a row opens a
 * ChargeSettingDialog for that type, showing the cached current price and the option list. A
 * confirmed choice goes to the presenter's selectPrice. onPriceSelected then writes the price to
 * the label, to UserManager's userInfo and to the cached bean.
 */
package vchat.account.login.charge

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.account.R2
import vchat.account.login.presenter.ChargeSettingPresenter
import vchat.account.login.view.ChargeSettingContract
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.web.view.WebActivity
import vchat.common.widget.dialog.ChargeSettingDialog
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

@Route(path = "/account/charge")
class ChargeSettingActivity : ForegroundActivity<ChargeSettingContract.Presenter>(),
        ChargeSettingContract.View {

    /**
     * Stays null until onPriceListLoaded; showChargeDialog for types 1 to 3 opens no dialog while
     * it is null.
     */
    private var chargePrice: McnPriceBean? = null

    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar
    @BindView(R2.id.text_charge_tv)
    lateinit var textChargeTv: TextView
    @BindView(R2.id.voice_charge_tv)
    lateinit var voiceChargeTv: TextView
    @BindView(R2.id.video_charge_tv)
    lateinit var videoChargeTv: TextView
    @BindView(R2.id.text_charge)
    lateinit var textCharge: ConstraintLayout
    @BindView(R2.id.voice_charge)
    lateinit var voiceCharge: ConstraintLayout
    @BindView(R2.id.video_charge)
    lateinit var videoCharge: ConstraintLayout

    /**
     * Opened in WebActivity by the toolbar's right text, only when SchemeManager's isHttpUrl
     * accepts it.
     */
    val explainUrl = "https://help.example/public/chargeExplain.html"

    override fun createPresenter(): ChargeSettingContract.Presenter? {
        return ChargeSettingPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_setting)

        toolbar.leftClick {
            finish()
        }
        toolbar.rightTextClick {
            // If isHttpUrl rejects the value, tapping the explain title does nothing.
            if (SchemeManager.getInstance().isHttpUrl(explainUrl)) {
                WebActivity.start(this@ChargeSettingActivity, explainUrl)
            }
        }
        toolbar.setLeftTitle(getString(R.string.common_text_settings))
        toolbar.setRightTitle(getString(R.string.common_text_explain))
        toolbar.setRightTitleColor(R.color.black)

        // Until the price bean arrives, chargePrice stays null, so taps on the rows re-enable them
        // and open no dialog.
        mPresenter.loadPriceList()
    }

    /**
     * The cached bean is the source of the current price and the option list for every later
     * dialog.
     */
    override fun onPriceListLoaded(priceBean: McnPriceBean) {
        chargePrice = priceBean
        textChargeTv.text = priceBean.currNormalPrice.toString()
        voiceChargeTv.text = priceBean.currVoicePrice.toString()
        videoChargeTv.text = priceBean.currVideoPrice.toString()
    }

    override fun onPriceSelected(priceItem: McnPriceItem, priceType: Int) {
        // Any priceType other than 1 or 2 falls to the video branch. For example, priceType 2 with
        // price 30 sets the voice label to "30", sets voiceChargeNum to 30 and sets the cached
        // currVoicePrice to 30, so the next voice dialog opens at 30.
        if (priceType == 1) {
            textChargeTv.text = priceItem.price.toString()
            UserManager.getInstance().userInfo.normalChargeNum = priceItem.price
            // When no bean has loaded, ?. skips only the cache update; the label and userInfo
            // still change.
            chargePrice?.currNormalPrice = priceItem.price
        } else if (priceType == 2) {
            voiceChargeTv.text = priceItem.price.toString()
            UserManager.getInstance().userInfo.voiceChargeNum = priceItem.price
            chargePrice?.currVoicePrice = priceItem.price
        } else {
            videoChargeTv.text = priceItem.price.toString()
            UserManager.getInstance().userInfo.videoChargeNum = priceItem.price
            chargePrice?.currVideoPrice = priceItem.price
        }
    }

    @OnClick(R2.id.text_charge,R2.id.voice_charge, R2.id.video_charge)
    fun onClick(v: View?) {
        // A null view or any unmatched id falls to the video branch, type 3.
        if (v != null && v.id == R.id.text_charge) {
            textCharge.isEnabled = false
            showChargeDialog(1)
        } else if (v != null && v.id == R.id.voice_charge) {
            voiceCharge.isEnabled = false
            showChargeDialog(2)
        } else {
            videoCharge.isEnabled = false
            showChargeDialog(3)
        }
    }

    // priceType：1 文字，2 语音，3 视频
    fun showChargeDialog(priceType: Int) {
        // All three rows are re-enabled at the start of every call, including the row onClick just
        // disabled.
        textCharge.isEnabled = true
        voiceCharge.isEnabled = true
        videoCharge.isEnabled = true
        // Only types 1 to 3 need the bean. Any other type passes on to the dialog.
        if (chargePrice == null && priceType in 1..3) return

        val curPrice: Int
        val priceList: ArrayList<McnPriceItem>?
        if (priceType == 1) {
            // The !! cannot fail here, because the check above has already returned on a null bean
            // for types 1 to 3.
            curPrice = chargePrice!!.currNormalPrice
            priceList = chargePrice?.normalPrice
        } else if (priceType == 2) {
            curPrice = chargePrice!!.currVoicePrice
            priceList = chargePrice?.voicePrice
        } else if (priceType == 3) {
            curPrice = chargePrice!!.currVideoPrice
            priceList = chargePrice?.videoPrice
        } else {
            // A type outside 1 to 3 opens the dialog with a current price of 0 and no option list.
            curPrice = 0
            priceList = null
        }

        val builder = ChargeSettingDialog.newBuilder()
                .setPriceType(priceType)

        builder.setOkListener(object : ChargeSettingDialog.ChargeOnOkListener {
            override fun onOk(dialog: ChargeSettingDialog?, view: View?, item: McnPriceItem?) {
                // The captured priceType goes with the chosen item. A null item sends nothing to
                // the presenter.
                if (item != null) {
                    mPresenter.selectPrice(item, priceType)
                }
            }
        }).setCancelListener(object : ChargeSettingDialog.ChargeOnCancelListener {
            // Cancelling sends nothing to the presenter; the rows were already re-enabled when the
            // dialog opened.
            override fun onCancel(dialog: ChargeSettingDialog?, view: View?) {

            }
        }).build(this@ChargeSettingActivity, curPrice, priceList)
                .show()
    }
}
