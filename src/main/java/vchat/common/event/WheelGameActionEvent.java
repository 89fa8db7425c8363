package vchat.common.event;

/**
 * What became of the room's heart draw: 1, it is over (cleared).
 */
public class WheelGameActionEvent {
    private int action;

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
