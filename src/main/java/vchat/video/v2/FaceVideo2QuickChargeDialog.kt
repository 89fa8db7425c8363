/*
 * A bottom dialog that, once its view exists, asks the presenter to load products and then shows
 * up to four of them, with the user's current diamond balance in the title. The presenter calls
 * back either showProducts, on the main thread with a non-empty list, or closeDialog when loading
 * fails. Tapping a product slot opens a PayDialog nested in this dialog's child fragment manager,
 * and the arrow dismisses the dialog.
 */
package vchat.video.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import vchat.common.analytics.Analytics
import vchat.common.entity.ProductInfo
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.dialog.PayDialog
import vchat.video.R

class FaceVideo2QuickChargeDialog : BottomFragmentDialog<FaceVideo2QuickChargeContract.Presenter>(), FaceVideo2QuickChargeContract.View {
    private val priceFormatter = PriceFormatter
    override fun createPresenter() = FaceVideo2QuickChargePresenter()

    override fun showProducts(list: List<ProductInfo>, diamonds: Long) {
        // Every time products arrive, the views in R.id.group are hidden before the slots are
        // filled.
        requireView().findViewById<Group>(R.id.group).visibility = View.GONE
        // Slot n is made visible only when the list has at least n entries. For example, a list of
        // two shows product_1 and product_2, and any entries past the fourth are ignored.
        if (list.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.title).text = getString(R.string.face_video2_quick_charge_title, diamonds)
            requireView().findViewById<FrameLayout>(R.id.product_1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.product_1_diamond).text = list[0].diamond.toString()
            // Prices go through PriceFormatter, so 5.0 reads "5" and 4.99 reads "4.99" inside the
            // cost string.
            requireView().findViewById<TextView>(R.id.product_1_cost).text = getString(R.string.face_video2_quick_charge_cost, priceFormatter(list[0].real_price))
        }
        if (list.size > 1) {
            requireView().findViewById<FrameLayout>(R.id.product_2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.product_2_diamond).text = list[1].diamond.toString()
            requireView().findViewById<TextView>(R.id.product_2_cost).text = getString(R.string.face_video2_quick_charge_cost, priceFormatter(list[1].real_price))
        }
        if (list.size > 2) {
            requireView().findViewById<FrameLayout>(R.id.product_3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.product_3_diamond).text = list[2].diamond.toString()
            requireView().findViewById<TextView>(R.id.product_3_cost).text = getString(R.string.face_video2_quick_charge_cost, priceFormatter(list[2].real_price))
        }
        if (list.size > 3) {
            requireView().findViewById<FrameLayout>(R.id.product_4).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.product_4_diamond).text = list[3].diamond.toString()
            requireView().findViewById<TextView>(R.id.product_4_cost).text = getString(R.string.face_video2_quick_charge_cost, priceFormatter(list[3].real_price))
        }
        // All four slots get a listener. Each captures this list and opens a PayDialog for the
        // product at its own index, with the same scene value sent in the analytics event below.
        requireView().findViewById<FrameLayout>(R.id.product_1).setOnClickListener {
            PayDialog(list[0], "39").show(childFragmentManager)
        }
        requireView().findViewById<FrameLayout>(R.id.product_2).setOnClickListener {
            PayDialog(list[1], "39").show(childFragmentManager)
        }
        requireView().findViewById<FrameLayout>(R.id.product_3).setOnClickListener {
            PayDialog(list[2], "39").show(childFragmentManager)
        }
        requireView().findViewById<FrameLayout>(R.id.product_4).setOnClickListener {
            PayDialog(list[3], "39").show(childFragmentManager)
        }
        // A show event with the scene id is recorded on each call, so repeated loads record
        // repeated shows.
        val hashMap = kotlin.collections.HashMap<String, String>()
        hashMap["scene_id"] = "39"
        Analytics.shared().trackShow("1100", hashMap)
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing null as the parent means layout params from the XML root are not resolved
        // against the container.
        return inflater.inflate(R.layout.face_video_2_quick_charge_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, the dialog closes before any view lookup or presenter call, so
        // loadProducts never runs.
        if (context == null) {
            dismiss()
            return
        }
        requireView().findViewById<ImageView>(R.id.arrow).setOnClickListener {
            dismiss()
        }
        // Loading starts only after the arrow listener is set, and its results arrive later
        // through showProducts or closeDialog.
        mPresenter.loadProducts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
