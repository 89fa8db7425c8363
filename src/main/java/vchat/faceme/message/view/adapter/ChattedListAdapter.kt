/*
 * Binds each row of the chatted-users list from a ChattedItem: avatar with online dot and optional
 * frame, nickname, age and gender, intimacy label and chat time. The time's left margin depends on
 * whether the intimacy label ended up visible, so the label must be bound before the time. Each
 * row's click logs an analytics event and opens the private conversation for that user.
 */
package vchat.faceme.message.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.entity.response.ChattedItem
import vchat.common.widget.IntimateDegreeLabelView
import vchat.common.widget.MessageListAvatarView
import vchat.common.widget.main.UserAgeView
import vchat.faceme.message.R

class ChattedListAdapter : BaseQuickAdapter<ChattedItem, BaseViewHolder>(R.layout.chatted_list_item) {

    /**
     * A null item leaves the row as it was bound before.
     */
    override fun convert(helper: BaseViewHolder?, item: ChattedItem?) {
        if (item == null) return
        val userId = item.userId
        val ryId = item.ryId

        val userAvatar = helper?.getView<MessageListAvatarView>(R.id.user_avatar)
        userAvatar?.let {
            it.setAvatar(item.avatar)
            //在线状态
            val statusOnline = 2
            // Only a status of 2 shows the dot, and any other value hides it, so a recycled row
            // never keeps a previous user's indicator.
            if (item.onlineStatus == statusOnline) {
                it.setOnlineStatusVisible(true)
                it.setOnlineStatusLayout(9, 9, 8, 8)
            } else {
                it.setOnlineStatusVisible(false)
            }

            // A null or empty frame is hidden explicitly for the same recycling reason.
            if(item.avatarFrame.isNullOrEmpty()) {
                it.hideAvatarFrame()
            } else {
                it.setAvatarFrame(item.avatarFrame)
            }
        }

        helper?.setText(R.id.user_nickname, item.nickname)

        //年龄性别
        val userAgeView = helper?.getView<UserAgeView>(R.id.user_age_view)
        userAgeView?.setGenderAndAge(item.sex, item.age)

        //亲密度
        val intimateDegreeLabelView = helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)
        intimateDegreeLabelView?.let {
            it.setIntimateDegree(item.degree, userId, item.avatar)
        }

        //聊天时间
        val chatDateInfo = helper?.getView<AppCompatTextView>(R.id.chat_date_info)
        chatDateInfo?.text = item.chatDateInfo
        val layoutParams = chatDateInfo?.layoutParams
        // Margins can only be set on MarginLayoutParams, so any other parameter type is wrapped in
        // one.
        val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            ViewGroup.MarginLayoutParams(layoutParams)
        }
        //没有亲密值的情况，时间向左偏移
        if (intimateDegreeLabelView?.visibility == View.GONE) {
            marginLayoutParams.setMargins(SizeUtils.dp2px(0f), SizeUtils.dp2px(6f), 0, 0)
        } else {
            marginLayoutParams.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(6f), 0, 0)
        }
        chatDateInfo?.setLayoutParams(layoutParams)


        // The listener uses the userId and ryId of the item bound here. It first tracks
        // "ChattedList_click" with target_id, then routes to the conversation detail as a private
        // conversation keyed by ryId.
        helper?.itemView?.setOnClickListener {
            var map = HashMap<String, String>()
            map.put("target_id", userId.toString())
            Analytics.instance.trackClick("ChattedList_click", map)

            val postcard = ARouter.getInstance().build("/message/conversation/detail")
            postcard.withString("targetId", ryId)
            postcard.withInt("type", Values.privateConversationType)
            postcard.navigation(mContext)
        }
    }

}
