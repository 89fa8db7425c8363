/*
 * Prepares an outgoing media message before it is sent. The message is converted to a
 * DisplayMessage and tagged with its extra and fake id. Upload-aware callbacks are told it was
 * inserted. It is then passed to the pre-send handler, whose result RongyunUtily$19$1 sends. If
 * the conversion fails, the message is marked FAILED instead.
 */
package vchat.common.im;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;

class RongyunUtily$19 implements IExec<DisplayMessage> {
    final RongyunUtily utily;
    final MessageExtra val$extra;
    /**
     * Local id that links the shown message to its send; it is set on the display copy here and
     * handed on to the send callback.
     */
    final int val$fakeId;
    final RongyunUtily.RongMessageCallback val$callback;
    final RongyunUtily.RongMessagePreHandler val$handler;
    final Message val$rongMessage;
    final SendMessageFollowUpBean val$followUp;

    RongyunUtily$19(RongyunUtily this$0, MessageExtra messageExtra, int fakeId,
                           RongyunUtily.RongMessageCallback callback, RongyunUtily.RongMessagePreHandler handler,
                           Message message, SendMessageFollowUpBean followUp) {
        this.utily = this$0;
        this.val$extra = messageExtra;
        this.val$fakeId = fakeId;
        this.val$callback = callback;
        this.val$handler = handler;
        this.val$rongMessage = message;
        this.val$followUp = followUp;
    }

    @Override
    public DisplayMessage fetchValueSync() throws Exception {
        return this.utily.toDisplayMessage(this.val$rongMessage);
    }

    @Override
    public void onGetValueSuccessful(DisplayMessage displayMessage) {
        displayMessage.setMessageExtra(this.val$extra);
        // The display copy's content carries the fake id, while RongyunUtily$19$1 clears it on the
        // content it actually sends.
        if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) displayMessage.getContent()).fakeId = this.val$fakeId;
        }
        // Only callbacks of the RongPreMessageCallbackWithUpload subtype hear about the insertion;
        // a null or plain callback skips this step.
        if (!(this.val$callback == null || !(this.val$callback instanceof RongyunUtily.RongPreMessageCallbackWithUpload))) {
            ((RongyunUtily.RongPreMessageCallbackWithUpload) this.val$callback).onInsertSuccess(displayMessage);
        }
        // Sending continues only when the handler reports back through this ActionResult.
        this.val$handler.handle(new RongyunUtily$19$1(this, displayMessage));
    }

    /**
     * If the conversion fails, nothing is sent: the message is marked FAILED and the callback gets
     * the error, as a failed send does.
     */
    @Override
    public void onGetValueError(@NotNull LocaleException localeException) {
        LogUtil.e("kevin_rongyun", "出错，后续该怎么处理");
        this.val$rongMessage.setSentStatus(Message.SentStatus.FAILED);
        // The null callback means the outcome of the status update is not observed.
        RongIMClient.getInstance().setMessageSentStatus(this.val$rongMessage, null);
        if (this.val$callback != null) {
            // The callback gets a DisplayMessage wrapped from the raw message, since no converted
            // one exists on this path.
            this.val$callback.onError(DisplayMessage.obain(this.val$rongMessage), localeException);
        }
    }
}
