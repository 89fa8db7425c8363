/*
 * Screen for RoomManager's current room. onCreate finishes at once when there is none; otherwise
 * it builds the seat row and a message list from a copy of RoomManager's messages, then registers
 * as room action listener and EventBus subscriber, both undone in onDestroy. Seat changes, the
 * game config and the heart draw are fetched through RxTools2Kt IExec tasks, whose success and
 * error callbacks update the views or toast. EventBus events append room messages, rebuild seats,
 * show the adventure question and start or stop HeartDrawPresenter.
 */
package vchat.faceme.message.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RoomUser;
import vchat.common.entity.VoiceRoomBannerInfo;
import vchat.common.entity.WheelGame;
import vchat.common.event.RoomMessageEvent;
import vchat.common.event.RoomSeatUpdateEvent;
import vchat.common.event.ShowGiftPackEvent;
import vchat.common.event.StartAdventureEvent;
import vchat.common.event.WheelGameActionEvent;
import vchat.common.event.WheelGameEvent;
import vchat.common.greendao.user.User;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.bean.RoomMessage;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.voice.Adventure;
import vchat.common.voice.RoomGameConfig;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.SeatInfo;
import vchat.common.voice.manager.RoomActionEnum;
import vchat.common.voice.manager.RoomManager;
import vchat.common.voice.manager.WheelGameManager;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.room.adapter.RoomAdapter;
import vchat.faceme.message.room.game.adventure.AdventureGameDialog;
import vchat.faceme.message.room.game.heart.HeartDrawPresenter;
import vchat.faceme.message.view.fragment.RoomGameCenterFragment;

/**
 * The voice room screen, opened by JoinRoomActivity once RoomManager has created or entered the
 * room: the room's name, its seats (a free one is taken, the own one left with a tap), its
 * messages (sent through the IM chatroom), the gift panel, the game center (the adventure and the
 * games the room lists; the heart draw shows over the room) and leaving.
 */
@Route(path = "/message/voiceroom")
public class VoiceRoomActivity extends ForegroundActivity<HeartDrawPresenter> implements RoomManager.IRoomActionListener {

    /**
     * Stays null when onCreate finishes early; the event handlers and send callback check it.
     */
    private RoomAdapter adapter;
    private LinearLayout seatsView;
    private EditText input;
    private View gamesView;
    /**
     * Set before the load so repeated toggles do not load twice; reset on error so the next open
     * retries.
     */
    private boolean gamesLoaded;

    @Override
    protected HeartDrawPresenter createPresenter() {
        return new HeartDrawPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        // Nothing to show when the room was left or closed before this screen came up.
        if (room == null) {
            finish();
            return;
        }
        // The layout is only set once a room is known to exist.
        setContentView(R.layout.activity_voice_room);
        ((TextView) findViewById(R.id.room_name)).setText(room.getName());
        seatsView = findViewById(R.id.room_seats);
        input = findViewById(R.id.room_input);
        gamesView = findViewById(R.id.room_games);
        RecyclerView messages = findViewById(R.id.room_messages);
        messages.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a copy, so its list is separate from RoomManager's; sent messages are
        // added to both.
        adapter = new RoomAdapter(new ArrayList<>(RoomManager.getInstance().getChatMessages()));
        messages.setAdapter(adapter);
        findViewById(R.id.room_send).setOnClickListener(v -> sendText());
        // Leave only asks RoomManager; the screen finishes when LEAVE_ROOM reaches onRoomAction.
        findViewById(R.id.room_leave).setOnClickListener(v -> RoomManager.getInstance().leaveRoomAsync());
        findViewById(R.id.room_gift).setOnClickListener(v -> showGiftPanel());
        findViewById(R.id.room_game_center).setOnClickListener(v -> toggleGameCenter());
        findViewById(R.id.room_adventure).setOnClickListener(v -> new AdventureGameDialog(this).show());
        showSeats(room);
        // Registered after the views and adapter exist, since both the room callbacks and the
        // events use them.
        RoomManager.getInstance().addRoomActionListener(this);
        EventBus.getDefault().register(this);
    }

