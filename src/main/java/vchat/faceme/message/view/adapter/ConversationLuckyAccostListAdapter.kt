/*
 * Adapter for lucky-accost conversation rows in the shared conversation layout. Each row shows the
 * avatar, the display name and a relative time. The content and unread badge stay empty.
 */
package vchat.faceme.message.view.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.imageloader.FaceImageView
import vchat.common.im.bean.DisplayConversation
import vchat.common.util.DateTimeUtily
import vchat.faceme.message.R

/**
 * Rows of the conversations the lucky-accost matchmaker started: avatar, name and match time.
 */
class ConversationLuckyAccostListAdapter(context: Context, data: List<DisplayConversation?>) :
    BaseQuickAdapter<DisplayConversation?, BaseViewHolder>(R.layout.message_item_conversation, data.toMutableList()) {

    /**
     * Stores the context in the adapter's mContext as soon as it is constructed.
     */
    init {
        mContext = context
    }

    /**
     * A null item still binds: placeholder avatar, empty name and no time.
     */
    override fun convert(helper: BaseViewHolder, item: DisplayConversation?) {
        val user = item?.conversationUser
        helper.getView<FaceImageView>(R.id.iv_avatar).run {
            setPlaceholderRes(R.drawable.default_avatar)
            setAsCircle()
            setImageUrl(user?.thumbnailAvatar)
        }
        helper.setText(R.id.tv_nickname, user?.showRemarkName ?: "")
        helper.setText(R.id.tv_content, "")
        // The time shows only for a positive sentTime. A sentTime of 0 leaves the field blank.
        helper.setText(R.id.tv_time, if (item != null && item.sentTime > 0) DateTimeUtily.formatRelativeDate(item.sentTime) else "")
        // setGone with false hides the unread badge on every row.
        helper.setGone(R.id.unread_tv, false)
    }
}
