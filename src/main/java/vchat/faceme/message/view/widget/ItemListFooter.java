/*
 * Footer for the conversation list with two sections. One is a horizontal row of friend
 * conversations, fed by addFriend and backed by data. The other is a vertical list of recommended
 * groups, backed by groupData and loaded once at construction on a background thread. Tapping a
 * friend or its close button removes that friend. Tapping join on a group either opens the group
 * conversation, or calls the provider's removeMember and drops the item on success. Each section
 * is hidden once its list empties, and getShown reports whether either list still has items.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.response.RecommendGroup;
import vchat.common.entity.response.RecommendGroupResponse;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.view.adapter.FriendAdapter;
import vchat.faceme.message.view.adapter.RecommendGroupAdapter;

/**
 * 会话列表底部头像列表
 */
public class ItemListFooter extends LinearLayout {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so every change must be followed by a notify call for the
     * row to match.
     */
    private List<DisplayConversation> data = new ArrayList<>();
    private FriendAdapter adapter;
    @BindView(R2.id.layout_friend)
    LinearLayout layoutFriend;
    @BindView(R2.id.recommend_recycler)
    RecyclerView recommendRecycler;
    RecommendGroupAdapter groupAdapter;
    /**
     * Shared in the same way with groupAdapter.
     */
    List<RecommendGroup> groupData = new ArrayList<>();

    @BindView(R2.id.layout_group)
    LinearLayout layoutGroup;

    public ItemListFooter(Context context) {
        super(context);
        initView(context);
    }

    public ItemListFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemListFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must be inflated before binding, because ButterKnife looks the fields up
        // among the inflated children.
        inflate(context, R.layout.conversation_footer, ItemListFooter.this);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendAdapter(data);
        adapter.openLoadAnimation();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bounds and null checks drop taps whose position no longer matches the list.
            if (data != null && data.size() > position && position >= 0) {
                if (data.get(position) != null) {
                    if (view.getId() == R.id.close) {
                        if (deleteListener != null) {
                            // The listener is called before the removal, so it receives the item
                            // while it is still in the list.
                            deleteListener.delete(data.get(position));
                        }
                        deleteFriend(position);
                    }
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (data != null && data.size() > position && position >= 0) {
                if (data.get(position) != null) {
                    DisplayConversation display = data.get(position);
                    // Opens the one-to-one conversation for the tapped friend, with
                    // needautoaddfriend set to true.
                    Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                    postcard.withString("targetId", display.getTargetId());
                    postcard.withBoolean("needautoaddfriend", true);
                    postcard.navigation();
                    saveUserSource(display);
                    // Opening a friend also removes it from the footer, after its source has been
                    // recorded.
                    deleteFriend(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recommendRecycler.setLayoutManager(layoutManager2);
        groupAdapter = new RecommendGroupAdapter(groupData);
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.join) {
                if (groupData != null && groupData.size() > position) {
                    // With isIn equal to 1 and group info present, the tap only navigates to the
                    // group conversation by its rongyun id; any other case takes the background
                    // path.
                    if (groupData != null && groupData.get(position) != null
                            && groupData.get(position).getIsIn() == 1 && groupData.get(position).getGroupInfo() != null) {
                        Postcard postcard = ARouter.getInstance().build("/message/groupconversation/detail");
                        postcard.withString("targetId", groupData.get(position).getGroupInfo().getRongyunGroupId());
                        postcard.navigation();
                    } else {
                        // The tapped item is taken here, on the main thread: the list may change
                        // before the worker runs.
                        final RecommendGroup group = groupData.get(position);
                        RxTools2Kt.executeOnSingleThread(new IExec<Object>() {
                            @Override
                            public Object fetchValueSync() throws Exception {
                                ProviderFactory.getInstance().getGroupChatProvider().removeMember(null, group.getGroupInfo().getGroupId());
                                return null;
                            }

                            @Override
                            public void onGetValueError(@NotNull LocaleException error) {

                            }

                            @Override
                            public void onGetValueSuccessful(Object object) {
                                // On success the joined item is removed, and the section hides
                                // when it was the last one. Errors are ignored, so the item stays.
                                if (groupData != null && groupData.remove(group)) {
                                    groupAdapter.notifyDataSetChanged();
                                    if (groupData.isEmpty()) {
                                        layoutGroup.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // A position past the end of the list only redraws the adapter, to bring the
                    // rows back in line with the data.
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
        recommendRecycler.setAdapter(groupAdapter);
        // Recommended groups are requested once per construction; nothing here reloads them later.
        getRecommendGroup();
    }


    private void getRecommendGroup() {
        RxTools2Kt.executeOnSingleThread(new IExec<RecommendGroupResponse>() {

            @Nullable
            @Override
            public RecommendGroupResponse fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getGroupChatProvider().getRecommendGroups(null, false);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {

            }

            @Override
            public void onGetValueSuccessful(RecommendGroupResponse response) {
                // A null response changes nothing, an empty group list hides the section, and a
                // non-empty list replaces the current items.
                if (response != null) {
                    if (response.groups != null && !response.groups.isEmpty()) {
                        groupData.clear();
                        groupData.addAll(response.groups);
                        groupAdapter.notifyDataSetChanged();
                        layoutGroup.setVisibility(VISIBLE);
                    } else {
                        layoutGroup.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * 记录当前的用户关系来源
     */
    private void saveUserSource(DisplayConversation displayConversation) {
        UserBase base = displayConversation.getConversationUser();
        if (base != null) {
            // The source value 4 is saved for the conversation's user; conversations without a
            // user are skipped.
            ProviderFactory.getInstance().getRelationProvider().saveUserSource(base.getUserId(), 4);
        }
    }

    /**
     * 手动删除项
     */
    private void deleteFriend(int which) {
        // which must be a valid index, which both callers check first; notifyItemRemoved animates
        // just that row.
        data.remove(which);
        adapter.notifyItemRemoved(which);
        if (data.isEmpty()) {
            layoutFriend.setVisibility(View.GONE);
        }
    }

    /**
     * 添加好友
     */
    public void addFriend(DisplayConversation friend) {
        // notExit stays true unless an existing entry has the same non-empty target id. Entries
        // with a null or empty id never match, and a friend whose own id is null is always added.
        boolean notExit = true;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && !TextUtils.isEmpty(data.get(i).getTargetId())) {
                if (data.get(i).getTargetId().equals(friend.getTargetId())) {
                    notExit = false;
                    break;
                }
            }
        }
        if (notExit) {
            data.add(friend);
            layoutFriend.setVisibility(View.VISIBLE);
            // The section is shown again on any real addition, even if it had been hidden after
            // emptying.
            adapter.notifyDataSetChanged();
        }
    }

    public boolean getShown() {
        // Before the recommended groups arrive, this depends only on the friend row.
        return data.size() > 0 || groupData.size() > 0;
    }

    /**
     * Optional; it is notified only for close-button taps, not for taps that open a conversation.
     */
    private DeleteListener deleteListener;

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void delete(DisplayConversation displayConversation);
    }
}
