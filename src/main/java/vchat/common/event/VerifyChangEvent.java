/*
 * Carries an int verify state: 0 from the no-argument constructor, or the value given to the int
 * constructor.
 */
package vchat.common.event;

public class VerifyChangEvent {


    public VerifyChangEvent() {
    }

    public VerifyChangEvent(int state) {

        this.verifyState = state;
    }

    public int getVerifyState() {
        return verifyState;
    }

    private int verifyState = 0;
}
