/*
 * Marker event with no state; receiving an instance is the whole signal.
 */
package vchat.common.event;

public class BecomeGoddessEvent {
}
