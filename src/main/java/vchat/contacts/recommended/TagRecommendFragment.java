package vchat.contacts.recommended;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.ui.EmptyView;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.common.entity.RecommendCategory;
import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundFragment;
import vchat.contacts.R;
import vchat.contacts.recommended.adapter.TagRecommendedAdapter;
import vchat.contacts.recommended.contract.TagRecommendedContract;

/**
 * Shows one category's recommended users in a list with pull-to-refresh and load-more. The
 * presenter fetches pages, and showUsers or showLoadError deliver the results back. A loading flag
 * lets only one request run at a time. Tapping a row opens the user's detail page, and tapping a
 * child view opens a private conversation. Users reported as bound by the adapter are batched and
 * sent to analytics in groups of 50 while the fragment is visible. What is left is flushed when
 * the fragment becomes invisible.
 */
public class TagRecommendFragment extends ForegroundFragment<TagRecommendedContract.Presenter>
        implements TagRecommendedContract.View, TagRecommendedAdapter.ITagUserReport {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TagRecommendedAdapter adapter;
    RecommendCategory category;
    /**
     * True from the moment a request is issued until showUsers or showLoadError reports back.
     */
    boolean loading = false;
    EmptyView emptyView;

    //待批量上报的用户与已经上报过的用户,防止重复上报
    Set<RecommendUser> pendingReportUsers;
    /**
     * Never cleared, so each user is reported at most once per fragment instance. Membership
     * depends on RecommendUser's equals and hashCode.
     */
    Set<RecommendUser> reportedUsers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tagrecommended;
    }

    @Override
    protected void init(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The category comes from the Bundle built by TagRcmdBaseFragment.getPageArguments.
            this.category = bundle.getParcelable("recommended_category");
        }
        if (this.category != null) {
            LogUtil.d("app_recommended", "category:" + this.category.getTag());
        }
        refreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.recommend_rv);
        // Subclasses can swap the adapter and item layout through createAdapter and
        // getItemLayoutId.
        adapter = createAdapter();
        pendingReportUsers = new HashSet<>();
        reportedUsers = new HashSet<>();
        adapter.setReporter(this);
        setLayoutManager();
        recyclerView.setAdapter(adapter);

        //设置下拉刷新与加载更多监听
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            RecommendUser user = (RecommendUser) quickAdapter.getData().get(position);
            if (user != null) {
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", user.getUserId());
                postcard.navigation(getActivity());

                HashMap<String, String> params = new HashMap<>();
                params.put("page", category.getTag());
                params.put("user", String.valueOf(user.getUserId()));
                // Row clicks are tagged with suffix "_1" and child clicks with "_2", so the two
                // actions can be told apart under the same category tag.
                Analytics.shared().trackClick(category.getTag() + "_1", params);
            }
        });
        bindItemClick();

        emptyView = new EmptyView(getActivity());
        emptyView.setImageResource(R.mipmap.list_empty);
        emptyView.setHintText(getString(R.string.common_text_no_data));
        emptyView.setGravity(Gravity.CENTER);
        // Kept hidden until checkEmpty decides, so it does not flash before the first response.
        adapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // Triggers the refresh listener, which starts the first request.
        refreshLayout.autoRefresh();
    }

    private void loadMore() {
        emptyView.setVisibility(View.GONE);
        if (!this.loading) {
            // With no data yet there is nothing to page after, so a load-more becomes a full
            // refresh.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                mPresenter.loadRecommended(false, this.category);
                loading = true;
            } else {
                refresh();
            }
        }
    }

    /**
     * Sends the whole pending set as JSON but does not clear it; callers clear it right after.
     */
    private void reportUsers() {
        if (pendingReportUsers != null && pendingReportUsers.size() > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("users", GsonUtil.toJson(pendingReportUsers));
            Analytics.shared().trackAction("27", "report", params);
        }
    }

    private void refresh() {
        emptyView.setVisibility(View.GONE);
        // If a request is already in flight, the refresh indicator stays up until that response
        // finishes it in showUsers or showLoadError.
        if (!this.loading) {
            mPresenter.loadRecommended(true, this.category);
            loading = true;
        }
    }

    @Override
    public void showUsers(boolean refresh, ArrayList<RecommendUser> users) {
        // Both indicators are finished whichever kind of load this answers, since only one request
        // runs at a time.
        loading = false;
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        if (refresh) {
            // A refresh that returns null keeps the old list instead of clearing it.
            if (users != null) {
                adapter.setNewData(users);
            }
        } else {
            if (users != null) {
                if (adapter.getData() != null) {
                    adapter.addData(users);
                } else {
                    adapter.setNewData(users);
                }
            }
        }
        checkEmpty();
    }

    /**
     * Shows the empty view when the adapter holds no data, whether it is null or has zero items.
     */
    protected void checkEmpty() {
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserBound(RecommendUser user) {
        // Bindings that happen while the fragment is hidden are not counted, so they are never
        // reported.
        if (isVisible()) {
            LogUtil.i("app_tag", this.category.getTag() + " add user");
            if (!reportedUsers.contains(user)) {
                pendingReportUsers.add(user);
                reportedUsers.add(user);
                // Flushes as soon as 50 new users have gathered. For example, the 50th distinct
                // bound user triggers one report, and the count then starts again from zero.
                if (pendingReportUsers.size() >= 50) {
                    LogUtil.d("app_tag", this.category.getTag() + " report");
                    reportUsers();
                    pendingReportUsers.clear();
                }
            } else {
                LogUtil.d("app_tag", "这用户已经上报过了");
            }
        }
    }

    protected TagRecommendedAdapter createAdapter() {
        return new TagRecommendedAdapter(getItemLayoutId());
    }

    @Override
    protected TagRecommendedContract.Presenter createPresenter() {
        return new TagRecommendedPresenter();
    }

    protected void bindItemClick() {
        adapter.setOnItemChildClickListener((quickAdapter, itemView, position) -> {
            RecommendUser user = (RecommendUser) quickAdapter.getData().get(position);
            if (user != null) {
                Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                postcard.withString("targetId", user.getRyId());
                postcard.withInt("type", Values.privateConversationType);
                postcard.navigation(getActivity());

                HashMap<String, String> params = new HashMap<>();
                params.put("page", category.getTag());
                params.put("user", String.valueOf(user.getUserId()));
                Analytics.shared().trackClick(category.getTag() + "_2", params);
            }
        });
    }

    protected int getItemLayoutId() {
        return R.layout.item_tagrecommenduser;
    }

    @Override
    public void showLoadError() {
        loading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        checkEmpty();
    }

    /**
     * Plain vertical list; TagRecommend0Fragment replaces it with a two-column grid.
     */
    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pending users are flushed when the fragment becomes hidden. The null check covers calls
        // made before init has created the sets.
        if (!isVisibleToUser && pendingReportUsers != null) {
            LogUtil.i("app_tag", this.category.getTag() + " invisible");
            reportUsers();
            pendingReportUsers.clear();
        }
    }
}
