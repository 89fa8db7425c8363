/*
 * Shows a centred dialog for a matched user passed in as a Parcelable, with avatar, nickname,
 * signature, online dot and an age badge. show() packs the user into the arguments, onCreate reads
 * it back, and onViewCreated fills the views, asks the presenter for info and wires the accept
 * button to it. The contract callbacks goRecharge and onClose both dismiss the dialog.
 * MasterMatchManager is told when the view is created and when the dialog is dismissed, and every
 * dismissal rejects the match.
 */
package vchat.common.widget.dialog.match

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.CenterFragmentDialog

class MasterMatchDialog : CenterFragmentDialog<MasterMatchDialogContract.Presenter>(),
    MasterMatchDialogContract.View {

    override fun goRecharge() {
        // Opens the recharge page before dismissing, and that dismissal runs onDismiss, so the
        // pending match is rejected as well.
        LocalH5Provider.getInstance().showRechargeDialog(context, "Diamonds", "?from=33")
        dismissAllowingStateLoss()
    }

    override fun updateAcceptButtonText(count: Int) {
        // Looks the button up on each call, so it does nothing once the view is gone, such as
        // after onDestroyView.
        val acceptBtn = view?.findViewById<AppCompatButton>(R.id.accept_btn)
        acceptBtn?.text = "和她视频聊天（$count）"
    }

    companion object {
        fun show(fragmentManager: FragmentManager, info: vchat.common.greendao.user.User) {
            val mcnAccountDialog = MasterMatchDialog()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putParcelable("master_info", info)
            mcnAccountDialog.arguments = bundle
            mcnAccountDialog.show(fragmentManager)
        }
    }

    override fun createPresenter(): MasterMatchDialogContract.Presenter {
        return MasterMatchDialogPresenter()
    }

    override fun onClose() {
        dismissAllowingStateLoss()
    }

    /**
     * Stays null when no arguments were given or reading them threw, and the text views then show
     * empty text.
     */
    var masterInfo: vchat.common.greendao.user.User? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            try {
                masterInfo = it.getParcelable("master_info")
            } catch (e: Exception) {
                // A failed read closes the dialog instead of showing an empty user.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with onPageOut in onDismiss.
        MasterMatchManager.getInstanceLazy().onPageIn()
        return inflater.inflate(
            R.layout.dialog_master_match,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtil.i("dev_mastermatch", "dismiss dailog")
        MasterMatchManager.getInstanceLazy().onPageOut()
        // This runs on every dismissal, including the ones from goRecharge and onClose.
        MasterMatchManager.getInstanceLazy().rejectMatch()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatar = requireView().findViewById<FaceImageView>(R.id.user_avatar)
        if (avatar != null) {
            avatar.setRoundRect(DensityUtil.dp2px(KlCore.getApplicationContext(), 11f))
            avatar?.setImageUrl(masterInfo?.thumbnailAvatar)
        }
        val nickname = requireView().findViewById<AppCompatTextView>(R.id.user_name)
        nickname?.text = masterInfo?.nickname
        val signature = requireView().findViewById<AppCompatTextView>(R.id.user_signature)
        signature?.text = masterInfo?.sign
        // setCompoundDrawables uses the drawable's own bounds, so the 7 dp green dot is sized
        // explicitly before it is attached.
        val dot = DensityUtil.dp2px(KlCore.getApplicationContext(), 7f)
        val drawable: Drawable? =
            ResourcesCompat.getDrawable(
                KlCore.getApplicationContext().resources,
                R.drawable.common_circle_green_bg,
                null
            )
        drawable?.setBounds(0, 0, dot, dot)
        val onlineStatus = requireView().findViewById<AppCompatTextView>(R.id.user_online_status)
        onlineStatus?.setCompoundDrawables(drawable, null, null, null)
        // A missing user or age counts as 0 and hides the badge. For example, age 17 hides it,
        // while 18 shows the icon with the text 18.
        val age = masterInfo?.age ?: 0
        if (age >= 18) {
            val dotAge = DensityUtil.dp2px(KlCore.getApplicationContext(), 10f)
            val drawable2: Drawable? =
                ResourcesCompat.getDrawable(
                    KlCore.getApplicationContext().resources,
                    R.drawable.icon_user_home_item_age_female,
                    null
                )
            drawable2?.setBounds(0, 0, dotAge, dotAge)
            requireView().findViewById<AppCompatTextView>(R.id.user_age_view)
                ?.setCompoundDrawables(drawable2, null, null, null)
            ((requireView().findViewById(R.id.user_age_view)) as AppCompatTextView?)?.visibility =
                View.VISIBLE
            ((requireView().findViewById(R.id.user_age_view)) as AppCompatTextView?)?.text =
                age.toString()
        } else {
            ((requireView().findViewById(R.id.user_age_view)) as AppCompatTextView?)?.visibility =
                View.GONE
        }
        // Requested only after the views are filled in.
        mPresenter.requestMasterInfo()
        val btn = requireView().findViewById<AppCompatButton>(R.id.accept_btn)
        btn?.setOnClickListener {
            LogUtil.i("dev_mastermatch", "user accept " + masterInfo?.userId)
            // With no user id the click throws instead of accepting.
            mPresenter.acceptMatch(masterInfo?.userId ?: throw NullPointerException())
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
