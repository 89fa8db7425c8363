/*
 * Binds a group invitation card row. Padding, time and avatar come from the base provider, then
 * one of two bubbles is chosen by message direction. The card is the message's ImCardInfoBean,
 * drawn in the chosen GroupShareCardView with its corner on the sender's side. A tap forwards the
 * card to the data listener after itemHandledClick; a long press opens a popup with a single
 * delete action.
 */
package vchat.faceme.message.provider;

import android.view.Gravity;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.widget.GroupShareCardView;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * Group invitation card. A tap hands the card to the screen (which opens the group), a long press
 * offers delete.
 */
public class GroupShareItemProvider extends BaseMessageItemProvider {

    public GroupShareItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.GROUP_INVITATION;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_group_share;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        boolean receive = checkIsReceive(data);
        // setGone's flag means "visible": a received message shows the receiver layout and bubble,
        // a sent one the sender's.
        helper.setGone(R.id.layout_receiver, receive);
        helper.setGone(R.id.layout_sender, !receive);
        helper.setGone(R.id.iv_receive, receive);
        helper.setGone(R.id.iv_send, !receive);
        // The content must be an ImCardInfoBean; the adapter sends rows here by the
        // GROUP_INVITATION view type.
        ImCardInfoBean card = (ImCardInfoBean) data.getContent();
        GroupShareCardView view = helper.getView(receive ? R.id.iv_receive : R.id.iv_send);
        view.setImCardInfoBean(card, receive ? GroupShareCardView.LEFT_TOP : GroupShareCardView.RIGHT_TOP);
        view.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (mDataGetListener != null) {
                mDataGetListener.itemHandledClick();
                mDataGetListener.onClickGroupSharedCard(card);
            }
        });
        view.setOnLongClickListener(v -> {
            mActionNames.clear();
            mActionNames.add(DELETE);
            // The popup is anchored on the bubble, at the start for received and the end for sent
            // messages; the picked index is mapped back to its name through mActionNames.
            mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, receive ? Gravity.START : Gravity.END)
                    .show(view, 0, index -> doPopAction(mActionNames.get(index), helper, data, position, 5));
            // Clearing the field on dismiss leaves it null whenever no popup is open.
            mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
            return true;
        });
        // Send state is bound last, after the bubble is set up.
        bindState(helper, data);
    }
}
