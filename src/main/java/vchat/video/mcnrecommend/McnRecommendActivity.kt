/*
 * Shows a full-screen recommendation page for one user taken from the launch intent: a blurred
 * avatar backdrop, a round avatar, nickname, verified badge and tip text, with a close button and
 * a call button. Tapping call hands the user and the `from` value to the registered CallPresenter
 * extend presenter, and both buttons log a click under "mcn_recommend" with a different "type".
 * The page registers with EventBus in onCreate and unregisters in onDestroy, and finishes itself
 * when an OpenCallActivityEvent arrives. Its window blocks screenshots, keeps the screen on and
 * can appear over the lock screen.
 */
package vchat.video.mcnrecommend

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundActivity
import vchat.video.R

@Route(path = "/video/mcn_recommend")
class McnRecommendActivity : ForegroundActivity<McnRecommendContract.Presenter>() {
    override fun createPresenter(): McnRecommendContract.Presenter {
        return McnRecommendPresenter()
    }

    lateinit var user: UserBase
    lateinit var recommendTips: String
    lateinit var from: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three extras are required: a missing "user_base", "recommend_tips" or "from" makes
        // `!!` throw, so onCreate fails before any view is set up.
        user = intent.getParcelableExtra<UserBase>("user_base")!!
        recommendTips = intent.getStringExtra("recommend_tips")!!
        from = intent.getStringExtra("from")!!
        setContentView(R.layout.activity_mcn_recommend)

        // FLAG_SECURE keeps the page out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.setBackgroundDrawable(ColorDrawable(0xff212121.toInt()))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // setShowWhenLocked exists only from API 27 (O_MR1), so older devices fall back to the
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        expandActivity(1)

        val rootView = findViewById<ConstraintLayout>(R.id.root_view)
        val statusHeight = StatusBarUtil.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the content below the status bar.
        rootView.setPadding(0, statusHeight, 0, 0)

        findViewById<FaceImageView>(R.id.blur_bg).apply {
            // The backdrop is the same thumbnail as the avatar below, drawn blurred.
            setImageWithBlur(user.thumbnailAvatar, 3, 20)
        }
        findViewById<FaceImageView>(R.id.user_avatar).apply {
            setPlaceholderRes(R.drawable.default_avatar)
            setAsCircle()
            setImageUrl(user.thumbnailAvatar)
        }

        val userName = findViewById<AppCompatTextView>(R.id.user_name)
        userName.setText(user.showNickname)

        findViewById<AppCompatImageView>(R.id.iv_verify).setVisibility(if (user.isVerifiedUser) View.VISIBLE else View.GONE)

        val callhint = findViewById<AppCompatTextView>(R.id.call_hint)
        callhint.setText(recommendTips)

        val pageClose = findViewById<AppCompatImageView>(R.id.page_close)
        pageClose.setOnClickListener {
            // The close tap is logged before finish(), so it is recorded even though the page then
            // goes away.
            val maps = HashMap<String, String>()
            maps["type"] = "close"
            Analytics.instance.trackClick("mcn_recommend", maps)
            finish()
        }


        val callAccept = findViewById<AppCompatButton>(R.id.accept_call)

        // getExtendPresenter only finds a CallPresenter because onCreateExtendPresenters registers
        // one; the cast fails without that registration.
        callAccept.setOnClickListener {
            if (user != null) {
                (getExtendPresenter(CallPresenter::class.java) as CallPresenter).callVideo(user, from)
            }
            val maps = HashMap<String, String>()
            maps["type"] = "call"
            Analytics.instance.trackClick("mcn_recommend", maps)
        }

        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        Analytics.instance.trackShow("mcn_recommend")
    }

    override fun onCreateExtendPresenters() {
        // The CallPresenter is registered before super runs.
        registerExtendPresenter(CallPresenter())
        super.onCreateExtendPresenters()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        finish()
    }
}
