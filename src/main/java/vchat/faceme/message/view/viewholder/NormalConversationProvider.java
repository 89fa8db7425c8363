/*
 * Binds a conversation row from a DisplayConversation plus two side maps that the list fills in
 * through setIntimateDegrees and setOnlineStatus. Group rows take their name and avatar from the
 * group info, and other rows take them from the peer user. preview() turns the last message into
 * one line: text as it is, and other kinds as a localized label chosen by PushUtil's message type.
 * Badges and marks are set visible or gone on every bind because holders are recycled.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;

import java.util.HashMap;
import java.util.Map;

import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.PushUtil;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.model.GroupChatInfo;
import vchat.common.util.DateTimeUtily;
import vchat.faceme.message.R;

/**
 * Row of an ordinary private or group conversation (view type 0): avatar, name, a one-line
 * preview of the last message, its time, the unread badge, and for private chats the intimacy
 * and online state fetched by the list.
 */
public class NormalConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {

    /**
     * Both maps are keyed by user id. The setters merge into them, so entries are only added or
     * overwritten, never dropped.
     */
    private Map<Long, Float> mIntimateDegrees = new HashMap<>();
    private Map<Long, Integer> mOnlineStatus = new HashMap<>();

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.message_item_conversation;
    }

    public void setIntimateDegrees(Map<Long, Float> degrees) {
        mIntimateDegrees.putAll(degrees);
    }

    public void setOnlineStatus(Map<Long, Integer> status) {
        mOnlineStatus.putAll(status);
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayConversation data, int position) {
        FaceImageView avatar = holder.getView(R.id.iv_avatar);
        avatar.setPlaceholderRes(R.drawable.default_avatar);
        avatar.setAsCircle();
        UserBase user = data.getConversationUser();
        GroupChatInfo group = data.getGroup();
        // The group branch needs both the GROUP type and a loaded group; a group row without its
        // info falls through to the user branch.
        if (data.getConversationType() == DisplayConversation.DisplayConversationType.GROUP && group != null) {
            holder.setText(R.id.tv_nickname, group.getRemarkName());
            avatar.setImageUrl(group.getAvatar());
        } else if (user != null) {
            holder.setText(R.id.tv_nickname, user.getShowRemarkName());
            avatar.setImageUrl(user.getThumbnailAvatar());
        }
        holder.setText(R.id.tv_content, preview(data.getMessage()));
        // A sent time of 0 or less leaves the time blank.
        holder.setText(R.id.tv_time, data.getSentTime() > 0 ? DateTimeUtily.formatRelativeDate(data.getSentTime()) : "");

        int unread = data.getUnreadMessageCount();
        holder.getView(R.id.unread_tv).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 100 shows as 99+, while 99 shows as 99.
        holder.setText(R.id.unread_tv, unread > 99 ? "99+" : String.valueOf(unread));

        Float degree = user != null ? mIntimateDegrees.get(user.getUserId()) : null;
        // A degree of 0, or a user missing from the map, hides the tag; a degree of 3.5 shows it.
        holder.getView(R.id.tv_intimacy).setVisibility(degree != null && degree > 0 ? View.VISIBLE : View.GONE);
        if (degree != null) {
            holder.setText(R.id.tv_intimacy, mContext.getString(R.string.message_intimacy_degree, degree));
        }
        Integer online = user != null ? mOnlineStatus.get(user.getUserId()) : null;
        // Only a status of exactly 1 shows the online dot; any other value or an absent entry
        // hides it.
        holder.getView(R.id.iv_online).setVisibility(online != null && online == 1 ? View.VISIBLE : View.GONE);
    }

    /** Text of a text message, a bracketed kind for the others. */
    private String preview(DisplayMessage message) {
        // A missing message, or one without content, gives an empty preview.
        if (message == null || message.getContent() == null) {
            return "";
        }
        if (message.getContent() instanceof ImTextBean) {
            return ((ImTextBean) message.getContent()).content;
        }
        switch (PushUtil.getPushMessageType(message.getContent())) {
            case IMAGE:
                return mContext.getString(R.string.message_preview_image);
            case VOICE:
                return mContext.getString(R.string.message_preview_voice);
            case VIDEO:
                return mContext.getString(R.string.message_preview_video);
            // Both sticker formats share one label.
            case STICKYPNG:
            case GIF:
                return mContext.getString(R.string.message_preview_sticker);
            case GIFT:
                return mContext.getString(R.string.message_preview_gift);
            case GROUP_INVITATION:
                return mContext.getString(R.string.message_preview_group_card);
            // Any type without its own case gets the generic label.
            default:
                return mContext.getString(R.string.message_preview_other);
        }
    }
}
