package vchat.common.event;

import vchat.common.im.bean.RoomMessage;

public class RoomMessageEvent {
    public void handleMessage(RoomMessage roomMessage) {

    }
}
