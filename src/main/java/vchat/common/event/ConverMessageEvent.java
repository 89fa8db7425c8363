/*
 * Wraps one display message in a public mutable field, null until a sender assigns it.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class ConverMessageEvent {
    public DisplayMessage message;
}
