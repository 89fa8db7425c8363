package vchat.common.event;

public class WheelGameActionEvent {
    public void setAction(int action) {
    }
}
