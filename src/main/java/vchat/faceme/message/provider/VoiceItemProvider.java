/*
 * Binds a voice message row; VoiceRemindProvider reuses it unchanged apart from its view type. The
 * bubble on the sender's or receiver's side shows the duration, a tap toggles playback, a long
 * press offers delete, and the send-state icon resends. Playback state is read from the single
 * VoicePlayerUtil instance shared by every voice row, so the toggle compares its current path with
 * this message's.
 */
package vchat.faceme.message.provider;

import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.VoicePlayerUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * Voice message row: a bubble with the length in seconds. A tap plays the recording (a second tap
 * on the one playing stops it), a long press offers delete.
 */
public class VoiceItemProvider extends BaseMediaMessageItemProvider {

    public VoiceItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.VOICE;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        bindVoice(helper, data, position);
        checkIllegal(helper, data, false);
    }

    protected void bindVoice(BaseViewHolder helper, DisplayMessage data, int position) {
        // setGone's flag means "visible": received messages use the receiver bubble, sent ones the
        // sender bubble.
        boolean receive = checkIsReceive(data);
        helper.setGone(R.id.layout_receiver, receive);
        helper.setGone(R.id.layout_sender, !receive);
        helper.setGone(R.id.iv_receive, receive);
        helper.setGone(R.id.iv_send, !receive);
        BaseVoiceMessageBean bean = (BaseVoiceMessageBean) data.getContent();
        int bubble = receive ? R.id.iv_receive : R.id.iv_send;
        // A duration of 12 shows as 12".
        helper.setText(bubble, bean.duration + "\"");
        View view = helper.getView(bubble);
        view.setOnClickListener(v -> {
            if (mDataGetListener != null) {
                mDataGetListener.itemHandledClick();
            }
            String path = bean.getPlayPath();
            VoicePlayerUtil player = VoicePlayerUtil.getInstance();
            // Only a tap on the recording now playing releases the player; a tap on any other row
            // plays that row's file.
            if (player.isPlaying() && path.equals(player.getCurrentPath())) {
                player.release();
            } else {
                // The completion callback releases the player, so once playback ends the next tap
                // plays again instead of stopping.
                player.playFile(new File(path), mp -> player.release());
            }
        });
        view.setOnLongClickListener(v -> {
            mActionNames.clear();
            mActionNames.add(DELETE);
            // The popup sits at the start for received and the end for sent bubbles; the picked
            // index is mapped back through mActionNames.
            mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, receive ? Gravity.START : Gravity.END)
                    .show(view, 0, index -> doPopAction(mActionNames.get(index), helper, data, position, 3));
            mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
            return true;
        });
        // The send-state icon resends with this row's holder and position.
        helper.setOnClickListener(R.id.send_state, v -> reSendMessage(helper, data, position, null));
    }
}
