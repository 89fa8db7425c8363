/*
 * Shows every member of a group in a five-column grid. initView fills the list first from a
 * serialized "group_members" extra, then asks GroupMemberPresenter for fresh data. loadDataSuccess
 * replaces the list contents with the members plus add/remove entries and refreshes the adapter.
 * The screen reloads on member and user change events and closes when the group is removed.
 */
package vchat.faceme.message.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.event.GroupChatInfoRemoveEvent;
import vchat.common.event.GroupChatMemberChangeEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.bean.MemberInfo;
import vchat.faceme.message.contract.GroupMemberContract;
import vchat.faceme.message.presenter.GroupMemberPresenter;
import vchat.faceme.message.view.adapter.GroupMembersAdapter;

@Route(path = "/message/group_member")
public class GroupMemberListActivity extends TitleBaseActivity<GroupMemberPresenter> implements GroupMemberContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private GroupMembersAdapter adapter;
    /**
     * Replaced in initView, before the adapter is built, by the Intent's list or a new empty list.
     */
    private List<MemberInfo> data = new ArrayList<>();
    private long groupId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_member_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);

        groupId = getIntent().getLongExtra("group_chat_groupid", 0);
        // Unchecked cast; the extra must hold a serialized List of MemberInfo.
        data = (List<MemberInfo>)getIntent().getSerializableExtra("group_members");
        if (data == null) {
            data = new ArrayList<>();
        }
        getToolbar().setLeftTitle(getString(R.string.common_text_members));

        // Only the last two items are checked, and any non-zero type counts as an entry: 10
        // members plus add and remove entries give temp 2 and a title of "(10)".
        if (data != null && !data.isEmpty()) {
            // the last two entries may be add/remove entries rather than members
            int temp = 0;
            for (int j = 0; j < Math.min(2, data.size()); j++) {
                if (data.get(data.size() - 1 - j).type != 0) {
                    temp++;
                }
            }
            getToolbar().getLeftSecondTitle().setVisibility(View.VISIBLE);
            getToolbar().getLeftSecondTitle().setText("(" + (data.size() - temp) + ")");
        }
        adapter = new GroupMembersAdapter(data);
        // Reads the same group id extra again for the adapter.
        adapter.setGroupId(getIntent().getLongExtra("group_chat_groupid", 0));
        adapter.setShowName(true);
        recyclerView.setAdapter(adapter);
        mPresenter.loadGroupInfo(groupId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatMemberChangeEvent event){
        if (event.getMemberMap().containsKey(groupId)){
            mPresenter.loadGroupInfo(groupId);
        }
    }

    /**
     * Replaces the list contents in place and redraws every cell.
     */
    public void setData(List<MemberInfo> infos) {
        data.clear();
        data.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

    @Override
    public void onExecStart(ExecPresenter.Exec<?> exec) {

    }

    @Override
    public void onExecEnd(ExecPresenter.Exec<?> exec) {

    }

    @Override
    protected @Nullable
    GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter();
    }

    @Override
    public void loadDataSuccess(GroupChatInfo groupChatInfo, List<MemberInfo> datas) {
        if (groupChatInfo == null || datas== null) return;
        data.clear();
        List<MemberInfo> originDatas = new ArrayList<>();
        originDatas.addAll(datas);
        final int memCount = datas.size();
        getToolbar().setLeftTitle(groupChatInfo.getMemberNames());
        getToolbar().getLeftSecondTitle().setVisibility(View.VISIBLE);
        // The count is the presenter's member count, so the appended entries are not included.
        getToolbar().getLeftSecondTitle().setText("(" + datas.size() + ")");

        // Same ownership test as the detail screen, comparing getCreateTime() with the current
        // userId.
        boolean isOwner = UserManager.getInstance().getUserInfo() != null &&
                groupChatInfo.getCreateTime() == UserManager.getInstance().getUserInfo().userId;
        // Unlike the detail screen nothing is trimmed: the grid shows every member, then the add
        // entry, then the remove entry when there is more than one member.
        if (isOwner) {
            // type 1: add entry, type 2: remove entry
            originDatas.add(new MemberInfo(1));
            if(memCount > 1){
                originDatas.add(new MemberInfo(2));
            }
        } else {
            originDatas.add(new MemberInfo(1));

        }
        // Refills the list in place from the rebuilt copy, then redraws every cell.
        this.data.clear();
        this.data.addAll(originDatas);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatInfoRemoveEvent event) {
        if (event.getChatIds().contains(groupId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangeEvent event) {
        // Reloads on every user info change, with no group filter.
        mPresenter.loadGroupInfo(groupId);
    }

}
