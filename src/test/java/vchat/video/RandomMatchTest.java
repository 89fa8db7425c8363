package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;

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
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start()).setup().get();
        JsonObject match = waitFor(() -> server.lastMatch(USER));
        assertNotNull("the server looked for a match", match);
        String host = match.getAsJsonObject("user").get("user_id").getAsString();
        assertNotNull("the host is known here", know(Long.parseLong(host)));

        RongIMClient.deliverIncoming(Message.obtain(host, Conversation.ConversationType.PRIVATE,
                new ImParallelMatchBean(("{\"type\":0,\"user_id\":" + host + "}").getBytes(StandardCharsets.UTF_8))));
        String invite = "{\"channel_id\":\"" + match.get("channel_id").getAsString() + "\",\"call_type\":1,\"start_call_type\":1,"
                + "\"start_user_id\":" + host + ",\"is_video_call\":true,\"auto_accept\":true}";
        RongIMClient.deliverIncoming(Message.obtain(host, Conversation.ConversationType.PRIVATE,
                new ImCallMessageBean(invite.getBytes(StandardCharsets.UTF_8))));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(host, String.valueOf(CallManager.getInstance().getCallOperator().getContact().getUserId()));

        Robolectric.buildActivity(FaceVideo2Activity.class, opened).create();
        assertTrue("the match screen gave way to the call", matching.isFinishing());
    }

    @Test
    public void cancelEndsTheMatchOnTheServer() {
        signIn(100);
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start()).setup().get();
        assertNotNull("the server looked for a match", waitFor(() -> server.lastMatch(USER)));

        matching.findViewById(vchat.contacts.R.id.home_match_stop_match).performClick();
        assertNotNull("the match screen closed", waitFor(() -> matching.isFinishing() ? true : null));
        assertNull("the server no longer holds the match", server.lastMatch(USER));
    }

    @Test
    public void userWithoutDiamondsIsNotMatched() {
        signIn(10);
        JsonObject before = server.lastMatch(USER);
        UserHomeMatchActivity matching = Robolectric.buildActivity(UserHomeMatchActivity.class, start()).setup().get();
        assertEquals("the user is told to recharge", RuntimeEnvironment.getApplication().getString(vchat.contacts.R.string.diamond_no_enough_tips),
                waitFor(RandomMatchTest::toastText));
        assertTrue("the match screen closed", matching.isFinishing());
        assertEquals("no match was asked for", before, server.lastMatch(USER));
    }

    /** The intent the home screen's match button starts (UserHomeMatchActivity.start, a video match). */
    private static Intent start() {
        return new Intent(RuntimeEnvironment.getApplication(), UserHomeMatchActivity.class)
                .putExtra("is_free", false)
                .putExtra("is_video", true);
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
