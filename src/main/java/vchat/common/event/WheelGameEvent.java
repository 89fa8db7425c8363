package vchat.common.event;

/**
 * Posted when the heart-draw game of the voice room changed.
 */
public class WheelGameEvent {
}
