/*
 * Shows consent text with two optional links and two buttons, passing the outcome to callbacks set
 * by the caller. setConfigInfo must be called before the view is created, because onViewCreated
 * reads configInfo once to build the links. The callbacks are read only when a button is tapped,
 * so reg only has to come before a tap.
 */
package vchat.faceme.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import vchat.common.entity.response.ConfigInfo
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.web.WebUtil
import vchat.faceme.R

/**
 * Privacy consent on first launch: links to the user agreement and privacy policy of the AppStart
 * config; agree and refuse each close the dialog and run their callback. It can't be cancelled
 * any other way.
 */
class PrivacyAgreementDialog : CenterFragmentDialog<EmptyContract.Presenter>() {
    /**
     * Null until reg is called; a tap then only closes the dialog.
     */
    private var agree: (() -> Unit)? = null
    private var refuse: (() -> Unit)? = null
    /**
     * When null, or when a URL is missing or empty, the titles still appear but can't be tapped.
     */
    private var configInfo: ConfigInfo? = null

    fun reg(agree: () -> Unit, refuse: () -> Unit) {
        this.agree = agree
        this.refuse = refuse
    }

    fun setConfigInfo(info: ConfigInfo) {
        configInfo = info
    }

    /**
     * Outside taps do nothing; only the two buttons close the dialog.
     */
    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_privacy_protocol, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tips = view.findViewById<TextView>(R.id.tv_tips)!!
        // The tips come first, then both titles on the next line, two spaces apart.
        val text = SpannableStringBuilder(getString(R.string.privacy_agreement_tips)).append("\n")
        appendLink(text, getString(R.string.common_user_agreement), configInfo?.h5?.protocol)
        text.append("  ")
        appendLink(text, getString(R.string.common_user_privacy_policy), configInfo?.h5?.policy)
        tips.text = text
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        tips.movementMethod = LinkMovementMethod.getInstance()

        view.findViewById<View>(R.id.btn_agree)!!.setOnClickListener {
            // The dialog is dismissed before the callback runs; the state-loss variant also works
            // after the host's state has been saved.
            dismissAllowingStateLoss()
            agree?.invoke()
        }
        val disagree = view.findViewById<TextView>(R.id.disagree_txt)!!
        disagree.setText(R.string.privacy_agreement_disagree)
        disagree.setOnClickListener {
            dismissAllowingStateLoss()
            refuse?.invoke()
        }
    }

    /** The title in 《》, opening its page when the config gives a URL. */
    private fun appendLink(text: SpannableStringBuilder, title: String, url: String?) {
        // Taken before appending, so the span covers both brackets and the title: at length 20
        // with a four-letter title it spans 20 to 26.
        val start = text.length
        text.append("《").append(title).append("》")
        if (!url.isNullOrEmpty()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended later, the two spaces and the
            // second link, out of this span.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebUtil.openWebPage(widget.context, title, url)
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
