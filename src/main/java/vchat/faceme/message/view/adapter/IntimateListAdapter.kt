/*
 * Binds each row of the intimacy list from a UserIntimateDegree: avatar with an optional frame,
 * nickname and intimacy label. A click handler opens the private conversation for that user and
 * records an analytics event.
 */
package vchat.faceme.message.view.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.entity.response.UserIntimateDegree
import vchat.common.widget.IntimateDegreeLabelView
import vchat.common.widget.MessageListAvatarView
import vchat.faceme.message.R

class IntimateListAdapter : BaseQuickAdapter<UserIntimateDegree, BaseViewHolder>(R.layout.intimate_list_item) {

    override fun convert(helper: BaseViewHolder?, item: UserIntimateDegree?) {
        if (item == null) return
        helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.setAvatar(item.avatar)
        // A null or empty frame hides the frame, so a recycled row never shows the previous user's
        // one.
        if (item.avatarFrame.isNullOrEmpty()){
            helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.hideAvatarFrame()
        }else{
            helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.setAvatarFrame(item.avatarFrame)
        }
        helper?.setText(R.id.user_nickname, item.nickname)
        helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)?.let {
            it.setIntimateDegree(item.degree, item.userId, item.avatar)
        }

        val userId = item.userId
        // userId is captured at bind time, and ryId is read from the same item when clicked.
        helper?.itemView?.setOnClickListener {
            val postcard = ARouter.getInstance().build("/message/conversation/detail")
            postcard.withString("targetId", item.ryId)
            postcard.withInt("type", Values.privateConversationType)
            // navigation() gets no context here, unlike ChattedListAdapter, which passes mContext.
            postcard.navigation()

            val map = hashMapOf<String, String>()
            map["click_uid"] = userId.toString()
            // The event is recorded after navigation starts, through trackShow, with key
            // click_uid.
            Analytics.instance.trackShow("Intimacy_click", map)
        }
    }

}
