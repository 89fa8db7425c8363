/*
 * Carries a single int value through a getter and setter; it reads 0 if never set.
 */
package vchat.common.event;

public class ConversationEditTextEvent {
    int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
