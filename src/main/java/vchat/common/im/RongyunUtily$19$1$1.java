/*
 * Finishes a group-chat send once group info is known. It loads the group by the message's target
 * id and builds the group push text from it. It then sends the message through RongIMClient with
 * the push JSON computed earlier, using the callback, fake id and follow-up held by the enclosing
 * objects.
 */
package vchat.common.im;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import org.jetbrains.annotations.NotNull;

import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;

class RongyunUtily$19$1$1 implements IExec<GroupChatInfo> {
    /**
     * Push JSON built in RongyunUtily$19$1.onResult before the lookup was scheduled; it is sent
     * unchanged.
     */
    final String val$pushData;
    final RongyunUtily$19$1 this$2;

    RongyunUtily$19$1$1(RongyunUtily$19$1 this$2, String str) {
        this.this$2 = this$2;
        this.val$pushData = str;
    }

    @Override
    public GroupChatInfo fetchValueSync() throws Exception {
        return ProviderFactory.getInstance().getGroupChatProvider().getGroupChatInfo(null, this.this$2.this$1.val$rongMessage.getTargetId(), 0);
    }

    @Override
    public void onGetValueSuccessful(GroupChatInfo groupChatInfo) {
        // groupChatInfo is null when reached from onGetValueError, and buildGroupPushText then
        // returns the generic text.
        String str = PushUtil.buildGroupPushText(this.this$2.this$1.val$rongMessage.getContent(), groupChatInfo);
        RongIMClient instance = RongIMClient.getInstance();
        RongyunUtily$19 rongyunUtily$19 = this.this$2.this$1;
        instance.sendMediaMessage(rongyunUtily$19.val$rongMessage, str, this.val$pushData, rongyunUtily$19.utily.new SendMediaMessageCallBack(rongyunUtily$19.val$callback, rongyunUtily$19.val$fakeId, rongyunUtily$19.val$followUp));
    }

    /**
     * On lookup failure a log line is written and the message is still sent, with the generic
     * push text.
     */
    @Override
    public void onGetValueError(@NotNull
                                        LocaleException localeException) {
        LogUtil.e("kevin_rongyun", "出错，后续该怎么处理");
        onGetValueSuccessful(null);
    }
}
