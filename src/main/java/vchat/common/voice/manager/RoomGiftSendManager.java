package vchat.common.voice.manager;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

import vchat.common.entity.GiftBean;
import vchat.common.entity.RoomUser;
import vchat.common.event.RoomMessageEvent;
import vchat.common.greendao.im.room.ImRoomGiftBean;
import vchat.common.im.bean.RoomMessage;
import vchat.common.voice.RoomInfo;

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

    /**
     * Gives a gift to someone in the current room (from the backpack when fromPackage): the server
     * takes its price and answers the room's gift notice, which the room then shows (message type
     * 2). Blocking; a refused gift throws RestException. Counts the gifts given here by gift id.
     */
    public ImRoomGiftBean sendGift(GiftBean gift, RoomUser to, boolean fromPackage) {
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        if (room == null) {
            return null;
        }
        RestClientBuilder builder = RestClient.builder();
        builder.addParam("room_id", room.getRoomId());
        builder.addParam("to_user_id", to.getUserId());
        builder.addParam("gift_id", gift.getId());
        builder.addParam("num", 1);
        if (fromPackage) {
            builder.addParam("gift_source", 1);
        }
        builder.setUrl("/matche/voiceRoom/voiceRoomApi/SendGift");
        ImRoomGiftBean notice = builder.buildSync(ImRoomGiftBean.class).execute();
        String key = String.valueOf(gift.getId());
        giftCounts.put(key, giftCounts.containsKey(key) ? giftCounts.get(key) + 1 : 1);
        lastSendTimes.put(key, System.currentTimeMillis());

        RoomMessage message = new RoomMessage();
        message.setType(2);
        message.setMessageContent(notice);
        RoomManager.getInstance().addMessage(message);
        RoomMessageEvent event = new RoomMessageEvent();
        event.handleMessage(message);
        EventBus.getDefault().post(event);
        return notice;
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
