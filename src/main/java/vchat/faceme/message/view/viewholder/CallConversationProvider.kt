/*
 * Renders one call-history row in a multi-type list adapter. convert fills the avatar, remark name
 * and name color from the row's user and picks the row background. It makes the message icon open
 * a private conversation with that user's ryId, and it registers the call button as an adapter
 * child click. setContent then shows either a red missed-call label or a grey duration with a
 * voice or video icon.
 */
package vchat.faceme.message.view.viewholder

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.kevin.core.app.KlCore
import com.kevin.core.utils.TimeUtils
import vchat.common.constant.Values
import vchat.common.entity.UserCallHistory
import vchat.common.greendao.user.UserBase
import vchat.common.widget.UserAvatarView
import vchat.common.widget.UserNameView
import vchat.faceme.message.R

class CallConversationProvider : BaseItemProvider<UserCallHistory, BaseViewHolder>() {

    /**
     * Type key 0 is the key under which the adapter routes items to this provider.
     */
    override fun viewType(): Int {
        return 0
    }

    override fun layout(): Int {
        return R.layout.item_call_list
    }


    private fun setListener(holder: BaseViewHolder, userInfo: UserBase?) {

        // The message icon navigates on its own; with a null user the targetId extra is null.
        holder.getView<AppCompatImageView>(R.id.to_message).setOnClickListener {
            ARouter.getInstance()
                .build("/message/conversation/detail")
                .withInt("type", Values.privateConversationType)
                .withString("targetId", userInfo?.ryId)
                .navigation()
        }

        // Call clicks are not handled here; they reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.to_call)
    }



    override fun convert(holder: BaseViewHolder, conversation: UserCallHistory, position: Int) {

        val user = conversation.user

        setItemBackground(holder)
        holder.getView<UserAvatarView>(R.id.iv_avatar).run {
            setUser(user)
            setVipLogoSize(20, 20)
        }
        holder.getView<UserNameView>(R.id.tv_nickname).run {
            text = user?.showRemarkName
            setUserNameColor(user, ContextCompat.getColor(KlCore.getApplicationContext(), R.color.common_text_color_main))
        }

        setListener(holder, user)

        setContent(holder, conversation)
    }

    // 设置通话内容：未接来电或通话时长
    protected fun setContent(holder: BaseViewHolder, conversation: UserCallHistory) {

        conversation.history?.let {
            // History type 0 means missed: red text and no icon. The drawables are cleared because
            // recycled rows may still carry a voice or video icon from an earlier bind.
            if (it.type == 0) {
                holder.setTextColor(
                    R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_color_red)
                )
                holder.setText(R.id.tv_content, mContext.getString(R.string.missed_call))
                holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                holder.setTextColor(
                    R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_color_999999)
                )
                // A callType of 0 gets the voice icon, and any other value gets the video icon.
                // Either way the text shows callDuration formatted by TimeUtils.
                if (it.callType == 0) {
                    holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.mipmap.ic_call_voice),
                        null,
                        null,
                        null
                    )
                } else {

                    holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.mipmap.ic_call_video),
                        null,
                        null,
                        null
                    )
                }
                holder.setText(
                    R.id.tv_content, TimeUtils.formatDuration(
                        it.callDuration
                    )
                )
            }
        }
    }

    fun setItemBackground(holder: BaseViewHolder) {
        // Only the row at adapter position 0 gets the background with rounded top corners, and
        // every other row gets the square one. The background is set on each bind because rows are
        // recycled across positions.
        if (holder.adapterPosition == 0) {
            holder.itemView.background = ContextCompat.getDrawable(KlCore.getApplicationContext(), R.drawable.common_item_bg_upcornor_selector)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(KlCore.getApplicationContext(), R.drawable.common_item_bg_nocornor_selector)
        }
    }

}
