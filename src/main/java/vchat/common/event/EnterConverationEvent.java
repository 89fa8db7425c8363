/*
 * Carries a conversation id held as a String; getConversationId returns null until the setter has
 * been called.
 */
package vchat.common.event;

public class EnterConverationEvent {
    String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
