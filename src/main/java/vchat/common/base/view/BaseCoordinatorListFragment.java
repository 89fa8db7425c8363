/*
 * Builds a list screen from one fixed layout. init finds the toolbar, app bar, refresh layout and
 * recycler, installs a vertical layout manager, and attaches the subclass's adapter with an
 * optional header and footer. It then sends pull-to-refresh and load-more gestures to the abstract
 * refresh and loadMore; subclasses end each load with completeLoad, finishRefresh or
 * finishLoadMore. A layout listener on the recycler switches app bar scrolling on only when the
 * list fills the space below the app bar. The other protected helpers restyle the toolbar,
 * backgrounds and paddings, and lazily build an empty view that the adapter shows when it has no
 * data.
 */
package vchat.common.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.brinotia.deercommon.ui.EmptyView;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.mvp.ForegroundPresenter;

/**
 * P is the presenter type passed up to ForegroundFragment; ADAPTER is the quick adapter the
 * subclass returns from getAdapter, kept in mAdapter once init has run.
 */
public abstract class BaseCoordinatorListFragment<P extends ForegroundPresenter<?>, ADAPTER extends BaseQuickAdapter> extends ForegroundFragment<P> {


    protected View mRootView;
    protected RecyclerView mRecyclerView;
    public ADAPTER mAdapter;
    /**
     * Found in init and handed out only through getCustomEmptyView; this class never fills or
     * shows it, and it is separate from mEmptyView.
     */
    ViewGroup mCustomEmptyView;
    /**
     * Stays null until checkEmptyView first runs, through showEmptyView(true) or any setEmptyView*
     * helper.
     */
    EmptyView mEmptyView;
    FaceToolbar mToolBar;
    FrameLayout lottieLayout;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout mAppBarLayout;
    CoordinatorLayout coordinatorLayout;
    public View mCoverView;

    /**
     * Every empty-view setter goes through here, so styling the empty view also makes it visible.
     * The view is created and registered with the adapter once; later calls only set it visible
     * again. This needs a non-null mAdapter, which means init has run with getAdapter returning an
     * adapter.
     */
    protected void checkEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
            mAdapter.setEmptyView(mEmptyView);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops both the refresh and the load-more indicators, for callers that don't track which
     * gesture started the load.
     */
    public void completeLoad() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public abstract void loadMore();

    public abstract void refresh();

    protected void enableLoadMore(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    protected void enableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    protected ViewGroup getCustomEmptyView() {
        return mCustomEmptyView;
    }

    /**
     * mEmptyView is null until checkEmptyView has run, so call showEmptyView(true) or an
     * empty-view setter before this.
     */
    protected TextView getHintButton() {
        return mEmptyView.getHintButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_coordinatorlist;
    }

    /**
     * Returns null when the layout has no toolbar, while getLeftTitle and the other toolbar
     * helpers use mToolBar directly.
     */
    protected FaceImageView getLeftImage() {
        FaceImageView leftimage = null;
        if (mToolBar != null) {
            leftimage = mToolBar.getLeftImage();
        }
        return leftimage;
    }

    protected TextView getLeftTitle() {
        return mToolBar.getLeftTitle();
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    public FaceToolbar getToolBar() {
        return mToolBar;
    }

    protected void hideAppBar() {
        mAppBarLayout.setVisibility(View.GONE);
    }

    /**
     * Views are looked up first because setLayoutManager, which subclasses may override, uses
     * mRecyclerView. initFinish comes last so that subclass setup sees the adapter, the listeners
     * and the padding already in place.
     */
    @Override
    protected void init(View view) {
        mRootView = view;
        lottieLayout = mRootView.findViewById(R.id.lottie_layout);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mCoverView = mRootView.findViewById(R.id.list_cover);
        mToolBar = mRootView.findViewById(R.id.face_toolbar);
        mAppBarLayout = mRootView.findViewById(R.id.appbar_layout);
        coordinatorLayout = mRootView.findViewById(R.id.coordinator);
        mCustomEmptyView = mRootView.findViewById(R.id.custom_emptyview);
        setLayoutManager();
        mAdapter = getAdapter();
        // With a null adapter, the header, footer and setAdapter steps are skipped and the
        // recycler stays without an adapter.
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
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // When the subclass returns true, the root view is padded at the top by the status bar
        // height so content starts below the status bar.
        if (setImmersionStatusBarPadding()) {
            setStatusBarPadding();
        }

        // The list can only push the app bar away when it is at least as tall as the space the app
        // bar leaves in the coordinator.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs only when the bottom edge moves. Example: coordinator 1800 px and app bar
                // 300 px means the recycler needs at least 1500 px. A 1200 px recycler clears the
                // scroll flags, so the app bar stays fixed.
                if (bottom != oldBottom) {
                    setScrollEnabled(mRecyclerView.getHeight() >= coordinatorLayout.getHeight() - mAppBarLayout.getHeight());
                }
            }
        });

