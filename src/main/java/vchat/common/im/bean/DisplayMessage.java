/*
 * Wraps an IM SDK Message for display and for handing between screens. obain maps the SDK enums
 * into local enums by their numbers and parses the extra string into MessageExtra.
 * transformToMessage goes back the other way and turns messageExtra into a string with toString.
 * The Parcelable pair writes and reads the fields in one fixed order, with -1 for a null enum, so
 * the two must always change together. userInfo and firstSendSuccess come only from setters and
 * are not carried into the SDK message.
 */
package vchat.common.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.user.UserBase;

/**
 * A chat message as the screens show it: the IM message's fields, the user who shows as its
 * sender (userInfo) and the app's extra info (MessageExtra, kept as JSON in the message's extra).
 */
public class DisplayMessage implements Parcelable {

    private int messageId;

    private String targetId;

    /**
     * Null when the source message had no type; a parcel carries that as -1.
     */
    private DisplayConversation.DisplayConversationType conversationType;

    private String senderUserId;

    /**
     * Holds only SEND or RECEIVE, since setValue turns any other number into SEND.
     */
    private DisplayMessageDirection messageDirection;

    private DisplaySentStatus sentStatus;

    /**
     * May be null until getReceivedStatus fills it in.
     */
    private Message.ReceivedStatus receivedStatus;

    private long sentTime;

    private long receivedTime;

    private String objectName;

    private MessageContent content;

    /**
     * obain never fills this; it travels only through the setter and the parcel, never into
     * transformToMessage.
     */
    private UserBase userInfo;

    private MessageExtra messageExtra;

    /** True once the send of this message succeeded for the first time. */
    private boolean firstSendSuccess;

    public enum DisplayMessageDirection {
        SEND(1),
        RECEIVE(2);

        private int value;

