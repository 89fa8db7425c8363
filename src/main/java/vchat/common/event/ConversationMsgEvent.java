/*
 * Carries one message string through a getter and setter; the getter returns null until the setter
 * runs.
 */
package vchat.common.event;

public class ConversationMsgEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
