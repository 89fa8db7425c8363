/*
 * A notification settings screen. The ring and vibrate checkboxes show the inverse of
 * MsgRemindManager's "off" flags, and each toggle writes the inverse back and shows an on/off
 * toast. A third row's checkbox mirrors ConfigManager's wifi-state-ignored flag. Whether that row
 * is shown and wired depends on the config and on whether the user is an MCN user. Toggling it
 * saves the flag, updates ConfigManager and posts a PersonalizeChangeEvent.
 */
package vchat.account.login.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.ui.FaceToolbar
import org.greenrobot.eventbus.EventBus
import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingNewsContract
import vchat.account.login.presenter.SettingNewsPresenter
import vchat.common.event.PersonalizeChangeEvent
import vchat.common.manager.ConfigManager
import vchat.common.manager.MsgRemindManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundView
import vchat.common.widget.CommonToast

@Route(path = "/account/setting/news")
class SettingNewsActivity : ForegroundActivity<SettingNewsContract.Presenter>(), ForegroundView {

    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar

    @BindView(R2.id.ring)
    lateinit var mRing: CheckBox

    @BindView(R2.id.vibrate)
    lateinit var mVibrate: CheckBox

    @BindView(R2.id.notify_close)
    lateinit var mNotifyClose: CheckBox

    @BindView(R2.id.notify_setting)
    lateinit var mNotifySetting: ConstraintLayout

    @BindView(R2.id.notify_content)
    lateinit var mNotifyContent: TextView

    /**
     * true shows the "already on" text, and false shows the "already off" text.
     */
    private fun showToggleToast(z: Boolean) {
        if (z) {
            CommonToast.showShortToast(getString(R.string.already_on))
        } else {
            CommonToast.showShortToast(getString(R.string.already_off))
        }
    }

    override fun createPresenter(): SettingNewsContract.Presenter? {
        return SettingNewsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_news)
        toolbar.leftClick { finish() }
        toolbar.setLeftTitle(getString(R.string.common_text_settings_news))
        // The manager stores "off" flags, so checked means not off. The boxes are filled before
        // their listeners are attached, so this first fill triggers no write or toast.
        mVibrate.isChecked = MsgRemindManager.getInstanceLazy().isVibrateOff().not()
        mRing.isChecked = MsgRemindManager.getInstanceLazy().isRingOff().not()
        // The listener reads the box's own isChecked, which matches the new state passed to it.
        mVibrate.setOnCheckedChangeListener { _, _ ->
            MsgRemindManager.getInstanceLazy().setVibrateOff(mVibrate.isChecked.not())
            showToggleToast(mVibrate.isChecked)
        }
        mRing.setOnCheckedChangeListener { _, _ ->
            MsgRemindManager.getInstanceLazy().setRingOff(mRing.isChecked.not())
            showToggleToast(mRing.isChecked)
        }
        // The row stays hidden when the config disables the notify controller.
        if (ConfigManager.getInstance().config.commonConfig.disable_notify_controller == 1) {
            mNotifySetting.visibility = View.GONE
        }
        val userInfo = UserManager.getInstance().user
        // For an MCN user with displayPriceSet == 1, setup stops here. The notify row is not made
        // visible and its checkbox is neither filled nor listened to.
        if (userInfo.isMcnUser) {
            if (ConfigManager.getInstance().config.commonConfig.displayPriceSet == 1) {
                return
            }
        }

        // Reaching this point makes the row visible unless the config disables it, in which case
        // it was already hidden above.
        if (ConfigManager.getInstance().config.commonConfig.disable_notify_controller != 1) {
            mNotifySetting.visibility = View.VISIBLE
        }
        mNotifyClose.isChecked = ConfigManager.getInstance().isWifiStateIgnored
        // The flag is written to SPUtils and ConfigManager before the event is posted, so
        // receivers of PersonalizeChangeEvent can read the new value.
        mNotifyClose.setOnCheckedChangeListener { _, _ ->
            SPUtils.getInstance().put("KEY_NOTIFY_CLOSED", mNotifyClose.isChecked)
            ConfigManager.getInstance().setIgnoreWifiState(mNotifyClose.isChecked)
            EventBus.getDefault().post(PersonalizeChangeEvent())
        }
    }
}
