package vchat.common.live;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vchat.common.entity.RoomUser;
import vchat.common.greendao.im.room.ImNightClubCostBean;
import vchat.common.greendao.im.room.ImNightClubGiftBean;

/**
 * State of the night club (live room) the user is in: its room id and who is present. Room IM
 * messages (RoomMessageManager) keep it current; gifts and charges are passed on over EventBus to
 * whatever screen shows them.
 */
public class NightClubManager {

    private volatile int roomId;
    private final List<RoomUser> users = new CopyOnWriteArrayList<>();

    public static NightClubManager getInstance() {
        return HOLDER.instance;
    }

    /**
     * True while a night club room is open for this user.
     */
    public boolean isOpen() {
        return roomId != 0;
    }

    /**
     * Busy for calls while inside a night club.
     */
    public boolean isInNightClub() {
        return isOpen();
    }

    public int getRoomId() {
        return roomId;
    }

    public List<RoomUser> getUsers() {
        return users;
    }

    public void enterRoom(int roomId) {
        if (this.roomId != roomId) {
            users.clear();
        }
        this.roomId = roomId;
    }

    public void onUserEnter(RoomUser user) {
        if (user != null && indexOf(user) < 0) {
            users.add(user);
        }
    }

    public void onUserLeave(RoomUser user) {
        int i = user == null ? -1 : indexOf(user);
        if (i >= 0) {
            users.remove(i);
        }
    }

    /**
     * A kicked user leaves like any other.
     */
    public void onUserKicked(RoomUser user) {
        onUserLeave(user);
    }

    public void onClose() {
        roomId = 0;
        users.clear();
    }

    public void handleGift(ImNightClubGiftBean gift) {
        EventBus.getDefault().post(gift);
    }

    public void handleCost(ImNightClubCostBean cost) {
        EventBus.getDefault().post(cost);
    }

    private int indexOf(RoomUser user) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == user.getUserId()) {
                return i;
            }
        }
        return -1;
    }

    private static final class HOLDER {
        static final NightClubManager instance = new NightClubManager();
    }
}