    private void showSeats(RoomInfo room) {
        // Seats are rebuilt from scratch each time: on create and on each RoomSeatUpdateEvent.
        seatsView.removeAllViews();
        for (SeatInfo seat : room.getSeats()) {
            TextView seatView = (TextView) getLayoutInflater().inflate(R.layout.item_room_seat, seatsView, false);
            // A taken seat shows its user, a free one its number.
            seatView.setText(seat.getUser() != null ? seat.getUser().getNickname()
                    : getString(R.string.voiceroom_seat_free, seat.getSeatId()));
            // Selected state marks a taken seat.
            seatView.setSelected(seat.getUser() != null);
            seatView.setOnClickListener(v -> onSeatClick(seat));
            seatsView.addView(seatView);
        }
    }

    /** A free seat is taken, the own seat left; someone else's seat does nothing. */
    private void onSeatClick(SeatInfo seat) {
        // Null when the user has no seat in the current room.
        SeatInfo mine = RoomManager.getInstance().findMySeat(RoomManager.getInstance().getCurrentRoom());
        // A reference comparison: with seats A (mine), B (another user's) and C (free), a tap on A
        // leaves, on B returns here, on C takes C.
        if (seat.getUser() != null && seat != mine) {
            return;
        }
        // The seat call runs off the main thread; success changes nothing here, and the seat views
        // stay as they are until a RoomSeatUpdateEvent rebuilds them.
        RxTools2Kt.executeOnClassThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() {
                if (seat == mine) {
                    RoomManager.getInstance().leaveSeat();
                } else {
                    RoomManager.getInstance().takeSeat(seat.getSeatId());
                }
                return Boolean.TRUE;
            }

            @Override
            public void onGetValueSuccessful(Boolean done) {
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                CommonToast.showShortToast(e.getMessage());
            }
        }, RoomManager.class);
    }

    private void showGiftPanel() {
        // The route may resolve to any object; only a LiveRoomGiftFragment is shown, anything else
        // is ignored.
        Object panel = ARouter.getInstance().build("/message/live_room/gift").navigation(this);
        if (panel instanceof LiveRoomGiftFragment) {
            ((LiveRoomGiftFragment) panel).show(getSupportFragmentManager());
        }
    }

    /**
     * The game center: the adventure, and one entry a game the room lists (loaded once, with the
     * room's game settings).
     */
    private void toggleGameCenter() {
        // Visibility flips on every tap, while the games are loaded only on the first open.
        gamesView.setVisibility(gamesView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        if (gamesLoaded || room == null) {
            return;
        }
        gamesLoaded = true;
        RxTools2Kt.executeOnSingleThread(new IExec<RoomGameConfig>() {
            @Override
            public RoomGameConfig fetchValueSync() {
                // The config is read on a background thread and handed to showGames on success.
                return room.getGameConfig();
            }

            @Override
            public void onGetValueSuccessful(RoomGameConfig config) {
                showGames(config.getGames());
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                gamesLoaded = false;
                CommonToast.showShortToast(e.getMessage());
            }
        });
    }

    private void showGames(List<VoiceRoomBannerInfo.VoiceRoomGameInfo> games) {
        // The result may arrive after the screen is closing, and then nothing is added.
        if (games == null || isFinishing()) {
            return;
        }
        ViewGroup list = findViewById(R.id.room_game_list);
        for (VoiceRoomBannerInfo.VoiceRoomGameInfo game : games) {
            FrameLayout slot = (FrameLayout) getLayoutInflater().inflate(R.layout.item_room_game, list, false);
            // Each slot gets a fresh id so each fragment has its own container; slots inflated
            // with the layout's id would all share one.
            slot.setId(View.generateViewId());
            list.addView(slot);
            RoomGameCenterFragment fragment = new RoomGameCenterFragment();
            Bundle args = new Bundle();
            args.putSerializable("gameInfo", game);
            fragment.setArguments(args);
            // Allows state loss since the asynchronous result can arrive after the activity saved
            // its state.
            getSupportFragmentManager().beginTransaction().add(slot.getId(), fragment).commitAllowingStateLoss();
        }
    }

    private void sendText() {
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        // Trimmed, so input of only spaces sends nothing.
        String text = input.getText().toString().trim();
        if (room == null || TextUtils.isEmpty(text)) {
            return;
        }
        RoomUser me = RoomUser.fromUser(User.createOwner());
        ImMessageUtily.getInstance().sendRoomText(me, room.getRyId(), room.getRoomId(), text, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // Only on success is the message recorded in RoomManager and shown, and the input
                // cleared; on error the typed text stays for another try.
                RoomMessage roomMessage = new RoomMessage();
                roomMessage.setType(0);
                roomMessage.setMessageContent(message.getContent());
                RoomManager.getInstance().addMessage(roomMessage);
                if (adapter != null) {
                    adapter.addData(roomMessage);
                }
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                CommonToast.showShortToast(errorCode.getMessage());
            }
        });
    }

    /** A message for the room (a gift, a game): shown; a gift may have begun a heart draw. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomMessage(RoomMessageEvent event) {
        RoomMessage message = event.getMessage();
        if (message == null || adapter == null) {
            return;
        }
        adapter.addData(message);
        // A type 2 message also starts a check for a waiting heart draw.
        if (message.getType() == 2) {
            fetchHeartDraw();
        }
    }

    /** The game center's gift game: the gift panel, to give the gift it begins with. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftPack(ShowGiftPackEvent event) {
        // The game center is hidden first so the gift panel is not shown over it.
        gamesView.setVisibility(View.GONE);
        showGiftPanel();
    }

    /** An adventure began: the room shows its question over the messages. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartAdventure(StartAdventureEvent event) {
        Adventure adventure = event.getAdventure();
        TextView state = findViewById(R.id.room_adventure_state);
        // A null adventure hides the question line.
        if (adventure == null) {
            state.setVisibility(View.GONE);
            return;
        }
        state.setText(getString(R.string.voiceroom_adventure_question, adventure.getQuestion().getContent()));
        state.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatsChanged(RoomSeatUpdateEvent event) {
        // The seats are read from the current room, not from the event; with no room the old seats
        // stay.
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        if (room != null) {
            showSeats(room);
        }
    }

    /** The heart draw began its rounds. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartDraw(WheelGameEvent event) {
        mPresenter.onDataGet();
    }

    /** The heart draw is over. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartDrawAction(WheelGameActionEvent event) {
        // Only action 1 aborts the presenter; any other action leaves it running.
        if (event.getAction() == 1) {
            mPresenter.abort();
        }
    }

    /** The room's heart draw, if one waits for players: its dialog shows. */
    private void fetchHeartDraw() {
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        if (room == null) {
            return;
        }
        RxTools2Kt.executeOnSingleThread(new IExec<WheelGame>() {
            @Override
            public WheelGame fetchValueSync() {
                // A blocking fetch, run off the main thread.
                return WheelGameManager.getInstance().fetchGame(room.getRoomId());
            }

            @Override
            public void onGetValueSuccessful(WheelGame game) {
                // A running draw comes through WheelGameEvent.
                if (game != null && game.getStatus() == 1 && !isFinishing()) {
                    // Status 1 on a screen that is not finishing starts the presenter; errors are
                    // ignored.
                    mPresenter.onDataGet();
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        });
    }

    /**
     * A join brings in the messages RoomManager collected (the welcome); a leave or close ends the
     * screen.
     */
    @Override
    public void onRoomAction(RoomActionEnum roomAction) {
        if (roomAction == RoomActionEnum.LEAVE_ROOM) {
            // LEAVE_ROOM closes the screen; JOINED_ROOM replaces the list with a fresh copy of
            // RoomManager's messages; other actions are ignored.
            finish();
        } else if (roomAction == RoomActionEnum.JOINED_ROOM && adapter != null) {
            adapter.setNewData(new ArrayList<>(RoomManager.getInstance().getChatMessages()));
        }
    }

    @Override
    protected void onDestroy() {
        RoomManager.getInstance().removeRoomActionListener(this);
        // Checked first because onCreate may have finished before registering with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
