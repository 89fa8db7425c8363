/*
 * Implements the message-module provider that is registered under a router path. Each clear method
 * handles one conversation type (group, private or system): it asks RongyunUtily to remove that
 * conversation and then to clear its messages. A successful removal is reported by posting a
 * handled GetMessageEvent that carries the target id. deleteFriend also only posts an event, and
 * the current chat target is read from the state held in ConversationProvider.
 */
package vchat.faceme.message.provider.messageprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.DeleteFriendEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.provider.message.IMessageProvider;

@Route(path = "/message/model/handle")
public class MessageProvider implements IMessageProvider {
    @Override
    public void clearGroupMessage(String targetId) {
        removeConversation(DisplayConversation.DisplayConversationType.GROUP, targetId);
        RongyunUtily.getInstance().clearMessages2(DisplayConversation.DisplayConversationType.GROUP, targetId);
    }

    @Override
    public void clearMessage(String targetId) {
        removeConversation(DisplayConversation.DisplayConversationType.PRIVATE, targetId);
        RongyunUtily.getInstance().clearMessages2(DisplayConversation.DisplayConversationType.PRIVATE, targetId);
    }

    @Override
    public void clearSystemMessage(String targetId) {
        removeConversation(DisplayConversation.DisplayConversationType.SYSTEM, targetId);
        RongyunUtily.getInstance().clearMessages2(DisplayConversation.DisplayConversationType.SYSTEM, targetId);
    }

    /**
     * Deletes nothing itself; it posts a DeleteFriendEvent carrying the id, and EventBus
     * subscribers do the work.
     */
    public void deleteFriend(long userId) {

        DeleteFriendEvent deleteFriendEvent = new DeleteFriendEvent();
        deleteFriendEvent.setUserId(userId);
        EventBus.getDefault().post(deleteFriendEvent);
    }

    @Override
    public String getCurrentChatTargetId() {
        // Returns null while no chat screen has set a target id, because that is the field's
        // initial value.
        return ConversationProvider.getInstance().getCurrentTargetId();
    }

    @Override
    public void init(Context context) {

    }

    public void removeConversation(final DisplayConversation.DisplayConversationType conversationType,
                                   final String ConversationTargetId) {
        // Only onSuccess acts; errors and the other callbacks are ignored, so a failed removal
        // posts no event and callers are not told.
        RongyunUtily.getInstance().removeConversation2(conversationType, ConversationTargetId, new RongyunUtily.RongMessageCallback() {
            @Override
            public void onSuccess(Object message) {
                GetMessageEvent messageEvent = new GetMessageEvent();
                // The event is flagged as handled and carries the removed target id as its
                // content, so subscribers can tell which conversation was removed.
                messageEvent.handled = true;
                messageEvent.setContent(ConversationTargetId);
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onSuccessFollowUp(Object message, SendMessageFollowUpBean followUpBean) {

            }

            @Override
            public void onError(Object message, Object errorCode) {
            }

            @Override
            public void onAttached(Object message) {

            }
        });
    }
}
