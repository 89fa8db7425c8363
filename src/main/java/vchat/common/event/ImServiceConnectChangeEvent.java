/*
 * Carries a connection state as a public int, 0 until a sender assigns it.
 */
package vchat.common.event;

public class ImServiceConnectChangeEvent {
    public int state;
}
