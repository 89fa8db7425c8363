package vchat.common.event;

/**
 * Headset plugged (state 1) or unplugged (state 0), as the headset broadcast reports it.
 */
public class HeadsetEvent {

    private final int state;

    public HeadsetEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
