/*
 * Sends the content that the pre-send handler returns. It writes that content into the pending
 * message, marks the message SENDING and builds the push JSON. It then either sends at once with
 * the private push text or, for group conversations, defers the send until group info is loaded.
 */
package vchat.common.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.mvp.RxTools2Kt;

class RongyunUtily$19$1 implements RongyunUtily.RongMessagePreHandler.ActionResult {
    final DisplayMessage val$displayMessage;
    final RongyunUtily$19 this$1;

    RongyunUtily$19$1(RongyunUtily$19 this$1, DisplayMessage displayMessage) {
        this.this$1 = this$1;
        this.val$displayMessage = displayMessage;
    }

    @Override
    public void onResult(MessageContent messageContent) {
        // The fakeId is cleared on the content that is sent; the original id still reaches
        // SendMediaMessageCallBack through val$fakeId.
        if (messageContent instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) messageContent).fakeId = 0;
        }
        this.this$1.val$rongMessage.setContent(messageContent);
        this.this$1.val$rongMessage.setSentStatus(Message.SentStatus.SENDING);
        // Built from the content just set, so it reflects whatever the handler returned.
        String str = PushUtil.buildPushJson(this.this$1.val$rongMessage.getContent());
        if (this.this$1.val$rongMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            // Returning after scheduling matters: the group path sends from RongyunUtily$19$1$1,
            // and falling through would send the message a second time.
            RxTools2Kt.executeOnClassThread(new RongyunUtily$19$1$1(this, str), this.this$1.utily.getClass());
            return;
        }
        String str2 = PushUtil.buildPrivatePushText(this.this$1.val$rongMessage.getContent());
        RongIMClient.getInstance().sendMediaMessage(this.this$1.val$rongMessage, str2, str, this.this$1.utily.new SendMediaMessageCallBack(this.this$1.val$callback, this.this$1.val$fakeId, this.this$1.val$followUp));
    }
}
