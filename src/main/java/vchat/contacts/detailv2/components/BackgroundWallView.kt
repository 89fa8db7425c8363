/*
 * Full-width background wall that builds an AutoHandoverView with itself as its host. User updates
 * and pause/resume calls are forwarded to that view, and the view is destroyed when this layout
 * leaves the window.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.User
import vchat.contacts.widget.autohandover.AutoHandoverView

/**
 * 背景墙
 */
class BackgroundWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    companion object {
        const val TAG = "BackgroundWallView"
    }

    // Handover view
    private val handoverView: AutoHandoverView

    init {
        // 最小高度取屏幕宽度，布局高度为其 475/375 倍
        minimumHeight = ScreenUtil.getScreenWidth(context)
        // The height is the screen width scaled by 475/375; for example, a width of 1080 gives
        // 1080 × 475 / 375 = 1368.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (minimumHeight * 475.0f / 375.0f).toInt())
        handoverView = AutoHandoverView(this)
    }

    override fun updateUser2(user: User) {
        LogUtil.d(TAG, "updateUser()")
        handoverView.bindUser(user, context)
    }

    /**
     * onPause：对外提供的生命周期通知函数
     */
    fun onPause2() {
        LogUtil.d(TAG, "onPause()")
        handoverView.onPause()
    }

    /**
     * onResume：对外提供的生命周期通知函数
     */
    fun onResume2() {
        LogUtil.d(TAG, "onResume()")
        handoverView.onResume()
    }

    // Automatic destroy which when the view is detached
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.d(TAG, "onDetachedFromWindow()")
        // After this call the handover view is destroyed, and this class never creates a new one.
        handoverView.onDestroy()
    }
}
