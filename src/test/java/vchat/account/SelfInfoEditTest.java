package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * Edit own profile: a new nickname typed in the nickname dialog is saved to the server by the
 * toolbar's save, and the saved profile the server sends back carries it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelfInfoEditTest extends AppTestBase {
    @Test
    public void newNicknameIsSaved() {
        signIn(10004, 0);

        SelfInfoEditActivity activity = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        assertNotNull("the profile loaded", waitFor(() -> "阿杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));

        activity.findViewById(R.id.self_info_nickname_item).performClick();
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("the nickname dialog opened", dialog);
        ((EditText) dialog.findViewById(R.id.nickname_dialog_edit_view)).setText("新名字");
        dialog.findViewById(R.id.nickname_dialog_save_view).performClick();
        idle();

        activity.findViewById(R.id.right_text).performClick();
        assertNotNull("saved", waitFor(() -> "新名字".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));
        assertEquals(10004, UserManager.getInstance().getUserInfo().userId);
    }
}
