/*
 * Binds a list of room chat messages to a RecyclerView where each row is drawn by a separate item
 * provider. Each message's raw type number is translated to one of the view-type constants below,
 * and the library picks the provider whose viewType matches that key. Providers are created as
 * fields and handed to the delegate in registerItemProvider, which must run after those fields
 * exist.
 */
package vchat.faceme.message.room.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

import vchat.common.im.bean.RoomMessage;

public class RoomAdapter extends MultipleItemRvAdapter<RoomMessage, BaseViewHolder> {
    /**
     * These are view-type keys, not raw message types. The raw numbers are translated in
     * getViewType, so for example raw type 2 yields GIFT (6) and raw type 4 yields CHATGUIDE (2).
     */
    public static final int TEXT = 0;
    public static final int NTF = 1;
    public static final int CHATGUIDE = 2;
    public static final int SIEVE_MSG = 3;
    public static final int MORA_MSG = 4;
    public static final int ADVENTURE_MSG = 5;
    public static final int GIFT = 6;
    public static final int WEB_LINK = 7;
    public static final int HEAR_DRAW_START = 8;
    public static final int HEAR_DRAW_END = 9;
    public static final int UNKNOWN = -1;

    public RoomAdapter(@Nullable List data) {
        super(data);
        // This runs after super(data) returns, and only then does Java initialize the provider
        // fields below. Registration done inside the superclass constructor would therefore see
        // null providers.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(mRoomTextProvider);
        mProviderDelegate.registerProvider(mRoomNtfProvider);
        mProviderDelegate.registerProvider(mRoomChatGuideProvider);
        mProviderDelegate.registerProvider(mRoomUnknownProvider);
        mProviderDelegate.registerProvider(mRoomGameSieveProvider);
        mProviderDelegate.registerProvider(mRoomGameMoraProvider);
        mProviderDelegate.registerProvider(mRoomAdventureGameProvider);
        mProviderDelegate.registerProvider(mRoomGiftProvider);
        mProviderDelegate.registerProvider(mRoomWebLikeProvider);
        mProviderDelegate.registerProvider(mRoomHeartDrawStartProvider);
        mProviderDelegate.registerProvider(mRoomHeartDrawEndProvider);
    }

    RoomTextProvider mRoomTextProvider = new RoomTextProvider();
    RoomNtfProvider mRoomNtfProvider = new RoomNtfProvider();
    RoomChatGuideProvider mRoomChatGuideProvider = new RoomChatGuideProvider();
    RoomUnknownProvider mRoomUnknownProvider = new RoomUnknownProvider();
    RoomGameSieveProvider mRoomGameSieveProvider = new RoomGameSieveProvider();
    RoomGameMoraProvider mRoomGameMoraProvider = new RoomGameMoraProvider();
    RoomAdventureGameProvider mRoomAdventureGameProvider = new RoomAdventureGameProvider();
    RoomGiftProvider mRoomGiftProvider = new RoomGiftProvider();
    RoomWebLikeProvider mRoomWebLikeProvider = new RoomWebLikeProvider();
    RoomHeartDrawStartProvider mRoomHeartDrawStartProvider = new RoomHeartDrawStartProvider();
    RoomHeartDrawEndProvider mRoomHeartDrawEndProvider = new RoomHeartDrawEndProvider();
    @Override
    protected int getViewType(RoomMessage roomMessage) {
        // Raw types 1 and 3 both map to NTF, where RoomNtfProvider splits them again. Any raw type
        // not listed, such as 11 or a negative number, falls through to UNKNOWN (-1).
        if(roomMessage.getType()==0){
            return TEXT;
        }else if(roomMessage.getType()==1||roomMessage.getType()==3){
            return NTF;
        }else if(roomMessage.getType()==4){
            return CHATGUIDE;
        }else if(roomMessage.getType()==5){
            return SIEVE_MSG;
        }else if(roomMessage.getType()==6){
            return MORA_MSG;
        }else if(roomMessage.getType()==7){
            return ADVENTURE_MSG;
        }else if(roomMessage.getType()==2){
            return GIFT;
        }else if(roomMessage.getType()==8){
            return WEB_LINK;
        }else if (roomMessage.getType()==9){
            //皇室抽奖开始标识
            return HEAR_DRAW_START;
        }else if (roomMessage.getType()==10){
            //皇室抽奖结束，中奖通知
            return HEAR_DRAW_END;
        }
        return UNKNOWN;
    }
}
