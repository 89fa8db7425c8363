/*
 * Matching page: on creation it tells MasterMatchManager the page is in, registers with EventBus
 * and asks the presenter to start the first round. MasterMatchUserActionEvent ends the current
 * round's countdown. It then either starts a video call or moves to another round. The page closes
 * through the cancel image, the presenter's close, or an OpenCallActivityEvent. Back is ignored.
 * onDestroy unregisters and reports page-out and cancellation to the manager.
 */
package vchat.contacts.match.master

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.event.MasterMatchUserActionEvent
import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.ForegroundActivity
import vchat.contacts.R

class MasterMatchActivity : ForegroundActivity<MasterMatchContract.Presenter>(), MasterMatchContract.View {

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // Registered here so userActionEvent can fetch it with getExtendPresenter.
        registerExtendPresenter(CallPresenter())
    }

    override fun close() {
        LogUtil.info("alex_mastermatch", "close")
        finish()
    }

    override fun createPresenter(): MasterMatchContract.Presenter = MasterMatchPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        expandActivity(1)

        setContentView(R.layout.activity_master_match)

        MasterMatchManager.getInstanceLazy().onPageIn()

        // Balanced by the unregister in onDestroy; both subscriber methods below depend on it.
        EventBus.getDefault().register(this)

        findViewById<AppCompatImageView>(R.id.cancel_image).setOnClickListener {
            mPresenter.cancelMatch()
        }

        // true marks the first round, which also starts the presenter's one-minute limit.
        mPresenter.startMatch(true)

    }

    override fun light(): Boolean = false


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MasterMatchManager.getInstanceLazy().onPageOut()
        // Runs on every destroy, including when the page ends because a call opened.
        MasterMatchManager.getInstanceLazy().onMatchCancelled()
    }

    /**
     * Left empty so the back key does not finish the page.
     */
    override fun onBackPressed() {
        // do nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        this@MasterMatchActivity.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userActionEvent(event: MasterMatchUserActionEvent) {
        // Stopped first so the ten-second timeout can't call nextMatch on top of this event.
        mPresenter.stopCountDown()
        if (event.flagged) {
            //有人接单
            mPresenter.stopMatch()
            getExtendPresenter(CallPresenter::class.java).startVideoCall(event.user, "12", 0L, true)
        } else {
            // 换一换
            mPresenter.nextMatch()
        }
    }
}
