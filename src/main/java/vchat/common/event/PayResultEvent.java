/*
 * Carries public status, code and message fields; status starts at 1, not 0, while code is 0 and
 * message is null.
 */
package vchat.common.event;

public class PayResultEvent {
    public int status = 1;
    public int code;
    public String message;
}
