package vchat.common.greendao.im.chat;

/**
 * How many messages were sent to a stranger (STRANGER_CHAT_RECORD), keyed by IM id.
 */
public class StrangerChatRecordBean {

    public String ryId;

    public int sentCounts;

    public StrangerChatRecordBean() {
    }

    public StrangerChatRecordBean(String ryId, int sentCounts) {
        this.ryId = ryId;
        this.sentCounts = sentCounts;
    }

    public String getRyId() {
        return ryId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public int getSentCounts() {
        return sentCounts;
    }

    public void setSentCounts(int sentCounts) {
        this.sentCounts = sentCounts;
    }
}
