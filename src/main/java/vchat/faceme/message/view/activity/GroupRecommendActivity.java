/*
 * Lists recommended groups and lets the user join or open them. initView sets up a vertical list
 * and wires the join button and row taps. It then asks GroupRecommendPresenter for
 * recommendations, using the ids in the "group_chat_groupid" integer list extra.
 * loadRecommendSuccess refills the list. joinGroupSuccess marks the joined group, so getIsIn() ==
 * 1 then opens its conversation instead of joining again.
 */
package vchat.faceme.message.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinotia.deercommon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.entity.response.RecommendGroup;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.contract.GroupRecommendContract;
import vchat.faceme.message.presenter.GroupRecommendPresenter;
import vchat.faceme.message.view.adapter.RecommendGroupAdapter;

public class GroupRecommendActivity extends TitleBaseActivity<GroupRecommendPresenter> implements GroupRecommendContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private RecommendGroupAdapter adapter;
    private List<RecommendGroup> data = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_recommend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getToolbar().setLeftTitle("Group Recommended");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendGroupAdapter(data);
        // For a group the user is in, the join button opens its conversation by getRongyunGroupId;
        // otherwise it asks the presenter to join by group id.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.join) {
                if (data != null && data.get(position) != null && data.get(position).getIsIn() == 1 && data.get(position).getGroupInfo() != null) {
                    ARouter.getInstance().build("/message/groupconversation/detail").withString("targetId", data.get(position).getGroupInfo().getRongyunGroupId()).navigation();
                } else if (data.get(position) != null && data.get(position).getGroupInfo() != null) {
                    mPresenter.joinGroup(data.get(position).getGroupInfo().getGroupId());
                }

            }
        });
        // A row tap opens the conversation only for groups the user is in; other rows do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (data != null && data.get(position) != null
                    && data.get(position).getIsIn() == 1 && data.get(position).getGroupInfo() != null) {
                ARouter.getInstance().build("/message/groupconversation/detail").withString("targetId", data.get(position).getGroupInfo().getRongyunGroupId()).navigation();
            }
        });
        recyclerView.setAdapter(adapter);
        ArrayList<Integer> tempList = getIntent().getIntegerArrayListExtra("group_chat_groupid");
        // A missing extra becomes an empty array, so the presenter always gets a non-null array.
        Integer[] groups = tempList == null ? new Integer[0] : tempList.toArray(new Integer[0]);
        mPresenter.loadRecommend(groups);
    }

    @Override
    public void onExecStart(ExecPresenter.Exec<?> exec) {

    }

    @Override
    public void onExecEnd(ExecPresenter.Exec<?> exec) {

    }

    @Override
    protected @Nullable
    GroupRecommendPresenter createPresenter() {
        return new GroupRecommendPresenter();
    }

    @Override
    public void loadRecommendSuccess(List<RecommendGroup> data) {
        // Clears and refills the list in place, then redraws.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void joinGroupSuccess(long groupId) {
        // Marks every entry whose group id matches. With no match nothing changes, but the list is
        // still redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getGroupInfo() != null && data.get(i).getGroupInfo().getGroupId() == groupId) {
                data.get(i).setIsIn(1);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

}
