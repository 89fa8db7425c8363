/*
 * Bottom action bar with a white background whose layout is inflated into itself. Its message and
 * video labels get 24dp icons at construction. updateUser2 only stores the user, and the click
 * handlers bound in setActionListeners pass that stored user to the message and video callbacks.
 * updateFreeChanceLabel swaps the video label text.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.norvarel.framework.core.utils.ScreenUtil
import vchat.common.entity.FreeChanceCheck
import vchat.common.greendao.user.User
import vchat.contacts.R

/**
 * 联系人详情页面的 底部操作背景view（信息、视频、礼物、语音）
 */
class ContactsDetailBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    // Current user
    private var currentUser: User? = null

    init {
        // White background
        setBackgroundColor(0xFFFFFFFF.toInt())
        // Load view
        LayoutInflater.from(context).inflate(R.layout.contacts_detail_bottom_view, this)
        // 加载图标
        val size = ScreenUtil.dip2px(24f)
        // setCompoundDrawables draws with each drawable's current bounds, so the bounds must be
        // set first, here to size × size.
        val messageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.common_icon_message_chat, null)
        messageDrawable?.setBounds(0, 0, size, size)
        findViewById<TextView>(R.id.detail_bottom_message_chat_tv).setCompoundDrawables(messageDrawable, null, null, null)
        val videoDrawable = ResourcesCompat.getDrawable(resources, R.drawable.common_icon_video_chat, null)
        videoDrawable?.setBounds(0, 0, size, size)
        findViewById<TextView>(R.id.detail_bottom_video_chat_tv).setCompoundDrawables(videoDrawable, null, null, null)
    }

    /**
     * 根据免费次数信息更新视频聊天文案
     */
    fun updateFreeChanceLabel(info: FreeChanceCheck?) {
        info?.let {
            findViewById<TextView>(R.id.detail_bottom_video_chat_tv)
                .setText(
                    when ( it.free_chance_show) {
                        1 -> R.string.free_video
                        else -> R.string.text_contacts_detail_video_hot_chat
                    }
                )
        }
    }

    /**
     * Set action event
     */
    fun setActionListeners(
        privateChat: (User) -> Unit,
        voiceChat: (User) -> Unit,
        giftGiving: (User) -> Unit,
        videoChat: (User) -> Unit
    ) {
        // view
        findViewById<View>(R.id.detail_bottom_message_chat_view).setOnClickListener(object :
            OnClickListener {
            override fun onClick(view: View?) {
                // Clicks before the first updateUser2 call do nothing, because currentUser is
                // still null.
                currentUser?.let { privateChat(it) }
            }
        })

        findViewById<View>(R.id.detail_bottom_video_chat_view).setOnClickListener(object :
            OnClickListener {
            override fun onClick(view: View?) {
                currentUser?.let { videoChat(it) }
            }
        })
    }

    /**
     * 内部提供的更新用户数据的接口函数
     */
    override fun updateUser2(user: User) {
        // Only the click target changes here; no view is updated.
        currentUser = user
    }

    fun onPause() {

    }

    fun onResume() {

    }
}
