/*
 * Holds a draft string in a public field, set by the constructor and reassignable afterwards.
 */
package vchat.common.event;

public class DraftMsgEvent {
    public String draft;

    public DraftMsgEvent(String str) {
        this.draft = str;
    }
}
