/*
 * Runs the app's single voice-room session: creating, entering and leaving a room through blocking
 * server requests, a RongIMClient chat room and the voice engine. createRoom and joinRoom hold the
 * instance monitor, so only one of them runs at a time. When the server refuses because the user
 * is still in another room, they fetch that room, leave it and retry. They then join the chat
 * room, where each Rong helper waits on the shared lock until its callback arrives, and the voice
 * engine, and subscribe to occupied open seats. currentRoom, inRoom and chatMessages are shared by
 * these paths; leaveRoom tears them down. Room actions reach listeners through a main-looper
 * Handler, and messages, seat changes and operations go out on EventBus.
 */
package vchat.common.voice.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.agora.VoiceEngineManager;
import vchat.common.agora.VoiceTimeManager;
import vchat.common.entity.RoomUser;
import vchat.common.entity.WebLink;
import vchat.common.entity.response.GiftToolsResponse;
import vchat.common.entity.response.LeaveVoiceroomResponse;
import vchat.common.event.RoomMessageEvent;
import vchat.common.event.RoomOperationEvent;
import vchat.common.event.RoomSeatUpdateEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.RoomMessage;
import vchat.common.im.bean.RoomOperation;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.voice.ResRoomInfo;
import vchat.common.voice.ResSeatInfo;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.RoomRes;
import vchat.common.voice.SeatInfo;
import vchat.common.widget.CommonToast;

/**
 * @Description: 房间管理
 */
public class RoomManager {


    /**
     * Copy-on-write so notifyListeners can iterate on the main thread while other threads add or
     * remove listeners; adding the same listener twice keeps one entry.
     */
    private Set<IRoomActionListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Last action set through setRoomAction; listeners read it when the Handler message is
     * handled, not when it was sent.
     */
    RoomActionEnum roomAction;
    /**
     * Set before onRoomEntered runs, because scheduleLinkMessage and isRoomOwner read this field
     * rather than their argument; resetRoomState sets it back to null.
     */
    RoomInfo currentRoom;
    /**
     * Becomes true only after both the chat room and the voice engine have been joined; muting,
     * the countdown and leaveCurrentRoom check it together with currentRoom.
     */
    boolean inRoom = false;
    /**
     * Written from the countdown callback, the worker thread of onRoomEntered and Handler posts,
     * hence a copy-on-write list.
     */
    List<RoomMessage> chatMessages = new CopyOnWriteArrayList<>();

    /**
     * The empty message makes handleMessage call notifyListeners on the main looper with the value
     * of roomAction at that time. If JOINED_ROOM and then LEAVE_ROOM are both set before the first
     * message is handled, both deliveries report LEAVE_ROOM.
     */
    public void setRoomAction(RoomActionEnum action) {
        roomAction = action;
        handler.sendEmptyMessage(0);
    }

    /**
     * Emptied by clearPendingMessages; roomUsers below is emptied by resetRoomState.
     */
    List<RoomMessage> pendingMessages = new ArrayList<>();
    List<RoomUser> roomUsers = new ArrayList<>();
    /**
     * Null stands for no pending entries; clearPendingUsers empties the map and drops it.
     */
    ConcurrentHashMap<Long, Long> pendingUserMap;

    /**
     * Holder idiom: the instance is built by class initialisation of HOLDER on the first call.
     */
    public static RoomManager getInstance() {
        return HOLDER.instance;
    }

    private void clearPendingUsers() {
        if (pendingUserMap != null) {
            pendingUserMap.clear();
            pendingUserMap = null;
        }
    }

    /**
     * Result holder for one Rong call. code stays 0 until a callback sets it, so a wait ended by
     * interruption reads as failure, because 0 is not 80000.
     */
    class RongyunStatus {
        int code;
        String errorMessage;

