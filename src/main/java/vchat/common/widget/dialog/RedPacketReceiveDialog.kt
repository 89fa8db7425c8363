/*
 * Shows a centred reward-packet dialog driven by an ImRedPacketReceiveBean that travels through
 * the fragment arguments under "task_receive". show() packs the bean and displays the dialog,
 * onCreate reads it back, and onViewCreated wires the clicks and then calls resetLayout to draw
 * the unopened state. Tapping the packet asks the presenter to receive it, and the contract
 * callback onRedPacketReceived switches the views to the opened state. The "more diamonds" text
 * opens jumpUrl in WebActivity only when no video page is open and the URL is http.
 */
package vchat.common.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.greendao.im.ImRedPacketReceiveBean
import vchat.common.manager.SchemeManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.RedPacketReceiveDialogContract
import vchat.common.presenter.RedPacketReceiveDialogPresenter
import vchat.common.web.view.WebActivity

class RedPacketReceiveDialog : CenterFragmentDialog<RedPacketReceiveDialogContract.Presenter>(), RedPacketReceiveDialogContract.View {
    /**
     * Stays null when show() got a null bean, so resetLayout draws nothing from it and a tap on
     * the packet sends no request.
     */
    private var receiveBean: ImRedPacketReceiveBean? = null
    fun getReceiveBean(): ImRedPacketReceiveBean? {
        return receiveBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The key must match the one written in show(), or the bean is lost.
            receiveBean = bundle.getParcelable("task_receive")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_red_packet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val redPacketLayout = requireView().findViewById<AppCompatImageView>(R.id.red_packet_layout)
        if (redPacketLayout != null) {
            redPacketLayout.setOnClickListener {
                if (receiveBean != null) {
                    // The presenter is given the task id and type; the opened layout is applied
                    // later in onRedPacketReceived, not here.
                    mPresenter!!.receiveRedPacket(receiveBean!!.task_id, receiveBean!!.task_type)
                }
            }
        }
        val moreDiamondsView = requireView().findViewById<AppCompatTextView>(R.id.red_packet_receive_more_diamonds)
        if (moreDiamondsView != null) {
            moreDiamondsView.setOnClickListener(View.OnClickListener {
                // While a video page is open, the link does nothing and the dialog stays open;
                // resetLayout also drops the coloured suffix in that case.
                if (CallManager.getInstance().isVideoPageOpen()) {
                    return@OnClickListener
                }
                // A null or non-http jumpUrl skips navigation, but the dialog is still dismissed
                // below.
                if (SchemeManager.getInstance().isHttpUrl(receiveBean?.jumpUrl)) {
                    WebActivity.start(context, receiveBean?.jumpUrl)
                }
                dismissAllowingStateLoss()
            })
        }
        val closeView = requireView().findViewById<AppCompatImageView>(R.id.dialog_close)
        if (closeView != null) {
            closeView.setOnClickListener { dismissAllowingStateLoss() }
        }
        // This runs after the view exists, so the requireView() calls inside resetLayout have a
        // view to find in.
        resetLayout()
    }

    /**
     * Logs the click event with the task name, hides the name, swaps the packet image to the
     * opened drawable and reveals the diamonds block.
     */
    override fun onRedPacketReceived() {
        if (receiveBean != null) {
            Analytics.instance.trackEvent("taskredenvelopes_click",
                kotlin.collections.mapOf("taskname" to receiveBean!!.taskName))
        }
        val taskNameView = requireView()
            .findViewById<AppCompatTextView>(R.id.red_packet_task_name)
        taskNameView.visibility = View.GONE
        val packetLayoutView = requireView()
            .findViewById<AppCompatImageView>(R.id.red_packet_layout)
        packetLayoutView.setImageResource(R.drawable.red_packet_dialog_open)
        val diamondsView = requireView()
            .findViewById<ConstraintLayout>(R.id.red_packet_receive_diamonds)
        diamondsView.visibility = View.VISIBLE
        val layoutView = requireView()
            .findViewById<AppCompatImageView>(R.id.red_packet_layout)
        // Disabling the packet stops a second tap from sending another receive request after
        // success.
        layoutView.isEnabled = false
    }

    /**
     * Does nothing when the bean is null, leaving the layout's XML defaults on screen.
     */
    private fun resetLayout() {
        if (receiveBean != null) {
            Analytics.instance.trackAction("taskredenvelopes_show", "show",
                kotlin.collections.mapOf("taskname" to receiveBean!!.taskName))
            val taskNameView = requireView()
                .findViewById<AppCompatTextView>(R.id.red_packet_task_name)
            taskNameView.visibility = View.VISIBLE
            val moreDiamondsView = requireView()
                .findViewById<AppCompatTextView>(R.id.red_packet_receive_more_diamonds)
            moreDiamondsView.visibility = View.VISIBLE
            val nameView = requireView()
                .findViewById<AppCompatTextView>(R.id.red_packet_task_name)
            nameView.text = receiveBean!!.taskName
            val diamondsView = requireView()
                .findViewById<AppCompatTextView>(R.id.red_packet_receive_diamonds_tv)
            // For example, diamondNum 50 shows "+50".
            diamondsView.text = String.format("+%d", receiveBean!!.diamondNum)
            if (CallManager.getInstance().isVideoPageOpen()) {
                val moreView = requireView()
                    .findViewById<AppCompatTextView>(R.id.red_packet_receive_more_diamonds)
                moreView.text = "完成任务领取更多钻石"
            } else {
                val tip = "完成任务领取更多钻石，去领取>>"
                // The span covers the last five characters, tip.length - 5 to tip.length, which
                // are "去领取>>"; flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                val spannable = SpannableStringBuilder()
                spannable.append(tip)
                // highlight the trailing "go claim" link text
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF350B")), tip.length - 5, tip.length, 33)
                val moreView = requireView()
                    .findViewById<AppCompatTextView>(R.id.red_packet_receive_more_diamonds)
                moreView.text = spannable
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): RedPacketReceiveDialogContract.Presenter {
        return RedPacketReceiveDialogPresenter()
    }

    companion object {

        /**
         * A null bean leaves the bundle empty, so the dialog opens with no task data. The fragment
         * is returned so the caller can keep a reference to it.
         */
        public fun show(fragmentManager: FragmentManager, receiveBean: ImRedPacketReceiveBean?): RedPacketReceiveDialog {
            val fragment = RedPacketReceiveDialog()
            val bundle = Bundle()
            if (receiveBean != null) {
                bundle.putParcelable("task_receive", receiveBean)
            }
            // Arguments must be set before show(), because onCreate reads them.
            fragment.setArguments(bundle)
            fragment.show(fragmentManager)
            return fragment
        }
    }
}
