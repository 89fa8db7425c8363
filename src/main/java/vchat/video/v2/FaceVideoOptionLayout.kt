package vchat.video.v2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import vchat.common.greendao.user.UserBase
import vchat.common.util.TimeUtil
import vchat.video.R

/**
 * The call screen before the call connects: the peer, the state (calling, ringing, waiting), the
 * price, a free-call note, and the buttons: switch camera, accept and decline for a call that
 * comes in, cancel for one this user placed.
 */
class FaceVideoOptionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val nameView = TextView(context)
    private val stateView = TextView(context)
    private val priceView = TextView(context)
    private val freeView = TextView(context)
    val switchCameraButton = button(R.string.face_video_switch_camera)
    val acceptButton = button(R.string.face_video_accept)
    val cancelButton = button(R.string.face_video_hang_up)
    val refuseButton = button(R.string.face_video_refuse)

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        listOf(nameView, stateView, priceView, freeView).forEach {
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER
            column.addView(it)
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The bar covers the in-call bar of the video view beneath it (same height), so only these
        // buttons show and take taps while the call is not connected.
        val bar = LinearLayout(context)
        bar.setBackgroundColor(0xFF212121.toInt())
        bar.isClickable = true
        listOf(switchCameraButton, refuseButton, cancelButton, acceptButton).forEach {
            bar.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val height = (56 * resources.displayMetrics.density).toInt()
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM))
    }

    /** The blur view of the layout XML goes behind the texts and buttons. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.face_blur_view)?.let {
            removeView(it)
            addView(it, 0)
        }
    }

    private fun button(text: Int): TextView {
        val view = TextView(context)
        view.setText(text)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        return view
    }

    fun setCallbacks(onSwitchCamera: () -> Unit, onAccept: () -> Unit, onCancel: () -> Unit, onRefuse: () -> Unit) {
        switchCameraButton.setOnClickListener { onSwitchCamera() }
        acceptButton.setOnClickListener { onAccept() }
        cancelButton.setOnClickListener { onCancel() }
        refuseButton.setOnClickListener { onRefuse() }
    }

    fun bindUser(user: UserBase) {
        nameView.text = user.showRemarkName
    }

    /** Seconds waited so far. */
    fun setTime(time: Long) {
        stateView.text = TimeUtil.formatElapsedTime(time)
    }

    /** An auto-accepted call: only cancel is offered while it connects. */
    fun showWaiting() {
        stateView.setText(R.string.face_video_waiting)
        show(cancel = true)
    }

    /**
     * incoming: the call came in (accept / decline), else this user placed it (cancel). price is
     * the per-minute charge; hasFree with freeText notes a free call.
     */
    fun updateState(videoOn: Boolean, showOption: Boolean, incoming: Boolean, price: Long, hasFree: Boolean, freeText: String) {
        stateView.setText(if (incoming) R.string.face_video_incoming else R.string.face_video_waiting)
        priceView.text = if (price > 0) context.getString(R.string.face_video_price, price) else ""
        freeView.text = if (hasFree) freeText else ""
        switchCameraButton.visibility = if (showOption) View.GONE else View.VISIBLE
        show(cancel = !incoming)
    }

    /** No recommended preview for this call: the state text stays. */
    fun showNoRecommend() {
        findViewById<View>(R.id.face_blur_view)?.visibility = View.VISIBLE
    }

    private fun show(cancel: Boolean) {
        cancelButton.visibility = if (cancel) View.VISIBLE else View.GONE
        acceptButton.visibility = if (cancel) View.GONE else View.VISIBLE
        refuseButton.visibility = if (cancel) View.GONE else View.VISIBLE
    }
}
