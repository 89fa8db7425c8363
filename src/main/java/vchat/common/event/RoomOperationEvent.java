/*
 * Pairs a room operation with a room user; both are set through setters into package-private
 * fields that have no getters.
 */
package vchat.common.event;

import vchat.common.entity.RoomUser;
import vchat.common.im.bean.RoomOperation;

public class RoomOperationEvent {
    RoomOperation operation;

    RoomUser user;

    public void setRoomId(long roomId) {
    }

    public void setOperation(RoomOperation operation) {

        this.operation = operation;
    }

    public void setUser(RoomUser user) {

        this.user = user;
    }
}
