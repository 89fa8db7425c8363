/*
 * Shows a full-screen waiting screen while a match is searched for. It starts matching through its
 * presenter, shows a styled summary text, and closes when matching ends, fails or a call screen
 * opens. The presenter drives it through the IView callbacks, and EventBus events also steer it. A
 * ParallelMatchEvent accepts and requests a given user or ends the search, while
 * FaceVideoFinishEvent and OpenCallActivityEvent close the screen. While open it keeps
 * VideoConflictManager marked as in conflict. On destroy it clears that flag and posts a
 * MatchFinishEvent saying whether the face video finished.
 */
package vchat.contacts.home.match

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat

import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.utils.LogUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.call.CallManager
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.event.FaceVideoFinishEvent
import vchat.common.event.MatchFinishEvent
import vchat.common.event.ParallelMatchEvent
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VideoConflictManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R

class UserHomeMatchActivity : ForegroundActivity<UserHomeMatchContract.IPresenter>(), UserHomeMatchContract.IView {

    /**
     * Read from the is_free extra in init and passed to startMatch.
     */
    private var isFree = false

    /**
     * Set only by FaceVideoFinishEvent. onDestroy turns it into the succeeded and cancelled flags,
     * so every other way out reports a cancelled match.
     */
    private var faceVideoFinished: Boolean = false

    /**
     * Overwritten in init from the is_video extra, which reads as false when absent.
     */
    private var isVideo = true

    companion object {
        /**
         * Uses a scene transition only on Lollipop and above, with an Activity context and a
         * non-null view. Otherwise a null options bundle starts the activity with its default
         * animation.
         */
        fun start(
                context: Context, transition: View?, isFree: Boolean,
                isVideo: Boolean
        ) {
            val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context is Activity && transition != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context, transition, "key_home_match_transit"
                ).toBundle()
            } else {
                null
            }
            context.startActivity(
                    Intent(context, UserHomeMatchActivity::class.java)
                            .putExtra("is_free", isFree)
                            .putExtra("is_video", isVideo),
                    bundle
            )
        }
    }

    override fun light(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return R.color.common_color_212121
    }

    /**
     * Calls super first, then adds a CallPresenter alongside the main presenter.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
    }

    override fun finishMatch() {
        this.finish()
    }

    /**
     * Skips finish when the screen is already closing or destroyed, so a late presenter callback
     * does not finish it twice.
     */
    override fun finishIfAlive() {
        if (!isDestroyed && !isFinishing) {
            finish()
        }
    }

    override fun createPresenter(): UserHomeMatchContract.IPresenter {
        return UserHomeMatchPresenter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun faceVideoFinish(event: FaceVideoFinishEvent) {
        // The flag is stored before finish so that onDestroy reports the match as succeeded.
        faceVideoFinished = event.finished
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_home_match
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Set before matching starts and cleared only in onDestroy.
        VideoConflictManager.getInstanceLazy().inConflict = true
        isFree = intent.getBooleanExtra("is_free", false)
        isVideo = intent.getBooleanExtra("is_video", false)
        LogUtil.i("UserHomeMatchActivity", "is free:$isFree")
        mPresenter?.startMatch(isFree, isVideo)
        val summary = resources.getString(R.string.text_do_matching)
        val slogan = resources.getString(R.string.text_home_match_summary)
        // start is the summary's length, so both spans cover only the first line. Example: a
        // 10-character summary gets white 20dp text on indices 0 to 9, while the newline and
        // slogan keep the view's own style.
        val start = summary.length
        val spannable = SpannableStringBuilder()
        spannable.append(summary)
        spannable.append("\n")
        spannable.append(slogan)
        spannable.setSpan(
                ForegroundColorSpan(Color.WHITE), 0, start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                AbsoluteSizeSpan(20, true), 0, start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.home_match_summary_view).text = spannable
        findViewById<LinearLayout>(R.id.home_match_stop_match).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // While CallManager reports busy the stop button does nothing, so an ongoing call
                // is not interrupted by a stop.
                val isBusy = CallManager.getInstance().isBusy
                LogUtil.d("UserHomeMatchActivity", "home_match_stop_match click,is busy:$isBusy")
                if (!isBusy) {
                    mPresenter.stopMatch(true)
                }
            }
        })
        // Registered at the end of init and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mcnAcceptEvent(event: ParallelMatchEvent) {
        // For the none type, acceptMatch is called before requestMatch with the event's user. Type
        // one shows a short failure toast and closes the screen, and other types are ignored.
        if (event.isTypeNone()) {
            mPresenter.acceptMatch()
            mPresenter.requestMatch(event.userId)
        } else if (event.isTypeOne()) {
            CommonToast.showShortToast("未匹配到合适的TA，请稍后再试")
            finish()
        }
    }

    /**
     * delay is only logged; the screen closes at once.
     */
    override fun onMatchFailed(delay: Long) {
        LogUtil.d("UserHomeMatchActivity", "matchFailed() delay== $delay")
        ToastUtils.showShortToast(R.string.text_match_failed_not_find_user)
        finish()
    }

    /**
     * super is not called, so back never closes the screen by itself; only the dialog's stop path
     * ends the match.
     */
    override fun onBackPressed() {
        LogUtil.d("UserHomeMatchActivity", "onBackPressed()")
        showRetainDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("UserHomeMatchActivity", "--onDestroy--")
        VideoConflictManager.getInstanceLazy().inConflict = false
        val finishEvent = MatchFinishEvent()
        // cancelled and succeeded are always opposite values.
        finishEvent.cancelled = !faceVideoFinished
        finishEvent.succeeded = faceVideoFinished
        EventBus.getDefault().post(finishEvent)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoCallActivityEvent(event: OpenCallActivityEvent) {
        finish()
    }

    private fun showRetainDialog() {
        LogUtil.d("UserHomeMatchActivity", "showRetainDialog()")
        // The button wired through setCancelListener carries the yes label and is the one that
        // calls stopMatch. The ok button, labelled cancel, only returns false.
        TipsDialog.builder().apply {
            setTitleText(getString(R.string.are_you_sure_to_exit_match_now))
            setOkText(R.string.common_text_cancel)
            setOkListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                    return false
                }
            })
            setCancelText(R.string.common_text_yes)
            setCancelListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                    mPresenter.stopMatch(true)
                    return false
                }
            })
        }.build(this)
            .show()
    }

    /**
     * No action is taken here when a user is selected.
     */
    override fun onUserSelected(user: UserBase) {

    }
}
