/*
 * Turns a password-guarded mode on or off. The mode counts as open whenever SPUtils holds a
 * non-empty string under "key_app_young_setting_password". The first layer shows the current state
 * and one action button. The second layer collects a code through the VerifyCodeView. The button's
 * click handler advances the step, and the input listener enables the button only once the entered
 * code is acceptable for that step. The toolbar's left title also serves as a state marker, which
 * the toolbar click and the back key both read.
 */
package vchat.account.login.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.ui.FaceToolbar

import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingYoungContract
import vchat.account.login.presenter.SettingYoungPresenter
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundView
import vchat.common.widget.CommonToast
import vchat.common.widget.VerifyCodeView

/**
 * ARouter opens this screen by this path, so other modules can start it without referencing the
 * class directly.
 */
@Route(path = "/account/setting/young")
class SettingYoungActivity : ForegroundActivity<SettingYoungContract.Presenter>(), ForegroundView {
    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar
    @BindView(R2.id.tv_young_content)
    lateinit var mYoungContent: TextView
    @BindView(R2.id.tv_password_view)
    lateinit var mPasswordView: TextView
    @BindView(R2.id.tv_password_id)
    lateinit var mPasswordId: TextView
    @BindView(R2.id.tv_password_verify)
    lateinit var mPasswordVerify: VerifyCodeView
    @BindView(R2.id.btn_next_step)
    lateinit var mYoungButton: TextView
    @BindView(R2.id.tv_young_title)
    lateinit var mYoungTitle: TextView
    @BindView(R2.id.iv_young_icon)
    lateinit var mYoungIcon: ImageView
    @BindView(R2.id.cl_first_layer)
    lateinit var mFirstLayer: ConstraintLayout
    @BindView(R2.id.cl_second_layer)
    lateinit var mSecondLayer: ConstraintLayout

    /**
     * Called by the ForegroundActivity base to build the presenter; this screen's logic never
     * calls it afterwards.
     */
    override fun createPresenter(): SettingYoungContract.Presenter = SettingYoungPresenter()

