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
 * The debug panel shows the signed-in user's ids and opens the chat with an id typed into it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugPanelTest {

    @Test
    public void showsMyIdsAndOpensAChatById() {
        UserInfo me = new UserInfo();
        me.userId = 10004;
        me.ryId = "10004";
        UserManager.getInstance().saveUserInfo(me);
        DebugPannelActivity panel = Robolectric.buildActivity(DebugPannelActivity.class).setup().get();
        String info = ((TextView) panel.findViewById(R.id.my_info)).getText().toString();
        assertTrue(info, info.contains("10004"));

        ((EditText) panel.findViewById(R.id.user_id_et)).setText("10001");
        panel.findViewById(R.id.user_conversation_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(panel).getNextStartedActivity();
        assertNotNull("chat opened", chat);
        assertEquals(PrivateConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("targetId"));
    }
}