        public int getCode() {
            return code;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * 80000 is the value the onSuccess callbacks write, so success is recognised locally
         * rather than from a Rong code.
         */
        boolean isSuccess() {
            return code == 80000;
        }

        /**
         * joinExistingRoom uses this case to fall back to joinChatRoom.
         */
        boolean isRoomNotExist() {
            return code == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue();
        }

        /**
         * Only code 30001 gets the localised network_error text; every other code keeps the
         * message taken from Rong's ErrorCode.
         */
        private void fillNetworkError() {
            if (code == 30001) {
                //没有网络
                errorMessage = KlCore.getApplicationContext().getString(R.string.network_error);
            }
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Server error code on which createRoom and joinRoom fetch the user's current room, leave it
     * and send their request again.
     */
    private int roomExistsErrorCode = 3014;
    /**
     * The caller holds this monitor while issuing a Rong request and then waits on it. A callback
     * on another thread can only enter the monitor once wait() releases it, so its notifyAll
     * arrives after the wait has begun.
     */
    public final Object lock = new Object();

    /**
     * A null room makes throwJoinError throw, so the dereferences below never run on null. Every
     * Rong code other than success or room-not-exist throws through throwRongyunError, so the last
     * branch's assignment is never reached. joinRoom passes speekOn false, which leaves the client
     * role unchanged on that path.
     */
    private RoomInfo joinExistingRoom(RoomInfo room, boolean speekOn) {
        RoomInfo info;
        Log.d("kevin_room", "joinExistRoomSync start：" + room + "  " + speekOn);
        if (room == null) {
            throwJoinError("join failed");
        }

        // Tries to join the existing chat room first; a missing room is reported with
        // RC_CHATROOM_NOT_EXIST.
        RongyunStatus rongyunStatus = joinRongyunExisting(room.getRyId());
        if (rongyunStatus.isSuccess()) {
            //加入融云房间成功，接着加入声网房间
            Log.d("kevin_room", "加入融云房间成功，融云id：" + room.getRyId());
            VoiceEngineManager.getInstance().joinRoom(room.getAgoraToken(), String.valueOf(room.getRoomId()), true);
            Log.d("kevin_room", "加入声网房间成功");
            // Role 1 when the user's own seat has isOpen 1 and status 1, otherwise 2.
            if (speekOn) {
                VoiceEngineManager.getInstance().setClientRole2(shouldOpenMicFor(room) ? 1 : 2);
            }
            // Subscribes to the voices of every occupied open seat.
            updateMicStates(room);

            // The listener notification is only queued here, so it runs on the main looper after
            // inRoom and currentRoom are set.
            setRoomAction(RoomActionEnum.JOINED_ROOM);
            inRoom = true;
            currentRoom = room;
            info = room;
        } else if (rongyunStatus.isRoomNotExist()) {
            Log.d("kevin_room", "融云房间不存在，重新建一个房间");
            // The chat room is missing, so joinChatRoom is used instead. A failure here throws
            // before the voice engine is joined.
            rongyunStatus = joinRongyunRoom(room.getRyId());

            if (!rongyunStatus.isSuccess()) {
                throwRongyunError(rongyunStatus);
            }

            VoiceEngineManager.getInstance().joinRoom(room.getAgoraToken(), String.valueOf(room.getRoomId()), true);
            if (speekOn) {
                VoiceEngineManager.getInstance().setClientRole2(shouldOpenMicFor(room) ? 1 : 2);
            }

            updateMicStates(room);

            setRoomAction(RoomActionEnum.JOINED_ROOM);
            inRoom = true;
            currentRoom = room;
            info = room;
        } else {
            //异常
            throwRongyunError(rongyunStatus);
            info = room;
        }
        return info;
    }

    /**
     * Blocks the calling thread until a callback notifies. The error path is re-posted to the main
     * looper and only notifies from there, so this must run off the main thread.
     */
    private RongyunStatus joinRongyunRoom(String id) {
        final RongyunStatus status = new RongyunStatus();
        synchronized (lock) {
            RongIMClient.getInstance().joinChatRoom(id, 1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    status.setCode(80000);
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setErrorMessage(errorCode.getMessage());
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    });
                }
            });
            // On interruption the trace is printed and status keeps code 0, so it reports failure.
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("kevin_room", "融云房间加入" + (status.isSuccess() ? "成功" : "失败") + " ryId：" + id);
        return status;
    }

