/*
 * Loads group chat info for a message's target before posting its message event. A group known
 * locally is read from the group chat provider. Otherwise the group is requested through
 * ContactUpdateManager, and RongyunUtily$8$1 posts the event on success. The flag travels
 * unchanged to postMessageEvent.
 */
package vchat.common.im;

import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;

class RongyunUtily$8 implements IExec<GroupChatInfo> {
    final RongyunUtily this$0;
    final Message val$message;
    final UserBase val$base;
    final int val$flag;

    RongyunUtily$8(RongyunUtily this$0, Message message, UserBase base, int i) {
        this.this$0 = this$0;
        this.val$message = message;
        this.val$base = base;
        this.val$flag = i;
    }

    @Override
    public GroupChatInfo fetchValueSync() throws Exception {
        // A group not known locally returns null, which sends onGetValueSuccessful down the
        // server-request path.
        if (ProviderFactory.getInstance().getGroupChatProvider().hasGroupChat(null, this.val$message.getTargetId())) {
            return ProviderFactory.getInstance().getGroupChatProvider().getGroupChatInfo(null, this.val$message.getTargetId(), 4);
        }
        return null;
    }

    @Override
    public void onGetValueSuccessful(GroupChatInfo groupChatInfo) {
        if (groupChatInfo != null) {
            this.this$0.postMessageEvent(this.val$message, this.val$base, groupChatInfo, this.val$flag);
        } else {
            ContactUpdateManager.getInstance().requestGroupChat(this.val$message.getTargetId(), new RongyunUtily$8$1(this));
        }
    }

    @Override
    public void onGetValueError(@NotNull LocaleException localeException) {
        // Lookup errors are reported to analytics only, and no event is posted.
        Analytics.shared().onError(localeException);
    }
}
