/*
 * Carries one text sequence, stored by reference in the constructor and returned unchanged by
 * getText.
 */
package vchat.common.event;

public final class AddEmojiEvent {
    private CharSequence text;

    public AddEmojiEvent(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
