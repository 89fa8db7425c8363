/*
 * Shows group members in a five-column grid. The grid is backed by data, a list shared with
 * GroupMembersAdapter, which setData replaces. originData is kept apart and is handed, with the
 * group id, to the member-list screen when the more button is tapped. Most setters return this, so
 * calls can be chained.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.bean.MemberInfo;
import vchat.faceme.message.view.adapter.GroupMembersAdapter;

public class ItemMembers extends LinearLayout {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.more)
    TextView more;

    private List<MemberInfo> data = new ArrayList<>();
    /**
     * Held separately from data, so the grid can show a subset while more passes this full list on
     * unchanged.
     */
    private List<MemberInfo> originData = new ArrayList<>();
    private GroupMembersAdapter adapter;
    private long groupId;

    public ItemMembers(Context context) {
        super(context);
        initView(context);
    }

    public ItemMembers(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemMembers(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_item_members, this);
        ButterKnife.bind(this);
        // Five members per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GroupMembersAdapter(data);
        recyclerView.setAdapter(adapter);
    }


    public ItemMembers hideMore(boolean hide) {
        if (hide) {
            more.setVisibility(GONE);
        } else {
            more.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Contents are copied into the adapter's own list, not swapped, because the adapter keeps a
     * reference to data.
     */
    public void setData(List<MemberInfo> collection) {
        data.clear();
        data.addAll(collection);
        adapter.notifyDataSetChanged();
    }

    public ItemMembers setGroupId(long groupId) {
        this.groupId = groupId;
        // The id is also passed to the adapter, so it must be set again if the adapter is
        // replaced.
        adapter.setGroupId(groupId);
        return this;
    }

    public ItemMembers setOriginData(List<MemberInfo> originData) {
        this.originData.clear();
        this.originData.addAll(originData);
        return this;
    }

    public ItemMembers setShowName(boolean show) {
        adapter.setShowName(show);
        return this;
    }

    @OnClick(R2.id.more)
    public void onViewClicked() {
        Postcard postcard = ARouter.getInstance().build("/message/group_member");
        postcard.withLong("group_chat_groupid", groupId);
        // The cast holds because originData is always an ArrayList, which is Serializable.
        postcard.withSerializable("group_members", (Serializable) originData);
        postcard.navigation();
    }
}
