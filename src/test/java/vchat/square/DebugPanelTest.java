/*
 * Checks the debug panel in one run: a UserInfo saved through UserManager must appear in the
 * panel's my_info text, and an id typed into user_id_et drives two buttons whose started intents
 * are then read back. The main looper is paused, so each click is followed by idle() before the
 * started activity is read.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.R;
import vchat.account.login.view.debug.DebugPannelActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * The debug panel shows the signed-in user's ids and opens the profile and the chat of an id typed
 * into it (digits only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugPanelTest {

    @Test
    public void showsMyIdsAndOpensAProfileAndChatById() {
        UserInfo me = new UserInfo();
        me.userId = 10004;
        me.ryId = "10004";
        // The user is saved before the panel is built, so the panel's setup already finds it.
        UserManager.getInstance().saveUserInfo(me);
        DebugPannelActivity panel = Robolectric.buildActivity(DebugPannelActivity.class).setup().get();
        String info = ((TextView) panel.findViewById(R.id.my_info)).getText().toString();
        assertTrue(info, info.contains("10004"));

        // typed letters stay out of the id field, so 详情 opens the profile of the digits
        ((EditText) panel.findViewById(R.id.user_id_et)).getText().append("1o0x001");
        // The detail button is expected to start an activity whose intent carries the typed id as
        // a long under user_id.
        panel.findViewById(R.id.user_detail_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(panel).getNextStartedActivity();
        assertNotNull("profile opened", detail);
        // With its letters dropped, 1o0x001 leaves 10001. The 0 is only the fallback for a missing
        // extra.
        assertEquals(10001L, detail.getLongExtra("user_id", 0));

        // The same field content is reused for the chat button. getNextStartedActivity already
        // removed the profile intent, so the next call returns the chat one.
        panel.findViewById(R.id.user_conversation_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(panel).getNextStartedActivity();
        assertNotNull("chat opened", chat);
        assertEquals(PrivateConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the same digits, this time as the string extra targetId.
        assertEquals("10001", chat.getStringExtra("targetId"));
    }
}
