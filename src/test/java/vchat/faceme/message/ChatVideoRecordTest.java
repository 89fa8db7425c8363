/*
 * With 1000 diamonds set on the server, opens the chat with 10001, grants the media permissions,
 * opens the recorder from the more panel, records, and expects a video message with SENT status in
 * the chat's list. The recorder is built from the intent the chat started, since Robolectric
 * records starts without running them. Last, the chat's camera button must start the same recorder
 * class.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.AppTestBase;
import vchat.faceme.ShadowNumericAddress;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.video.activity.VideoRecordActivity;

/**
 * The chat's 拍摄 (more panel) and its record-video button open the video recorder; what it records is
 * sent in the chat as a video message (seed user 10004 chatting with 10001). A class of its own: the
 * recorder opens through a route with the app as context, which is the app of the process's first test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowNumericAddress.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatVideoRecordTest extends AppTestBase {
    @Test
    public void recordedVideoIsSent() {
        signInWithIm(10004, 1);
        assertNotNull("peer stored", knowByRyId("10001"));
        // A large balance so the send is never refused for diamonds.
        server.setDiamonds(10004, 1000);
        PrivateConversationActivity chat = Robolectric.buildActivity(PrivateConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivateConversationActivity.class).putExtra("targetId", "10001"))
                .setup().get();
        // A non-null charge info is the sign that the chat has loaded the peer and can send.
        waitFor(() -> chat.getChargeInfo() != null ? Boolean.TRUE : null);

        // Granted before the panel is used, so every permission check on the way to the recorder
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // btn_more opens the panel only while the input box is empty; with text in it the same
        // button sends.
        chat.findViewById(R.id.btn_more).performClick();  // the box is empty: the more panel opens
        // The panel's views are added later, so the photo layout is waited for before the click.
        waitFor(() -> chat.<View>findViewById(R.id.photo_layout)).performClick();  // 拍摄
        Intent record = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("recorder opened", VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        // Building from the recorded intent gives the recorder exactly the extras the chat put in
        // it.
        ActivityController<VideoRecordActivity> recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup();
        View button = recorder.get().findViewById(R.id.record_button);
        // The first click starts recording; the ten idle rounds let it run before the second click
        // stops it and the recorder finishes.
        button.performClick();
        for (int i = 0; i < 10; i++) {
            idle();
        }
        button.performClick();
        assertTrue("recorder closed", recorder.get().isFinishing());
        // Only a video in SENT status counts, so a message still pending or failed does not pass.
        assertNotNull("video sent", waitFor(() -> {
            RecyclerView rv = chat.findViewById(R.id.rv);
            for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                DisplayMessage m = (DisplayMessage) o;
                if (m.getContent() instanceof ImVideoBean && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
                    return m;
                }
            }
            return null;
        }));
        // The recorder's intent was already taken from the queue above, so the next started
        // activity here is the one the camera button starts.
        chat.findViewById(R.id.bt_camera).performClick();
        assertEquals("the record button opens it too", VideoRecordActivity.class.getName(),
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName());
    }
}
