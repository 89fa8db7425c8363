/*
 * Shows the user's group chats in a list with an unread badge and a recommended-groups entry, and
 * routes taps to a group conversation, group creation or a recommendation screen. initView binds
 * the views, registers with EventBus, sets up the list and asks the presenter for the unread count
 * and the recommendation card. onResume and every group or user change event ask the presenter to
 * reload the groups, which arrive in loadMyGroupsSuccess. Tapping the recommendation entry clears
 * the badge and requests labels, and loadLabelsSuccess picks the next screen from the answer. The
 * EventBus registration in initView is paired with the unregister in onDestroy.
 */
package vchat.faceme.message.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.entity.response.RecommendGroup;
import vchat.common.entity.response.RecommendGroupResponse;
import vchat.common.entity.response.TagLabel;
import vchat.common.event.GroupChatInfoChangeEvent;
import vchat.common.event.GroupChatInfoCreateEvent;
import vchat.common.event.GroupChatInfoRemoveEvent;
import vchat.common.event.GroupChatMemberChangeEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.UnreadTextView;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.contract.GroupChatContract;
import vchat.faceme.message.presenter.GroupChatPresenter;
import vchat.faceme.message.view.adapter.GroupAdapter;
import vchat.faceme.message.view.adapter.RecommendGroupAdapter;

@Route(path = "/message/group_chat")
public class GroupChatActivity extends TitleBaseActivity<GroupChatPresenter> implements GroupChatContract.View {

    @BindView(R2.id.tv_my_group)
    TextView tvMyGroup;

    @BindView(R2.id.my_group_recycler)
    RecyclerView myGroupRecycler;
    @BindView(R2.id.unread_tv)
    UnreadTextView unreadTextView;
    /**
     * Shared by the adapter and the item click listener. loadMyGroupsSuccess clears and refills
     * this same list object instead of assigning a new one, so the reference handed to
     * GroupAdapter stays the one being updated.
     */
    private List<GroupChatInfo> groupInfoList = new ArrayList<>();
    private GroupAdapter mGroupAdapter;
    private RecommendGroupAdapter adapter;
    private List<RecommendGroup> data = new ArrayList<>();

    private long oneDay = 24 * 60 * 60 * 1000;
    private Integer[] selected;

    @Override
    protected int setStatusBarColor() {
        // Switches the status bar to light mode alongside the white colour resource returned here.
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

    private void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myGroupRecycler.setLayoutManager(linearLayoutManager);

        mGroupAdapter = new GroupAdapter(groupInfoList);
        myGroupRecycler.setAdapter(mGroupAdapter);
        // Opens the group conversation with the group's IM id (GroupChatInfo's name) as "targetId". The position indexes
        // groupInfoList, so it stays valid only while the adapter shows that list.
        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/message/groupconversation/detail")
                .withString("targetId", groupInfoList.get(position).getName())
                .navigation());

    }

    private void showLabels(List<TagLabel> tags) {
        // The cast assumes the tags arrived as an ArrayList; any other List implementation throws
        // ClassCastException here.
        startActivity(InterestActivity.getIntent(this, (ArrayList<TagLabel>) tags));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void getCountSuccess(int count) {
        unreadTextView.setNumber(count);
    }

    @Override
    public void getRecommendFailed(String msg) {

    }

    @Override
    public void getRecommendSuccess(RecommendGroupResponse recommendEntity) {
        // The recommendation entry is visible only when both the response and its card_info are
        // non-null. A null response, or one without card_info, hides it with GONE, so it takes no
        // layout space.
        if (recommendEntity != null) {
            if (recommendEntity.card_info != null) {
                findViewById(R.id.recommend_group).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.recommend_group).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.recommend_group).setVisibility(View.GONE);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must run before initViews, which uses myGroupRecycler; in the other order that
        // field is still null and initViews fails.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getToolbar().setLeftTitle("Group Chat");
        initViews();
        // The friends a new group is made of come from the server.
        ProviderFactory.getInstance().getRelationProvider().clearUsers();
        // Only the unread count and the recommendation are requested here. The group list is
        // loaded in onResume, which Android also runs when the screen first appears.
        mPresenter.getUnreadCount();
        mPresenter.getRecommend();
    }

    @Override
    public void joinGroupSuccess(long groupId) {
        // Joining a group can change both the recommendation entry and the group list, so both are
        // requested again.
        mPresenter.getRecommend();
        mPresenter.loadMyGroups();
    }


    @Override
    public void loadLabelsSuccess(RecommendGroupResponse recommendGroupResponse) {
        // Any non-null answer hides the badge with INVISIBLE, which keeps its space. Groups take
        // precedence over tags: with 3 groups and 2 tags, only GroupRecommendActivity opens
        // because of the return. With no groups but some tags, the interest screen opens. With
        // neither, nothing opens, but the badge stays hidden.
        if (recommendGroupResponse != null) {
            unreadTextView.setVisibility(View.INVISIBLE);
            if (recommendGroupResponse.groups != null && !recommendGroupResponse.groups.isEmpty()) {
                // 跳转到群推荐列表页
                startActivity(new Intent(this, GroupRecommendActivity.class));
                return;
            }
            if (recommendGroupResponse.tags != null && !recommendGroupResponse.tags.isEmpty()) {
                // 跳到标签页
                showLabels(recommendGroupResponse.tags);
            }
        }
    }

    @Override
    public void onExecEnd(ExecPresenter.Exec<?> exec) {

    }

    @Override
    public void onExecStart(ExecPresenter.Exec<?> exec) {

    }

    @Override
    public void loadMyGroupsSuccess(List<GroupChatInfo> chatIds) {
        // A null result keeps the current rows and header state. An empty list clears the rows and
        // hides the "my group" header.
        if (chatIds != null) {
            groupInfoList.clear();
            groupInfoList.addAll(chatIds);
            if (chatIds.isEmpty()) {
                tvMyGroup.setVisibility(View.GONE);
            } else {
                tvMyGroup.setVisibility(View.VISIBLE);
            }
            mGroupAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each group or user change event triggers a full reload instead of patching the list.
     * ThreadMode.MAIN delivers the event on the UI thread even when it is posted from a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateEvent(GroupChatInfoCreateEvent createGroup) {
        mPresenter.loadMyGroups();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView. Without it, EventBus keeps a reference to the
        // destroyed activity and keeps calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatInfoChangeEvent updateGroup) {
        mPresenter.loadMyGroups();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatInfoRemoveEvent closeGroup) {
        mPresenter.loadMyGroups();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangeEvent userChange) {
        mPresenter.loadMyGroups();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatMemberChangeEvent memberChange) {
        mPresenter.loadMyGroups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after leaving a conversation or
        // finishing group creation.
        mPresenter.loadMyGroups();
    }

    @Nullable
    @Override
    protected GroupChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }


    @OnClick({R2.id.create_group, R2.id.recommend_group})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids because library modules need constant ids there. The
        // comparison uses R ids, which hold the same values at runtime.
        int i = view.getId();
        if (i == R.id.create_group) {
            ARouter.getInstance().build("/contacts/group/chat/option").withInt("group_chat_option", 1).navigation();

        } else if (i == R.id.recommend_group) {
            // Clears the unread text before asking for labels; loadLabelsSuccess handles the
            // answer.
            mPresenter.clearUnreadText();
            mPresenter.getLabels();
        }
    }
}
