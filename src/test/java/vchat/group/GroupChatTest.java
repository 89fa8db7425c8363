package vchat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.greendao.user.UserBase;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.AppTestBase;
import vchat.faceme.message.R;
import vchat.faceme.message.view.activity.GroupConversationActivity;
import vchat.faceme.message.view.activity.GroupDetailActivity;
import vchat.faceme.message.view.activity.GroupRecommendActivity;
import vchat.group.chat.view.GChatOptionMemActivity;

/**
 * J9: a user makes a group of two friends (the group conversation opens); another user joins it
 * from the recommended groups and leaves it from the group's detail page; the server keeps each
 * step (a reopened list shows Joined, then Join). A group needs two friends beside its creator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatTest extends AppTestBase {

    @Test
    public void groupIsCreatedJoinedAndLeft() {
        signIn(10004, 0);
        friend(10001, "小雨");
        friend(10002, "晴天");
        GChatOptionMemActivity create = Robolectric.buildActivity(GChatOptionMemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GChatOptionMemActivity.class)
                        .putExtra("group_chat_option", 1)).setup().get();
        View root = create.getWindow().getDecorView();
        row(waitFor(() -> find(root, "小雨"))).performClick();
        row(waitFor(() -> find(root, "晴天"))).performClick();
        create.findViewById(R.id.group_chat_add_mem_chat).performClick();
        assertNotNull("created", waitFor(() -> create.isFinishing() ? true : null));
        Intent conversation = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the group conversation opens", conversation);
        assertEquals(GroupConversationActivity.class.getName(), conversation.getComponent().getClassName());
        String groupCode = conversation.getStringExtra("targetId");
        long groupId = ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByCode(null, groupCode, null).getId();

        signIn(10003, 0);
        TextView join = joinButton();
        assertEquals("Join", join.getText().toString());
        join.performClick();
        assertNotNull("joined", waitFor(() -> "Joined".contentEquals(join.getText()) ? true : null));
        assertEquals("the server keeps the member", "Joined", joinButton().getText().toString());

        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                        .putExtra("targetId", groupCode).putExtra("group_chat_groupid", groupId)).setup().get();
        TextView names = detail.findViewById(R.id.name);
        assertNotNull("the group's members", waitFor(() -> names.getText().length() > 0 ? true : null));
        detail.findViewById(R.id.delete_remove).performClick();
        Dialog exit = waitFor(ShadowDialog::getLatestDialog);
        exit.findViewById(R.id.leave).performClick();
        assertNotNull("left", waitFor(() -> detail.isFinishing() ? true : null));
        assertEquals("the server dropped the member", "Join", joinButton().getText().toString());
    }

    @Test
    public void aGroupNeedsTwoFriendsBesideTheCreator() {
        signIn(10004, 0);
        friend(10001, "小雨");
        GChatOptionMemActivity create = Robolectric.buildActivity(GChatOptionMemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GChatOptionMemActivity.class)
                        .putExtra("group_chat_option", 1)).setup().get();
        row(waitFor(() -> find(create.getWindow().getDecorView(), "小雨"))).performClick();
        create.findViewById(R.id.group_chat_add_mem_chat).performClick();
        assertEquals(create.getString(R.string.group_chat_option_create_min_nums), waitFor(AppTestBase::toastText));
        assertFalse("no group made", create.isFinishing());
    }

    private static void friend(long userId, String nickname) {
        UserBase user = new UserBase();
        user.setUserId(userId);
        user.setNickname(nickname);
        user.setRyId(String.valueOf(userId));
        user.setGlobalId(String.valueOf(userId));
        user.setRelation(2);
        ProviderFactory.getInstance().getRelationProvider().save(user);
    }

    private static TextView joinButton() {
        Activity list = Robolectric.buildActivity(GroupRecommendActivity.class).setup().get();
        return waitFor(() -> {
            View button = list.findViewById(R.id.join);
            return button != null && button.isShown() ? (TextView) button : null;
        });
    }

    private static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