    /**
     * Main-looper handler. Its messages only notify listeners; the Rong error callbacks and the
     * delayed link message also post through it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyListeners();
        }
    };

    /**
     * joinRoom passes sync false, which restarts the GameManager adventure and stops the wheel
     * game; createRoom passes true and skips both. sendMessage gates the link message, welcome
     * text, countdown and announcement.
     */
    private void onRoomEntered(RoomInfo room, boolean sendMessage, boolean sync) {
        if (!sync) {
            GameManager.getInstance().loadAndStartAdventure(false);
            WheelGameManager.getInstance().stopGame();
        }

        if (sendMessage) {
            // Reads currentRoom, so callers set that field before calling here.
            scheduleLinkMessage();
        }
        // Runs on a separate thread so loadDetails and the one-second sleep don't keep createRoom
        // or joinRoom holding the instance monitor.
        new Thread(() -> {
            try {
                if (sendMessage) {
                    // Inserted at index 0 so it heads the history even when messages arrived
                    // earlier.
                    addWelcomeMessage();
                    // isRoomOwner checks currentRoom, so the room's creator never gets the
                    // countdown.
                    if (!isRoomOwner()) {
                        startCountdown();
                    }
                }
                room.loadDetails();
            } catch (Exception e) {
                LogUtil.e("yaocheng", "", e);
            }
            if (sendMessage) {
                try {
                    // The announcement follows one second later; an interruption skips it.
                    Thread.sleep(1000);
                    sendRoomNotice(room);
                } catch (InterruptedException e) {
                }

            }
        }).start();
    }

    private void notifyListeners() {
        if (listeners != null) {
            for (IRoomActionListener listener : listeners) {
                listener.onRoomAction(roomAction);
            }
        }
    }

    /**
     * Empties every piece of per-room state, including the countdown, wheel game, adventure and
     * gift sending, and finally drops currentRoom.
     */
    private void resetRoomState(RoomInfo room) {
        chatMessages.clear();
        clearPendingUsers();
        releaseCountdown();
        clearPendingMessages();
        WheelGameManager.getInstance().reset();
        roomUsers.clear();
        GameManager.getInstance().clearRoomAdventure();
        RoomGiftSendManager.getInstance().reset();
        currentRoom = null;
    }

    private void addLinkMessage() {
        // Runs delayed, so currentRoom is checked again at run time; if the user left meanwhile,
        // nothing is added.
        if (currentRoom != null && currentRoom.getWebLink() != null) {
            RoomMessage message = new RoomMessage();
            message.setType(8);
            message.setmWebLink(currentRoom.getWebLink());
            chatMessages.add(message);
        }
    }

