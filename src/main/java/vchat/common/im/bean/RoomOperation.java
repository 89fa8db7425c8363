package vchat.common.im.bean;

/**
 * What happened to the voice room, carried by RoomOperationEvent.
 */
public enum RoomOperation {
    CLOSE_ROOM
}
