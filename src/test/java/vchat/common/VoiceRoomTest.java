/*
 * Exercises voice rooms end to end against the test server. One user creates a room, chats in it
 * and leaves it through the UI, and a join of a room id the server lacks gives up. A second user
 * enters a room a host opened on the server, sits, gives gifts and starts the room games. Hosts'
 * rooms are made directly with server.callAs, while the user under test goes through
 * JoinRoomActivity, whose started intent is built into a VoiceRoomActivity by hand because
 * Robolectric only records started activities. The helpers enterAs, takeSeat and giftGrid share
 * that path, and leaveRoom runs after each test so the next one starts outside any room.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.im.room.ImRoomGiftBean;
import vchat.common.greendao.im.room.ImRoomTextBean;
import vchat.common.im.bean.RoomMessage;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.VipManager;
import vchat.faceme.service.ConfigInitService;
import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.voice.join.JoinRoomActivity;
import vchat.common.voice.manager.RoomManager;
import vchat.common.voice.manager.WheelGameManager;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialog;
import vchat.faceme.AppTestBase;
import vchat.faceme.message.room.LiveRoomGiftFragment;
import vchat.faceme.message.room.VoiceRoomActivity;
import vchat.faceme.message.room.adapter.RoomAdapter;
import vchat.faceme.message.room.game.adventure.AdventureGameDialog;
import vchat.faceme.message.room.game.heart.HeartDrawChooseDialog;

/**
 * A voice room is created from the create dialog, the room screen opens with the creator on a
 * seat, a message sent in the room shows in its list, and leaving closes the room. Entering a room
 * that no longer exists opens no room screen. A second user enters another's room, takes a seat and
 * gives a gift from the room's gift panel (one beyond the balance opens the recharge page); from
 * the game center starts the adventure and, with the heart gift, the heart draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomTest extends AppTestBase {

    @Test
    public void roomCreatedEnteredAndLeft() {
        signInWithIm(10001, 0);
        // The main looper is paused, so work that sign-in posted runs here, before the join screen
        // is built.
        idle();

        // The intent carries no room id; in that case the create dialog shows, and it is picked up
        // as the latest dialog.
        Robolectric.buildActivity(JoinRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinRoomActivity.class)).setup();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        assertNotNull("the create dialog shows", create);
        // A category is chosen before the name is typed and the dialog confirmed.
        create.findViewById(vchat.common.R.id.make_friend).performClick();
        ((EditText) create.findViewById(vchat.common.R.id.edit)).setText("周五夜聊");
        create.findViewById(vchat.common.R.id.btn_ok).performClick();

        // Robolectric only records the room screen's intent; it is taken here and built by hand
        // below.
        Intent open = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the room screen opens", open);
        assertEquals(VoiceRoomActivity.class.getName(), open.getComponent().getClassName());
        VoiceRoomActivity room = Robolectric.buildActivity(VoiceRoomActivity.class, open).setup().get();
        assertEquals("周五夜聊", ((TextView) room.findViewById(vchat.faceme.message.R.id.room_name)).getText().toString());
        LinearLayout seats = room.findViewById(vchat.faceme.message.R.id.room_seats);
        // Seat 0 must show the creator, the signed-in user.
        assertEquals("the creator takes the first seat", "小雨", ((TextView) seats.getChildAt(0)).getText().toString());

        ((EditText) room.findViewById(vchat.faceme.message.R.id.room_input)).setText("大家好");
        room.findViewById(vchat.faceme.message.R.id.room_send).performClick();
        RecyclerView list = room.findViewById(vchat.faceme.message.R.id.room_messages);
        RoomAdapter adapter = (RoomAdapter) list.getAdapter();
        // The adapter holds every room message, so the match needs a text body with exactly the
        // sent content.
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
        // Tapping leave must finish the screen and also clear RoomManager's room and in-room flag.
        assertNotNull("the room screen closes", waitFor(() -> room.isFinishing() ? room : null));
        assertNotNull("no current room once left", waitFor(() -> RoomManager.getInstance().getCurrentRoom() == null
                && !RoomManager.getInstance().isInRoom() ? room : null));
    }

    @Test
    public void enteringAClosedRoomOpensNoRoomScreen() {
        signIn(10001, 0);

        // Opened from a screen, as a chat opens the room its partner is in.
        JoinRoomActivity.launch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 4242L);
        // launch only records the join intent; building it is what runs the join.
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JoinRoomActivity activity = Robolectric.buildActivity(JoinRoomActivity.class, join).setup().get();
        // No room 4242 was created in this test, so the join must fail and the screen finish by
        // itself.
        assertNotNull("the join screen gives up", waitFor(() -> activity.isFinishing() ? activity : null));
        // The join intent was already taken, so a null result means the join screen started
        // nothing more.
        assertNull("no room screen opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(RoomManager.getInstance().getCurrentRoom());
    }

    /**
     * takeSeat checks the server's seat against ME, so it holds only for rooms entered with
     * enterAs(ME, ...).
     */
    private static final long ME = 10004;

    /**
     * The user leaves the room a test left them in, as the next test starts outside any; what the
     * background still hands to the main thread (EventBus) is delivered before the next test.
     */
    @After
    public void leaveRoom() {
        // leaveRoomAsync returns before the room is cleared, so the wait keeps the next test from
        // starting while still inside it.
        if (RoomManager.getInstance().getCurrentRoom() != null) {
            RoomManager.getInstance().leaveRoomAsync();
            waitFor(() -> RoomManager.getInstance().getCurrentRoom() == null ? true : null);
        }
        // Repeated passes deliver work that is posted while earlier work runs; one pass would run
        // only what is already queued.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // the next test's app reads the balance afresh, as a new start would
        VipManager.Companion.getInstance().invalidate();
    }

    @Test
    public void aListenerTakesASeatAndGivesARoomGift() {
        long host = 10002;
        long roomId = openRoomOf(host);
        // With 15 diamonds, one rose at 10 (checked below) leaves 5, too few for a second rose, so
        // the second tap must open the recharge page.
        server.setDiamonds(ME, 15);
        VoiceRoomActivity room = enterAs(ME, roomId);
        takeSeat(room, 1);

        room.findViewById(vchat.faceme.message.R.id.room_gift).performClick();
        RecyclerView gifts = giftGrid(room);
        // The first grid cell is the rose, as the cost of 10 checked below confirms.
        gifts.getChildAt(0).performClick();
        RoomAdapter messages = (RoomAdapter) ((RecyclerView) room.findViewById(vchat.faceme.message.R.id.room_messages)).getAdapter();
        // The gift notice is found by its receiver, the host, among all room messages.
        assertNotNull("the room shows the gift", waitFor(() -> {
            for (RoomMessage m : messages.getData()) {
                if (m.getMessageContent() instanceof ImRoomGiftBean
                        && ((ImRoomGiftBean) m.getMessageContent()).getTo_user().getUserId() == host) {
                    return m;
                }
            }
            return null;
        }));
        // ME is the only giver in this room, so the first entry of the server's ranking must be
        // ME.
        JsonObject rich = server.callAs(ME, "voiceRoom", "getRichUserList", "room_id", roomId).getAsJsonObject();
        JsonObject giver = rich.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("the room ranks its giver", ME, giver.getAsJsonObject("user_info").get("user_id").getAsLong());
        assertEquals("a rose", 10, giver.get("cost").getAsLong());
        assertEquals("the balance lowers", 5, giver.getAsJsonObject("user_info").get("diamond").getAsLong());

        // With 5 diamonds left, another rose opens the recharge page.
        TextView left = gifts.getRootView().findViewById(vchat.faceme.message.R.id.left_diamonds);
        // The second tap waits until the panel shows the lowered balance of 5, so the panel's
        // check uses the new balance.
        assertNotNull("the panel shows what is left", waitFor(() -> "5".contentEquals(left.getText()) ? left : null));
        gifts.getChildAt(0).performClick();
        assertNotNull("the recharge page opens", waitFor(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof RechargeDiamondsDialog && f.getView() != null) return f;
            }
            return null;
        }));
    }

    @Test
    public void theGameCenterStartsTheAdventureAndTheHeartDraw() {
        long host = 10003;
        long roomId = openRoomOf(host);
        // Both users get diamonds because both take part in the games below.
        server.setDiamonds(ME, 500);
        server.setDiamonds(host, 100);
        VoiceRoomActivity room = enterAs(ME, roomId);
        takeSeat(room, 1);

        room.findViewById(vchat.faceme.message.R.id.room_game_center).performClick();
        ViewGroup games = room.findViewById(vchat.faceme.message.R.id.room_game_list);
        // The game list fills in later, so the test waits for its entries before tapping one.
        assertNotNull("the game center lists the room's games", waitFor(() -> games.getChildCount() > 0 ? games : null));

        // The adventure: the others on the seats are chosen, the round begins on the server.
        room.findViewById(vchat.faceme.message.R.id.room_adventure).performClick();
        AdventureGameDialog adventure = waitFor(() -> shownDialog(AdventureGameDialog.class));
        assertNotNull("the adventure's setup shows", adventure);
        RecyclerView players = adventure.findViewById(vchat.faceme.message.R.id.adventure_players);
        // Only the host sits besides ME, so the players list must hold exactly one entry, the
        // host, already selected.
        assertNotNull("the host can be asked", waitFor(() -> players.getChildCount() == 1
                && "安安".contentEquals(((TextView) players.getChildAt(0)).getText()) && players.getChildAt(0).isSelected() ? players : null));
        adventure.findViewById(vchat.faceme.message.R.id.adventure_start).performClick();
        TextView state = room.findViewById(vchat.faceme.message.R.id.room_adventure_state);
        assertNotNull("the room shows the adventure", waitFor(() -> state.getVisibility() == View.VISIBLE ? state : null));
        // Reading the adventure as the host confirms that the round was started on the server with
        // the host as answerer.
        JsonObject begun = server.callAs(host, "voiceRoom", "AdventureInfo", "room_id", roomId).getAsJsonObject();
        assertEquals(host, begun.getAsJsonObject("adventure").getAsJsonArray("answer_user_ids").get(0).getAsJsonObject().get("user_id").getAsLong());

        // The heart draw: its entry opens the gift panel, the heart gift begins it.
        ViewGroup heartEntry = (ViewGroup) games.getChildAt(0);
        // The heart entry's children appear later than the list itself.
        assertNotNull(waitFor(() -> heartEntry.getChildCount() > 0 ? heartEntry : null));
        heartEntry.getChildAt(0).performClick();
        // The third grid cell is the heart gift; giftGrid only returns once there are more than
        // two cells, so index 2 exists.
        giftGrid(room).getChildAt(2).performClick();
        HeartDrawChooseDialog draw = waitFor(() -> shownDialog(HeartDrawChooseDialog.class));
        assertNotNull("the heart draw shows", draw);
        // The draw's id is taken from WheelGameManager, which has a game once the draw dialog
        // shows, so the host can join it through the server.
        long drawId = WheelGameManager.getInstance().getGame().getGameId();
        server.callAs(host, "user", "JoinHeartDraw", "room_id", roomId, "heart_draw_id", drawId);
        // Another gift in the room brings the draw as it is now.
        room.findViewById(vchat.faceme.message.R.id.room_gift).performClick();
        // The host joined on the server only; the app sees the join once another gift brings the
        // draw's current state, so a rose is given.
        giftGrid(room).getChildAt(0).performClick();
        TextView members = draw.findViewById(vchat.faceme.message.R.id.members);
        // 2/8 means both ME and the host have joined the draw.
        assertNotNull("two players", waitFor(() -> "2/8".contentEquals(members.getText()) ? members : null));
        draw.findViewById(vchat.faceme.message.R.id.start).performClick();
        // The draw must have status 2 both on the server and in WheelGameManager.
        assertNotNull("the draw runs", waitFor(() -> server.callAs(ME, "user", "GetHeartDraw", "room_id", roomId)
                .getAsJsonObject().get("heart_draw_status").getAsInt() == 2
                && WheelGameManager.getInstance().getGame() != null && WheelGameManager.getInstance().getGame().getStatus() == 2 ? draw : null));
    }

    @Test
    public void theWinnerOfTheHeartDrawShowsByName() {
        // Nicknames with angle brackets, as users choose them; either may win.
        long host = server.addUser("<安安>", 2, true);
        long me = server.addUser("<阿杰>", 1, true);
        long roomId = openRoomOf(host);
        server.setDiamonds(me, 500);
        server.setDiamonds(host, 100);
        VoiceRoomActivity room = enterAs(me, roomId);
        LinearLayout seats = room.findViewById(vchat.faceme.message.R.id.room_seats);
        // The seat is tapped directly because takeSeat checks the server as ME and a fixed name,
        // and neither fits this user.
        seats.getChildAt(1).performClick();
        assertNotNull("the seat is taken", waitFor(() -> "<阿杰>".contentEquals(((TextView) seats.getChildAt(1)).getText()) ? seats : null));

        room.findViewById(vchat.faceme.message.R.id.room_game_center).performClick();
        ViewGroup games = room.findViewById(vchat.faceme.message.R.id.room_game_list);
        ViewGroup heartEntry = waitFor(() -> games.getChildCount() > 0
                && ((ViewGroup) games.getChildAt(0)).getChildCount() > 0 ? (ViewGroup) games.getChildAt(0) : null);
        heartEntry.getChildAt(0).performClick();
        giftGrid(room).getChildAt(2).performClick();
        HeartDrawChooseDialog draw = waitFor(() -> shownDialog(HeartDrawChooseDialog.class));
        assertNotNull("the heart draw shows", draw);
        server.callAs(host, "user", "JoinHeartDraw", "room_id", roomId, "heart_draw_id", WheelGameManager.getInstance().getGame().getGameId());
        room.findViewById(vchat.faceme.message.R.id.room_gift).performClick();
        giftGrid(room).getChildAt(0).performClick();
        TextView members = draw.findViewById(vchat.faceme.message.R.id.members);
        assertNotNull("two players", waitFor(() -> "2/8".contentEquals(members.getText()) ? members : null));
        draw.findViewById(vchat.faceme.message.R.id.start).performClick();

        RecyclerView list = room.findViewById(vchat.faceme.message.R.id.room_messages);
        RoomAdapter messages = (RoomAdapter) list.getAdapter();
        assertNotNull("the room tells who won", waitFor(() -> {
            for (RoomMessage m : messages.getData()) {
                // Waits for the winner notice the assertion names to reach the adapter data before
                // its row is read.
                if (m.getType() == 10) return m;
            }
            return null;
        }));
        TextView won = waitFor(() -> {
            // A message in the data need not have a bound row yet, so the row's text view is
            // looked up with its own wait.
            View row = rowView(list, vchat.faceme.message.R.id.message_content);
            return row == null ? null : (TextView) row.findViewById(vchat.faceme.message.R.id.message_content);
        });
        String text = won.getText().toString();
        // Either player may win, so both prefixes are accepted; the failure message is the text
        // itself.
        assertTrue(text, text.startsWith("<安安>赢得了") || text.startsWith("<阿杰>赢得了"));
    }

    private static long openRoomOf(long host) {
        // The room is made straight on the server as the host, and its id comes from the reply's
        // room_id.
        return server.callAs(host, "voiceRoom", "CreateVoiceRoom", "name", "周末夜聊", "category", 1,
                "need_apply_microphone", 0).getAsJsonObject().get("room_id").getAsLong();
    }

    /** Signed in, with the config the gift panel reads, the user enters the room from JoinRoomActivity. */
    private static VoiceRoomActivity enterAs(long me, long roomId) {
        Application app = RuntimeEnvironment.getApplication();
        signInWithIm(me, 0);
        // Robolectric only records the started service, so its intent is taken and the service is
        // created and started by hand.
        ConfigServiceHandler.startConfigService(app);
        Intent config = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ConfigInitService.class, config).create().startCommand(0, 1);
        // The gift panel reads giftTabConfig, so entry waits until the config has loaded it.
        assertNotNull("config", waitFor(() -> ConfigManager.getInstance().getConfig().giftTabConfig));
        JoinRoomActivity.launch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), roomId);
        Intent join = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(JoinRoomActivity.class, join).setup();
        // Joining an existing room starts the room screen, whose recorded intent is built below.
        Intent open = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the room screen opens", open);
        return Robolectric.buildActivity(VoiceRoomActivity.class, open).setup().get();
    }

    /** A tap on a free seat: the user sits there, on the server and on the screen. */
    private static void takeSeat(VoiceRoomActivity room, int index) {
        LinearLayout seats = room.findViewById(vchat.faceme.message.R.id.room_seats);
        // The seat must show the empty-seat label expected for index 1, so this helper works only
        // for that index.
        TextView seat = (TextView) seats.getChildAt(index);
        assertEquals("2号麦", seat.getText().toString());
        seat.performClick();
        // After the tap the seat must show ME's name; a different signed-in user would fail here.
        assertNotNull("the seat is taken", waitFor(() -> "阿杰".contentEquals(((TextView) seats.getChildAt(index)).getText()) ? seats : null));
        // The server's seats array is indexed like the seats on the screen.
        JsonArray onServer = server.callAs(ME, "voiceRoom", "GetCurrentRoom").getAsJsonObject().getAsJsonArray("seats");
        JsonElement sitter = onServer.get(index).getAsJsonObject().get("user");
        assertEquals(ME, sitter.getAsJsonObject().get("user_id").getAsLong());
    }

    private static RecyclerView giftGrid(VoiceRoomActivity room) {
        LiveRoomGiftFragment panel = waitFor(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveRoomGiftFragment && f.getView() != null) return (LiveRoomGiftFragment) f;
            }
            return null;
        });
        assertNotNull("the gift panel opens", panel);
        RecyclerView grid = waitFor(() -> {
            RecyclerView r = find(panel.getView(), RecyclerView.class);
            // More than two cells are required because callers tap index 2, the heart gift.
            return r != null && r.getChildCount() > 2 ? r : null;
        });
        assertNotNull("its gifts", grid);
        return grid;
    }

    /**
     * Returns the first showing dialog of the given type, or null, so it can be passed to waitFor.
     */
    private static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }
}
