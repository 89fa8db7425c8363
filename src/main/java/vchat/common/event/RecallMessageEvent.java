/*
 * Carries one display message in a public field, null until a sender assigns it.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class RecallMessageEvent {
    public DisplayMessage message;
}
