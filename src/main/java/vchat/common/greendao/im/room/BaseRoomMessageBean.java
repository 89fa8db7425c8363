package vchat.common.greendao.im.room;

import io.rong.imlib.model.MessageContent;

/**
 * Base of the chat-room (night club, voice room, games) message types.
 */
public abstract class BaseRoomMessageBean extends MessageContent {

    public BaseRoomMessageBean() {
    }
}
