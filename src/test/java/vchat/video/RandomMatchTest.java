package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.call.CallManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.room.ImParallelMatchBean;
import vchat.common.manager.VipManager;
import vchat.contacts.home.match.UserHomeMatchActivity;
import vchat.faceme.AppTestBase;
import vchat.video.v2.FaceVideo2Activity;

/**
 * A paying user's random match (J11) from the home match screen: with the diamonds for it the
 * server looks for a host, the host takes the match and calls, and the call screen opens in place of
 * the match screen; cancelling on the match screen ends the match on the server; without them no
 * match is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RandomMatchTest extends AppTestBase {
    private static final long USER = 10004;

    @After
    public void endCall() {
        CallManager.getInstance().reset();
        // the next test's app reads the balance afresh, as a new start would
        VipManager.Companion.getInstance().invalidate();
    }

    @Test
    public void matchFindsHostWhoseCallOpens() {
        signIn(100);
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start(true)).setup().get();
        hostTakesMatchAndCalls(true);
        assertTrue("the match screen gave way to the call", matching.isFinishing());
    }

    /** A stopped match ends on the server; a voice match begun within its 30 s outlives its timeout and finds a host. */
    @Test
    public void cancelEndsTheMatchOnTheServer() {
        signIn(100);
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start(true)).setup().get();
        assertNotNull("the server looked for a match", waitFor(() -> server.lastMatch(USER)));

        matching.findViewById(vchat.contacts.R.id.home_match_stop_match).performClick();
        assertNotNull("the match screen closed", waitFor(() -> matching.isFinishing() ? true : null));
        assertNull("the server no longer holds the match", server.lastMatch(USER));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        UserHomeMatchActivity voice = Robolectric.buildActivity(UserHomeMatchActivity.class, start(false)).setup().get();
        assertNotNull("the server looked for a match", waitFor(() -> server.lastMatch(USER)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        hostTakesMatchAndCalls(false);
        assertNull("the stopped match's timeout told nothing", toastText());
        assertTrue("the match screen gave way to the call", voice.isFinishing());
    }

    @Test
    public void userWithoutDiamondsIsNotMatched() {
        signIn(10);
        JsonObject before = server.lastMatch(USER);
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start(true)).setup().get();
        assertEquals("the user is told to recharge", RuntimeEnvironment.getApplication().getString(vchat.contacts.R.string.diamond_no_enough_tips),
                waitFor(RandomMatchTest::toastText));
        assertTrue("the match screen closed", matching.isFinishing());
        assertEquals("no match was asked for", before, server.lastMatch(USER));
    }

    /** The host the server found takes the match and calls; the call screen opens with her. */
    private static void hostTakesMatchAndCalls(boolean video) {
        JsonObject match = waitFor(() -> server.lastMatch(USER));
        assertNotNull("the server holds the match", match);
        String host = match.getAsJsonObject("user").get("user_id").getAsString();
        assertNotNull("the host is known here", know(Long.parseLong(host)));

        RongIMClient.deliverIncoming(Message.obtain(host, Conversation.ConversationType.PRIVATE,
                new ImParallelMatchBean(("{\"type\":0,\"user_id\":" + host + "}").getBytes(StandardCharsets.UTF_8))));
        String invite = "{\"channel_id\":\"" + match.get("channel_id").getAsString() + "\",\"call_type\":1,\"start_call_type\":" + (video ? 1 : 2)
                + ",\"start_user_id\":" + host + ",\"is_video_call\":" + video + ",\"auto_accept\":true}";
        RongIMClient.deliverIncoming(Message.obtain(host, Conversation.ConversationType.PRIVATE,
                new ImCallMessageBean(invite.getBytes(StandardCharsets.UTF_8))));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(host, String.valueOf(CallManager.getInstance().getCallOperator().getContact().getUserId()));
        Robolectric.buildActivity(FaceVideo2Activity.class, opened).create();
    }

    /** The intent the home screen's match buttons start (UserHomeMatchActivity.start: 视频速配, 语音速配). */
    private static Intent start(boolean video) {
        return new Intent(RuntimeEnvironment.getApplication(), UserHomeMatchActivity.class)
                .putExtra("is_free", false)
                .putExtra("is_video", video);
    }

    /** Signed in with these diamonds, as the launcher leaves it (IM set up and connected). */
    private static void signIn(long diamonds) {
        server.setDiamonds(USER, diamonds);
        signInWithIm(USER, 1);
        for (int i = 0; i < 5; i++) {
            idle();
        }
    }
}
