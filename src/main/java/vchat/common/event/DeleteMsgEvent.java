/*
 * Carries one message string; the field is package-private, so this package can also reach it
 * without the accessors.
 */
package vchat.common.event;

public class DeleteMsgEvent {

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
