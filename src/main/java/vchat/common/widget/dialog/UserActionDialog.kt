/*
 * A bottom sheet of actions for one user: report, block or unblock, contact customer service, or
 * cancel. show3 packs the user into the arguments under "user_info", and onViewCreated reads it
 * back, labels the blacklist button from the user's block flag and wires every button. Blocking
 * and unblocking first show a TipsDialog for confirmation, whose OK button calls the presenter's
 * blockUser. onUserActionDone, the contract's view callback, closes the sheet.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.manager.UserManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.web.WebUtil
import vchat.common.widget.dialog.useraction.UserActionContract
import vchat.common.widget.dialog.useraction.UserActionPresenter

/**
 * 展示用户的选项
 */
class UserActionDialog : BottomFragmentDialog<UserActionContract.Presenter?>(), UserActionContract.View {
    /**
     * Set only from the arguments in onViewCreated. It stays null when no "user_info" was passed,
     * and then the blacklist button does nothing.
     */
    private var user: UserBase? = null
    /**
     * Asks for confirmation before blocking. Only the OK button reaches the presenter, with true
     * meaning block.
     */
    private fun showBlockDialog(base: UserBase) {
        val builder = TipsDialog.builder()
        builder.setTitleText("温馨提示")
        builder.setContentText("加入黑名单后将不会收到对方发来的消息，可以在个人主页或设置中解除，是否拉黑？")
        builder.setOkText("拉黑")
        builder.setLayoutRes(R.layout.tip_dialog_2)
        builder.setOkBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.setOkListener(DialogBtnListener { dialog, view ->
            mPresenter!!.blockUser(true, base)
            false
        })
        builder.setCancelBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_frame_bg, null))
        builder.setCancelTextColor(ResourcesCompat.getColor(resources, R.color.color_FB482D, null))
        builder.build(context).show()
    }

    /**
     * Mirror of showBlockDialog for removing the user from the blacklist. OK calls blockUser with
     * false.
     */
    private fun showUnblockDialog(base: UserBase) {
        val builder = TipsDialog.builder()
        builder.setTitleText("温馨提示")
        builder.setContentText("确定从黑名单移除？")
        builder.setLayoutRes(R.layout.tip_dialog_2)
        builder.setOkText("确认")
        builder.setOkBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.setOkListener(DialogBtnListener { dialog, view ->
            mPresenter!!.blockUser(false, base)
            false
        })
        builder.setCancelBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_frame_bg, null))
        builder.setCancelTextColor(ResourcesCompat.getColor(resources, R.color.color_FB482D, null))
        builder.build(context).show()
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even if the host has already saved its state.
     */
    override fun onUserActionDone() {
        dismissAllowingStateLoss()
    }

    /**
     * Each dialog instance gets its own new UserActionPresenter.
     */
    override fun createPresenter(): UserActionContract.Presenter {
        return UserActionPresenter()
    }

    fun getUser(): UserBase? {
        return user
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_action, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The key must match the one show3 writes, or user stays null.
            user = it.getParcelable("user_info")
            user?.let {user->
                if(user.isBlock){
                    requireView().findViewById<TextView>(R.id.btn_blacklist).setText("取消拉黑")
                }else{
                    requireView().findViewById<TextView>(R.id.btn_blacklist).setText("拉黑")
                }
            }
        }
        // Opens the complaint web page with the shown user's id added as a query parameter, then
        // closes the sheet.
        requireView().findViewById<TextView>(R.id.btn_accusation).setOnClickListener {
            //跳转到举报的网页
            WebUtil.openWebPage(context, getString(R.string.common_text_anti_fraud), "https://h5.example/complain.html?user_id=${getUser()?.userId}")
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.btn_blacklist).setOnClickListener {
            // The flag is read at click time to pick which confirmation to show. Without a user,
            // the click is ignored.
            user?.let {
                if(it.isBlock){
                    showUnblockDialog(it)
                }else{
                    showBlockDialog(it)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.btn_customer_service).setOnClickListener {
            // The customer service address comes from the logged-in user's info held by the
            // UserManager singleton, not from the user shown in this sheet.
            WebUtil.startWebActivity(context, "在线客服", UserManager.getInstance().userInfo.customerService, true, true)
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            //取消
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Creates the dialog, stores the user as a Parcelable in its arguments and shows it
         * through the given FragmentManager. It returns the instance so the caller can keep a
         * handle.
         */
        fun show3(fragmentManager: FragmentManager,user: UserBase): UserActionDialog {
            val dialog = UserActionDialog()
            val bundle =  Bundle()
            bundle.putParcelable("user_info",user)
            dialog.arguments = bundle

            dialog.show(fragmentManager)
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
