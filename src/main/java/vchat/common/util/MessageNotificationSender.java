package vchat.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.kevin.core.app.KlCore;
import com.norvarel.framework.core.service.QKServiceManager;

import vchat.common.IPrivateConversationActivity;
import vchat.common.R;
import vchat.common.constant.Values;
import vchat.common.im.PushUtil;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.message.IMessageProvider;

/**
 * Notifies a private message that arrives while its conversation is not on screen. A tap on the
 * notification opens that conversation.
 */
public class MessageNotificationSender {

    private static final MessageNotificationSender INSTANCE = new MessageNotificationSender();

    public static MessageNotificationSender getInstance() {
        return INSTANCE;
    }

    /** In a burst of arriving messages only the last (none left) is notified. */
    public void sendPrivateNotification(DisplayMessage message, int leftMessageCount) {
        if (leftMessageCount > 0) {
            return;
        }
        String targetId = message.getTargetId();
        IMessageProvider provider = ProviderFactory.getInstance().getMessageProvider();
        if (provider != null && targetId.equals(provider.getCurrentChatTargetId())) {
            return;
        }
        IPrivateConversationActivity page = QKServiceManager.get(IPrivateConversationActivity.class);
        if (page == null) {
            return;
        }
        Context context = KlCore.getApplicationContext();
        Intent intent = new Intent(context, page.getPrivateConversationActivityClass());
        intent.putExtra("type", Values.privateConversationType);
        intent.putExtra("targetId", targetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, targetId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The text names the sender (remark, else nickname), as the sender's push would.
        UserBase sender = message.getUserInfo();
        String text = sender == null ? context.getString(R.string.common_receive_message)
                : PushUtil.buildPushText(message.getContent(), PushUtil.getPushMessageType(message.getContent()),
                sender.getShowRemarkName());
        NotificationUtil.getInstance().sendToNotify(context, targetId, context.getString(R.string.app_name),
                text, null, null, pendingIntent);
    }
}
