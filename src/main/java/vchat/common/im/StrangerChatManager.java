/*
 * Stores a message to a stranger as a locally inserted failed message instead of sending it. On
 * success the inserted message is broadcast as a SendMessageEvent on the default EventBus and then
 * handed to the optional callback.
 */
package vchat.common.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.SendMessageEvent;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;

public class StrangerChatManager {
  public static void sendStrangerMessage(
          final int conversationType,
          final String targetId,
          MessageContent messageContent,
          MessageExtra messageExtra,
          final IInsertFakeMessage callback) {
    // conversationType arrives as an int that DisplayConversationType.setValue maps to the enum.
    RongyunUtily.getInstance().insertFailedMessage(
            targetId,
            messageContent,
            messageExtra,
            DisplayConversation.DisplayConversationType.setValue(conversationType),
            new RongyunUtily.RongResultCallBack<DisplayMessage>() {
              @Override
              public void onSuccess(DisplayMessage stickerMessage) {
                SendMessageEvent sendMessageEvent = new SendMessageEvent();
                sendMessageEvent.message = stickerMessage;
                // The event is posted before the callback is invoked.
                EventBus.getDefault().post(sendMessageEvent);
                if (callback != null) {
                  callback.onInsertMessageSuccess(stickerMessage);
                }
              }

              @Override
              public void onError(RongIMClient.ErrorCode errorCode) {

              }
            });
  }

  public interface IInsertFakeMessage {
    void onInsertMessageSuccess(DisplayMessage displayMessage);
  }
}
