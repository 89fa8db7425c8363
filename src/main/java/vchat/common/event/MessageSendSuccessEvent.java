/*
 * Carries a display message, an untyped payload and two flags, local and forwarded; all are public
 * and unset by default.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class MessageSendSuccessEvent {
    public DisplayMessage message;
    public Object payload;

    public boolean local;

    public boolean forwarded;
}