        DisplayMessageDirection(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to SEND.
         */
        public static DisplayMessageDirection setValue(int value) {
            // e.g. setValue(2) returns RECEIVE, while setValue(0) falls through to SEND.
            for (DisplayMessageDirection direction : values()) {
                if (direction.value == value) {
                    return direction;
                }
            }
            return SEND;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Same values as the IM SDK's sent status, so the two convert through getValue/setValue.
     */
    public enum DisplaySentStatus {
        /**
         * The numbers must equal the SDK's sent status values, because obain and
         * transformToMessage convert by number alone.
         */
        SENDING(10),
        FAILED(20),
        SENT(30),
        RECEIVED(40),
        READ(50),
        DESTROYED(60),
        CANCELED(70);

        private int value;

        DisplaySentStatus(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to SENDING.
         */
        public static DisplaySentStatus setValue(int value) {
            // e.g. setValue(30) returns SENT, while an unlisted 35 returns SENDING.
            for (DisplaySentStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return SENDING;
        }

        public int getValue() {
            return value;
        }
    }

    public DisplayMessage() {
    }

    /**
     * Copies every field of the IM message; a non-empty extra is read as MessageExtra JSON.
     */
    public static DisplayMessage obain(Message message) {
        DisplayMessage displayMessage = new DisplayMessage();
        displayMessage.messageId = message.getMessageId();
        displayMessage.targetId = message.getTargetId();
        if (message.getConversationType() != null) {
            displayMessage.conversationType = DisplayConversation.DisplayConversationType.setValue(message.getConversationType().getValue());
        }
        displayMessage.senderUserId = message.getSenderUserId();
        if (message.getMessageDirection() != null) {
            displayMessage.messageDirection = DisplayMessageDirection.setValue(message.getMessageDirection().getValue());
        }
        if (message.getSentStatus() != null) {
            displayMessage.sentStatus = DisplaySentStatus.setValue(message.getSentStatus().getValue());
        }
        displayMessage.receivedStatus = message.getReceivedStatus();
        displayMessage.sentTime = message.getSentTime();
        displayMessage.receivedTime = message.getReceivedTime();
        displayMessage.objectName = message.getObjectName();
        displayMessage.content = message.getContent();
        // A null or empty extra leaves messageExtra null, and so does a parse that throws a
        // RuntimeException, so a bad extra never stops the message from loading.
        if (!TextUtils.isEmpty(message.getExtra())) {
            try {
                displayMessage.messageExtra = MessageExtra.getExtraInfo(message.getExtra());
            } catch (RuntimeException e) {
                displayMessage.messageExtra = null;
            }
        }
        return displayMessage;
    }

    /**
     * Builds the IM message back, for the SDK calls that take one (send, recall, status).
     */
    public Message transformToMessage() {
        // A null conversationType is passed to the SDK as a null type instead of being mapped.
        Message message = Message.obtain(targetId,
                conversationType != null ? Conversation.ConversationType.setValue(conversationType.getValue()) : null,
                content);
        message.setMessageId(messageId);
        message.setSenderUserId(senderUserId);
        if (messageDirection != null) {
            message.setMessageDirection(Message.MessageDirection.setValue(messageDirection.getValue()));
        }
        if (sentStatus != null) {
            message.setSentStatus(Message.SentStatus.setValue(sentStatus.getValue()));
        }
        message.setReceivedStatus(receivedStatus);
        message.setSentTime(sentTime);
        message.setReceivedTime(receivedTime);
        if (objectName != null) {
            message.setObjectName(objectName);
        }
        // When there is no messageExtra, the extra of the built message stays as Message.obtain
        // made it.
        if (messageExtra != null) {
            message.setExtra(messageExtra.toString());
        }
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public DisplayConversation.DisplayConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public DisplayMessageDirection getMessageDirection() {
        return messageDirection;
    }

    public DisplaySentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(DisplaySentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    /**
     * Never null: a message without one reads as unread.
     */
    public Message.ReceivedStatus getReceivedStatus() {
        // Creates a status with flag 0 on the first call and keeps it, so later calls and
        // writeToParcel use the same object.
        if (receivedStatus == null) {
            receivedStatus = new Message.ReceivedStatus(0);
        }
        return receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public UserBase getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBase userInfo) {
        this.userInfo = userInfo;
    }

    public MessageExtra getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(MessageExtra messageExtra) {
        this.messageExtra = messageExtra;
    }

    /**
     * 0 when the message has no extra (not translated).
     */
    public int getTranslateStatus() {
        // Delegates to MessageExtra, so a message without an extra always reports 0 and a null
        // translation.
        return messageExtra != null ? messageExtra.getTranslateStatus() : 0;
    }

    public String getTranslateContent() {
        return messageExtra != null ? messageExtra.getTranslateContent() : null;
    }

    public boolean isFirstSendSuccess() {
        return firstSendSuccess;
    }

    public void setFirstSendSuccess(boolean firstSendSuccess) {
        this.firstSendSuccess = firstSendSuccess;
    }

    /**
     * The read order must mirror writeToParcel step by step, because a single mismatch shifts
     * every field after it.
     */
    protected DisplayMessage(Parcel in) {
        messageId = in.readInt();
        targetId = in.readString();
        int type = in.readInt();
        // The -1 check keeps a null type null; setValue(-1) alone would give NONE.
        conversationType = type < 0 ? null : DisplayConversation.DisplayConversationType.setValue(type);
        senderUserId = in.readString();
        int direction = in.readInt();
        messageDirection = direction < 0 ? null : DisplayMessageDirection.setValue(direction);
        int status = in.readInt();
        sentStatus = status < 0 ? null : DisplaySentStatus.setValue(status);
        // Always non-null after unparcelling, since the writer always writes a flag.
        receivedStatus = new Message.ReceivedStatus(in.readInt());
        sentTime = in.readLong();
        receivedTime = in.readLong();
        objectName = in.readString();
        content = in.readParcelable(MessageContent.class.getClassLoader());
        userInfo = in.readParcelable(UserBase.class.getClassLoader());
        String extra = in.readString();
        // A null string means no extra was written.
        messageExtra = extra == null ? null : MessageExtra.getExtraInfo(extra);
        firstSendSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(targetId);
        // -1 marks a null enum, because every real value is 0 or more (0 to 70).
        dest.writeInt(conversationType != null ? conversationType.getValue() : -1);
        dest.writeString(senderUserId);
        dest.writeInt(messageDirection != null ? messageDirection.getValue() : -1);
        dest.writeInt(sentStatus != null ? sentStatus.getValue() : -1);
        // Going through getReceivedStatus means a null status is written as flag 0 and comes back
        // as a status with flag 0.
        dest.writeInt(getReceivedStatus().getFlag());
        dest.writeLong(sentTime);
        dest.writeLong(receivedTime);
        dest.writeString(objectName);
        dest.writeParcelable(content, flags);
        dest.writeParcelable(userInfo, flags);
        // Writes MessageExtra in its string form, or null when it is absent, which the reader
        // turns back into a null field.
        dest.writeString(messageExtra != null ? messageExtra.toString() : null);
        // The boolean is written as one byte, 1 or 0, and is read back as "not 0".
        dest.writeByte(firstSendSuccess ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisplayMessage> CREATOR = new Creator<DisplayMessage>() {
        @Override
        public DisplayMessage createFromParcel(Parcel in) {
            return new DisplayMessage(in);
        }

        @Override
        public DisplayMessage[] newArray(int size) {
            return new DisplayMessage[size];
        }
    };
}
