/*
 * Renders a group notification row. It binds the time header, then has GroupInfoHelper build the
 * notification text into the text view and report clicks on a member to the data listener's
 * onClickGroupUser.
 */
package vchat.faceme.message.provider;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImGroupNtfMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.utily.GroupInfoHelper;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * 群聊
 */
public class GroupItemProvider extends BaseMessageItemProvider {

    public GroupItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        return 31;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_group;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        TextView mGroupInfoTv = holder.itemView.findViewById(R.id.view_groupInfo);
        bindTime(holder, message, position);

        ImGroupNtfMessageBean content = (ImGroupNtfMessageBean) message.getContent();
        // LinkMovementMethod is set before the text is built so that any clickable spans in the
        // text receive taps.
        mGroupInfoTv.setMovementMethod(LinkMovementMethod.getInstance());
        GroupInfoHelper.getGroupNotificationText(content, mGroupInfoTv, groupChatMember -> {
            // The callback checks the listener when the click happens, so a row bound before a
            // listener was set does not crash when tapped.
            if (mDataGetListener != null) {
                mDataGetListener.onClickGroupUser(groupChatMember);
            }
        });
    }
}
