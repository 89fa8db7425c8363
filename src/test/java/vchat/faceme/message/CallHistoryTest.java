/*
 * A hang-up call message from 10001 shows up as a row in the call history, and a long press on
 * that row must start no activity. The long press is built by hand: a down event, the paused main
 * looper moved past the system long-press timeout, then an up event at the same point.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.greendao.im.ImCallMessageBean;
import vchat.faceme.AppTestBase;
import vchat.faceme.ShadowNumericAddress;
import vchat.faceme.message.view.activity.ConversationCallActivity;

/**
 * Call history (its own class: a missed call puts a row first in the chats list, which
 * MessagesJobsTest's list cases don't expect), signed in as 10004 with a call from the host 10001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowNumericAddress.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallHistoryTest extends AppTestBase {

    @Test
    public void longPressOnCallOpensNoContact() {
        signInWithIm(10004, 1);
        // Lets the sign-in's posted work finish before the peer is looked up and the call arrives.
        idle();
        knowByRyId("10001");
        ImCallMessageBean hangUp = new ImCallMessageBean();
        hangUp.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        RongIMClient.deliverIncoming(Message.obtain("10001", Conversation.ConversationType.PRIVATE, hangUp));
        idle();
        ConversationCallActivity calls = Robolectric.buildActivity(ConversationCallActivity.class).setup().get();
        RecyclerView rv = calls.findViewById(R.id.recycler_view);
        // Waits until the list has laid out at least one row; the first child is the only call
        // delivered.
        View row = waitFor(() -> rv.getChildCount() > 0 ? rv.getChildAt(0) : null);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // In paused looper mode idle runs only tasks that are already due, so the clock is moved
        // on by the long-press timeout plus 200 ms to let the row's pending long-press callback
        // fire; without this the up event would read as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event keeps down time t so the view treats it as the end of the same gesture, and
        // 5,5 keeps it inside the row.
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // A second round gives a start that is posted from inside a posted task the chance to show
        // up before the check.
        idle();
        // Null means no activity of any kind was started by the gesture.
        assertNull("no contact page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
