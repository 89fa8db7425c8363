/*
 * While the tab host is showing, an IM message from 10001 is pushed in through deliverIncoming,
 * and the unread badge inside the messages tab must turn visible with "1", then disappear once a
 * chat with the sender has been opened and left. The peer's profile is fetched first so the
 * message belongs to a known user. ShadowNumericAddress is added for this class only.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.greendao.im.ImTextBean;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.view.MainFragment;

/**
 * A signed-in user (seed user 10004) is on the tab host when an IM message from 10001 arrives:
 * the messages tab shows the unread count, and reading the chat clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowNumericAddress.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnreadBadgeTest extends AppTestBase {
    @Test
    public void incomingMessageCountsOnMessagesTab() {
        signInWithIm(10004, 1);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        assertNotNull("peer stored", knowByRyId("10001"));

        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown", main);
        // The badge view is held by reference; each wait below rereads its visibility on every
        // poll.
        TextView badge = main.requireView().findViewById(R.id.tab_message).findViewById(R.id.unread_text);

        ImTextBean text = new ImTextBean();
        text.content = "are you there?";
        RongIMClient.deliverIncoming(Message.obtain("10001", Conversation.ConversationType.PRIVATE, text));

        assertNotNull("the messages tab shows the count",
                waitFor(() -> badge.getVisibility() == View.VISIBLE ? badge : null));
        // Exactly one message was delivered, so anything other than "1" means an unread count left
        // over from setup or a message counted twice.
        assertEquals("1", badge.getText().toString());

        // The chat opened and left marks it read, and the count goes.
        ActivityController<PrivateConversationActivity> chat = Robolectric.buildActivity(PrivateConversationActivity.class,
                new Intent(activity, PrivateConversationActivity.class).putExtra("targetId", "10001")).setup();
        // The chat is left only after its charge info has loaded, so the chat has finished opening
        // before it is torn down.
        waitFor(() -> chat.get().getChargeInfo());
        // Pausing, stopping and destroying the chat is the leaving that the comment above counts
        // as reading; the badge is then polled until it is GONE.
        chat.pause().stop().destroy();
        assertNotNull("reading the chat clears the count",
                waitFor(() -> badge.getVisibility() == View.GONE ? badge : null));
    }
}
