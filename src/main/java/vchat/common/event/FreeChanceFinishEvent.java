/*
 * Stateless marker event carrying no data; its type alone is the message.
 */
package vchat.common.event;

public class FreeChanceFinishEvent {
    public FreeChanceFinishEvent() {
    }
}
