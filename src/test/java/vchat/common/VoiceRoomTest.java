package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.im.room.ImRoomTextBean;
import vchat.common.im.bean.RoomMessage;
import vchat.common.voice.join.JoinRoomActivity;
import vchat.common.voice.manager.RoomManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.message.room.VoiceRoomActivity;
import vchat.faceme.message.room.adapter.RoomAdapter;

/**
 * A voice room is created from the create dialog, the room screen opens with the creator on a
 * seat, a message sent in the room shows in its list, and leaving closes the room. Entering a room
 * that no longer exists opens no room screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomTest extends AppTestBase {

    @Test
    public void roomCreatedEnteredAndLeft() {
        signInWithIm(10001, 0);
        idle();

        Robolectric.buildActivity(JoinRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinRoomActivity.class)).setup();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        assertNotNull("the create dialog shows", create);
        create.findViewById(vchat.common.R.id.make_friend).performClick();
        ((EditText) create.findViewById(vchat.common.R.id.edit)).setText("周五夜聊");
        create.findViewById(vchat.common.R.id.btn_ok).performClick();

        Intent open = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the room screen opens", open);
        assertEquals(VoiceRoomActivity.class.getName(), open.getComponent().getClassName());
        VoiceRoomActivity room = Robolectric.buildActivity(VoiceRoomActivity.class, open).setup().get();
        assertEquals("周五夜聊", ((TextView) room.findViewById(vchat.faceme.message.R.id.room_name)).getText().toString());
        LinearLayout seats = room.findViewById(vchat.faceme.message.R.id.room_seats);
        assertEquals("the creator takes the first seat", "小雨", ((TextView) seats.getChildAt(0)).getText().toString());

        ((EditText) room.findViewById(vchat.faceme.message.R.id.room_input)).setText("大家好");
        room.findViewById(vchat.faceme.message.R.id.room_send).performClick();
        RecyclerView list = room.findViewById(vchat.faceme.message.R.id.room_messages);
        RoomAdapter adapter = (RoomAdapter) list.getAdapter();
        RoomMessage shown = waitFor(() -> {
            for (RoomMessage m : adapter.getData()) {
                if (m.getMessageContent() instanceof ImRoomTextBean
                        && "大家好".equals(((ImRoomTextBean) m.getMessageContent()).getContent())) {
                    return m;
                }
            }
            return null;
        });
        assertNotNull("the room message shows", shown);

        room.findViewById(vchat.faceme.message.R.id.room_leave).performClick();
        assertNotNull("the room screen closes", waitFor(() -> room.isFinishing() ? room : null));
        assertNotNull("no current room once left", waitFor(() -> RoomManager.getInstance().getCurrentRoom() == null
                && !RoomManager.getInstance().isInRoom() ? room : null));
    }

    @Test
    public void enteringAClosedRoomOpensNoRoomScreen() {
        signIn(10001, 0);

        // Opened from a screen, as a chat opens the room its partner is in.
        JoinRoomActivity.launch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 4242L);
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JoinRoomActivity activity = Robolectric.buildActivity(JoinRoomActivity.class, join).setup().get();
        assertNotNull("the join screen gives up", waitFor(() -> activity.isFinishing() ? activity : null));
        assertNull("no room screen opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(RoomManager.getInstance().getCurrentRoom());
    }
}
