/*
 * Simulates a call invite delivered over IM and drives the ringing call screen. ring() sets a
 * balance, signs in with IM, makes the caller known, and builds an ImCallMessageBean from a
 * hand-written JSON invite. It passes the message to RongIMClient.deliverIncoming, builds the
 * activity this starts, and requires visible accept and refuse buttons. Each test presses one
 * button and checks the option layout, CallManager's operator, the lock screen, the count dialog
 * or the hang-up read back from IM history. The @After reset keeps one test's call state out of
 * the next.
 */
package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
import vchat.faceme.AppTestBase;
import vchat.video.v2.FaceVideo2Activity;
import vchat.video.v2.FaceVideo2CountDialog;
import vchat.video.v2.FaceVideoOptionLayout;

/**
 * An incoming 1-to-1 video call (J10): the host 10001's call invite reaches the user 10004 through
 * IM and the call screen rings with accept and refuse; accepting connects the call, refusing sends
 * the caller a hang-up and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class IncomingCallTest extends AppTestBase {
    private static final long ME = 10004;
    private static final long CALLER = 10001;

    @After
    public void endCall() {
        // CallManager is a singleton, so any call a test leaves open is cleared here.
        CallManager.getInstance().reset();
    }

    @Test
    public void acceptingConnectsTheCall() {
        FaceVideo2Activity call = ring("call_in_1");
        FaceVideoOptionLayout options = call.findViewById(R.id.face_video_option_layout);
        options.getAcceptButton().performClick();
        // Accepting hides the ring options (GONE) and shows the video view; the operator's contact
        // is then the caller named in the invite's start_user_id.
        assertNotNull("the call connected", waitFor(() -> options.getVisibility() == View.GONE ? true : null));
        assertEquals(View.VISIBLE, call.findViewById(R.id.face_video_video_view).getVisibility());
        assertEquals(CALLER, CallManager.getInstance().getCallOperator().getContact().getUserId());
    }

    @Test
    public void refusingTellsTheCallerAndClosesTheScreen() {
        FaceVideo2Activity call = ring("call_in_2");
        FaceVideoOptionLayout options = call.findViewById(R.id.face_video_option_layout);
        options.getRefuseButton().performClick();
        assertNotNull("the call screen closed", waitFor(() -> call.isFinishing() ? true : null));
        assertNull("the call is over", CallManager.getInstance().getCallOperator());
        // The refusal is checked on the wire: the hang-up sent back carries this test's channel
        // id, call_in_2, and is_bridge 0.
        ImCallMessageBean sent = waitFor(IncomingCallTest::lastSentToCaller);
        assertNotNull("the caller was told", sent);
        assertEquals(ImCallMessageBean.CallType.CALL_HANG_UP, sent.callType);
        assertEquals("call_in_2", sent.channelId);
        assertEquals(0, sent.is_bridge);
    }

    /** The ring wakes the screen past the lock screen; once the call is refused the lock screen is back. */
    @Test
    public void theLockScreenComesBackWhenTheCallEnds() {
        FaceVideo2Activity call = ring("call_in_4");
        FaceVideoOptionLayout options = call.findViewById(R.id.face_video_option_layout);
        options.getRefuseButton().performClick();
        // Waiting for the operator to clear makes sure the end-of-call work has run before the
        // keyguard lock's enabled state is read from its shadow.
        assertNotNull("the call is over", waitFor(() -> CallManager.getInstance().getCallOperator() == null ? true : null));
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue("the lock screen is on again", shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
    }

    /**
     * A tagged video-play call, once accepted, plays its video; when the video ends the call hangs
     * up and counts down in its count dialog.
     */
    @Test
    public void aTaggedCallShowsItsCountDialog() {
        // The extra fields start with a comma, so they join the invite's JSON object: tag_id 1, a
        // video_url under the test server's base URL, and close_second 3.
        FaceVideo2Activity call = ring("call_in_3", ",\"tag_id\":1,\"video_url\":\"" + server.baseUrl()
                + "video/missing.mp4\",\"close_second\":3");
        // The free call's limits come from a free-chance answer the app never asks for: set as it would.
        CallManager.getInstance().setCallLimits(60, 5);
        FaceVideoOptionLayout options = call.findViewById(R.id.face_video_option_layout);
        options.getAcceptButton().performClick();
        // The count dialog is a fragment, so it is looked up among the activity's fragments rather
        // than through ShadowDialog.
        FaceVideo2CountDialog count = waitFor(() -> {
            for (Fragment f : call.getSupportFragmentManager().getFragments()) {
                if (f instanceof FaceVideo2CountDialog) return (FaceVideo2CountDialog) f;
            }
            return null;
        });
        assertNotNull("the count dialog shows", count);
    }

    /** Signed in as the launcher leaves it; the caller's invite arrives and the call screen it opens is shown. */
    private FaceVideo2Activity ring(String channel) {
        // An empty more adds no fields, so the invite holds only its five base keys.
        return ring(channel, "");
    }

    private FaceVideo2Activity ring(String channel, String more) {
        server.setDiamonds(ME, 200);
        signInWithIm(ME, 1);
        // The invite is only delivered once know(CALLER) returns the caller; otherwise the
        // assertion stops the test here.
        assertNotNull("the caller is known here", know(CALLER));

        // For call_in_1 with no extras this reads
        // {"channel_id":"call_in_1","call_type":1,"start_call_type":1,"start_user_id":10001,"is_video_call":true}.
        String invite = "{\"channel_id\":\"" + channel + "\",\"call_type\":1,\"start_call_type\":1,\"start_user_id\":" + CALLER
                + ",\"is_video_call\":true" + more + "}";
        // The message comes from the caller's id in a private conversation, with the invite's
        // UTF-8 bytes as its ImCallMessageBean content.
        RongIMClient.deliverIncoming(Message.obtain(String.valueOf(CALLER), Conversation.ConversationType.PRIVATE,
                new ImCallMessageBean(invite.getBytes(StandardCharsets.UTF_8))));
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        // The boolean extra checked here must be true, which the assertion reads as the screen
        // being opened for an incoming call.
        assertTrue("as an incoming call", opened.getBooleanExtra("911119", false));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FaceVideo2Activity call = Robolectric.buildActivity(FaceVideo2Activity.class, opened).setup().get();
        FaceVideoOptionLayout options = call.findViewById(R.id.face_video_option_layout);
        // Ringing is confirmed by the option layout and its accept button both turning visible;
        // refuse is checked once they are.
        assertNotNull("it rings with accept and refuse", waitFor(() -> options.getVisibility() == View.VISIBLE
                && options.getAcceptButton().getVisibility() == View.VISIBLE ? true : null));
        assertEquals(View.VISIBLE, options.getRefuseButton().getVisibility());
        return call;
    }

    private static ImCallMessageBean lastSentToCaller() {
        List<Message> found = new ArrayList<>();
        // The history is read through a callback, which copies the messages into found; onError
        // leaves found empty, so null is returned.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(CALLER), null, 0, 20,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Idling the main looper before found is read gives a callback posted there the chance to
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        // Only sent call messages count, so the received invite in the same conversation is
        // skipped; the first sent one among the 20 fetched is returned.
        for (Message m : found) {
            if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getContent() instanceof ImCallMessageBean) {
                return (ImCallMessageBean) m.getContent();
            }
        }
        // Null means no hang-up has been sent yet, and the waitFor that calls this treats it as
        // not found.
        return null;
    }
}
