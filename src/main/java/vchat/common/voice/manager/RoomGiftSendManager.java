package vchat.common.voice.manager;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 房间礼物发送管理
 */

public class RoomGiftSendManager {

    /**
     * reset() empties both maps.
     */
    HashMap<String, Integer> giftCounts = new HashMap<>();//礼物的数量计数

    HashMap<String, Long> lastSendTimes = new HashMap<>();// 最后发送时间


    Subscriber subscriber;

    public static RoomGiftSendManager getInstance() {
        return HOLDER.instance;
    }

    private static final class HOLDER {
        public static final RoomGiftSendManager instance = new RoomGiftSendManager();

        private HOLDER() {
        }
    }

    public void reset() {
        giftCounts.clear();

        lastSendTimes.clear();

        if (subscriber != null) {
            // The subscriber reference is kept after this call; it is not set to null.
            subscriber.unsubscribe();
        }
    }

}
