/*
 * Starts the current room's adventure game. loadAndStartAdventure fetches the adventure on a
 * background thread, and startAdventure then copies seat open flags onto the players, posts a
 * StartAdventureEvent, and adds a type 7 room message that is also posted as a RoomMessageEvent.
 * When no adventure comes back, or there is no current room by then, the room's adventure is
 * cleared instead. One shared instance is reached through getInstance.
 */
package vchat.common.voice.manager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.event.RoomMessageEvent;
import vchat.common.event.StartAdventureEvent;
import vchat.common.im.bean.RoomMessage;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.StorageProvider;
import vchat.common.voice.Adventure;
import vchat.common.voice.AdventurePlayer;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.SeatInfo;

public class GameManager {

    /**
     * Does nothing when there is no current room.
     */
    public void clearRoomAdventure() {
        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null) {
            roomInfo.setAdventure(null);
        }
    }

    /**
     * For each player, takes the open flag of the first seat whose id equals the player's seat id.
     * Players with no matching seat keep their flag, and null arguments or lists leave everything
     * unchanged.
     */
    public void bindSeatsToPlayers(Adventure adventure, RoomInfo roomInfo) {
        if (adventure == null || roomInfo == null) {
            return;
        }

        List<AdventurePlayer> players = adventure.getAnswers();
        List<SeatInfo> seats = roomInfo.getSeats();

        if (players == null || seats == null) {
            return;
        }

        for (AdventurePlayer adventurePlayer : players) {
            for (SeatInfo seatInfo : seats) {
                if (adventurePlayer.getSeat_id() == seatInfo.getSeatId()) {
                    adventurePlayer.set_open(seatInfo.getIsOpen());
                    break;
                }
            }
        }
    }

    public void startAdventure(Adventure adventure, RoomInfo roomInfo, boolean autoStart) {
        // Binding runs before the event is posted, so listeners see the copied open flags.
        bindSeatsToPlayers(adventure, roomInfo);

        StartAdventureEvent event = new StartAdventureEvent();
        event.setAdventure(adventure);
        event.setAutoStart(autoStart);

        EventBus.getDefault().post(event);

        // Posted after the start event. The message goes into the room's message list and out on
        // the event bus.
        sendAdventureMessage(adventure);
    }

    /**
     * 加载并开启冒险
     * @param autoStart 自动开始游戏
     */
    public void loadAndStartAdventure(final boolean autoStart) {
        final RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null) {
            // fetchAdventure blocks, so it runs off the calling thread. Failures are dropped
            // without clearing anything.
            RxTools2Kt.executeOnSingleThread(new IExec<Adventure>() {
                @Override
                public Adventure fetchValueSync() throws Exception {
                    return roomInfo.fetchAdventure(StorageProvider.getInstance().resolveContext(null));
                }

                @Override
                public void onGetValueSuccessful(Adventure adventure) {
                    // The current room is read again after the fetch, and that room, not the one
                    // fetched from, gets the seat binding.
                    RoomInfo newRoom = RoomManager.getInstance().getCurrentRoom();
                    if (adventure == null || newRoom == null) {
                        // With no current room this is a no-op, because clearRoomAdventure also
                        // checks for one.
                        clearRoomAdventure();
                    } else {
                        startAdventure(adventure, newRoom, autoStart);
                    }
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                }
            });
        }
    }

    public void sendAdventureMessage(Adventure adventure) {
        RoomMessage message = new RoomMessage();
        message.setType(7);
        message.setAdventure(adventure);

        RoomManager.getInstance().addMessage(message);

        RoomMessageEvent event = new RoomMessageEvent();
        event.handleMessage(message);
        EventBus.getDefault().post(event);
    }

    public static GameManager getInstance() {
        return HOLDER.instance;
    }


    /**
     * Holder idiom: the instance is created once, when getInstance first loads HOLDER, and JVM
     * class initialization guarantees that happens only once.
     */
    private static final class HOLDER {
        public static final GameManager instance = new GameManager();

        private HOLDER() {

        }
    }
}
