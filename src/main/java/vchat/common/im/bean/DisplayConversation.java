/*
 * Turns an IM SDK Conversation into the conversation list's row model. obain copies the plain
 * fields, maps the type and the mute status into local enums, and, when there is a latest message,
 * rebuilds a full SDK Message from the conversation's fields and wraps it through
 * DisplayMessage.obain. The peer user, the group and the sender user of the latest message are
 * never filled by obain; callers set them afterwards. setMessageUser only has an effect once obain
 * or setMessage has put a message in place.
 */
package vchat.common.im.bean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;

/**
 * A row of the conversation list: the IM conversation, its latest message as a DisplayMessage
 * (null when there is none), the peer (conversationUser) or the group, and the user shown as the
 * latest message's sender.
 */
public class DisplayConversation {

    /**
     * Left null when the SDK conversation has no type, because obain only maps a non-null type.
     */
    private DisplayConversationType conversationType;

    private String targetId;

    private boolean top;

    private int unreadMessageCount;

    private String senderUserId;

    private long sentTime;

    /**
     * obain only changes this for DO_NOT_DISTURB, so any other SDK status reads as NOTIFY.
     */
    private DisplayConversationNotificationStatus notificationStatus = DisplayConversationNotificationStatus.NOTIFY;

    /**
     * Null when the conversation had no latest message, and setMessageUser then does nothing.
     */
    private DisplayMessage message;

    private UserBase conversationUser;

    private GroupChatInfo group;

    /**
     * Same values as the IM SDK's conversation types, so the two convert through getValue/setValue.
     */
    public enum DisplayConversationType {
        /**
         * Matched by number against the SDK type, so an SDK type with a value not listed here, for
         * example 2, becomes NONE.
         */
        NONE(0),
        PRIVATE(1),
        GROUP(3),
        SYSTEM(6);

        private int value;

        DisplayConversationType(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to NONE.
         */
        public static DisplayConversationType setValue(int value) {
            // Linear search over the four constants, e.g. setValue(3) returns GROUP and
            // setValue(4) returns NONE.
            for (DisplayConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DisplayConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private int value;

        DisplayConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * VisitorsConversation's constructor reaches this implicitly, so for that subclass every field
     * here keeps its default.
     */
    public DisplayConversation() {
    }

    /**
     * The latest message is rebuilt from the conversation's fields; it is sent by us when its
     * sender is the logged-in user.
     */
    public static DisplayConversation obain(Conversation conversation) {
        DisplayConversation displayConversation = new DisplayConversation();
        // Guards the getValue call on a missing type; the field then stays null rather than NONE.
        if (conversation.getConversationType() != null) {
            displayConversation.conversationType = DisplayConversationType.setValue(conversation.getConversationType().getValue());
        }
        displayConversation.targetId = conversation.getTargetId();
        displayConversation.top = conversation.isTop();
        displayConversation.unreadMessageCount = conversation.getUnreadMessageCount();
        displayConversation.senderUserId = conversation.getSenderUserId();
        displayConversation.sentTime = conversation.getSentTime();
        if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            displayConversation.notificationStatus = DisplayConversationNotificationStatus.DO_NOT_DISTURB;
        }
        if (conversation.getLatestMessage() != null) {
            // Message.obtain only takes target, type and content; the rest is copied field by
            // field below, so that DisplayMessage.obain sees a complete message.
            Message latest = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), conversation.getLatestMessage());
            latest.setMessageId(conversation.getLatestMessageId());
            latest.setSenderUserId(conversation.getSenderUserId());
            latest.setReceivedStatus(conversation.getReceivedStatus());
            latest.setSentStatus(conversation.getSentStatus());
            // Set only when present, so a null name never replaces what Message.obtain left.
            if (conversation.getObjectName() != null) {
                latest.setObjectName(conversation.getObjectName());
            }
            latest.setSentTime(conversation.getSentTime());
            latest.setReceivedTime(conversation.getReceivedTime());
            UserInfo me = UserManager.getInstance().getUserInfo();
            // Direction compares the sender with the logged-in user's ryId; e.g. sender "a1" and
            // ryId "a1" give SEND, while no logged-in user or no sender gives RECEIVE.
            boolean sentByMe = me != null && conversation.getSenderUserId() != null
                    && conversation.getSenderUserId().equals(me.ryId);
            latest.setMessageDirection(sentByMe ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
            // The wrapped message gets no userInfo here; setMessageUser supplies it later.
            displayConversation.message = DisplayMessage.obain(latest);
        }
        return displayConversation;
    }

    public DisplayConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Changes only this object's field; nothing is passed back to the SDK.
     */
    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public DisplayConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public DisplayMessage getMessage() {
        return message;
    }

    public void setMessage(DisplayMessage message) {
        this.message = message;
    }

    /**
     * Sets the user shown as the latest message's sender; no-op without a latest message.
     */
    public void setMessageUser(UserBase user) {
        if (message != null) {
            message.setUserInfo(user);
        }
    }

    public UserBase getConversationUser() {
        return conversationUser;
    }

    public void setConversationUser(UserBase conversationUser) {
        this.conversationUser = conversationUser;
    }

    public GroupChatInfo getGroup() {
        return group;
    }

    public void setGroup(GroupChatInfo group) {
        this.group = group;
    }
}
