package vchat.faceme.message.view.iv;

import java.util.List;

import vchat.common.im.bean.DisplayMessage;
import vchat.common.mvp.ForegroundView;

/**
 * View of a conversation screen, told by the presenter about the message list and sends.
 */
public interface IConversationView extends ForegroundView {
    void onGetMessageListSuccess(List<DisplayMessage> messageList);

    void onGetMessageListFailed();

    void onUpdateMessage(int pos);

    void onUpdateUploadProgress(DisplayMessage message, int progress);

    void onAddMsgToList();

    void onSendMessageError();

    void hideSayHiAccostView();

    void getTagId(int tagId);
}
