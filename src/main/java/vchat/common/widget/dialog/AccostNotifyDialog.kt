package vchat.common.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.im.ImAccostNotifyBean
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.presenter.AccostNotifyDialogContract
import vchat.common.presenter.AccostNotifyDialogPresenter

/**
 * A user's accost that asks for a video match: the user's picture and the diamonds the match
 * costs, with accept and refuse. Accepting tells the server to put the call through; refusing
 * (or closing) rejects the match.
 */
class AccostNotifyDialog : CenterFragmentDialog<AccostNotifyDialogContract.Presenter>(),
    AccostNotifyDialogContract.View {

    private var bean: ImAccostNotifyBean? = null
    private var answered = false

    companion object {
        fun show(fragmentManager: FragmentManager, bean: ImAccostNotifyBean) {
            val dialog = AccostNotifyDialog()
            dialog.arguments = Bundle().apply { putParcelable("accost_notify", bean) }
            dialog.show(fragmentManager)
        }
    }

    override fun createPresenter(): AccostNotifyDialogContract.Presenter {
        return AccostNotifyDialogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = arguments?.getParcelable("accost_notify")
        if (bean == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = DensityUtil.dp2px(context, 16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        val size = DensityUtil.dp2px(context, 72f)
        root.addView(FaceImageView(context).apply {
            setAsCircle()
            setImageUrl(bean?.mUserAvatar)
        }, LinearLayout.LayoutParams(size, size))
        root.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = "视频聊天 ${bean?.mCostDiamondNum ?: 0} 钻石"
        })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(TextView(context).apply {
            text = "拒绝"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setOnClickListener { refuse() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = "接受"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setOnClickListener { accept() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    private fun accept() {
        val b = bean ?: return
        answered = true
        mPresenter.acceptMatch(b.matchKey ?: "", b.mUserID)
    }

    private fun refuse() {
        val b = bean ?: return
        answered = true
        mPresenter.rejectMatch(b.matchKey ?: "")
    }

    override fun onDestroyView() {
        // Closed without an answer: the match is refused.
        if (!answered && activity?.isChangingConfigurations != true) {
            bean?.let { mPresenter?.rejectMatch(it.matchKey ?: "") }
            answered = true
        }
        super.onDestroyView()
    }

    override fun showMatchedUser(matchKey: String, user: UserBase) {
        LogUtil.d("AccostNotifyDialog", "accepted $matchKey with ${user.userId}")
        dismissAllowingStateLoss()
    }

    override fun hideDialog() {
        dismissAllowingStateLoss()
    }
}
