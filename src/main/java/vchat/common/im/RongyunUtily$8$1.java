/*
 * Posts the message event once group info has been fetched from the server. A failed fetch is
 * ignored, so no event is posted for that message.
 */
package vchat.common.im;

import vchat.common.callback.IRequestCallBack;
import vchat.common.model.GroupChatInfo;

class RongyunUtily$8$1 implements IRequestCallBack<GroupChatInfo> {
    final RongyunUtily$8 this$1;

    RongyunUtily$8$1(RongyunUtily$8 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onFailed(GroupChatInfo groupChatInfo) {
    }

    @Override
    public void onSuccess(GroupChatInfo groupChatInfo) {
        RongyunUtily$8 rongyunUtily$8 = this.this$1;
        rongyunUtily$8.this$0.postMessageEvent(rongyunUtily$8.val$message, rongyunUtily$8.val$base, groupChatInfo, rongyunUtily$8.val$flag);
    }
}
