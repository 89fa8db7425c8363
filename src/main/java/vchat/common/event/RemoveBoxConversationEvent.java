/*
 * Carries a String conversation id, written by a setter into a package-private field with no
 * getter.
 */
package vchat.common.event;

public class RemoveBoxConversationEvent {
    String conversationId;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
