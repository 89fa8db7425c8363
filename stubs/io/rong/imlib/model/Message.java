// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Message), not served: one message of a
// conversation as kept by the stand-in RongIMClient.
package io.rong.imlib.model;

public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.setContent(content);
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /** The @MessageTag value of the content's class. */
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    /** Also sets the object name from the content's @MessageTag. */
    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null && content.getClass().getAnnotation(io.rong.imlib.MessageTag.class) != null) {
            objectName = content.getClass().getAnnotation(io.rong.imlib.MessageTag.class).value();
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MessageDirection setValue(int value) {
            for (MessageDirection d : values()) {
                if (d.value == value) {
                    return d;
                }
            }
            return SEND;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SentStatus setValue(int value) {
            for (SentStatus s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return SENDING;
        }
    }

    /** Bit flags of a received message: 1 read, 2 listened (voice), 4 downloaded. */
    public static class ReceivedStatus {
        /**
         * This stub can only set and test bits 1 and 2. Unlike the SDK's ReceivedStatus, it has no
         * downloaded accessors for bit 4, although a flag passed to the constructor keeps that
         * bit.
         */
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & 1) != 0;
        }

        public void setRead() {
            flag |= 1;
        }

        public boolean isListened() {
            return (flag & 2) != 0;
        }

        public void setListened() {
            flag |= 2;
        }
    }
}
