/*
 * Stateless marker event with a public no-argument constructor and no data.
 */
package vchat.common.event;

public class CloseGiftPannelEvent {
    public CloseGiftPannelEvent() {
    }
}