    /**
     * getDelayTime is multiplied by 1000 for postDelayed's milliseconds, so a delay time of 5
     * posts after 5000 ms. A missing link or an empty URL schedules nothing.
     */
    private void scheduleLinkMessage() {
        if (currentRoom != null) {
            WebLink webLink = currentRoom.getWebLink();
            if (webLink != null && !TextUtils.isEmpty(webLink.getLinkUrl())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addLinkMessage();
                    }
                }, webLink.getDelayTime() * 1000);
            }
        }
    }

    /**
     * Only one countdown runs at a time: startCountdown unsubscribes the previous one and
     * releaseCountdown clears this field.
     */
    Subscriber countDownSubscription;

    private void startCountdown() {
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        // Only onComplete acts. It posts the time-up notice only if the user is still in a room
        // when the countdown of 15 ends.
        countDownSubscription = RxTools.startCountDown(15, new RxTools.IRxCountDown() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                if (currentRoom != null && inRoom) {
                    postTimeUpNotice();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onRemaining(int left) {

            }
        });
    }

    /**
     * 发送倒数消息给聊天室listener
     */
    private void postTimeUpNotice() {
        // Stores the type-4 message in the history and posts it as a RoomMessageEvent so open
        // views show it at once.
        RoomMessage timeUpMessage = new RoomMessage();
        timeUpMessage.setType(4);
        chatMessages.add(timeUpMessage);
        RoomMessageEvent timeUpEvent = new RoomMessageEvent();
        timeUpEvent.handleMessage(timeUpMessage);
        EventBus.getDefault().post(timeUpEvent);
    }

    /**
     * Two passes size the id array exactly. For seats A (user, open, status 1), B (user, closed)
     * and C (empty), the count is 1 and ids holds only A's user id. With a count of 0,
     * subscribeUsers is not called.
     */
    private void updateMicStates(RoomInfo room) {
        if (room != null) {
            List<SeatInfo> seats = room.getSeats();
            if (seats != null) {
                int i = 0;
                for (SeatInfo seat : seats) {
                    if (seat.getUser() != null && seat.getIsOpen() == 1 && seat.getStatus() == 1) {
                        i++;
                    }
                }
                if (i > 0) {
                    long[] ids = new long[i];
                    i = 0;
                    for (SeatInfo seat : seats) {
                        UserBase userBase = seat.getUser();
                        if (userBase != null && seat.getIsOpen() == 1 && seat.getStatus() == 1) {
                            ids[i++] = userBase.getUserId();
                        }
                    }
                    VoiceEngineManager.getInstance().subscribeUsers(ids);
                }
            }
        }
    }

    /**
     * Thrown from a method without a throws clause, so LocaleException is unchecked and unwinds
     * through the callers.
     */
    private void throwJoinError(String message) {
        LocaleException exception = new LocaleException(new Throwable(message));
        Log.d("kevin_room", "throwException ：" + message);
        throw exception;
    }

    private void addWelcomeMessage() {
        RoomMessage message = new RoomMessage();
        message.setType(3);
        message.setTextContent(KlCore.getApplicationContext().getString(R.string.voiceroom_welcome));
        chatMessages.add(0, message);
    }

    /**
     * Replaces the message first for code 30001, then carries Rong's code and message in the
     * exception.
     */
    private void throwRongyunError(RongyunStatus status) {
        status.fillNetworkError();
        LocaleException e = new LocaleException(new Throwable());
        e.setCode(status.getCode());
        e.setMessage(status.getErrorMessage());
        Log.d("kevin_room", "throwRongyunException ：" + status);
        throw e;
    }

    public void muteSelf() {
        // Checked again inside the thread because the user may leave before it runs. Capture is
        // disabled only for a user on an open, occupied seat; the speaker is muted for everyone.
        if (currentRoom != null && inRoom) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (currentRoom != null && inRoom) {
                        //只有在开放麦位上的用户才需要关闭录音
                        if (shouldOpenMic()) {
                            VoiceEngineManager.getInstance().enableAudio(false);
                        }
                        VoiceEngineManager.getInstance().setSpeakerMuted(true);
                    }
                }
            }).start();
        }
    }

    /**
     * Does nothing without a non-empty announcement. Otherwise it stores the notice in the history
     * and posts it, with type 1 and notifyAction 5.
     */
    public void sendRoomNotice(RoomInfo room) {
        if (room != null) {
            if (!TextUtils.isEmpty(room.getAnnouncement())) {
                RoomMessageEvent noticeEvent = new RoomMessageEvent();
                RoomMessage notice = new RoomMessage();
                notice.setType(1);
                notice.setTextContent(room.getAnnouncement());
                notice.setNotifyAction(5);

                noticeEvent.handleMessage(notice);

                addMessage(notice);
                EventBus.getDefault().post(noticeEvent);
            }
        }
    }

    public void releaseCountdown() {
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        countDownSubscription = null;
    }

    public void addMessage(RoomMessage message) {
        chatMessages.add(message);
    }

    /**
     * Blocking call on the caller's thread; any exception from leaveRoom reaches the caller.
     */
    public void leaveCurrentRoom() {
        if (currentRoom != null && inRoom) {
            leaveRoom(currentRoom);
        }
    }

    /**
     * Mirror of muteSelf. The mic is re-enabled only if the user's seat is open and occupied when
     * the thread runs.
     */
    public void unmuteSelf() {
        if (currentRoom != null && inRoom) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (currentRoom != null && inRoom) {
                        if (shouldOpenMic()) {
                            VoiceEngineManager.getInstance().enableAudio(true);
                        }
                        VoiceEngineManager.getInstance().setSpeakerMuted(false);
                    }
                }
            }).start();
        }
    }

    /**
     * Silences the room while another player has the sound (the video player), as muteSelf does.
     */
    public void pauseRoomAudio() {
        muteSelf();
    }

    /**
     * Undoes pauseRoomAudio through unmuteSelf.
     */
    public void resumeRoomAudio() {
        unmuteSelf();
    }

    public void clearPendingMessages() {
        pendingMessages.clear();
    }

    /**
     * Shares the instance monitor with joinRoom, so only one enter flow runs at a time. The name
     * is cut to 20 characters: a 25-character name sends its first 20, and an 8-character name is
     * sent unchanged.
     */
    public RoomInfo createRoom(String name, int category, int need_apply_microphone) {
        synchronized (this) {
            if (currentRoom != null && inRoom) {
                leaveRoom(currentRoom);
            }
            RoomRes roomRes;
            try {
                RestClientBuilder builder = RestClient.builder();
                builder.addParam("name", name.subSequence(0, Math.min(name.length(), 20)));
                builder.addParam("category", category);
                builder.addParam("need_apply_microphone", need_apply_microphone);
                builder.setUrl("/matche/voiceRoom/voiceRoomApi/CreateVoiceRoom");
                roomRes = builder.buildSync(RoomRes.class).execute();
            } catch (RestException e) {
                // If the user is already in another room, that room is fetched, left and the
                // create is retried once. A second refusal propagates as RestException, as does a
                // null fetch result.
                if (e.getCode() == roomExistsErrorCode) {
                    Log.d("kevin_room", "创建的时候发现在其它房间,先查询");
                    RoomInfo room = fetchCurrentRoom();
                    if (room != null) {
                        Log.d("kevin_room", "查询到当前房间：" + room.getRoomId());
                        leaveRoom(room);
                        RestClientBuilder builder = RestClient.builder();
                        builder.addParam("name", name.subSequence(0, Math.min(name.length(), 20)));
                        builder.addParam("category", category);
                        builder.addParam("need_apply_microphone", need_apply_microphone);
                        builder.setUrl("/matche/voiceRoom/voiceRoomApi/CreateVoiceRoom");
                        roomRes = builder.buildSync(RoomRes.class).execute();
                    } else {
                        throw e;
                    }
                } else {
                    throw e;
                }

            }

            // toRoomInfo also loads the wheel-game config for the new room.
            RoomInfo room = toRoomInfo(roomRes);
            Log.d("kevin_room", "创建房间成功：" + room.getRoomId());
            if (room != null) {
                // The room is new, so joinChatRoom is used rather than joinExistChatRoom.
                RongyunStatus rongyunStatus = joinRongyunRoom(room.getRyId());

                if (rongyunStatus.isSuccess()) {
                    Log.d("kevin_room", "加入融云房间成功,id：" + room.getRyId());
                    VoiceEngineManager.getInstance().joinRoom(room.getAgoraToken(), String.valueOf(room.getRoomId()), true);
                    Log.d("kevin_room", "加入声网房间成功,id：" + room.getRyId());
                    inRoom = true;
                    currentRoom = room;

                    // State is set before onRoomEntered so its link and owner checks see the new
                    // room; sync true skips the adventure restart.
                    onRoomEntered(room, true, true);
                    setRoomAction(RoomActionEnum.JOINED_ROOM);
                } else {
                    throwRongyunError(rongyunStatus);
                }
            } else {
                throwJoinError("create failed");
            }
            return room;
        }
    }

    /**
     * Returns the first seat whose user id equals the signed-in user's id; without seats or a
     * match it returns null.
     */
    public SeatInfo findMySeat(RoomInfo room) {
        if (room != null) {
            List<SeatInfo> seats = room.getSeats();
            if (seats != null) {
                for (SeatInfo seat : seats) {
                    UserBase userBase = seat.getUser();
                    if (userBase != null && userBase.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                        return seat;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sits the signed-in user down on a free seat of the current room (from another seat: moves
     * there). Blocking; a refused seat throws RestException.
     */
    public void takeSeat(int seatId) {
        // Reads currentRoom once, so a concurrent leave that nulls the field doesn't affect this
        // call; with no room, no request is sent.
        RoomInfo room = currentRoom;
        if (room == null) {
            return;
        }
        RestClientBuilder builder = RestClient.builder();
        builder.addParam("room_id", room.getRoomId());
        builder.addParam("seat_id", seatId);
        builder.setUrl("/matche/voiceRoom/voiceRoomApi/TakeSeat");
        // Blocks on the request and applies the answer to the same captured room.
        onSeatsChanged(room, builder.buildSync(RoomRes.class).execute());
    }

    /**
     * The signed-in user gets up from their seat and listens. Blocking.
     */
    public void leaveSeat() {
        RoomInfo room = currentRoom;
        if (room == null) {
            return;
        }
        RestClientBuilder builder = RestClient.builder();
        builder.addParam("room_id", room.getRoomId());
        builder.setUrl("/matche/voiceRoom/voiceRoomApi/LeaveSeat");
        onSeatsChanged(room, builder.buildSync(RoomRes.class).execute());
    }

    /**
     * Takes the seats the server answered into the room, opens or closes the own mic by the own
     * seat and tells the room's views (RoomSeatUpdateEvent).
     */
    private void onSeatsChanged(RoomInfo room, RoomRes res) {
        // Seats are matched by seatId, and only user and status are copied; isOpen keeps its local
        // value. For example, an answered seat 2 with user X and status 1 gives local seat 2 user
        // X and status 1. Answered seats with no local match are ignored.
        for (ResSeatInfo answered : res.getInfo().getSeats()) {
            for (SeatInfo seat : room.getSeats()) {
                if (seat.getSeatId() == answered.getSeatId()) {
                    seat.setUser(answered.getUser());
                    seat.setStatus(answered.getStatus());
                }
            }
        }
        // The role is recomputed from the updated seats, then voices are resubscribed before the
        // views are told.
        VoiceEngineManager.getInstance().setClientRole2(shouldOpenMicFor(room) ? 1 : 2);
        updateMicStates(room);
        EventBus.getDefault().post(new RoomSeatUpdateEvent());
    }

    /**
     * Converts the answer with toRoomInfo, which also resets the wheel config, but leaves
     * currentRoom unchanged.
     */
    public RoomInfo fetchRoomBySlave(long slaveId) {
        RestClientBuilder requestBuilder = RestClient.builder();
        requestBuilder.addParam("slave_id", slaveId);
        requestBuilder.setUrl("/matche/voiceRoom/voiceRoomApi/GetCurrentRoom");
        RoomRes roomRes = requestBuilder.buildSync(RoomRes.class).execute();
        return toRoomInfo(roomRes);
    }

    public RoomInfo getCurrentRoom() {
        return currentRoom;
    }

    /**
     * Same test as shouldOpenMicFor, applied to currentRoom.
     */
    public boolean shouldOpenMic() {
        if (currentRoom != null) {
            SeatInfo seat = findMySeat(currentRoom);
            if (seat != null && seat.getIsOpen() == 1 && seat.getStatus() == 1) {
                LogUtil.i("kevin_room", "需要打开mic");
                return true;
            }
        }
        LogUtil.i("kevin_room", "需要关闭mic");
        return false;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * True only when the user's seat in the given room has isOpen 1 and status 1; no seat gives
     * false.
     */
    public boolean shouldOpenMicFor(RoomInfo room) {
        if (room != null) {
            SeatInfo seat = findMySeat(room);
            if (seat != null && seat.getIsOpen() == 1 && seat.getStatus() == 1) {
                LogUtil.i("kevin_room", "需要打开mic");
                return true;
            }
        }
        LogUtil.i("kevin_room", "需要关闭mic");
        return false;
    }

    /**
     * With no current room, it enters roomId. With current room 7 and roomId 9, it leaves 7 and
     * then enters 9. With roomId 7 it reuses the current room and skips onRoomEntered. Every path
     * ends in joinExistingRoom, which joins the chat room and the voice engine.
     */
    public RoomInfo joinRoom(long roomId) {
        synchronized (this) {
            RoomInfo room = null;
            boolean sync = true;
            if (currentRoom == null) {
                sync = true;
            } else if (currentRoom.getRoomId() != roomId) {//应该离开当前房间，再加入
                leaveRoom(currentRoom);
                sync = true;
            } else {
                sync = false;
                if (currentRoom.getRoomId() == roomId) {
                    room = currentRoom;
                }
            }

            if (sync) {
                try {
                    RestClientBuilder requestBuilder = RestClient.builder();
                    requestBuilder.addParam("room_id", roomId);
                    requestBuilder.setUrl("/matche/voiceRoom/voiceRoomApi/EnterVoiceRoom");
                    RoomRes roomRes = requestBuilder.buildSync(RoomRes.class).execute();
                    room = toRoomInfo(roomRes);
                    Log.d("kevin_room", "加入房间成功：" + roomId);
                    currentRoom = room;
                    onRoomEntered(room, true, false);
                } catch (RestException e) {
                    // A fetched room with a different id is left and the enter is retried once. A
                    // fetched room with the same id is kept without onRoomEntered, and a null
                    // fetch rethrows.
                    if (e.getCode() == roomExistsErrorCode) {
                        Log.d("kevin_room", "加入的时候发现在其它房间,先查询");
                        room = fetchCurrentRoom();
                        if (room != null) {
                            Log.d("kevin_room", "查询到当前房间：" + room.getRoomId());
                            if (room.getRoomId() != roomId) {
                                leaveRoom(room);
                                RestClientBuilder requestBuilder = RestClient.builder();
                                requestBuilder.addParam("room_id", roomId);
                                requestBuilder.setUrl("/matche/voiceRoom/voiceRoomApi/EnterVoiceRoom");
                                RoomRes roomRes = requestBuilder.buildSync(RoomRes.class).execute();
                                room = toRoomInfo(roomRes);
                                currentRoom = room;
                                onRoomEntered(room, true, false);
                            }
                        } else {
                            throw e;
                        }
                    } else {
                        throw e;
                    }

                }
            }
            // speekOn false, so the client role is not set on this path.
            return joinExistingRoom(room, false);
        }
    }

    /**
     * Same wait-and-notify scheme as joinRongyunRoom, but via joinExistChatRoom, which reports
     * RC_CHATROOM_NOT_EXIST instead of creating the room.
     */
    public RongyunStatus joinRongyunExisting(String id) {
        final RongyunStatus status = new RongyunStatus();
        synchronized (lock) {
            RongIMClient.getInstance().joinExistChatRoom(id, 1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    status.setCode(80000);
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setErrorMessage(errorCode.getMessage());
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    });
                }
            });
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("kevin_room", "融云房间加入" + (status.isSuccess() ? "成功" : "失败") + " ryId：" + id);
        return status;
    }

    public boolean isRoomOwner() {
        // Compares the creator's id with the signed-in user's id; false when not in a room.
        return currentRoom != null && currentRoom.getCreator().getUserId() == UserManager.getInstance().getUserInfo().userId;
    }

    /**
     * currentRoom is read when the task runs, not when it is queued. Errors reach the empty
     * onGetValueError and are dropped.
     */
    public void leaveRoomAsync() {
        if (currentRoom != null) {
            RxTools2Kt.executeOnClassThread(new IExec<Boolean>() {
                @Override
                public void onGetValueSuccessful(Boolean success) {

                }

                @Override
                public Boolean fetchValueSync() throws Exception {
                    leaveRoom(currentRoom);
                    return Boolean.TRUE;
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {

                }
            }, RoomManager.class);
        }
    }

    /**
     * The voice engine is released first. If the Rong quit fails, this throws before any server
     * call, so inRoom and the room state stay as they were. The creator closes the room and
     * everyone else leaves it. A RestException from those requests also skips the reset.
     */
    public boolean leaveRoom(RoomInfo room) {
        if (room == null) {
            return false;
        }
        VoiceEngineManager.getInstance().release();
        RongyunStatus rongyunStatus = quitRongyunRoom(room.getRyId());
        if (!rongyunStatus.isSuccess()) {
            throwRongyunError(rongyunStatus);
        }

        //房主主动关闭房间
        if (room.getCreator().getUserId() == UserManager.getInstance().getUserInfo().userId) {
            RestClientBuilder requestBuilder = RestClient.builder();
            requestBuilder.addParam("room_id", room.getRoomId());
            requestBuilder.setUrl("/matche/voiceRoom/voiceRoomApi/CloseVoiceRoom");
            requestBuilder.buildSync(LeaveVoiceroomResponse.class).execute();
        } else {//非房主就离开房间
            RestClientBuilder requestBuilder = RestClient.builder();
            requestBuilder.addParam("room_id", room.getRoomId());
            requestBuilder.setUrl("/matche/voiceRoom/voiceRoomApi/LeaveVoiceRoom");
            requestBuilder.buildSync(LeaveVoiceroomResponse.class).execute();
        }
        // Queues LEAVE_ROOM, clears inRoom and empties all per-room state, whichever room was
        // passed.
        setRoomAction(RoomActionEnum.LEAVE_ROOM);
        inRoom = false;
        resetRoomState(currentRoom);
        return true;
    }

    /**
     * Shows the toast, tells the server through VoiceTimeManager, queues the leave in the
     * background and posts CLOSE_ROOM.
     */
    public void onRoomOvertime() {
        CommonToast.showShortToast(R.string.overtime_close);
        //先通知服务器
        VoiceTimeManager.getInstance().notifyServerClose();
        //再离开
        leaveRoomAsync();
        // currentRoom is read after the leave was queued; if the leave has already reset it, the
        // posted room id is 0.
        postRoomOperation(RoomOperation.CLOSE_ROOM, null, currentRoom == null ? 0 : currentRoom.getRoomId());
    }

    /**
     * Same wait-and-notify scheme as the join helpers, using quitChatRoom.
     */
    public RongyunStatus quitRongyunRoom(String id) {
        final RongyunStatus status = new RongyunStatus();
        synchronized (lock) {
            RongIMClient.getInstance().quitChatRoom(id, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    status.setCode(80000);
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setErrorMessage(errorCode.getMessage());
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    });
                }
            });
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return status;
        }
    }


    /**
     * Copies each answered seat into a SeatInfo and sorts by ascending seatId, so ids 3, 1, 2
     * become 1, 2, 3. Every conversion also replaces the WheelGameManager config with this room's
     * config.
     */
    public RoomInfo toRoomInfo(RoomRes roomRes) {
        ResRoomInfo resRoomInfo = roomRes.getInfo();
        List<SeatInfo> roomSeatList = new ArrayList<>();
        int maxSeatId = 0;
        for (ResSeatInfo seat : resRoomInfo.getSeats()) {
            maxSeatId = Math.max(maxSeatId, seat.getSeatId());
            SeatInfo roomSeat = new SeatInfo(
                    seat.getSeatId(),
                    seat.getIsOpen(),
                    seat.getStatus(),
                    seat.getIsOwner(),
                    seat.getUser()
            );
            roomSeatList.add(roomSeat);
        }
        Collections.sort(roomSeatList, new Comparator<SeatInfo>() {
            @Override
            public int compare(SeatInfo o1, SeatInfo o2) {
                if (o1.getSeatId() == o2.getSeatId()) {
                    return 0;
                } else if (o1.getSeatId() > o2.getSeatId()) {
                    return 1;
                }
                return -1;
            }
        });

        RoomInfo roomInfo = resRoomInfo.toRoomInfo(roomSeatList);
        //初始化转盘配置
        WheelGameManager.getInstance().setConfig(roomInfo.getWheelGameConfig());
        return roomInfo;
    }

    /**
     * Asks for the signed-in user's current room; the result is converted but not stored.
     */
    public RoomInfo fetchCurrentRoom() {
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/voiceRoom/voiceRoomApi/GetCurrentRoom");
        return toRoomInfo(builder.buildSync(RoomRes.class).execute());
    }

    public void saveGiftList(GiftToolsResponse response) {
        if (response != null) {
            Log.d("kevin_room", "保存礼物列表");
            // Overwrites the previous list stored under ROOM_GIFTS in SPUtils as JSON; a null
            // response is ignored.
            SPUtils.getInstance().put("ROOM_GIFTS", GsonUtil.toJson(response));
        }
    }

    /**
     * user may be null, as in onRoomOvertime.
     */
    public void postRoomOperation(RoomOperation operation, RoomUser user, long roomId) {
        RoomOperationEvent event = new RoomOperationEvent();
        event.setOperation(operation);
        event.setRoomId(roomId);
        event.setUser(user);
        EventBus.getDefault().post(event);
    }

    public void addRoomActionListener(IRoomActionListener listener) {
        listeners.add(listener);
    }

    public void removeRoomActionListener(IRoomActionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the live list, so callers see later additions; iteration works on a snapshot.
     */
    public List<RoomMessage> getChatMessages() {
        return chatMessages;
    }

    public interface IRoomActionListener {
        /**
         * Called on the main looper through the Handler.
         */
        void onRoomAction(RoomActionEnum roomAction);
    }

    private static final class HOLDER {
        public static final RoomManager instance = new RoomManager();
    }
}
