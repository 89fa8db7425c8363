/*
 * Drives a paid outgoing video call against the test server. dial() signs in with IM, opens the
 * host recommendation screen from an intent carrying the host's UserBase, taps accept, and builds
 * the FaceVideo2Activity that the tap started. Each test first sets the caller's diamond balance
 * on the server and waits for the RtcEngine to report that the host joined. It then checks billing
 * and how the call ended through CallManager's operator. The @After reset clears CallManager's
 * shared call state between tests.
 */
package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.call.CallManager;
import vchat.common.greendao.user.UserBase;
import vchat.faceme.AppTestBase;
import vchat.video.activity.HostEvaluationActivity;
import vchat.video.mcnrecommend.McnRecommendActivity;
import vchat.video.v2.FaceVideo2Activity;
import vchat.video.v2.FaceVideoVideoView;

/**
 * A paid 1-to-1 video call (J10) placed by the user 10004 to the host 10001 (60 diamonds a minute):
 * the call screen opens, connects when the host joins, bills a minute from the server's balance and
 * ends on hang-up with the evaluation page; a balance that no longer covers the minute ends the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallBillingTest extends AppTestBase {
    private static final long CALLER = 10004;
    /**
     * The same id serves as the host's user id, as its IM id in string form, and as the remote
     * peer that the engine is asked about.
     */
    private static final int HOST = 10001;

    @After
    public void endCall() {
        // CallManager is a singleton, so without this reset a call left open by a failed assertion
        // would still be current in the next test.
        CallManager.getInstance().reset();
    }

    @Test
    public void connectedCallBillsAMinuteAndEndsWithEvaluation() {
        // A balance of 90 covers one 60-diamond minute, so once the first minute is billed the
        // charge info should show 90 - 60 = 30 left.
        server.setDiamonds(CALLER, 90);
        FaceVideo2Activity call = dial();
        assertNotNull("the host joined", waitFor(() -> RtcEngine.remotePeerJoins(HOST) ? true : null));
        CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
        assertNotNull("the first minute is billed", waitFor(() -> operator.getChargeInfo().getDiamond() == 30 ? true : null));

        FaceVideoVideoView inCall = call.findViewById(R.id.face_video_video_view);
        inCall.getHangUpButton().performClick();
        // Hang-up asks for confirmation first: the latest dialog is that confirmation, and its OK
        // button ends the call.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(vchat.common.R.id.btn_ok).performClick();
        // Robolectric only records started activities, so the evaluation page is checked through
        // the intent the end of the call started. The finishing screen and the null operator show
        // the call state was torn down.
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the evaluation page opened", next);
        assertEquals(HostEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(call.isFinishing());
        assertNull("the call is over", CallManager.getInstance().getCallOperator());
    }

    @Test
    public void balanceThatNoLongerCoversTheMinuteEndsTheCall() {
        // A balance of 60 is exactly one minute, enough for the dial to go through; the drop to 0
        // below is what the charge made on connecting sees.
        server.setDiamonds(CALLER, 60);
        FaceVideo2Activity call = dial();
        // spent elsewhere while the call rings: the minute billed on connecting is refused
        server.setDiamonds(CALLER, 0);
        assertNotNull("the host joined", waitFor(() -> RtcEngine.remotePeerJoins(HOST) ? true : null));
        assertNotNull("the call ended", waitFor(() -> call.isFinishing() ? true : null));
        // The screen finishes with RESULT_OK and the show_insufficitentdialog extra set, which the
        // assertion reads as sending the caller to recharge.
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        assertTrue("the caller is sent to recharge", shadowOf(call).getResultIntent().getBooleanExtra("show_insufficitentdialog", false));
        assertNull("the call is over", CallManager.getInstance().getCallOperator());
    }

    /** Signed in, taps "call" on the host's recommendation and opens the call screen the tap starts. */
    private FaceVideo2Activity dial() {
        signInWithIm(CALLER, 1);

        // The recommendation screen reads the host from the user_base extra; the tips and from
        // extras are filled in as that screen receives them.
        UserBase host = new UserBase();
        host.setUserId(HOST);
        host.setRyId(String.valueOf(HOST));
        host.setNickname("小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McnRecommendActivity.class)
                .putExtra("user_base", host)
                .putExtra("recommend_tips", "她在线，和她视频吧")
                .putExtra("from", "4");
        McnRecommendActivity screen = Robolectric.buildActivity(McnRecommendActivity.class, intent).setup().get();
        screen.findViewById(R.id.accept_call).performClick();
        // The tap only records a started intent; that intent is then used to build the call
        // activity, so the screen under test carries the extras the app put in it.
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("a call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());

        // Audio, storage and camera permissions are granted before the call screen is built, so it
        // starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(FaceVideo2Activity.class, opened).setup().get();
    }
}
