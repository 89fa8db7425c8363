/*
 * Exercises group chat flows on a paused Robolectric looper, starting most screens directly with
 * Robolectric.buildActivity and the extras they read, and checking the started intent only where
 * navigation is the point. Tests sign in as seed users, read group data through the group chat
 * provider, and assert on views once waitFor polls succeed. The helpers follow the same pattern.
 * openCreate primes the friend list before opening the member picker. rename walks a detail page
 * through the rename screen and hands its result back by hand. joinButton builds a fresh
 * recommended-groups page on each call, and row climbs from a found view to its RecyclerView item.
 */
package vchat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.event.SendImagesEvent;
import vchat.common.greendao.im.ImGroupNtfMessageBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.ConfigManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.manager.UserManager;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.view.MainFragment;
import vchat.faceme.message.view.activity.ChangeGroupNameActivity;
import vchat.faceme.message.view.activity.GroupChatActivity;
import vchat.common.widget.ContactTitleBar;
import vchat.faceme.message.R;
import vchat.faceme.message.view.activity.GroupConversationActivity;
import vchat.faceme.message.view.activity.GroupDetailActivity;
import vchat.faceme.message.view.activity.GroupRecommendActivity;
import vchat.faceme.message.widget.ConversationToolBar;
import vchat.group.chat.view.GChatOptionMemActivity;