        initFinish();
    }

    protected View getFooterView() {
        return null;
    }

    protected View getHeaderView() {
        return null;
    }

    public abstract void initFinish();

    public abstract ADAPTER getAdapter();

    /**
     * With true, any child lacking the SCROLL flag gets exactly SCROLL, which replaces its other
     * flags; with false, all flags are cleared. setLayoutParams is called only when a flag
     * changes, so repeated layout passes don't request a new layout each time. The cast expects
     * the children to carry AppBarLayout params, as children of an AppBarLayout do.
     */
    private void setScrollEnabled(boolean i) {
        int childCount = mAppBarLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = mAppBarLayout.getChildAt(index);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
            if (i) {
                if ((params.getScrollFlags() & AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    child.setLayoutParams(params);
                }
            } else {
                if (params.getScrollFlags() != 0) {
                    params.setScrollFlags(0);
                    child.setLayoutParams(params);
                }
            }
        }
    }


    /**
     * Arguments are in dp and are converted to pixels before being applied as padding.
     */
    protected void setAppBarLayoutPadding(int left, int top, int right, int bottom) {
        mAppBarLayout.setPadding(DensityUtil.dp2px(mContext, left), DensityUtil.dp2px(mContext, top),
                DensityUtil.dp2px(mContext, right), DensityUtil.dp2px(mContext, bottom));
    }


    /**
     * Shows the app bar and appends the view with the SCROLL flag so it scrolls away with the
     * list. The recycler's layout listener may later clear that flag when the list is too short.
     */
    protected void setAppbarChild(View view) {
        mAppBarLayout.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams upLayoutParam = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT);
        upLayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        mAppBarLayout.addView(view, upLayoutParam);
    }

    /**
     * Makes the recycler visible again, for example after showRecycler(false), then replaces the
     * adapter's data with the list.
     */
    protected void setData(ArrayList<?> list) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(list);
    }

    protected void setEmptyViewButton(String txt, View.OnClickListener listener) {
        checkEmptyView();
        mEmptyView.setHintButtonText(txt, listener);
    }

    protected void setEmptyViewButton(String txt, int resid, View.OnClickListener listener) {
        checkEmptyView();
        mEmptyView.setHintButtonText(txt, resid, listener);
    }

    protected void setEmptyViewButtonTextColor(int color) {
        checkEmptyView();
        mEmptyView.setHintButtonTextColor(color);
    }

    protected void setEmptyViewHintText(String emptyhintText) {
        checkEmptyView();
        mEmptyView.setHintText(emptyhintText);
    }

    protected void setEmptyViewImage(int resid) {
        checkEmptyView();
        mEmptyView.setImageResource(resid);
    }

    protected void setEmptyViewMarginTop(int margintop) {
        checkEmptyView();
        mEmptyView.setMarginTop(margintop);
    }

    /**
     * init does not call this; subclasses add the vertical divider themselves, and each call adds
     * one more decoration.
     */
    protected void setItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), com.brinotia.deercommon.R.drawable.recyclerview_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * init calls this before attaching the adapter; override it to install a different layout
     * manager.
     */
    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    protected void setLeftImage(int resid) {
        mToolBar.setLeftImage(resid);
    }

    protected void setLeftTitle(int stringid) {
        mToolBar.setLeftTitle(getString(stringid));
    }

    protected void setLeftTitleBlod() {
        mToolBar.getLeftTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    protected void setLeftTitleColor(int textcolor) {
        mToolBar.setLeftTitleColor(textcolor);
    }

    /**
     * The margin is used as raw pixels, with no dp conversion. Layout params are created if the
     * title has none, and the cast expects the title's parent to be a LinearLayout.
     */
    protected void setLeftTitleMargin(int marginleft) {
        TextView mTxt = getLeftTitle();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTxt.getLayoutParams();
        if (params == null)
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = marginleft;
        mTxt.setLayoutParams(params);
    }

    /**
     * The size is read in dp units, not sp.
     */
    protected void setLeftTitleSize(int textsize) {
        mToolBar.getLeftTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
    }

    /**
     * Does nothing when mAdapter is null, for example before init has assigned it or when
     * getAdapter returned null.
     */
    protected void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * set the onItemLongClickListener unit for inner adapter callback
     */
    protected void setOnLongItemClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnItemLongClickListener(listener);
        }
    }


    protected void setRecycleViewBG(int resid) {
        mRecyclerView.setBackground(ContextCompat.getDrawable(mContext, resid));
    }

    protected void setRecycleviewBGColor(int resid) {
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(mContext, resid));
    }

    protected void setRefreshLayoutBG(int resid) {
        mRefreshLayout.setBackground(ContextCompat.getDrawable(mContext, resid));
    }

    protected void setRefreshLayoutBGColor(int resid) {
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(mContext, resid));
    }

    protected void setRefreshLayoutBGDrawableId(int resid) {
        mRefreshLayout.setBackgroundResource(resid);
    }

    /**
     * Applies the dp value as left and right padding and sets the top and bottom padding to zero.
     */
    protected void setRefreshLayoutHorizontalMargin(int padding) {
        mRefreshLayout
                .setPadding(DensityUtil.dp2px(mContext, padding), 0, DensityUtil.dp2px(mContext, padding), 0);
    }

    protected void setRefreshLayoutMargin(int left, int top, int right, int bottom) {
        mRefreshLayout.setPadding(DensityUtil.dp2px(mContext, left), DensityUtil.dp2px(mContext, top),
                DensityUtil.dp2px(mContext, right), DensityUtil.dp2px(mContext, bottom));
    }

    protected void setRight1Drawable(int resid) {
        mToolBar.setRightImage1(resid);
    }

    protected void setRight1DrawableClickListener(View.OnClickListener listener) {
        mToolBar.rightImage1Click(listener);
    }

    protected void setRight2Drawable(int resid) {
        mToolBar.setRightImage2(resid);
    }

    protected void setRight2DrawableClickListener(View.OnClickListener listener) {
        mToolBar.rightImage2Click(listener);
    }

    protected void setToolBarBG(int resid) {
        mToolBar.setBackground(ContextCompat.getDrawable(mContext, resid));
    }

    protected void setToolBarBGColor(int resid) {
        mToolBar.setBackgroundColor(ContextCompat.getColor(mContext, resid));
    }

    /**
     * true creates the empty view if needed and shows it; false hides it only if it has already
     * been created.
     */
    protected void showEmptyView(boolean show) {
        if (show) {
            checkEmptyView();
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    protected void showLottieLayout(boolean show) {
        lottieLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showRecycler(boolean show) {
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showToolBar(boolean show) {
        mToolBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Read once during init; returning true pads the root view by the status bar height.
     */
    public abstract boolean setImmersionStatusBarPadding();

    private void setStatusBarPadding() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        mRootView.setPadding(0, statusBarHeight, 0, 0);
    }

}
