/*
 * Base activity for a refreshable vertical list on the fragment_recycleview layout. init, run from
 * onCreate after the layout is set, looks up the list, refresh layout, toolbar and empty view,
 * installs the layout manager and divider, attaches the subclass adapter with optional header and
 * footer, and routes pull-to-refresh and load-more gestures to refresh and loadMore before calling
 * initFinish. Subclasses then feed results through setData or setNoDataView and end the refresh
 * animation with finishRefresh, finishLoadMore or completeLoad.
 */
package com.brinotia.deercommon.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinotia.deercommon.R;
import com.brinotia.deercommon.ui.EmptyView;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseRecycleViewActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    BaseQuickAdapter mAdapter;
    EmptyView mEmptyView;
    FaceToolbar mToolBar;
    View mRootView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The other views are searched inside root_view, so they must be its descendants in the
        // layout.
        mRootView = findViewById(R.id.root_view);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mToolBar = mRootView.findViewById(R.id.toolbar_layout);
        mEmptyView = mRootView.findViewById(R.id.no_data_view);

        /** -----------------------------RecycleView-------------------------------------*/
        setLayoutManager();
        // A null adapter leaves the list without one; setData later needs a non-null adapter.
        mAdapter = getAdapter();
        if (mAdapter != null) {
            View headerView = getHeaderView();
            if (headerView != null) {
                mAdapter.setHeaderView(headerView);
            }

            View footerView = getFooterView();
            if (footerView != null) {
                mAdapter.setFooterView(footerView);
            }
            mRecyclerView.setAdapter(mAdapter);
        }

        /** -----------------------------SmartRefreshLayout-------------------------------------*/
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // Called last, once views, adapter and listeners are all in place.
        initFinish();

    }

    protected void showTitleDivide() {

    }


    /**
     * The divider is added here, so an override that skips super also loses it.
     */
    protected void setLayoutManager() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setItemDecoration();
        mRecyclerView.setLayoutManager(layoutManager);
    }


    protected void setItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Undoes setNoDataView by restoring the list's visibility before replacing the adapter data.
     */
    protected void setData(ArrayList<? extends Object> data) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mAdapter.setNewData(data);
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }


    /**
     * Stops both indicators, for callers that do not track which gesture started the load.
     */
    public void completeLoad() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Nullable
    protected View getFooterView() {
        return null;
    }

    @Nullable
    protected View getHeaderView() {
        return null;
    }

    protected FaceToolbar getToolBar() {
        return mToolBar;
    }


    /**
     * Has no effect if getAdapter returned null.
     */
    protected void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }


    /**
     * 显示空数据页面
     *
     * @param imgId 空数据展示图片
     * @param tips  暂无xxx(tips)
     */
    protected void setNoDataView(@DrawableRes int imgId, @StringRes int tips) {
        // These methods keep the list and the empty view mutually exclusive; hideNoDataView or
        // setData switches back.
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setData(imgId, tips);
    }

    protected void setNoDataView(@DrawableRes int imgId, String tips) {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setData(imgId, tips);
    }

    protected void hideNoDataView() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Pads the root by the status-bar height at the top and sets the other sides to 0, replacing
     * any earlier padding.
     */
    public void setImmersionStatusBar() {
        mRootView.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }


    /**
     * Called once during init, after the layout manager is set.
     */
    public abstract BaseQuickAdapter getAdapter();

    /**
     * Invoked on the pull-to-refresh gesture; end it with finishRefresh or completeLoad.
     */
    public abstract void refresh();

    public abstract void loadMore();

    public abstract void initFinish();

}
