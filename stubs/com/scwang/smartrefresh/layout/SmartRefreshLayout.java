// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served here. Written from
// the callers: a ViewGroup that hosts one content view plus an optional header (a child that is a
// RefreshHeader) and footer (a child that is a RefreshFooter). Pulling the content down past its top
// (or calling autoRefresh) starts a refresh and calls the refresh listener; pulling up past its end,
// or ending a scroll gesture at the end while auto load-more is on, starts a load-more and calls the
// load-more listener. finishRefresh/finishLoadMore let the header/footer finish and close them.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull progress is kept in mSpinner, the content offset in px: positive means the header is
 * showing and negative means the footer is. Unlike SmartRefreshLayout, this layout takes no
 * nested-scrolling callbacks, so it sees pulls only through its own touch interception. It also
 * never reads getSpinnerStyle, so the header and footer always slide along with the content
 * whatever style they report.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mLoadMoreSetByCaller = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader)) mContent = child;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) mContent = null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        mHeaderHeight = measureEdge(mHeader, innerWidth);
        mFooterHeight = measureEdge(mFooter, innerWidth);
        int height = getPaddingTop() + getPaddingBottom() + contentHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int measureEdge(RefreshHeader edge, int widthSpec) {
        if (edge == null) return 0;
        View view = edge.getView();
        LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - mHeaderHeight, left + v.getMeasuredWidth(), top);
            if (changed) mHeader.onInitialized(this, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + mFooterHeight);
            if (changed) mFooter.onInitialized(this, mFooterHeight, maxDrag(mFooterHeight));
        }
    }

    private int trigger(int edgeHeight) {
        return edgeHeight > 0 ? edgeHeight : mDefaultTrigger;
    }

    private int maxDrag(int edgeHeight) {
        return 2 * trigger(edgeHeight);
    }

    // ---- touch ----

    private boolean canContentScrollUp() {
        return mContent != null && mContent.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return mContent != null && mContent.canScrollVertically(1);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private boolean startDragIfPulled(float y) {
        if (mState != RefreshState.None) return false;
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScrollUp()) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && canLoadMore() && !canContentScrollDown()) {
            mPullDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = y + (mPullDown ? mTouchSlop : -mTouchSlop);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean handled = super.dispatchTouchEvent(ev);
        // This check runs only when a finger lifts, so a fling that reaches the end after lift-off
        // starts no load-more here. SmartRefreshLayout also auto-loads when a fling brings the
        // content to its end.
        if (action == MotionEvent.ACTION_UP && !mDragging && mEnableAutoLoadMore && canLoadMore()
                && mState == RefreshState.None && canContentScrollUp() && !canContentScrollDown()) {
            // A scroll gesture that ends with the content at its end loads more.
            startLoadMore();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfPulled(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfPulled(ev.getY())) return true;
                // The pull follows the finger linearly at half rate and stops hard at twice the
                // trigger height. SmartRefreshLayout instead damps the pull on a curve and by
                // default lets it reach 2.5 times the header or footer height.
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                if (mPullDown) {
                    moveSpinner((int) Math.min(Math.max(offset, 0), maxDrag(mHeaderHeight)), true);
                } else {
                    moveSpinner((int) Math.max(Math.min(offset, 0), -maxDrag(mFooterHeight)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mSpinner > 0 && mSpinner >= trigger(mHeaderHeight)) {
            startRefresh();
        } else if (mSpinner < 0 && -mSpinner >= trigger(mFooterHeight)) {
            startLoadMore();
        } else {
            animateSpinner(0);
            setState(RefreshState.None);
        }
    }

    // ---- spinner and state ----

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
            if (spinner >= 0) {
                int h = trigger(mHeaderHeight);
                mHeader.onMoving(dragging, spinner / (float) h, spinner, mHeaderHeight, maxDrag(mHeaderHeight));
            }
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
            if (spinner <= 0) {
                int h = trigger(mFooterHeight);
                mFooter.onMoving(dragging, -spinner / (float) h, -spinner, mFooterHeight, maxDrag(mFooterHeight));
            }
        }
        if (dragging) {
            if (spinner > 0) {
                setState(spinner >= trigger(mHeaderHeight) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= trigger(mFooterHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) mAnimator.cancel();
        if (mSpinner == to) {
            moveSpinner(to, false);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, maxDrag(mHeaderHeight));
            mHeader.onStartAnimator(this, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, maxDrag(mFooterHeight));
            mFooter.onStartAnimator(this, mFooterHeight, maxDrag(mFooterHeight));
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void close(Boolean noMoreData) {
        animateSpinner(0);
        setState(RefreshState.None);
        if (noMoreData != null) setNoMoreData(noMoreData);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetByCaller) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByCaller = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether ending a scroll at the content's end loads more without a pull. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
    }

    /** Starts a refresh as if pulled (on the next frame); false when refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        // SmartRefreshLayout animates the header open through the pull states before it refreshes.
        // Here the state jumps straight to Refreshing on the next frame, so headers see no
        // PullDownToRefresh or ReleaseToRefresh during an auto refresh.
        if (!mEnableRefresh || mState != RefreshState.None) return false;
        mHandler.post(() -> {
            if (mState == RefreshState.None) startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header closes as soon as its own onFinish delay has passed. SmartRefreshLayout's
        // no-argument finishRefresh also waits until at least 300 ms have passed since the refresh
        // began.
        if (mState == RefreshState.Refreshing) {
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            mHandler.postDelayed(() -> {
                if (mState == RefreshState.RefreshFinish) close(null);
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This uses zero delay. SmartRefreshLayout's no-argument finishLoadMore also keeps the
        // footer open until at least 300 ms have passed since loading started.
        return finishLoadMore(0, true, null);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return finishLoadMore(delayed, success, Boolean.valueOf(noMoreData));
    }

    private RefreshLayout finishLoadMore(int delayed, boolean success, Boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.Loading) {
                int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
                setState(RefreshState.LoadFinish);
                mHandler.postDelayed(() -> {
                    if (mState == RefreshState.LoadFinish) close(noMoreData);
                }, delay);
            } else if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
        }, delayed);
        return this;
    }
}
