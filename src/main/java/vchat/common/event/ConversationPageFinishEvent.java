/*
 * Stateless marker event; constructing it takes no arguments and records nothing.
 */
package vchat.common.event;

public class ConversationPageFinishEvent {
    public ConversationPageFinishEvent() {
    }
}
