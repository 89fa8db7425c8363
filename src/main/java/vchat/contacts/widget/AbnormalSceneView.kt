/*
 * A view that switches between a Lottie loading animation and a refresh prompt, both inflated into
 * itself. Showing one state always hides the other. showLoadingView starts the animation and
 * clears the refresh click. showRefreshView wires the click to the caller's listener and cancels
 * the animation. The view keeps no state beyond the inflated views, and detaching from the window
 * hides both states.
 */
package vchat.contacts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView

import vchat.contacts.R

/**
 * 异常场景布局
 */
class AbnormalSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_abnormal_scene_view, this)
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.common_color_F5F5F5, null))
    }

    /**
     * 隐藏加载视图
     */
    fun hideLoadingView() {
        findViewById<LottieAnimationView>(R.id.scene_view_loading_view).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.scene_view_loading_view).visibility = View.GONE
    }

    /**
     * 隐藏刷新视图
     */
    private fun hideRefreshView() {
        findViewById<Group>(R.id.scene_view_refresh_group_view).visibility = View.GONE
        // Clearing the listener drops the caller's IClickRefreshListener, so a hidden prompt
        // cannot trigger a refresh.
        findViewById<AppCompatTextView>(R.id.scene_view_refresh_view).setOnClickListener(null)
    }

    /**
     * 隐藏所有视图
     */
    fun hideAllStates() {
        hideLoadingView()
        hideRefreshView()
    }

    /**
     * 显示刷新视图
     * @param listener IClickRefreshListener 点击刷新事件
     */
    fun showRefreshView(listener: IClickRefreshListener?) {
        findViewById<Group>(R.id.scene_view_refresh_group_view).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.scene_view_refresh_view).setOnClickListener {
            listener?.onRefresh()
        }
        // Runs after the group is shown, so any playing animation is cancelled rather than left
        // running under the prompt.
        hideLoadingView()
    }

    /**
     * 显示加载视图
     */
    fun showLoadingView() {
        findViewById<LottieAnimationView>(R.id.scene_view_loading_view).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.scene_view_loading_view).playAnimation()
        hideRefreshView()
    }

    /**
     * 显示文案
     */
    fun showTips() {
        // Only reveals the icon and tips; the refresh group and the loading animation are left as
        // they are, and ?. skips ids the layout lacks.
        findViewById<AppCompatImageView>(R.id.scene_view_refresh_icon_view)?.visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.scene_view_tips_view)?.visibility = View.VISIBLE
    }

    /**
     * 脱离窗口时隐藏所有状态
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation and unhooks the refresh listener once the view leaves the window.
        hideAllStates()
    }

    interface IClickRefreshListener {
        fun onRefresh()
    }

    fun setErrorText(text: String) {
        findViewById<AppCompatTextView>(R.id.scene_view_tips_view).text = text
    }
}