    // 1: idle, 2: set password, 3: confirm password, 4: enter password to close
    var step = 1
    /**
     * Holds the code entered at step 2 until step 3 compares the confirmation against it; it is
     * cleared after saving or when the opened state is restored.
     */
    var inputPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_young)
        // The back arrow acts on the left title text rather than on step, so each place that
        // changes the title also decides what this arrow will do.
        toolbar.leftClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when {
                    // While the mode is open, the arrow only shows a toast, so the screen cannot
                    // be left this way.
                    getString(R.string.common_text_young_opened) == toolbar.leftTitle.text.toString() -> {
                        CommonToast.showShortToast("青少年模式已开启")
                    }
                    // The title reads close_young only during password entry for closing, and the
                    // arrow then returns to the opened first layer instead of finishing.
                    getString(R.string.common_text_close_young) == toolbar.leftTitle.text.toString() -> {
                        showOpenedState()
                    }
                    else -> {
                        finish()
                    }
                }
            }
        })

        // SPUtils returns an empty string for a missing key, so an empty result means no password
        // was ever saved, or it was removed at step 4.
        val password = SPUtils.getInstance().getString("key_app_young_setting_password")
        if (password.isEmpty()) {
            toolbar.setLeftTitle(getString(R.string.common_text_young_unopen))
            mYoungTitle.text = getString(R.string.common_text_young_unopen)
            mYoungButton.text = getString(R.string.common_text_open_young)
            mYoungIcon.setImageResource(R.drawable.young_setting_unopen_icon)
        } else {
            toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
            mYoungTitle.text = getString(R.string.common_text_young_opened)
            mYoungButton.text = getString(R.string.common_text_close_young)
            mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
        }
        val info = UserManager.getInstance().userInfo
        // For example, a userId of 123 is shown as "ID:123".
        val id = String.format("ID:%s", info.userId)
        mPasswordId.text = id

        // Branches first on the button text and then on step. During password entry the button
        // carries the next-step label, which matches neither localized string, so step selects the
        // branch.
        mYoungButton.setOnClickListener {
            if (getString(R.string.common_text_close_young) == mYoungButton.text) {
                // Starts the closing flow. The button stays disabled until the listener confirms
                // that the code matches the stored password.
                step = 4
                toolbar.setLeftTitle(getString(R.string.common_text_close_young))
                mFirstLayer.visibility = View.GONE
                mSecondLayer.visibility = View.VISIBLE
                mPasswordView.text = "请输入密码"
                mYoungButton.text = "下一步"
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            } else if (getString(R.string.common_text_open_young) == mYoungButton.text) {
                // Starts the opening flow. The first complete code will be remembered in
                // inputPassword.
                step = 2
                toolbar.setLeftTitle(getString(R.string.common_text_open_young))
                mFirstLayer.visibility = View.GONE
                mSecondLayer.visibility = View.VISIBLE
                mPasswordView.text = "请设置密码"
                mYoungButton.text = "下一步"
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            } else if (step == 2) {
                step = 3
                toolbar.setLeftTitle(getString(R.string.common_text_open_young))
                mPasswordView.text = "请确认密码"
                mYoungButton.text = "下一步"
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
                mPasswordVerify.clear()
            } else if (step == 3) {
                // Saving the confirmed code is what makes the next onCreate show the opened state.
                SPUtils.getInstance().put("key_app_young_setting_password", inputPassword);
                inputPassword = ""
                mPasswordVerify.clear()
                mYoungButton.isEnabled = true
                mFirstLayer.visibility = View.VISIBLE
                mSecondLayer.visibility = View.GONE
                toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
                mYoungTitle.text = getString(R.string.common_text_young_opened)
                mYoungButton.text = getString(R.string.common_text_close_young)
                mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
                mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
            } else if (step == 4) {
                step = 1
                mPasswordVerify.clear()
                mYoungButton.isEnabled = true
                mFirstLayer.visibility = View.VISIBLE
                mSecondLayer.visibility = View.GONE
                toolbar.setLeftTitle(getString(R.string.common_text_young_unopen))
                mYoungTitle.text = getString(R.string.common_text_young_unopen)
                // Removing the key, rather than storing an empty value, is what onCreate later
                // reads as "not opened".
                SPUtils.getInstance().remove("key_app_young_setting_password")
                mYoungButton.text = getString(R.string.common_text_open_young)
                mYoungIcon.setImageResource(R.drawable.young_setting_unopen_icon)
                mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
            }
        }

        // Validates each completed code against the current step and enables the button, which is
        // the only way to advance past steps 2, 3 and 4.
        mPasswordVerify.setOnInputListener(object : VerifyCodeView.OnInputListener {
            override fun onSucess(code: String?) {
                if (code != null) {
                    if (step == 2) {
                        inputPassword = code
                        mYoungButton.isEnabled = true
                        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                    } else if (step == 3) {
                        // For example, with 1234 at step 2 and 1243 here, the toast shows and the
                        // button stays disabled.
                        if (inputPassword == code) {
                            mYoungButton.isEnabled = true
                            mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                        } else {
                            CommonToast.showShortToast("与第一次输入的密码不一致")
                        }
                    } else if (step == 4) {
                        // Reads the stored password again on each check; it is compared only,
                        // never copied into inputPassword.
                        if (SPUtils.getInstance().getString("key_app_young_setting_password") == code) {
                            mYoungButton.isEnabled = true
                            mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
                        } else {
                            CommonToast.showShortToast("请输入正确的密码")
                        }
                    }
                }
            }

            // Any new keystroke disables the button again, so an earlier successful check cannot
            // carry over to an edited code.
            override fun onInput() {
                mYoungButton.isEnabled = false
                mYoungButton.setBackgroundResource(R.drawable.common_shape_nextstep_bg)
            }

        })
    }

    /**
     * Shows the opened first layer and discards any partial entry. Step is left unchanged, because
     * the button text, not step, decides the next click.
     */
    fun showOpenedState() {
        inputPassword = ""
        mPasswordVerify.clear()
        mYoungButton.isEnabled = true
        mFirstLayer.visibility = View.VISIBLE
        mSecondLayer.visibility = View.GONE
        toolbar.setLeftTitle(getString(R.string.common_text_young_opened))
        mYoungTitle.text = getString(R.string.common_text_young_opened)
        mYoungButton.text = getString(R.string.common_text_close_young)
        mYoungIcon.setImageResource(R.drawable.young_setting_opened_icon)
        mYoungButton.setBackgroundResource(R.drawable.selector_corner_login_btn_v4)
    }

    /**
     * Back is matched against the same title strings as the toolbar arrow. In both matching cases
     * it returns false without calling super, so the default back handling does not run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getString(R.string.common_text_close_young) == toolbar.leftTitle.text.toString()) {
                showOpenedState()
                return false
            }
        }
        // The opened title blocks back with a toast, matching the arrow's behaviour.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getString(R.string.common_text_young_opened) == toolbar.leftTitle.text.toString()) {
                CommonToast.showShortToast("青少年模式已开启")
                return false
            }
        }


        // Other keys, and back in any other state, fall through to the default handling.
        return super.onKeyDown(keyCode, event)
    }

}