/**
 * J9: a user reaches his groups from the Mine menu and sees them listed; makes a group of two
 * friends synced from the server (the group conversation opens), renames it (its member count stays
 * right through the syncs) and sends in it (a rename while that chat is open keeps each message once); another user joins it from the recommended groups and leaves it from the group's detail page; the server keeps each
 * step (a reopened list shows Joined, then Join). A group needs two friends beside its creator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatTest extends AppTestBase {

    @Test
    public void groupIsCreatedJoinedAndLeft() {
        signIn(10004, 0);
        GChatOptionMemActivity create = openCreate();
        View root = create.getWindow().getDecorView();
        // Once waitFor finds the name text, the whole list item holding it, found by row(), is
        // clicked.
        row(waitFor(() -> find(root, "小雨"))).performClick();
        row(waitFor(() -> find(root, "晴天"))).performClick();
        // With two friends picked beside the creator, the create button should make the group; the
        // picker finishing is the sign that it did.
        create.findViewById(R.id.group_chat_add_mem_chat).performClick();
        assertNotNull("created", waitFor(() -> create.isFinishing() ? true : null));
        // getNextStartedActivity returns the queued start intent recorded after the picker; its
        // class must be the group conversation.
        Intent conversation = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the group conversation opens", conversation);
        assertEquals(GroupConversationActivity.class.getName(), conversation.getComponent().getClassName());
        // The intent carries the group's code as "targetId"; the numeric id needed by the detail
        // page is then looked up by that code.
        String groupCode = conversation.getStringExtra("targetId");
        long groupId = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByCode(null, groupCode, null).getId();

        GroupDetailActivity mine = openDetail(groupCode, groupId);
        TextView count = mine.getToolbar().getLeftSecondTitle();
        // The second left title shows the member count in parentheses; three is the creator plus
        // the two picked friends.
        assertNotNull("three members", waitFor(() -> "(3)".contentEquals(count.getText()) ? true : null));
        rename(mine, "周末饭局");
        assertNotNull("renamed on the server", waitFor(() -> "周末饭局".equals(ProviderFactory.getInstance()
                .getGroupChatProvider().getGroupInfo(null, groupId, null).getRemarkName()) ? true : null));
        // A freshly built detail page loads the group again, so its count and title show what was
        // stored after the rename, not what the first page held in memory.
        GroupDetailActivity again = openDetail(groupCode, groupId);
        TextView countAgain = again.getToolbar().getLeftSecondTitle();
        // Waits only for any count text, then checks the exact value, so a wrong count fails the
        // assertion instead of the wait.
        waitFor(() -> countAgain.getText().length() > 0 ? true : null);
        assertEquals("still three members after the sync", "(3)", countAgain.getText().toString());
        assertEquals("周末饭局", again.getToolbar().getLeftTitle().getText().toString());

        // Switches to another user; the group code and id found above are still used for the
        // detail page.
        signIn(10003, 0);
        TextView join = joinButton();
        assertEquals("Join", join.getText().toString());
        join.performClick();
        assertNotNull("joined", waitFor(() -> "Joined".contentEquals(join.getText()) ? true : null));
        // A second joinButton call builds a new page, so this label comes from freshly loaded data
        // rather than the clicked view.
        assertEquals("the server keeps the member", "Joined", joinButton().getText().toString());

        GroupDetailActivity detail = openDetail(groupCode, groupId);
        TextView names = detail.findViewById(R.id.name);
        assertNotNull("the group's members", waitFor(() -> names.getText().length() > 0 ? true : null));
        // delete_remove opens an exit dialog whose leave view confirms; the detail page finishing
        // marks the leave as done.
        detail.findViewById(R.id.delete_remove).performClick();
        Dialog exit = waitFor(ShadowDialog::getLatestDialog);
        exit.findViewById(R.id.leave).performClick();
        assertNotNull("left", waitFor(() -> detail.isFinishing() ? true : null));
        assertEquals("the server dropped the member", "Join", joinButton().getText().toString());
    }

    @Test
    public void aGroupNeedsTwoFriendsBesideTheCreator() {
        signIn(10004, 0);
        GChatOptionMemActivity create = openCreate();
        row(waitFor(() -> find(create.getWindow().getDecorView(), "小雨"))).performClick();
        create.findViewById(R.id.group_chat_add_mem_chat).performClick();
        // Only one friend is picked, so the picker must show the minimum-members toast and stay
        // open.
        assertEquals(create.getString(R.string.group_chat_option_create_min_nums), waitFor(AppTestBase::toastText));
        assertFalse("no group made", create.isFinishing());
    }

    @Test
    public void myGroupsShowWhenTheListOpens() throws Exception {
        signIn(10004, 1);
        // getInfoByIds returns the group made of users 10001 and 10002; its member names are the
        // text the list is later searched for.
        GroupChatInfo<?> group = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByIds(null, 10001, 10002);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        LaunchActivity launcher = launch();
        // The main fragment and its view appear after launch, so both are polled before the tab is
        // tapped.
        MainFragment main = waitFor(() -> launcher.getMainFragment() != null
                && launcher.getMainFragment().getView() != null ? launcher.getMainFragment() : null);
        // The app module's R is written out in full because this file imports the message module's
        // R.
        main.requireView().findViewById(vchat.faceme.R.id.tab_mine).performClick();
        // Finds the Mine menu's group entry by its visible label text.
        View groups = waitFor(() -> find(main.requireView(), "群聊"));
        assertNotNull("the Mine menu lists the groups", groups);
        row(groups).performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is replayed into a built GroupChatActivity, since Robolectric
        // records the start but does not run it.
        GroupChatActivity list = Robolectric.buildActivity(GroupChatActivity.class, next).setup().get();
        // The list shows the group by its member names, so that string is what find looks for.
        TextView name = waitFor(() -> find(list.getWindow().getDecorView(), group.getMemberNames()));
        assertNotNull("my group is listed", name);
    }

    @Test
    public void messagesAreSentInAGroup() throws Exception {
        signInWithIm(10004, 1);
        UserManager.getInstance().fetchSelfInfo(); // his own profile, as the group lists him
        GroupChatInfo<?> group = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByIds(null, 10001, 10002);
        // The group's name is passed as the conversation's target id.
        GroupConversationActivity chat = open(group.getName());
        idle();
        for (String text : new String[]{"大家好", "周末一起吃饭"}) {
            ((EditText) chat.findViewById(R.id.edit_input)).setText(text);
            // The wait passes only when a row with that exact text has reached SENT, so each of
            // the two sends is confirmed before the next one starts.
            chat.findViewById(R.id.btn_more).performClick();
            assertNotNull("shown as sent: " + text, waitFor(() -> {
                RecyclerView rv = chat.findViewById(R.id.rv);
                for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                    DisplayMessage m = (DisplayMessage) o;
                    if (m.getContent() instanceof ImTextBean && text.equals(((ImTextBean) m.getContent()).content)
                            && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
                        return m;
                    }
                }
                return null;
            }));
        }
        // The history call answers through a callback; the AtomicReference carries the list out to
        // waitFor, which polls until onSuccess sets it, while onError leaves it unset.
        AtomicReference<List<Message>> stored = new AtomicReference<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, group.getName(), null, 0, 10,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stored.set(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                    }
                });
        List<String> texts = new ArrayList<>();
        for (Message m : waitFor(stored::get)) {
            // Only text messages in SENT state are counted, so a stored but unsent message would
            // not satisfy the check.
            if (m.getContent() instanceof ImTextBean && m.getSentStatus() == Message.SentStatus.SENT) {
                texts.add(((ImTextBean) m.getContent()).content);
            }
        }
        assertTrue(texts.toString(), texts.contains("大家好") && texts.contains("周末一起吃饭"));

        // renamed while the chat is open: only its header changes; reopened, each message shows once
        TextView title = find(chat.getWindow().getDecorView(), ConversationToolBar.class).getLeftTitle();
        // The rename runs through a separate detail page while the chat activity stays open.
        rename(openDetail(group.getName(), group.getId()), "饭友");
        assertNotNull("the open chat shows the new name", waitFor(() -> "饭友".contentEquals(title.getText()) ? true : null));
        idle();
        // The open chat must still list each text once and in order; a duplicated row would show
        // up in this list string.
        assertEquals("[大家好, 周末一起吃饭]", shown(chat).toString());
        GroupConversationActivity again = open(group.getName());
        // The reopened chat is polled until at least two texts show, then idled again so that any
        // late reload is part of the compared list.
        waitFor(() -> shown(again).size() >= 2 ? true : null);
        idle();
        assertEquals("[大家好, 周末一起吃饭]", shown(again).toString());
    }

    /** An image sent in a group while images are reviewed (the review is of a private chat) is sent. */
    @Test
    public void imagesAreSentInAGroupWhileImagesAreReviewed() throws Exception {
        signInWithIm(10004, 1);
        UserManager.getInstance().fetchSelfInfo();
        GroupChatInfo<?> group = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByIds(null, 10001, 10002);
        // The controller is kept so that the finally block can take the activity through the end
        // of its lifecycle.
        ActivityController<GroupConversationActivity> controller = Robolectric.buildActivity(GroupConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupConversationActivity.class)
                        .putExtra("targetId", group.getName())).setup();
        GroupConversationActivity chat = controller.get();
        idle();
        // The current flag is saved and set to false so the image takes the review path; finally
        // restores it so later tests see the old value.
        boolean ignored = ConfigManager.getInstance().getConfig().commonConfig.ignore_image_illegal_check;
        ConfigManager.getInstance().getConfig().commonConfig.ignore_image_illegal_check = false;
        try {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group-photo.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // An 8x8 PNG in the cache directory gives the media item a real file path to send.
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
            assertNotNull("image shown as sent", waitFor(() -> {
                RecyclerView rv = chat.findViewById(R.id.rv);
                for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                    DisplayMessage m = (DisplayMessage) o;
                    // Any image row in SENT state passes, so the review must not hold back a group
                    // image.
                    if (m.getContent() instanceof ImImageBean && m.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
                        return m;
                    }
                }
                return null;
            }));
        } finally {
            ConfigManager.getInstance().getConfig().commonConfig.ignore_image_illegal_check = ignored;
            // Ends the activity's lifecycle so that it does not outlive the test; idle then runs
            // whatever that posts.
            controller.pause().stop().destroy();
            idle();
        }
    }

    /** A member's leaving, as the IM brings it, shows as a notice row in the group chat. */
    @Test
    public void aGroupNoticeShowsInTheGroupChat() throws Exception {
        signInWithIm(10004, 1);
        GroupChatInfo<?> group = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByIds(null, 10001, 10002);
        // A group notification payload with operator 10002 and operation Quit; its data field is a
        // JSON string nested in the JSON, so it is escaped twice inside the Java literal.
        String quit = "{\"operatorUserId\":\"10002\",\"operation\":\"Quit\",\"data\":\"{\\\"operator_user_id\\\":10002}\"}";
        RongIMClient.deliverIncoming(Message.obtain(group.getName(), Conversation.ConversationType.GROUP,
                new ImGroupNtfMessageBean(quit.getBytes(StandardCharsets.UTF_8))));
        // Idled so the delivered notice is handled before the chat opens and loads its rows.
        idle();
        GroupConversationActivity chat = Robolectric.buildActivity(GroupConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupConversationActivity.class)
                        .putExtra("targetId", group.getName())).setup().get();
        RecyclerView rv = chat.findViewById(R.id.rv);
        // rowView yields null until a row containing view_groupInfo exists, which keeps waitFor
        // polling.
        View row = waitFor(() -> rowView(rv, R.id.view_groupInfo));
        assertNotNull("the notice has its row", row);
        TextView notice = row.findViewById(R.id.view_groupInfo);
        assertFalse("the notice says who left", notice.getText().toString().trim().isEmpty());
    }

    /**
     * The group list (it syncs the friends from the server), then the friend picker of a new group,
     * which its create button opens.
     */
    private static GChatOptionMemActivity openCreate() {
        // Built only for its side effect of syncing friends; the picker is not opened until the
        // relation provider holds at least two.
        Robolectric.buildActivity(GroupChatActivity.class).setup();
        waitFor(() -> ProviderFactory.getInstance().getRelationProvider().getFriends().size() >= 2 ? true : null);
        return Robolectric.buildActivity(GChatOptionMemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GChatOptionMemActivity.class)
                        .putExtra("group_chat_option", 1)).setup().get();
    }

    private static GroupConversationActivity open(String groupCode) {
        return Robolectric.buildActivity(GroupConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupConversationActivity.class)
                        .putExtra("targetId", groupCode)).setup().get();
    }

    /** The texts the chat shows, oldest first. */
    private static List<String> shown(GroupConversationActivity chat) {
        List<String> texts = new ArrayList<>();
        // Walks the adapter's data in order and keeps only text contents, skipping image and
        // notice rows.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter()).getData()) {
            Object content = ((DisplayMessage) o).getContent();
            if (content instanceof ImTextBean) texts.add(((ImTextBean) content).content);
        }
        return texts;
    }

    /** 修改群名称 from the group's detail page, and back to it with the result. */
    private static void rename(GroupDetailActivity detail, String newName) {
        // Waits for the member count so that the page has loaded the group before its name row is
        // clicked.
        waitFor(() -> detail.getToolbar().getLeftSecondTitle().length() > 0 ? true : null);
        detail.findViewById(R.id.ll_name).performClick();
        // The name row starts the rename page for a result; the recorded intent is reused to build
        // that page, since Robolectric does not start it.
        Intent rename = shadowOf(detail).getNextStartedActivityForResult().intent;
        ChangeGroupNameActivity name = Robolectric.buildActivity(ChangeGroupNameActivity.class, rename).setup().get();
        ((EditText) name.findViewById(R.id.edit)).setText(newName);
        ((ContactTitleBar) name.findViewById(R.id.title_bar)).getToolbar().getRightText().performClick();
        // The rename page's result code and intent are passed back into the detail page by hand,
        // so it handles them as it would after a real return.
        shadowOf(detail).receiveResult(rename, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
    }

    private static GroupDetailActivity openDetail(String groupCode, long groupId) {
        return Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                        .putExtra("targetId", groupCode).putExtra("group_chat_groupid", groupId)).setup().get();
    }

    private static TextView joinButton() {
        // A new page is built on each call, so the label reflects the current server state rather
        // than an earlier page's.
        Activity list = Robolectric.buildActivity(GroupRecommendActivity.class).setup().get();
        return waitFor(() -> {
            View button = list.findViewById(R.id.join);
            // Waits for a join view that is attached and shown, including all its ancestors, so a
            // view still hidden while loading is not returned.
            return button != null && button.isShown() ? (TextView) button : null;
        });
    }

    private static View row(View view) {
        View v = view;
        // Climbs parent by parent to the direct child of a RecyclerView; the precondition is that
        // the view lies inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
