/*
 * Drives the messages tab end to end under Robolectric with a paused main looper, so every UI step
 * is followed by waitFor or idle before its effect is checked. The single test first injects one
 * incoming private text from PEER. It then checks the intimacy page's list and runs a
 * read-then-delete cycle on the peer's row in the chats page. The tab's unread badge is found once
 * and watched through both halves. The helpers find the tab's child pages by tag, click an option
 * in the last popup menu, and find the peer's row in the adapter's data.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShadowNumericAddress;
import vchat.faceme.message.view.fragment.ConversationListFragment;
import vchat.faceme.message.view.fragment.IntimateDegreeListFragment;
import vchat.faceme.message.view.fragment.NewConversationFragment;
import vchat.faceme.view.MainFragment;

/**
 * The messages tab of the tab host (seed user 10004, signed in with IM): its intimacy page lists the
 * server's degrees when its tab is tapped; a conversation's long-press menu marks it read (the tab's
 * count goes) and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowNumericAddress.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagesTabTest extends AppTestBase {
    /**
     * Target id of the conversation the test injects and later looks for; row() matches adapter
     * items against it.
     */
    private static final String PEER = "10001";

    @Test
    public void intimacyPageThenMarkReadAndDelete() {
        signInWithIm(10004, 1);
        // Stored before launch, so the flag is already set when the activity starts.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        // Checks before launch that the peer is known locally, so a missing seed fails here rather
        // than as a later wait.
        assertNotNull("peer stored", knowByRyId(PEER));
        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown", main);
        // The badge view is looked up once, inside the message tab's own view, and reused by both
        // visibility waits below.
        TextView badge = main.requireView().findViewById(R.id.tab_message).findViewById(R.id.unread_text);
        ImTextBean text = new ImTextBean();
        text.content = "read me";
        // Delivered before the tab is opened, so the chats page must show the row as unread when
        // it appears.
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE, text));

        main.requireView().findViewById(R.id.tab_message).performClick();
        // Tag "2" is the one under which the tab host's child fragment manager holds the messages
        // tab; the lambda keeps returning null until that fragment exists.
        NewConversationFragment host = waitFor(() -> (NewConversationFragment) main.getChildFragmentManager().findFragmentByTag("2"));
        host.requireView().findViewById(R.id.tab_intimacy).performClick();
        // Yields null until the intimacy page exists and its adapter holds exactly two items, so a
        // partly loaded list does not pass.
        RecyclerView degrees = waitFor(() -> {
            IntimateDegreeListFragment page = page(host, 1);
            RecyclerView r = page == null ? null : page.requireView().findViewById(R.id.recycler_view);
            return r != null && r.getAdapter().getItemCount() == 2 ? r : null;
        });
        assertNotNull("the intimacy page lists two users with their degrees", degrees);
        // Reads the nickname from the row that rowView finds for that view id and compares it with
        // the seeded value.
        assertEquals("晴天", ((TextView) rowView(degrees, R.id.user_nickname).findViewById(R.id.user_nickname)).getText().toString());

        host.requireView().findViewById(R.id.tab_chats).performClick();
        // The chats page is fetched right after the tab click with no wait; row(list) is then read
        // afresh on every poll below.
        ConversationListFragment list = page(host, 0);
        // row(list) is called again inside each poll because the adapter's data can change after
        // the message arrives.
        assertNotNull("unread row", waitFor(() -> row(list) != null && row(list).getUnreadMessageCount() > 0 ? row(list) : null));
        assertNotNull("the tab counts it", waitFor(() -> badge.getVisibility() == View.VISIBLE ? badge : null));

        // The long-press opens the conversation menu as a popup window, which tap() then reads
        // through the application's shadow.
        rowView(list.getRecyclerView(), R.id.unread_tv).performLongClick();
        tap(R.string.message_mark_read);
        // Both must settle: the row's count must drop to zero and the badge must become GONE, not
        // only INVISIBLE.
        assertNotNull("read", waitFor(() -> row(list) != null && row(list).getUnreadMessageCount() == 0 ? row(list) : null));
        assertNotNull("the tab's count goes", waitFor(() -> badge.getVisibility() == View.GONE ? badge : null));

        // A read row's menu: delete, confirmed.
        rowView(list.getRecyclerView(), R.id.unread_tv).performLongClick();
        tap(R.string.common_text_delete);
        // Delete opens a confirm dialog; its OK button is found by the localized dialog_ok text
        // inside the dialog's decor view.
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), confirm.getContext().getString(R.string.dialog_ok)).performClick();
        // Passes once row() no longer finds the peer, returning the list only as a non-null
        // signal.
        assertNotNull("conversation gone", waitFor(() -> row(list) == null ? list : null));
    }

    /** The messages tab's page (0 chats, 1 intimacy, 2 calls), once made. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(NewConversationFragment host, int index) {
        // Returns null if the page with that index has not been added yet; the unchecked cast lets
        // the caller's declared type pick the fragment class, so a wrong index fails with a
        // ClassCastException at the call site.
        return (T) host.getChildFragmentManager().findFragmentByTag("conversation_page_" + index);
    }

    /** Taps the option with this word in the menu that popped up last. */
    private static void tap(int word) {
        // Only the most recent popup is read, so the menu must have been opened just before this
        // call.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), RuntimeEnvironment.getApplication().getString(word)).performClick();
        // Runs the looper so the option's click work has finished before the caller checks its
        // effect.
        idle();
    }

    /**
     * Scans the adapter's current data for the first item whose target id equals PEER and returns
     * null when there is none, which the deletion check relies on.
     */
    private static DisplayConversation row(ConversationListFragment list) {
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData()) {
            if (PEER.equals(((DisplayConversation) o).getTargetId())) {
                return (DisplayConversation) o;
            }
        }
        return null;
    }
}
