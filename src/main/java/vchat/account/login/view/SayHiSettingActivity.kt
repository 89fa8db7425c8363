/*
 * Shows three greeting-setting rows (custom text, album and voice), each opening its own editing
 * screen when tapped. Each time the screen resumes, the presenter is asked for the current
 * settings, and they come back through showSettings, which labels the rows. Because the request is
 * made in onResume, the labels refresh after the user returns from any of the three editors.
 */
package vchat.account.login.view

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.account.login.accost_album.AccostAlbumActivity
import vchat.account.login.bean.SayHiSettingData
import vchat.account.login.contract.SayHiSettingContract
import vchat.account.login.presenter.SayHiSettingPresenter
import vchat.common.mvp.ForegroundActivity

@Route(path = "/account/say_hi_setting")
class SayHiSettingActivity : ForegroundActivity<SayHiSettingContract.Presenter>(), SayHiSettingContract.View {

    override fun createPresenter(): SayHiSettingContract.Presenter? {
        return SayHiSettingPresenter()
    }

    /**
     * A null result leaves every label unchanged. For each field, a value of 0 means the item is
     * not set yet, so the row shows the set-up prompt; any other value clears the right-hand text.
     * The voice check is written the other way round but gives the same result.
     */
    override fun showSettings(data: SayHiSettingData?) {
        data?.let {
            findViewById<ItemMine>(R.id.item_custom_sayhi).setRightText(
                if (it.commonWords == 0) "点击设置" else "")

            findViewById<ItemMine>(R.id.item_sayhi_albumn).setRightText(
                if (it.accostAlbum == 0) "点击设置" else "")

            findViewById<ItemMine>(R.id.item_say_hi_voice).setRightText(
                if (it.accostVoice != 0) "" else "点击设置")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sayhi_setting)
        findViewById<FaceToolbar>(R.id.sayhi_toolbar).setTitle(R.string.sayhi_setting)
        findViewById<FaceToolbar>(R.id.sayhi_toolbar).leftImage.setOnClickListener {
            finish()
        }

        findViewById<ItemMine>(R.id.item_custom_sayhi).setOnClickListener {
            startActivity(Intent(this, WriteSayHiActivity::class.java))
        }

        findViewById<ItemMine>(R.id.item_sayhi_albumn).setOnClickListener {
            val intent = Intent(this, AccostAlbumActivity::class.java)
            startActivity(intent)
        }
        findViewById<ItemMine>(R.id.item_say_hi_voice).setOnClickListener {
            startActivity(Intent(this, AudioRecordSayHiActivity::class.java))
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not just the first one, so a change saved
        // in an editor shows up as soon as the user comes back.
        mPresenter.requestSettings()

    }
}
