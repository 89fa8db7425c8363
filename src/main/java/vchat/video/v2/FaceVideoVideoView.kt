/*
 * Builds the connected-call screen in code: a full-size frame and a small top-end frame for video
 * views, a top column of name, price and time, and location, a centred camera-off notice, and a
 * bottom bar of six equal-width buttons. The host hands in the local and remote video views. place
 * moves a view out of whatever parent it had into one frame, clearing that frame first, so each
 * frame holds at most one view. bindRemoteView and removeRemoteView swap the local view between
 * the frames as the remote one comes and goes. setPrice stores the price so that later setTime
 * calls keep it in front of the time.
 */
package vchat.video.v2

import android.content.Context
import android.content.res.ColorStateList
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
 * The call area of the call screen once it connects: the remote video full size, the local video
 * in a small corner window (or full size before the remote one arrives), the peer's name, price,
 * call time and location, and the in-call buttons.
 */
class FaceVideoVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The full-size frame: it holds the remote video once bound, or the local video until then.
     */
    private val large = FrameLayout(context)
    /**
     * Added after large, so it draws above it in the top-end corner.
     */
    private val small = FrameLayout(context)
    private val nameView = TextView(context)
    private val infoView = TextView(context)
    private val locationView = TextView(context)
    private val endView = TextView(context)
    val rulesButton = button(R.string.face_video_rules)
    val inputButton = button(R.string.face_video_input)
    val hangUpButton = button(R.string.face_video_hang_up)
    val giftButton = button(R.string.face_video_gift)
    val rechargeButton = button(R.string.face_video_recharge)
    val cameraButton = button(R.string.face_video_camera)
    /**
     * Kept so that setTime can rebuild the price text. At 0, only the time is shown.
     */
    private var price = 0L
    /**
     * The local camera state that the camera button flips. setMuteState overwrites it, so the next
     * tap starts from the state set there.
     */
    private var cameraOn = true

    init {
        addView(large, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dp = resources.displayMetrics.density
        // dp are turned into pixels. At density 2.0 the window is 220 by 320 px.
        addView(small, LayoutParams((110 * dp).toInt(), (160 * dp).toInt(), Gravity.TOP or Gravity.END))
        val top = LinearLayout(context)
        top.orientation = LinearLayout.VERTICAL
        top.setPadding((12 * dp).toInt(), (8 * dp).toInt(), 0, 0)
        listOf(nameView, infoView, locationView).forEach {
            it.setTextColor(Color.WHITE)
            top.addView(it)
        }
        addView(top, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        endView.setTextColor(Color.WHITE)
        endView.setText(R.string.face_video_camera_off)
        endView.visibility = View.GONE
        addView(endView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val bar = LinearLayout(context)
        bar.setBackgroundColor(0x99000000.toInt())
        // Each button has width 0 and weight 1, so the visible ones share the bar width equally. A
        // GONE button gives its share to the rest.
        listOf(rulesButton, inputButton, giftButton, rechargeButton, cameraButton, hangUpButton).forEach {
            bar.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, (56 * dp).toInt(), Gravity.BOTTOM))
    }

    private fun button(text: Int): TextView {
        val view = TextView(context)
        view.setText(text)
        view.gravity = Gravity.CENTER
        // grey while disabled (the camera button during a violation pause)
        view.setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(Color.GRAY, Color.WHITE)))
        return view
    }

    fun setCallbacks(
        onRules: () -> Unit,
        onInput: () -> Unit,
        onHangUp: () -> Unit,
        onGift: () -> Unit,
        onRecharge: () -> Unit,
        onCamera: (Boolean) -> Unit
    ) {
        rulesButton.setOnClickListener { onRules() }
        inputButton.setOnClickListener { onInput() }
        hangUpButton.setOnClickListener { onHangUp() }
        giftButton.setOnClickListener { onGift() }
        rechargeButton.setOnClickListener { onRecharge() }
        cameraButton.setOnClickListener {
            // The state flips before the callback, so onCamera gets the new value: true means the
            // camera is being turned on.
            cameraOn = !cameraOn
            onCamera(cameraOn)
        }
    }

    fun bindUser(user: UserBase) {
        nameView.text = user.showRemarkName
    }

    fun setPrice(price: Long) {
        this.price = price
        infoView.text = context.getString(R.string.face_video_price, price)
    }

    /** Call time in seconds, shown beside the price. */
    fun setTime(time: Long) {
        val text = TimeUtil.formatElapsedTime(time)
        // With price 5 and time 65, this shows the price text, two spaces, then the formatted
        // time. With price 0, only the time is shown.
        infoView.text = if (price > 0) context.getString(R.string.face_video_price, price) + "  " + text else text
    }

    fun setLocation(location: String) {
        locationView.text = location
    }

    /** The local camera went off (by the user or the server): its window shows a notice. */
    fun showCallEnd() {
        endView.visibility = View.VISIBLE
    }

    fun setMuteState(enable: Boolean, context: Context) {
        cameraOn = enable
        // The notice shows exactly while the camera is off.
        endView.visibility = if (enable) View.GONE else View.VISIBLE
    }

    /** While disabled (a violation pause) the camera button does nothing. */
    fun setVideoEnable(enable: Boolean) {
        cameraButton.isEnabled = enable
    }

    fun updateVideoState(videoOn: Boolean) {
        // Resets the bar for a connected call: the notice hides, hang-up shows, and gift and input
        // show only when videoOn.
        endView.visibility = View.GONE
        hangUpButton.visibility = View.VISIBLE
        giftButton.visibility = if (videoOn) View.VISIBLE else View.GONE
        inputButton.visibility = if (videoOn) View.VISIBLE else View.GONE
    }

    fun bindLocalView(view: View) {
        place(small, view)
    }

    fun bindLocalViewToLarge(view: View) {
        place(large, view)
    }

    /** The camera came back on: the local view goes back to its window. */
    fun rebindCameraView(view: View) {
        endView.visibility = View.GONE
        // A view still attached somewhere is left where it is. A detached one goes to large when
        // that frame is empty (no remote video yet), and to small otherwise.
        if (view.parent == null) place(if (large.childCount == 0) large else small, view)
    }

    /** The remote video takes the large window; a local view there moves to the small one. */
    fun bindRemoteView(view: View) {
        // Trace: the local view fills large, then the remote view arrives. The local view moves to
        // small, and the remote view fills large. Rebinding the same remote view skips the move,
        // and place re-adds it.
        if (large.childCount > 0 && large.getChildAt(0) !== view) {
            val local = large.getChildAt(0)
            large.removeView(local)
            place(small, local)
        }
        place(large, view)
    }

    fun rebindRemoteView(view: View) {
        bindRemoteView(view)
    }

    fun removeRemoteView() {
        // This acts only when both frames hold a view. The remote view in large is dropped and the
        // local view returns to full size. In any other case nothing changes.
        if (small.childCount > 0 && large.childCount > 0) {
            large.removeAllViews()
            val local = small.getChildAt(0)
            small.removeView(local)
            large.addView(local)
        }
    }

    fun showInput() {
        // Runs the input button's click listener as if tapped. Before setCallbacks nothing
        // happens.
        inputButton.performClick()
    }

    fun release() {
        large.removeAllViews()
        small.removeAllViews()
    }

    private fun place(target: FrameLayout, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        // Clearing the target keeps one view per frame. A view that was there is detached, not
        // moved elsewhere.
        target.removeAllViews()
        target.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
