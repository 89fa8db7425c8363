package vchat.common.event;

/**
 * Posted when the seats of the voice room changed.
 */
public class RoomSeatUpdateEvent {
}
