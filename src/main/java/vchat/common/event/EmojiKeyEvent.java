/*
 * Carries one int key code through a getter and setter; it reads 0 until set.
 */
package vchat.common.event;

public class EmojiKeyEvent {
    int keyCode;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }
}
