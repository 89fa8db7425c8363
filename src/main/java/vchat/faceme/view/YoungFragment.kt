/*
 * Shows a two-step screen for turning off young mode. The first button tap swaps the first layer
 * for the second, where the user types the saved password into a VerifyCodeView. A matching code
 * enables the button. A second tap removes the saved password and calls the registered listener.
 * The button's current text, not a separate field, tells the click handler which step it is on.
 */
package vchat.faceme.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.blankj.utilcode.util.SPUtils

import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.widget.CommonToast
import vchat.common.widget.VerifyCodeView
import vchat.faceme.R
import vchat.faceme.presenter.YoungPresenter

class YoungFragment : ForegroundFragment<YoungPresenter>() {

    @BindView(R.id.young_title)
    lateinit var mYoungTitle: TextView

    @BindView(R.id.button)
    lateinit var mYoungButton: TextView

    @BindView(R.id.password_id)
    lateinit var mPasswordId: TextView

    @BindView(R.id.password_forget)
    lateinit var mPasswordForget: TextView

    @BindView(R.id.password_verify)
    lateinit var mPasswordVerify: VerifyCodeView

    @BindView(R.id.first_layer)
    lateinit var mFirstLayer: ConstraintLayout

    @BindView(R.id.second_layer)
    lateinit var mSecondLayer: ConstraintLayout

    /**
     * If no listener is set, the final tap still removes the password but nothing navigates.
     */
    var youngNextListener: OnYoungButtonListener? = null

    interface OnYoungButtonListener {
        fun goToHomeContent()
    }

    fun setOnYoungListener(youngNextListener: OnYoungButtonListener) {
        this.youngNextListener = youngNextListener
    }

    override fun createPresenter(): YoungPresenter {
        return YoungPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_young
    }

    /**
     * Filled from SPUtils in init and cleared after the first successful match.
     */
    var password: String = ""

    override fun init(view: View?) {
        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
        password = SPUtils.getInstance().getString("key_app_young_setting_password")

        // The ID line is filled only when a user is logged in; otherwise it keeps its layout text.
        if (UserManager.getInstance() != null && UserManager.getInstance().userInfo != null) {
            mPasswordId.text =
                String.format("ID:%s", UserManager.getInstance().userInfo.userId)
        }

        mPasswordForget.setOnClickListener {
            CommonToast.show("请联系客服帮助修改密码")
        }

        mYoungButton.setOnClickListener {
            // The step is chosen by comparing the button text with the close-young string
            // resource. After this branch sets the text to "下一步", the next tap takes the second
            // branch.
            if (getString(R.string.common_text_close_young) == mYoungButton.text) {

                mYoungTitle.text = getString(R.string.common_text_close_young)
                mFirstLayer.visibility = View.GONE
                mSecondLayer.visibility = View.VISIBLE

                mYoungButton.text = "下一步"
                // The button stays disabled until onSucess sees a matching code.
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)

            } else if ("下一步" == mYoungButton.text) {
                // The stored password key is removed before the listener is notified.
                SPUtils.getInstance().remove("key_app_young_setting_password")
                //回到首页
                youngNextListener?.goToHomeContent()
            }
        }

        //设置密码输入框
        mPasswordVerify.setOnInputListener(object : VerifyCodeView.OnInputListener {
            // Any edit disables the button again, so an earlier match stops counting.
            override fun onInput() {
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            }

            // A null code does nothing. A wrong code only shows a toast and leaves the button
            // disabled.
            override fun onSucess(code: String?) {
                code?.let {
                    if (password == it) {
                        // Clearing it here means that after a later edit no code can match again
                        // until init reloads the password.
                        password = ""
                        mYoungButton.isEnabled = true
                        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                    } else {
                        CommonToast.show("请输入正确的密码")
                    }
                }
            }
        })
    }
}
