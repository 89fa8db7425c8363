/*
 * Toolbar host for the profile edit fragment. init sets up the toolbar, hides save and attaches
 * the fragment. Results of pickers started here are forwarded to the fragment, and the fragment
 * toggles save through setSaveVisible.
 */
package vchat.account.login.editinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.common.mvp.EmptyPresenter
import vchat.common.mvp.ForegroundActivity

/**
 * Hosts SelfInfoEditFragment (/self/info/edit); its toolbar save button appears while edits are
 * queued and sends them.
 */
@Route(path = "/self/info/edit")
class SelfInfoEditActivity : ForegroundActivity<EmptyPresenter>() {

    /**
     * One fragment per activity instance, made at construction so the toolbar's save click can
     * always reach it.
     */
    private val fragment = SelfInfoEditFragment()

    /**
     * No presenter is created; the fragment does the screen's work.
     */
    override fun createPresenter(): EmptyPresenter? = null

    override fun getLayoutId(): Int = R.layout.activity_self_info_edit

    override fun init(savedInstanceState: Bundle?) {
        val toolbar = findViewById<FaceToolbar>(R.id.toolbar)
        toolbar.leftClick { finish() }
        toolbar.setTitle(R.string.self_info_edit_title)
        toolbar.setRightTitle(getString(R.string.common_text_save))
        toolbar.rightTextClick { fragment.saveUserInfo() }
        // Save starts hidden and only shows once setSaveVisible(true) is called.
        setSaveVisible(false)
        // commitNow attaches the fragment before init returns, rather than on a later frame.
        supportFragmentManager.beginTransaction().replace(R.id.self_info_edit_container, fragment).commitNow()
    }

    /** The avatar and photo-wall pickers are started from this activity; their results go to the fragment. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    fun setSaveVisible(visible: Boolean) {
        findViewById<FaceToolbar>(R.id.toolbar).rightText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
