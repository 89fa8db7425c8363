/*
 * Screen with one checkbox that mirrors the current user's hide-user-level flag. On create it sets
 * up the toolbar and reads the flag from UserManager for the starting state. After that, each
 * toggle goes to the presenter and shows an on/off toast right away. When the presenter reports
 * the update through onSecretSettingUpdated, the box is read again from UserManager so it matches
 * the stored user.
 */
package vchat.account.login.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingSecretContract
import vchat.account.login.presenter.SettingSecretPresenter
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast

@Route(path = "/account/setting/secret")
class SettingSecretActivity : ForegroundActivity<SettingSecretContract.Presenter>(), SettingSecretContract.View {
    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar
    @BindView(R2.id.rich_level)
    lateinit var mRichLevel: CheckBox

    /**
     * Returns a new SettingSecretPresenter; toggles on the checkbox are forwarded to mPresenter.
     */
    override fun createPresenter(): SettingSecretContract.Presenter? = SettingSecretPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_secret)
        toolbar.leftClick(View.OnClickListener { finish() })
        toolbar.setLeftTitle(getString(R.string.common_text_settings_secret))
        var userInfo = UserManager.getInstance().user
        // The saved value is applied before the listener is attached, so loading it sends nothing
        // to the presenter and shows no toast.
        mRichLevel.isChecked = userInfo.isHideUserLevel
        mRichLevel.setOnCheckedChangeListener { _, b ->
            mPresenter.setSecretVisible(b)
            showSecretState(b)
        }
    }

    override fun onSecretSettingUpdated() {
        var userInfo = UserManager.getInstance().user
        mRichLevel.isChecked = userInfo.isHideUserLevel
    }

    private fun showSecretState(b: Boolean) {
        if (b) {
            CommonToast.showShortToast(getString(R.string.already_on))
        } else {
            CommonToast.showShortToast(getString(R.string.already_off))
        }
    }
}
