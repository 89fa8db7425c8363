/*
 * Shows a centered countdown dialog with a progress ring and a seconds label, which its owner
 * refreshes through updateProgress. The caller sets tips and buttonText before showing it.
 * onViewCreated applies each one only when it is non-empty, and otherwise keeps the layout's text.
 * Both the OK button and the close icon dismiss the dialog. onDismiss reports to the Listener
 * whether the close icon was used and then clears that flag.
 */
package vchat.video.v2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import vchat.common.analytics.Analytics
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyPresenter
import vchat.common.widget.CircleProgressView
import vchat.common.widget.ShadowLayout
import vchat.video.R

class FaceVideo2CountDialog : CenterFragmentDialog<EmptyPresenter>() {
    internal var tips: CharSequence? = null
    internal var buttonText: CharSequence? = null
    private var listener: Listener? = null
    var closeByUser: Boolean = false

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    /**
     * The lookups go through the fragment's view, so a call made before the view exists or after
     * it is destroyed does nothing.
     */
    fun updateProgress(seconds: Int, percent: Float) {
        (view?.findViewById<CircleProgressView>(R.id.progress) ?: null)?.progress = percent
        (view?.findViewById<TextView>(R.id.count_view) ?: null)?.text = seconds.toString()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.face_video_2_count_dialog_layout, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is notified after the base dismissal runs. The flag is reset afterwards, so
        // a reused instance starts each showing from false.
        listener?.onDismissed(closeByUser)
        closeByUser = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<CircleProgressView>(R.id.progress).setTheme(0xFFFF3232.toInt())
        tips?.apply {
            if (!this.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tips).text = this
            }
        }

        buttonText?.apply {
            if (!this.isEmpty()) {
                view!!.findViewById<TextView>(R.id.btn_ok_tv).text = this
            }
        }

        // The OK button leaves closeByUser false, so the listener can tell it apart from the close
        // icon.
        view!!.findViewById<ShadowLayout>(R.id.btn_ok).setOnClickListener {
            dismiss()
        }

        view!!.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            // The flag must be set before dismiss, because onDismiss reads it when reporting.
            closeByUser = true
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        // The show event is tracked after the base show call, so each display through this method
        // is counted once.
        Analytics.instance.trackShow("502")
    }

    interface Listener {
        fun onDismissed(closeByUser: Boolean)
    }

}
