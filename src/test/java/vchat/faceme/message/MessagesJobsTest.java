/*
 * Messages tab and private chat checks, each run on its real screen against the local server as
 * seed user 10004 chatting with host 10001. Setup signs in with IM, fetches the peer and sets a
 * message price of 10; openChat keeps each chat's controller so teardown can leave it, since an
 * open chat changes how messages are counted and notified. The chats list is hosted in a bare
 * FragmentActivity, incoming traffic goes through deliverIncoming, and the find, row and rowText
 * helpers read the adapters' data rather than the screen.
 */
package vchat.faceme.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vchat.account.login.view.visitor.VisitorsActivity;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.ShadowNumericAddress;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.event.SendImagesEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImInviteNtfVisitor;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.SchemeManager;
import vchat.faceme.message.view.activity.ConversationCallActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;
import vchat.faceme.message.view.fragment.ConversationCallFragment;
import vchat.faceme.message.view.fragment.ConversationListFragment;
import vchat.faceme.message.view.fragment.EmotionEmojiFragment;
import vchat.faceme.view.DeepLinkActivity;
import vchat.faceme.view.MainFragment;

/**
 * Messages tab and private chat (J7, J8, J22), each driven from its screen against the local server,
 * signed in as the seed user 10004 (male) chatting with the host 10001; the IM is the stand-in client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowNumericAddress.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagesJobsTest extends AppTestBase {
    /**
     * The signed-in user's id, used for balance and VIP settings on the server.
     */
    private static final long ME = 10004;
    /**
     * The peer as a string: it serves as the IM target id and is parsed for server calls.
     */
    private static final String PEER = "10001";
    /**
     * Every chat opened through openChat, left in leaveChats after each test.
     */
    private final List<ActivityController<PrivateConversationActivity>> chats = new ArrayList<>();

    /** Signed in (token from the server, IM set up and connected) and the peer's profile fetched. */
    @Before
    public void signIn() {
        // A fresh sign-in before each test, so a test never depends on a previous test's session.
        signInWithIm(ME, 1);
        idleLonger();
        assertNotNull("peer stored", knowByRyId(PEER));
        // Each text to the peer costs 10 diamonds, which the balance tests below work from.
        server.setMessagePrice(Long.parseLong(PEER), 10);
    }

    /** The chats a test opened are left, as the user leaves them (a chat on screen takes no notification). */
    @After
    public void leaveChats() {
        for (ActivityController<PrivateConversationActivity> c : chats) {
            // Leaving in order pause, stop, destroy, the same path the user's back press takes.
            c.pause().stop().destroy();
        }
        idleLonger();  // what they set off on other threads lands here, not in the next test's setup
    }

    @Test
    public void textAndImageShowInChatAndList() throws Exception {
        // Enough diamonds that neither the text nor the image is refused.
        server.setDiamonds(ME, 1000);
        PrivateConversationActivity chat = openChat();
        typeAndSend(chat, "hello there");
        assertNotNull("text in the chat", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                && "hello there".equals(((ImTextBean) m.getContent()).content))));

        // An 8×8 PNG written into the cache dir serves as the picked photo.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageMediaContent media = new MessageMediaContent();
        media.setMediaType(MessageMediaContent.MEDIA_TYPE_IMAGE);
        media.setMediaPath(png.getAbsolutePath());
        ArrayList<MessageMediaContent> images = new ArrayList<>();
        images.add(media);
        SendImagesEvent picked = new SendImagesEvent();
        picked.setImages(images);
        // What the chat album posts once a picture is chosen.
        EventBus.getDefault().post(picked);
        assertNotNull("image in the chat", waitFor(() -> find(chat, m -> m.getContent() instanceof ImImageBean
                && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT)));

        ConversationListFragment list = openList();
        DisplayConversation row = waitFor(() -> row(list));
        // The image was sent after the text, so the list row must show the image as the last
        // message.
        assertTrue("last message is the image", row.getMessage().getContent() instanceof ImImageBean);
        // An image is shown in the list by the app's preview string, not by a path.
        assertEquals(list.getString(R.string.message_preview_image), rowText(list, R.id.tv_content));
    }

    @Test
    public void incomingRaisesUnreadAndShowsOnOpening() {
        ConversationListFragment list = openList();
        DisplayConversation before = row(list);
        // The expected count is the previous one plus one, because earlier tests' messages may
        // already be unread: no row gives 1, a row with 2 unread gives 3.
        int unread = (before == null ? 0 : before.getUnreadMessageCount()) + 1;
        ImTextBean text = new ImTextBean();
        text.content = "are you there?";
        Message incoming = Message.obtain(PEER, Conversation.ConversationType.PRIVATE, text);
        RongIMClient.deliverIncoming(incoming);
        // Polls for the exact count, so a count that has not moved yet or has overshot keeps the
        // wait going.
        DisplayConversation row = waitFor(() -> row(list) != null && row(list).getUnreadMessageCount() == unread ? row(list) : null);
        assertNotNull("conversation listed with the message unread", row);
        assertEquals(String.valueOf(unread), rowText(list, R.id.unread_tv));

        // Clicking the view that holds the unread count must open the chat, the same as clicking
        // the row.
        rowView(list.getRecyclerView(), R.id.unread_tv).performClick();
        // started skips any other activity started before the chat.
        Intent opened = waitFor(() -> started(PrivateConversationActivity.class));
        assertNotNull("chat opened", opened);
        // Opened through openChat so this chat is also left in teardown.
        PrivateConversationActivity chat = openChat(opened);
        assertNotNull("message shown", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                && "are you there?".equals(((ImTextBean) m.getContent()).content))));
    }

    @Test
    public void visitorNoticeListsTheVisitor() {
        // What the IM brings when someone opens my profile.
        String notice = "{\"visitor\":{\"user_id\":10001,\"ry_id\":\"10001\",\"global_id\":\"10001\","
                + "\"nickname\":\"小雨\",\"sex\":2},\"access_time\":" + System.currentTimeMillis() / 1000 + "}";
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE,
                new ImInviteNtfVisitor(notice.getBytes(StandardCharsets.UTF_8))));
        idleLonger();
        // Marks the privacy dialog agreed so the launch goes straight to the tabs.
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        MainFragment main = tabHost(launch());
        main.requireView().findViewById(R.id.tab_mine).performClick();
        TextView row = waitFor(() -> find(main.requireView(), "访客记录"));
        assertNotNull("the Mine menu lists the visitors", row);
        ((View) row.getParent()).performClick();
        Intent opened = waitFor(() -> started(VisitorsActivity.class));
        assertNotNull("visitors page opened", opened);
        VisitorsActivity visitors = Robolectric.buildActivity(VisitorsActivity.class, opened).setup().get();
        RecyclerView rv = visitors.findViewById(R.id.recycler_view);
        // The adapter fills after a load, so the list is polled until it has a row.
        assertNotNull("visitor listed", waitFor(() -> rv.getAdapter().getItemCount() > 0 ? rv : null));
        assertEquals("小雨", rowText(rv, R.id.visitor_item_nickname_view));
    }

    @Test
    public void unansweredCallIsAMissedCallInHistory() {
        ImCallMessageBean hangUp = new ImCallMessageBean();
        hangUp.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE, hangUp));
        idleLonger();
        ConversationCallActivity calls = Robolectric.buildActivity(ConversationCallActivity.class).setup().get();
        RecyclerView rv = calls.findViewById(R.id.recycler_view);
        // Waits for both an adapter and a row; the list may be empty before the call history
        // loads.
        assertNotNull("call listed", waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null));
        // A hang-up with no answer is shown with the app's missed-call string.
        assertEquals(calls.getString(R.string.missed_call), rowText(rv, R.id.tv_content));
    }

    @Test
    public void callHistoryShowsOnceAfterRecreate() {
        ActivityController<ConversationCallActivity> c = Robolectric.buildActivity(ConversationCallActivity.class).setup();
        // recreate rebuilds the activity as a configuration change does; the fragment restored
        // from saved state must not be added a second time.
        c.recreate();
        idleLonger();
        // Exactly one ConversationCallFragment; two would mean the restored one plus a new one.
        assertEquals("one call list", 1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationCallFragment).count());
    }

    @Test
    public void textWithBrokenJsonExtraIsRead() {
        PrivateConversationActivity chat = openChat();
        ImTextBean text = new ImTextBean();
        text.content = "half a brace";
        // The extra is not valid JSON; the message must still be shown and read.
        text.extra = "{not json";
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE, text));
        assertNotNull("shown", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                && "half a brace".equals(((ImTextBean) m.getContent()).content))));
        idleLonger();
        DisplayConversation row = row(openList());
        // The chat was open when the message came, so the list must show it with no unread count.
        assertEquals("read in the open chat", 0, row.getUnreadMessageCount());
    }

    @Test
    public void noDiamondsNoFreeCountIsStopped() {
        // Zero diamonds at price 10, with the message that the send is refused.
        server.setDiamonds(ME, 0);
        PrivateConversationActivity chat = openChat();
        typeAndSend(chat, "blocked?");
        idleLonger();
        // Checked after the idle, so a send that arrives late would still be caught.
        assertNull("not sent", find(chat, m -> m.getContent() instanceof ImTextBean
                && "blocked?".equals(((ImTextBean) m.getContent()).content)));
        // toastText reads the last toast, which must be the not-enough-diamonds tip.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.diamond_no_enough_tips), toastText());
    }

    @Test
    public void pricedTextIsChargedOnTheServer() {
        // 15 diamonds at price 10: the first text costs 10 and leaves 5; the second needs 10 and
        // is refused, leaving 5.
        server.setDiamonds(ME, 15);
        PrivateConversationActivity chat = openChat();
        EditText box = chat.findViewById(R.id.edit_input);
        typeAndSend(chat, "first of two");
        assertNotNull("sent", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                && "first of two".equals(((ImTextBean) m.getContent()).content)
                && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT)));
        assertEquals("a sent text leaves the box", "", box.getText().toString());
        typeAndSend(chat, "second");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.diamond_no_enough_tips), toastText());
        // A refused text stays in the box so the user can send it later.
        assertEquals("a refused text stays", "second", box.getText().toString());
        // A new chat reads the balance from the server, so the 5 is the server's count and not a
        // local sum.
        assertEquals("the server's balance", 5, openChat().getChargeInfo().getDiamond());

        // The paid text brought the bonus-diamond tip; the chats list still shows the chat with the text.
        ConversationListFragment list = openList();
        assertNotNull("chat still listed", waitFor(() -> row(list)));
        assertEquals("first of two", rowText(list, R.id.tv_content));
    }

    @Test
    public void vipSendsWithoutDiamonds() {
        server.setDiamonds(ME, 0);
        // VIP expiry one day ahead, in seconds since the epoch.
        server.setVipExpireTime(ME, System.currentTimeMillis() / 1000 + 86400);
        try {
            PrivateConversationActivity chat = openChat();
            typeAndSend(chat, "free for vip");
            assertNotNull("sent", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                    && "free for vip".equals(((ImTextBean) m.getContent()).content)
                    && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT)));
        } finally {
            // Reset in finally so the VIP status is undone even when the wait fails.
            server.setVipExpireTime(ME, 0);
        }
    }

    @Test
    public void vendorPushClickOpensTheApp() throws Exception {
        // A conversation push from the push service (mType 1..3); its tap goes to the app's receiver.
        PushNotificationMessage push = new PushNotificationMessage();
        push.setTargetId(PEER);
        push.setPushContent("ping");
        // mType 1 marks this push as a conversation push.
        push.setPushData("{\"mType\":1,\"content\":\"{}\"}");
        RongPushClient.sendNotification(RuntimeEnvironment.getApplication(), push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's content intent is the tap.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A tap on this push opens the launcher, not the chat directly.
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // The tap also clears all the app's push notifications.
        assertTrue("push notifications cleared", shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void pushClickOpensConversation() throws Exception {
        ImTextBean text = new ImTextBean();
        text.content = "ping";
        // No chat is open, so the message must raise a notification.
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE, text));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty() ? null
                : shadowOf(nm).getAllNotifications().get(0));
        assertNotNull("notification", n);
        // The text is push_template_text with the peer's nickname and the message text.
        assertEquals("names the sender", RuntimeEnvironment.getApplication().getString(R.string.push_template_text, "小雨", "ping"),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        n.contentIntent.send();
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PrivateConversationActivity.class.getName(), opened.getComponent().getClassName());
        // The chat is opened on the sender by the targetId extra.
        assertEquals(PEER, opened.getStringExtra("targetId"));
    }

    @Test
    public void conversationLinkOpensChat() {
        // A plain FragmentActivity stands for whatever page follows the link.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // How a web page, banner or message opens an app link.
        LocalH5Provider.getInstance().openUrlOrScheme(page, SchemeManager.getInstance().buildPrivateConversationUrl(PEER), "");
        Intent link = shadowOf(page).getNextStartedActivity();
        // resolveActivity checks the manifest's intent filters map the link to the chat, not just
        // that an intent was made.
        ResolveInfo target = page.getPackageManager().resolveActivity(link, 0);
        assertEquals(PrivateConversationActivity.class.getName(), target.activityInfo.name);

        PrivateConversationActivity chat = openChat(link);
        // tv_left shows the peer's nickname once the chat has loaded the peer.
        assertNotNull("the peer's chat", waitFor(() -> "小雨".equals(((TextView) chat.findViewById(R.id.tv_left)).getText().toString()) ? chat : null));
    }

    @Test
    public void mainPageLinkStartsTheApp() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalH5Provider.getInstance().openUrlOrScheme(page, SchemeManager.getInstance().getMainPageScheme(), "");
        Intent link = shadowOf(page).getNextStartedActivity();
        // The main-page link resolves to DeepLinkActivity, which only forwards.
        assertEquals(DeepLinkActivity.class.getName(), page.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        DeepLinkActivity entry = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertNotNull("launch screen started", started(LaunchActivity.class));
        // DeepLinkActivity starts the launcher and finishes itself.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void twoEmojiTappedAreSent() {
        server.setDiamonds(ME, 1000);
        PrivateConversationActivity chat = openChat();
        chat.findViewById(R.id.btn_emoji).performClick();
        // Waits for the emoji fragment's view and for a grid holding at least two items, since two
        // are tapped.
        RecyclerView grid = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof EmotionEmojiFragment && f.getView() != null) {
                    RecyclerView r = f.requireView().findViewById(R.id.recycler_view);
                    return r.getAdapter().getItemCount() > 1 ? r : null;
                }
            }
            return null;
        });
        assertNotNull("emoji listed", grid);
        // Both emoji texts are read before tapping, so the expected message is their two strings
        // joined in tap order.
        String first = ((TextView) rowView(grid, R.id.tv).findViewById(R.id.tv)).getText().toString();
        grid.getChildAt(0).performClick();
        String second = ((TextView) grid.getChildAt(1).findViewById(R.id.tv)).getText().toString();
        grid.getChildAt(1).performClick();
        idle();
        // The box now holds the two emoji, so btn_more sends them as one text.
        chat.findViewById(R.id.btn_more).performClick();
        assertNotNull("sent in one message", waitFor(() -> find(chat, m -> m.getContent() instanceof ImTextBean
                && (first + second).equals(((ImTextBean) m.getContent()).content)
                && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT)));
    }

    private PrivateConversationActivity openChat() {
        return openChat(new Intent(RuntimeEnvironment.getApplication(), PrivateConversationActivity.class)
                .putExtra("targetId", PEER));
    }

    private PrivateConversationActivity openChat(Intent intent) {
        // The controller is kept before setup so leaveChats tears this chat down.
        ActivityController<PrivateConversationActivity> c = Robolectric.buildActivity(PrivateConversationActivity.class, intent);
        chats.add(c);
        PrivateConversationActivity chat = c.setup().get();
        // The chat is ready to send once the peer and the charge state are loaded.
        waitFor(() -> chat.getChargeInfo() != null ? Boolean.TRUE : null);
        return chat;
    }

    private ConversationListFragment openList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationListFragment list = new ConversationListFragment();
        // commitNow attaches the list at once; the idle after it lets the list's load fill the
        // adapter.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        idleLonger();
        return list;
    }

    private static void typeAndSend(PrivateConversationActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_input)).setText(text);
        // With text in the box btn_more sends; with an empty box it opens the more panel instead.
        chat.findViewById(R.id.btn_more).performClick();
    }

    /**
     * A linear scan of the adapter's data in list order; returns the first match or null.
     */
    private static DisplayMessage find(PrivateConversationActivity chat, java.util.function.Predicate<DisplayMessage> p) {
        RecyclerView rv = chat.findViewById(R.id.rv);
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            if (p.test((DisplayMessage) o)) {
                return (DisplayMessage) o;
            }
        }
        return null;
    }

    /**
     * The peer's conversation row, or null when the list has no row for PEER.
     */
    private static DisplayConversation row(ConversationListFragment list) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData();
        for (Object o : data) {
            if (PEER.equals(((DisplayConversation) o).getTargetId())) {
                return (DisplayConversation) o;
            }
        }
        return null;
    }

    private static String rowText(ConversationListFragment list, int id) {
        return rowText(list.getRecyclerView(), id);
    }

    private static String rowText(RecyclerView rv, int id) {
        return ((TextView) rowView(rv, id).findViewById(id)).getText().toString();
    }

    /** The next started activity of this class; others started before it are passed over. */
    private static Intent started(Class<?> activity) {
        Intent intent;
        // Each call to getNextStartedActivity takes an entry off the queue, so passed-over intents
        // are gone for later calls; null ends the loop when the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** 200 ms of the main looper, the settling time these screens take. */
    private static void idleLonger() {
        // Two rounds, for work that posts more work in its turn.
        idle();
        idle();
    }
}
