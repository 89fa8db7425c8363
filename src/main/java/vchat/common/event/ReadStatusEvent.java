/*
 * Carries a conversation id, its conversation type and a read flag; the constructor sets read to
 * false explicitly, the same value as its default.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayConversation;

public class ReadStatusEvent {
    public boolean read;
    public String conversationId;
    public ReadStatusEvent() {
        read = false;
    }

    public DisplayConversation.DisplayConversationType conversationType;
}
