/*
 * Stateless marker event; a sender only has to construct it with no arguments.
 */
package vchat.common.event;

public class FinishFaceVideoPageEvent {
    public FinishFaceVideoPageEvent() {
    }
}
