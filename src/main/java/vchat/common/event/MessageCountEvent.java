package vchat.common.event;

/**
 * Count of unread messages to show on the messages tab.
 */
public class MessageCountEvent {

    private final int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
