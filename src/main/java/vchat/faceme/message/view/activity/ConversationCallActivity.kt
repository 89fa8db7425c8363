/*
 * Hosts the call-history screen: the activity inflates its layout, places a
 * ConversationCallFragment into the fragment container, and wires the toolbar's left button to
 * close the screen.
 */
package vchat.faceme.message.view.activity

import android.os.Bundle
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.faceme.message.R
import vchat.faceme.message.view.fragment.ConversationCallFragment

/**
 *    說明: 通话记录页面
 */
class ConversationCallActivity: ForegroundActivity<ForegroundPresenter<ForegroundView>>() {

    override fun getLayoutId(): Int =  R.layout.activity_conversation_call

    override fun init(savedInstanceState: Bundle?) {
        val conversationCallFragment = ConversationCallFragment()
        // The fragment is added only when the container is empty, so a fragment the framework
        // restored after recreation is not doubled; the new instance is then never attached.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, conversationCallFragment)
                .commitAllowingStateLoss()
        }

        val appToolbar = findViewById<FaceToolbar>(R.id.toolbar)
        appToolbar.leftClick {
            finish()
        }
    }


}
