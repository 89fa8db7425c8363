/*
 * Fills the shared conversation row for the message-box entry. The name is a fixed string, the
 * preview and time are blank, and the intimacy and online marks are hidden, so the unread badge is
 * the only data shown.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.R;

/**
 * Entry row of the message box ("lounge", view type 3) with the box's unread count.
 */
public class LoungeConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.message_item_conversation;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayConversation data, int position) {
        holder.setText(R.id.tv_nickname, mContext.getString(R.string.lounge));
        // The layout is the same one NormalConversationProvider uses, so a recycled holder may
        // still carry a previous row's text; blanking clears it.
        holder.setText(R.id.tv_content, "");
        holder.setText(R.id.tv_time, "");
        int unread = data.getUnreadMessageCount();
        holder.getView(R.id.unread_tv).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // There is no 99+ cap here: 150 unread shows as 150.
        holder.setText(R.id.unread_tv, String.valueOf(unread));
        holder.getView(R.id.tv_intimacy).setVisibility(View.GONE);
        holder.getView(R.id.iv_online).setVisibility(View.GONE);
    }
}
