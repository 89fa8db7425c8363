package vchat.common.im.bean;

/**
 * The visitors entry of the conversation list: how many visits there are and how many are unseen.
 */
public class VisitorsConversation extends DisplayConversation {

    private long totalMsgCount;

    private long unReadMsgCount;

    public VisitorsConversation(long totalMsgCount, long unReadMsgCount) {
        this.totalMsgCount = totalMsgCount;
        this.unReadMsgCount = unReadMsgCount;
    }

    public long getTotalMsgCount() {
        return totalMsgCount;
    }

    public long getUnReadMsgCount() {
        return unReadMsgCount;
    }
}
