/*
 * Fragment counterpart of the list base activity: init, called by BaseFragment once
 * fragment_recycleview is inflated and bound, wires the same list, adapter with optional header
 * and footer, refresh and load-more callbacks and empty view. Unlike the activity it adds no
 * divider by default and asks setImmersionStatusBarPadding whether to push the content below the
 * status bar; that answer also steers setVerticalMargin. Helpers restyle the toolbar and list
 * background, switch between data and the empty view, and end refresh animations.
 */
package com.brinotia.deercommon.base;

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
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseRecycleViewFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    BaseQuickAdapter mAdapter;
    EmptyView mEmptyView;
    FaceToolbar mToolBar;
    View mRootView;
    View divideView;
    /**
     * Cached result of setImmersionStatusBarPadding, so setVerticalMargin can keep the status-bar
     * gap at the top.
     */
    boolean mIsNeedImmersionStatusBarPadding = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void init(View rootView) {
        // Here the views are searched in the inflated root passed in, not in a root_view child.
        mRootView = rootView;
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mToolBar = mRootView.findViewById(R.id.toolbar_layout);
        mEmptyView = mRootView.findViewById(R.id.no_data_view);

        /** -----------------------------RecycleView-------------------------------------*/
        setLayoutManager();
        // A null adapter leaves the list without one; setData then needs a non-null adapter, while
        // the listener setters simply do nothing.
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

        // Asked after the list is wired; when true, the root gets top padding equal to the
        // status-bar height.
        mIsNeedImmersionStatusBarPadding = setImmersionStatusBarPadding();
        if (mIsNeedImmersionStatusBarPadding) {
            setStatusBarPadding();
        }

       // Runs after the padding is applied, so padding set inside initFinish is not overwritten by
       // init.
       initFinish();

    }


    /**
     * No divider is added here; call setItemDecoration for the shared divider drawable.
     */
    protected void setLayoutManager() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    protected void setItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Undoes setNoDataView by making the list visible again before replacing the adapter data.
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

    protected FaceToolbar getToolbar() {
        return mToolBar;
    }

    /**
     * Uses mContext, set in onCreateView, so it works once the view exists.
     */
    protected void setRecycleViewBG(@DrawableRes int backgroundRes) {
        mRecyclerView.setBackground(ContextCompat.getDrawable(mContext, backgroundRes));
    }

    protected void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    protected void setOnLongItemClickListener(BaseQuickAdapter.OnItemLongClickListener onItemClickListener) {
        if (mAdapter != null) {
            mAdapter.setOnItemLongClickListener(onItemClickListener);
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
     * Sets left and right padding to margin dp converted by DensityUtil.dp2px, and bottom to 0;
     * top is the status-bar height only when the immersion padding was requested. For example,
     * margin 16 with the flag off gives padding (dp2px(16), 0, dp2px(16), 0).
     */
    protected void setVerticalMargin(int margin) {
        int top = mIsNeedImmersionStatusBarPadding ? StatusBarUtil.getStatusBarHeight(getContext()) : 0;
        mRootView.setPadding(DensityUtil.dp2px(mContext, margin), top, DensityUtil.dp2px(mContext, margin), 0);  //设置根布局的参数
    }


    /**
     * Overwrites all four paddings, so calling it after setVerticalMargin drops the side padding;
     * calling setVerticalMargin afterwards keeps the top only when the flag is set.
     */
    public void setStatusBarPadding() {
        mRootView.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
    }


    /**
     * Takes a drawable resource id, whereas setToolBarBGColor takes a color resource id.
     */
    public void setToolBarBG(int toolbarBgRes) {
        mToolBar.setBackground(ContextCompat.getDrawable(mContext, toolbarBgRes));
    }

    public void setToolBarBGColor(int toolbarBgColorRes) {
        mToolBar.setBackgroundColor(ContextCompat.getColor(mContext, toolbarBgColorRes));
    }

    /**
     * Called once from init; the answer is stored in mIsNeedImmersionStatusBarPadding.
     */
    public abstract boolean setImmersionStatusBarPadding();

    public abstract BaseQuickAdapter getAdapter();

    public abstract void refresh();

    public abstract void loadMore();

    public abstract void initFinish();

}
