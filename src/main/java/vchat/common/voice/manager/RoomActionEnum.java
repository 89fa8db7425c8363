package vchat.common.voice.manager;

/**
 * What last happened to the current voice room, as RoomManager tells its listeners.
 */
public enum RoomActionEnum {
    JOINED_ROOM,
    LEAVE_ROOM
}
