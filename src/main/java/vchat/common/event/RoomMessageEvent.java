/*
 * Holds one room message: handleMessage stores it and getMessage returns it, null before the first
 * call. A later handleMessage call replaces the earlier message.
 */
package vchat.common.event;

import vchat.common.im.bean.RoomMessage;

public class RoomMessageEvent {
    private RoomMessage message;

    public void handleMessage(RoomMessage roomMessage) {
        this.message = roomMessage;
    }

    /** The message the room shows. */
    public RoomMessage getMessage() {
        return message;
    }
}
