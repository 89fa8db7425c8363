/*
 * Wraps one display conversation supplied at construction and returned by getConversation. The
 * field is private and has no setter, so it cannot be replaced after construction.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayConversation;

public class RongyunStickyRefreshListEvent {

    private DisplayConversation conversation;

    public RongyunStickyRefreshListEvent(DisplayConversation conversation) {
        this.conversation = conversation;
    }


    public DisplayConversation getConversation() {
        return conversation;
    }

}
