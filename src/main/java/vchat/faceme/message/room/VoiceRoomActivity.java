package vchat.faceme.message.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

import vchat.common.entity.RoomUser;
import vchat.common.greendao.user.User;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.bean.RoomMessage;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.SeatInfo;
import vchat.common.voice.manager.RoomActionEnum;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.room.adapter.RoomAdapter;

/**
 * The voice room screen, opened by JoinRoomActivity once RoomManager has created or entered the
 * room: the room's name, its seats, its messages (sent through the IM chatroom) and leaving.
 */
@Route(path = "/message/voiceroom")
public class VoiceRoomActivity extends ForegroundActivity implements RoomManager.IRoomActionListener {

    private RoomAdapter adapter;
    private LinearLayout seatsView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
        // Nothing to show when the room was left or closed before this screen came up.
        if (room == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_voice_room);
        ((TextView) findViewById(R.id.room_name)).setText(room.getName());
        seatsView = findViewById(R.id.room_seats);
        input = findViewById(R.id.room_input);
        RecyclerView messages = findViewById(R.id.room_messages);
        messages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomAdapter(new ArrayList<>(RoomManager.getInstance().getChatMessages()));
        messages.setAdapter(adapter);
        findViewById(R.id.room_send).setOnClickListener(v -> sendText());
        findViewById(R.id.room_leave).setOnClickListener(v -> RoomManager.getInstance().leaveRoomAsync());
        showSeats(room);
        RoomManager.getInstance().addRoomActionListener(this);
    }

    private void showSeats(RoomInfo room) {
        seatsView.removeAllViews();
        for (SeatInfo seat : room.getSeats()) {
            TextView seatView = new TextView(this);
            seatView.setPadding(8, 8, 8, 8);
            // A taken seat shows its user, a free one its number.
            seatView.setText(seat.getUser() != null ? seat.getUser().getNickname() : String.valueOf(seat.getSeatId()));
            seatsView.addView(seatView);
        }
    }

    private void sendText() {
        RoomInfo room = RoomManager.getInstance().getCurrentRoom();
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

    /**
     * A join brings in the messages RoomManager collected (the welcome); a leave or close ends the
     * screen.
     */
    @Override
    public void onRoomAction(RoomActionEnum roomAction) {
        if (roomAction == RoomActionEnum.LEAVE_ROOM) {
            finish();
        } else if (roomAction == RoomActionEnum.JOINED_ROOM && adapter != null) {
            adapter.setNewData(new ArrayList<>(RoomManager.getInstance().getChatMessages()));
        }
    }

    @Override
    protected void onDestroy() {
        RoomManager.getInstance().removeRoomActionListener(this);
        super.onDestroy();
    }
}
