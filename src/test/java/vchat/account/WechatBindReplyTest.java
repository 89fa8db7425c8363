/*
 * Rebuilds the bind screen from a saved state saying it already left for WeChat with state
 * "bind-request", then posts two LoginWeChatEvent replies on the default EventBus. The reply whose
 * state differs must leave the screen running. The reply whose state matches must finish it with
 * RESULT_OK and put its code in the wechat_code extra.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.norvarel.open.biz.login.activity.LoginWeChatEvent;
import com.norvarel.open.biz.login.ui.activity.JFBindWechatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.AppTestBase;

/**
 * The WeChat bind screen, brought back while its authorisation request is out: it takes the reply
 * to that request as its result, and not a reply to another request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WechatBindReplyTest extends AppTestBase {
    @Test
    public void takesOnlyTheReplyToItsOwnRequest() {
        // create(saved) restores the screen as if it were recreated while the request was out: the
        // jump has been made and its state string is kept.
        Bundle saved = new Bundle();
        saved.putBoolean("extra_has_jump", true);
        saved.putString("extra_wx_state", "bind-request");
        JFBindWechatActivity activity = Robolectric.buildActivity(JFBindWechatActivity.class)
                .create(saved).start().resume().get();

        LoginWeChatEvent other = new LoginWeChatEvent();
        other.code = "code-of-a-sign-in";
        other.state = "login";
        EventBus.getDefault().post(other);
        // The looper is drained so that any handling the event queued has run before the screen is
        // checked.
        idle();
        assertFalse("a reply to another request is not this screen's result", activity.isFinishing());

        LoginWeChatEvent own = new LoginWeChatEvent();
        own.code = "code-of-the-bind";
        own.state = "bind-request";
        EventBus.getDefault().post(own);
        idle();
        // Finishing with the bind reply's code shows its state matched the saved one.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("code-of-the-bind", shadowOf(activity).getResultIntent().getStringExtra("wechat_code"));
    }
}
