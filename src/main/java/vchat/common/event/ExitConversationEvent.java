/*
 * Carries a conversation id held as a long, unlike the String id of the enter event; it reads 0
 * until set.
 */
package vchat.common.event;

public class ExitConversationEvent {
    long conversationId;

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }
}
