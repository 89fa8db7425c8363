/*
 * Carries one display message in a public field that senders set directly; it starts null.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class CallBusyMessageEvent {
    public DisplayMessage message;
}
