/*
 * Shows a modal offer dialog with one product and up to three cover-user video cards. The
 * presenter, built from the same lureInfo, fills the view through showProduct, showCoverUsers and
 * showWheel, and closes it through onClose. Taps on the sale button or a card open a pay channel
 * list. Cancelling that list, when it was opened from the sale button, asks the presenter to
 * switch to the wheel. Opening a pay channel gives LureManager the current lureInfo, and every
 * dismiss resets it to null.
 */
package vchat.contacts.lure

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.lure_dialog_layout.*
import vchat.common.analytics.Analytics
import vchat.common.entity.LureCoverUsers
import vchat.common.entity.LureInfo
import vchat.common.entity.ProductInfo
import vchat.common.lure.LureManager
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.BaseFragmentDialog
import vchat.common.widget.LureSaleBtn
import vchat.common.widget.LureVideoCardView
import vchat.common.widget.dialog.PayChannelListDialog
import vchat.contacts.R

class LureDialog(private var lureInfo: LureInfo?) : BaseFragmentDialog<LureDialogPresenter>(), LureDialogContract.View {

    /**
     * The no-argument constructor leaves lureInfo null, so onViewCreated dismisses the dialog
     * right after its setup.
     */
    constructor() : this(null)

    override fun showProduct(product: ProductInfo) {
        btn.setPrice(product)
        product_info.text = product.name
    }

    /**
     * Passes false, so cancelling the pay list opened this way never triggers switch2Wheel.
     */
    override fun onPay() {
        openPayChannel(false)
    }

    /**
     * The sale button and product label become INVISIBLE rather than GONE, so they keep their
     * layout space while the wheel button takes their place.
     */
    override fun showWheel() {
        btn_wheel.visibility = View.VISIBLE
        btn.visibility = View.INVISIBLE
        product_info.visibility = View.INVISIBLE

        val animator = ValueAnimator.ofFloat(1f, 0.8f)
        animator.duration = 300L

        animator.addUpdateListener { animatiton ->
            val value = animatiton.animatedValue as? Float
            if (value != null) {
                if (btn_wheel != null) {
                    btn_wheel.scaleX = value
                    btn_wheel.scaleY = value
                } else {
                    // the view is gone, stop the pulsing animation
                    animator.cancel()
                }
            }
        }

        // With REVERSE and a 300 ms pass, the scale goes from 1 to 0.8 and back to 1 every 600 ms
        // until it is cancelled.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE

        animator.start()
    }

    /**
     * Cards are filled by position; with a list of two entries video_3 keeps its earlier content,
     * and entries past the third are ignored.
     */
    override fun showCoverUsers(list: List<LureCoverUsers>) {
        val v1 = list.getOrNull(0)
        if (v1 != null) {
            video_1.setData(v1)
        }

        val v2 = list.getOrNull(1)
        if (v2 != null) {
            video_2.setData(v2)
        }

        val v3 = list.getOrNull(2)
        if (v3 != null) {
            video_3.setData(v3)
        }
    }

    override fun onClose() {
        dismiss()
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.lure_dialog_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lure_dialog_layout, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The manager's lure info is cleared before the base dismissal runs, whichever path closed
        // the dialog.
        LureManager.getInstance().handleLureInfo(null)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title).typeface = ConfigManager.getInstance().getTypeface()
        view.findViewById<ImageView>(R.id.control).setOnClickListener {
            // while the wheel is shown, users of type 2 close directly, others go through the presenter
            if (btn_wheel != null
                    && btn_wheel.visibility == View.VISIBLE
                    && UserManager.getInstance().userInfo.type != 2) {
                mPresenter.close()
            } else {
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.refresh).setOnClickListener {
            mPresenter.refresh()
        }
        // The presenter starts only after the control and refresh listeners are in place, so its
        // callbacks can reach a wired view.
        mPresenter.start()

        view.findViewById<LureSaleBtn>(R.id.btn).setOnClickListener {
            openPayChannel(true)
        }

        view.findViewById<LureVideoCardView>(R.id.video_1).setOnClickListener {
            openPayChannel(false)
        }
        view.findViewById<LureVideoCardView>(R.id.video_2).setOnClickListener {
            openPayChannel(false)
        }
        view.findViewById<LureVideoCardView>(R.id.video_3).setOnClickListener {
            openPayChannel(false)
        }

        // Opening the configured lucky wheel page is followed by dismiss, which in turn clears the
        // manager's lure info.
        view.findViewById<FrameLayout>(R.id.btn_wheel).setOnClickListener {
            LocalH5Provider.getInstance().openUrlOrScheme(
                    context,
                    ConfigManager.getInstance().getConfig().h5.luckyWheel,
                    "111"
            )

            dismiss()
        }

        Analytics.instance.trackShow("123")

        // By this point start and the show tracking have already run, even when there is nothing
        // to display.
        if (null == lureInfo) {
            dismiss()
        }
    }

    override fun createPresenter(): LureDialogPresenter {
        return LureDialogPresenter(lureInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * fromPay is true only for the sale button, the only path whose cancel leads to the wheel.
     */
    private fun openPayChannel(fromPay: Boolean) {
        // The manager receives lureInfo even when it has no product and no pay list is shown.
        LureManager.getInstance().handleLureInfo(lureInfo)

        val product = lureInfo?.product

        if (product != null) {
            // Nothing is shown if the fragment has no attached activity.
            activity?.apply {
                val dialog = PayChannelListDialog(product, "26")
                dialog.setCallBack(object : PayChannelListDialog.CallBack {
                    override fun onCancel() {
                        if (fromPay) {
                            mPresenter?.switch2Wheel()
                        }
                    }
                })
                dialog.show(this.supportFragmentManager)
            }
        }
    }
}
