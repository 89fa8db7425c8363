/*
 * Stateless marker event; it has no fields, only a public no-argument constructor.
 */
package vchat.common.event;

/**
 * 准备接收来电
 *
 */
public class ReceiveCallEvent {

    public ReceiveCallEvent() {
    }
}
