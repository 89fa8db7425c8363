package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImMasterMatchBean;
import vchat.common.greendao.im.ImMatchCallMessageBean;
import vchat.common.manager.UserManager;
import vchat.contacts.match.master.MasterMatchActivity;
import vchat.faceme.tasks.delayinittask.initRongyunTask;
import vchat.video.activity.VideoMatchingActivity;
import vchat.video.date.VideoDateActivity;
import vchat.video.v2.FaceVideo2Activity;

/**
 * Random match / one-click call (J11) and video speed-dating (J12), each from its screen against the
 * local server; the other side answers through the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatchJobsTest {
    private static final long HOST = 10001;
    private static final long USER = 10004;
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0);
        System.setProperty("chatapp.api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endCall() {
        CallManager.getInstance().reset();
        CallManager.getInstance().setCallingOut(false);
    }

    /** A host's one-click call: the server finds a user, who takes it, and the host's call to them opens. */
    @Test
    public void oneClickCallFindsCandidateAndOpensCall() {
        signIn(HOST, 2, 1);
        Robolectric.buildActivity(MasterMatchActivity.class).setup();
        JsonObject match = waitFor(() -> server.lastMatch(HOST));
        assertNotNull("the server looked for a match", match);
        long candidate = match.getAsJsonObject("user").get("user_id").getAsLong();
        assertEquals(USER, candidate);

        String taken = "{\"msg_type\":2,\"user_id\":" + candidate + ",\"match_key\":\"" + match.get("match_key").getAsString() + "\"}";
        assertNotNull("the candidate is known here", IncomingCallTest.know(candidate));
        RongIMClient.deliverIncoming(Message.obtain(String.valueOf(candidate), Conversation.ConversationType.PRIVATE,
                new ImMasterMatchBean(taken.getBytes(StandardCharsets.UTF_8))));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("a call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(candidate, CallManager.getInstance().getCallOperator().getContact().getUserId());
    }

    /** Speed-dating: the first free round finds the server's candidate and the date opens with them. */
    @Test
    public void speedDatingRoundFindsCandidateAndOpensDate() {
        signIn(USER, 1, 0);
        VideoMatchingActivity page = Robolectric.buildActivity(VideoMatchingActivity.class).setup().get();
        TextView tips = page.findViewById(R.id.tv_match_tips);
        assertNotNull("the day's free matches are shown", waitFor(() -> tips.getText().length() > 0 ? tips.getText() : null));
        page.findViewById(R.id.iv_video_match).performClick();
        JsonObject match = waitFor(() -> server.lastMatch(USER));
        assertNotNull("the server looked for a match", match);
        JsonObject candidate = match.getAsJsonObject("user");

        ImMatchCallMessageBean enter = new ImMatchCallMessageBean(("{\"call_type\":2,\"channel_id\":\"" + match.get("channel_id").getAsString()
                + "\",\"room_token\":\"" + match.get("room_token").getAsString() + "\",\"user\":" + candidate + "}").getBytes(StandardCharsets.UTF_8));
        assertNotNull("the candidate is known here", IncomingCallTest.know(candidate.get("user_id").getAsLong()));
        RongIMClient.deliverIncoming(Message.obtain(candidate.get("user_id").getAsString(), Conversation.ConversationType.PRIVATE, enter));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the date screen opened", opened);
        assertEquals(VideoDateActivity.class.getName(), opened.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        VideoDateActivity date = Robolectric.buildActivity(VideoDateActivity.class, opened).setup().get();
        TextView name = date.findViewById(R.id.name);
        assertEquals(candidate.get("nickname").getAsString(), waitFor(() -> name.getText().length() > 0 ? name.getText().toString() : null));
        assertEquals(View.VISIBLE, date.findViewById(R.id.video_group).getVisibility());
    }

    private static void signIn(long id, int sex, int identity) {
        UserInfo me = new UserInfo();
        me.userId = id;
        me.ryId = String.valueOf(id);
        me.ryToken = id + ":test";
        me.sex = sex;
        me.identity = identity;
        me.token = server.signIn(id);
        UserManager.getInstance().saveUserInfo(me);
        // What the launcher does once the user is signed in: IM set up, listening and connected.
        new initRongyunTask().initRongyun();
        waitFor(() -> null, 5);
    }

    private static <T> T waitFor(Supplier<T> value) {
        return waitFor(value, 500);
    }

    /** Runs the main looper (and lets the background requests answer) until the value appears. */
    private static <T> T waitFor(Supplier<T> value, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
