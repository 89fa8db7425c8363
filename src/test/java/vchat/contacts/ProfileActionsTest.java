/*
 * Each test signs in 10004 and opens seed user 10001's profile through open. open builds the
 * activity with the user_id extra and waits until the title bar's more button carries a tag, the
 * sign used here that the profile has loaded. The more button opens UserActionDialog, which
 * actionDialog finds among the activity's fragments; block and report are driven from it. The
 * persistence checks build a second activity for the same user, so what it shows cannot come from
 * the first activity's views.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.web.constant.WebConstant;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.dialog.UserActionDialog;
import vchat.contacts.detail.HeaderPreViewActivity;
import vchat.contacts.detailv2.ContactsDetailActivity;
import vchat.faceme.AppTestBase;

/**
 * J5: on another user's profile, a like and a block stick (a reopened profile shows them); report
 * opens the complaint page for that user; the avatar opens its preview; a weight set on the server shows
 * on the info tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileActionsTest extends AppTestBase {

    @Test
    public void likeAndBlockStick() {
        signIn(10004, 0);

        ContactsDetailActivity profile = open();
        TextView like = profile.findViewById(R.id.label_like);
        // contentEquals compares the label's CharSequence directly. The test waits for the
        // not-liked text before clicking, then for the liked text.
        assertNotNull("not liked yet", waitFor(() -> "喜欢TA".contentEquals(like.getText()) ? true : null));
        like.performClick();
        assertNotNull("liked", waitFor(() -> "已喜欢".contentEquals(like.getText()) ? true : null));

        profile.findViewById(R.id.fickle_titlebar_more_view).performClick();
        UserActionDialog actions = actionDialog(profile);
        TextView block = actions.getView().findViewById(R.id.btn_blacklist);
        assertEquals("拉黑", block.getText().toString());
        block.performClick();
        // The block confirmation is a plain Dialog, not a fragment, so it is reached through
        // ShadowDialog's latest dialog.
        Dialog confirm = waitFor(ShadowDialog::getLatestDialog);
        confirm.findViewById(R.id.btn_ok).performClick();
        // The action dialog's view becomes null once it is dismissed, which the test takes as the
        // block being done.
        assertNotNull("block done", waitFor(() -> actions.getView() == null ? true : null));

        ContactsDetailActivity again = open();
        TextView likeAgain = again.findViewById(R.id.label_like);
        assertNotNull("like kept", waitFor(() -> "已喜欢".contentEquals(likeAgain.getText()) ? true : null));
        again.findViewById(R.id.fickle_titlebar_more_view).performClick();
        TextView blockAgain = actionDialog(again).getView().findViewById(R.id.btn_blacklist);
        // A blocked user's button shows the unblock label instead.
        assertEquals("block kept", "取消拉黑", blockAgain.getText().toString());
    }

    @Test
    public void reportOpensTheComplaintPageForThisUser() {
        signIn(10004, 0);

        ContactsDetailActivity profile = open();
        profile.findViewById(R.id.fickle_titlebar_more_view).performClick();
        actionDialog(profile).getView().findViewById(R.id.btn_accusation).performClick();
        // Read without waiting: the test expects the click itself to start the page.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getBundleExtra(WebConstant.keyBundle).getString(WebConstant.keyUrl);
        // The URL is the failure message, so a wrong user id shows in the report.
        assertTrue(url, url.contains("user_id=10001"));
    }

    @Test
    public void theAvatarOpensItsPreview() {
        signIn(10004, 0);

        ContactsDetailActivity profile = open();
        profile.findViewById(R.id.contacts_simple_info_avatar_view).performClick();
        Intent preview = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the preview opens", preview);
        assertEquals(HeaderPreViewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is built from the very intent the profile started, and must not finish at
        // once with those extras.
        HeaderPreViewActivity shown = Robolectric.buildActivity(HeaderPreViewActivity.class, preview).setup().get();
        assertFalse(shown.isFinishing());
    }

    @Test
    public void aWeightSetOnTheServerShowsOnTheInfoTab() {
        // Changes user 10001's weight on the server, acting as that user, before the payer opens
        // the profile.
        server.callAs(10001, "user", "UpdateUserInfo", "weight", "50");
        signIn(10004, 0);

        ContactsDetailActivity profile = open();
        assertNotNull("the weight shown", waitFor(() -> {
            // Looked up inside the poll, because the info tab's view may not exist until its page
            // is built.
            TextView weight = profile.findViewById(R.id.detailed_info_weight_content);
            return weight != null && weight.isShown() && "50kg".contentEquals(weight.getText()) ? true : null;
        }));
    }

    private static ContactsDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsDetailActivity.class)
                .putExtra("user_id", 10001L);
        ContactsDetailActivity activity = Robolectric.buildActivity(ContactsDetailActivity.class, intent).setup().get();
        // The result is ignored. If no tag appears within the 500 rounds, open returns the
        // activity anyway.
        waitFor(() -> activity.findViewById(R.id.fickle_titlebar_more_view).getTag());
        return activity;
    }

    private static UserActionDialog actionDialog(ContactsDetailActivity activity) {
        return waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserActionDialog && f.getView() != null) return (UserActionDialog) f;
            }
            return null;
        });
    }
}
