/*
 * Drives three matching flows under Robolectric with a paused main looper: a host's one-click call
 * from MasterMatchActivity, a speed-dating round from VideoMatchingActivity, and a check that
 * VideoMatchingActivity opened with to_match asks the server for just one match. Each test signs
 * in through signIn, opens the screen and waits until the server records a match for the signed-in
 * id. It then plays the other side by delivering a built IM message through
 * RongIMClient.deliverIncoming and checks which activity the application started next. CallManager
 * is a singleton shared by the tests, so endCall resets it after each one.
 */
package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.manager.UserManager;
import vchat.contacts.match.master.MasterMatchActivity;
import vchat.faceme.AppTestBase;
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
public class MatchJobsTest extends AppTestBase {
    /**
     * Signed in as a host in the one-click test, whose match on the server must name USER as its
     * candidate.
     */
    private static final long HOST = 10001;
    private static final long USER = 10004;

    /**
     * JUnit runs this after each test even when an assertion fails, so a call or the calling-out
     * flag left in the CallManager singleton does not carry into the next test.
     */
    @After
    public void endCall() {
        CallManager.getInstance().reset();
        CallManager.getInstance().setCallingOut(false);
    }

    /** A host's one-click call: the server finds a user, who takes it, and the host's call to them opens. */
    @Test
    public void oneClickCallFindsCandidateAndOpensCall() {
        // Sex 2 and identity 1 sign in as a host, the side that opens MasterMatchActivity.
        signIn(HOST, 2, 1);
        // setup() takes the screen through create, start and resume, and no click follows, so the
        // wait below shows that the screen asks for a match by itself.
        Robolectric.buildActivity(MasterMatchActivity.class).setup();
        // A null result here, caught by the assert below, means no match request reached the
        // server for HOST.
        JsonObject match = waitFor(() -> server.lastMatch(HOST));
        assertNotNull("the server looked for a match", match);
        long candidate = match.getAsJsonObject("user").get("user_id").getAsLong();
        assertEquals(USER, candidate);

        // Uses the server's own match_key so the reply refers to this search; with candidate 10004
        // it reads {"msg_type":2,"user_id":10004,"match_key":"<that key>"}.
        String taken = "{\"msg_type\":2,\"user_id\":" + candidate + ",\"match_key\":\"" + match.get("match_key").getAsString() + "\"}";
        // Checked before delivery, so the candidate is already known when the app handles the
        // message.
        assertNotNull("the candidate is known here", know(candidate));
        // The conversation's target is the candidate's id as a string, so the message arrives as
        // if the candidate had sent it.
        RongIMClient.deliverIncoming(Message.obtain(String.valueOf(candidate), Conversation.ConversationType.PRIVATE,
                new ImMasterMatchBean(taken.getBytes(StandardCharsets.UTF_8))));
        // Robolectric's getNextStartedActivity removes the intent it returns, so each intent is
        // seen once.
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("a call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        // Checks that the call went to the candidate, not only that some call screen opened.
        assertEquals(candidate, CallManager.getInstance().getCallOperator().getContact().getUserId());
    }

    /** Speed-dating: the first free round finds the server's candidate and the date opens with them. */
    @Test
    public void speedDatingRoundFindsCandidateAndOpensDate() {
        // Sex 1 and identity 0: an ordinary user, the side that starts speed-dating.
        signIn(USER, 1, 0);
        VideoMatchingActivity page = Robolectric.buildActivity(VideoMatchingActivity.class).setup().get();
        TextView tips = page.findViewById(R.id.tv_match_tips);
        // Waits until the tips text is set, that is until the day's free matches have loaded,
        // before starting a round.
        assertNotNull("the day's free matches are shown", waitFor(() -> tips.getText().length() > 0 ? tips.getText() : null));
        page.findViewById(R.id.iv_video_match).performClick();
        JsonObject match = waitFor(() -> server.lastMatch(USER));
        assertNotNull("the server looked for a match", match);
        JsonObject candidate = match.getAsJsonObject("user");

        // The candidate's user object is copied in as the server gave it, since JsonObject's
        // toString writes it as JSON, next to the server's channel_id and room_token.
        ImMatchCallMessageBean enter = new ImMatchCallMessageBean(("{\"call_type\":2,\"channel_id\":\"" + match.get("channel_id").getAsString()
                + "\",\"room_token\":\"" + match.get("room_token").getAsString() + "\",\"user\":" + candidate + "}").getBytes(StandardCharsets.UTF_8));
        assertNotNull("the candidate is known here", know(candidate.get("user_id").getAsLong()));
        RongIMClient.deliverIncoming(Message.obtain(candidate.get("user_id").getAsString(), Conversation.ConversationType.PRIVATE, enter));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the date screen opened", opened);
        assertEquals(VideoDateActivity.class.getName(), opened.getComponent().getClassName());

        // Granted on the application before the date screen is built, so it finds camera, audio
        // and storage allowed when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Built from the very intent that was started, so it carries the extras the matching
        // screen put in.
        VideoDateActivity date = Robolectric.buildActivity(VideoDateActivity.class, opened).setup().get();
        TextView name = date.findViewById(R.id.name);
        // The name is filled later, so it is polled; it must equal the nickname in the server's
        // user object.
        assertEquals(candidate.get("nickname").getAsString(), waitFor(() -> name.getText().length() > 0 ? name.getText().toString() : null));
        assertEquals(View.VISIBLE, date.findViewById(R.id.video_group).getVisibility());
    }

    /** Opened to match at once, the screen asks for one match; a config that comes again (a VIP change refreshes it) asks for none. */
    @Test
    public void screenOpenedToMatchAsksOnce() {
        signIn(USER, 1, 0);
        // A match the server may already hold for USER is noted, so that only a match made after
        // this point counts.
        JsonObject before = server.lastMatch(USER);
        // With no earlier match beforeKey stays null, and since equals(null) is false, any match
        // then counts as new.
        Object beforeKey = before == null ? null : before.get("match_key");
        // to_match true makes the screen ask at once, without the click the speed-dating test
        // needs.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoMatchingActivity.class).putExtra("to_match", true);
        Robolectric.buildActivity(VideoMatchingActivity.class, open).setup();
        JsonObject match = waitFor(() -> {
            JsonObject m = server.lastMatch(USER);
            // Gson compares JSON values by content, so a match still carrying the earlier key is
            // rejected and the wait goes on.
            return m != null && !m.get("match_key").equals(beforeKey) ? m : null;
        });
        assertNotNull("the server looked for a match", match);

        // Per the test's doc, a VIP change makes the screen receive its config again; that config
        // must not start a second match.
        EventBus.getDefault().post(new VipChangeEvent(null, new VipManager.VipInfo(0, 0, 0, false, 500, null, 0), false));
        // With the looper paused, queued work runs only when the test idles, so it idles many
        // times to give any second request the chance to happen.
        for (int i = 0; i < 30; i++) {
            idle();
        }
        // An unchanged match_key means the server made no new match.
        assertEquals("no second match was asked for", match.get("match_key"), server.lastMatch(USER).get("match_key"));
    }

    /** Signed in as the launcher leaves it (IM set up and connected), as a host (identity 1) or not. */
    private static void signIn(long id, int sex, int identity) {
        // signInWithIm gives back the saved user; identity is set afterwards and saved again, so
        // the host flag is stored too.
        UserInfo me = signInWithIm(id, sex);
        me.identity = identity;
        UserManager.getInstance().saveUserInfo(me);
        // Lets the sign-in and IM connection work queued on the paused looper run before a screen
        // is opened.
        for (int i = 0; i < 5; i++) {
            idle();
        }
    }
}
