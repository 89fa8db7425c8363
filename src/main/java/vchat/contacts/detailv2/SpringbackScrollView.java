/*
 * Builds a pull-down header layout inside a NestedScrollView. A RelativeLayout holds a header
 * FrameLayout and, below it, an optional content view that overlaps the header by 42dp. While
 * pulling at the top, the header container's top margin follows the pull distance, pushing the
 * header and content down. On release, ScalingRunnable animates that margin linearly back to zero
 * over 240 ms by reposting itself. Scroll changes drive a header parallax and notify
 * stateChangedListener only when the header moves between shown and hidden. InternalScrollView
 * takes upward nested scrolls from its child until it reaches its own scroll range.
 */
package vchat.contacts.detailv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.norvarel.framework.core.utils.ScreenUtil;

import vchat.contacts.R;
import vchat.contacts.widget.pulltozoomview.PullToSpringbackBase;

public class SpringbackScrollView extends PullToSpringbackBase<NestedScrollView> {
    private FrameLayout headerContainer;
    private RelativeLayout contentContainer;
    private ViewGroup.MarginLayoutParams headerLayoutParams;
    private final ScalingRunnable scalingRunnable = new ScalingRunnable();
    private int headerHeight;
    private View scrollContentView;


    public SpringbackScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        ((InternalScrollView) pullRootView).setOnScrollViewChangedListener((l, t, oldl, oldt) -> {
            // The header bottom grows with the pull margin, so difference equals scrollY minus
            // margin. Example: headerHeight 600, margin 0, scrollY 200 gives 200, and the header
            // scrolls to -130; the container moves up 200, so its content moves up only 70 on
            // screen.
            float difference = headerHeight - headerContainer.getBottom() + pullRootView.getScrollY();
            if (getZoomEnabled() && getParallax()) {
                if (difference > 0 && difference < headerHeight) {
                    headerContainer.scrollTo(0, -(int) (0.65 * difference));
                } else if (headerContainer.getScrollY() != 0) {
                    headerContainer.scrollTo(0, 0);
                }
            }

            if (stateChangedListener != null) {
                // A difference of headerHeight or more means the header has scrolled fully out.
                // headerShown makes the listener fire only on a change of state.
                if (difference >= headerHeight) {
                    if (headerShown) {
                        stateChangedListener.onScrollStateChanged(false);
                        headerShown = false;
                    }
                } else if (!headerShown) {
                    stateChangedListener.onScrollStateChanged(true);
                    headerShown = true;
                }
            }
        });

    }


    private void refreshHeaderView() {
        if (headerContainer != null) {
            headerContainer.removeAllViews();
            if (headerView != null) {
                headerContainer.addView(headerView);
            }
        }
    }

    @Override
    public void applyAttributes(TypedArray typedArray) {
        contentContainer = new RelativeLayout(getContext());

        headerContainer = new FrameLayout(getContext());

        if (headerView != null) {
            headerContainer.addView(headerView);
        }
        // The id is needed because the content view is placed with RelativeLayout.BELOW this id.
        headerContainer.setId(R.id.contacts_detail_header_container);

        ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentContainer.addView(headerContainer, headerParams);


        // An id of 0 means the attribute is absent. The view is inflated without a parent because
        // setScrollContentView supplies its layout params.
        int scrollDetailRes = typedArray.getResourceId(R.styleable.PullToZoomView_contentView, 0);
        if (scrollDetailRes > 0) {
            scrollContentView = LayoutInflater.from(getContext()).inflate(scrollDetailRes, null, false);

            if (scrollContentView != null) {
                setScrollContentView(scrollContentView);
            }
        }

        pullRootView.addView(contentContainer);
        // Read after the container is added to the RelativeLayout, whose own params support
        // margins; applyPullOffset and ScalingRunnable work through this object.
        headerLayoutParams = (ViewGroup.MarginLayoutParams) headerContainer.getLayoutParams();
    }

    @Override
    protected boolean canPullDown() {
        // A pull is allowed only while the scroll view is at its very top.
        return pullRootView.getScrollY() == 0 ;
    }

    @Override
    protected void applyPullOffset(int pullOffset) {
        // Stopping any running springback keeps it from overwriting the margin that the finger now
        // sets.
        if (scalingRunnable != null && !scalingRunnable.isFinished()) {
            scalingRunnable.stop();
        }

        if (headerLayoutParams != null) {
            // The absolute value is used, so the margin is never negative whatever the sign of the
            // offset.
            this.headerLayoutParams.topMargin = Math.abs(pullOffset);
            headerContainer.setLayoutParams(headerLayoutParams);
        }
    }

    @Override
    protected void onPullReleased() {
        // The springback starts from whatever margin the pull left.
        scalingRunnable.start(240);
    }

    @Override
    protected NestedScrollView createPullRootView(Context context, AttributeSet attributeSet) {
        return new InternalScrollView(context, attributeSet);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The height is taken at the first layout that yields a non-zero header height, and a zero
        // result is retried on later layouts.
        if (headerHeight == 0 && headerView != null) {
            headerHeight = headerContainer.getHeight();
            ((InternalScrollView) pullRootView).setHeaderHeight(headerHeight);
        }
    }

    @Override
    public void setHeaderView(View headerView) {
        if (headerView != null) {
            // A null view is ignored. Before applyAttributes the container is null, so only the
            // field is stored and applyAttributes adds the view.
            this.headerView = headerView;
            refreshHeaderView();
        }
    }

    public void setScrollContentView(View scrollContentView) {
        if (null != scrollContentView) {
            // Any previous content view is removed, so at most one sits under the header.
            if (null != this.scrollContentView) {
                contentContainer.removeView(this.scrollContentView);
            }

            this.scrollContentView = scrollContentView;

            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Anchored below the header, the content moves down together with the header's top
            // margin during a pull.
            contentParams.addRule(RelativeLayout.BELOW, headerContainer.getId());
            //设置负margin使内容布局上移
            contentParams.topMargin = -ScreenUtil.dip2px(42F);
            contentContainer.addView(this.scrollContentView, contentParams);
        }
    }

    protected static class InternalScrollView extends NestedScrollView {
        /**
         * Fallback information height used when no view with the simple-info id is found.
         */
        private final int defaultInfoHeight = ScreenUtil.dip2px(156f);
        private int scrollRange;
        private int headerHeight;
        private View simpleInfoView;
        private OnScrollViewChangedListener scrollChangedListener;

        private float lastX;
        private float lastY;

        private float totalDx;
        private float totalDy;

        public InternalScrollView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }


        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Travel totals restart with each gesture.
                    totalDy = totalDx = 0;
                    lastX = ev.getX();
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float xNow = ev.getX();
                    final float yNow = ev.getY();
                    totalDx += Math.abs(xNow - lastX);
                    totalDy += Math.abs(yNow - lastY);
                    lastX = xNow;
                    lastY = yNow;

                    // Cumulative horizontal travel beyond vertical hands the gesture to children.
                    // Example: moves of (10,3) then (8,4) give 18 against 7, so nothing is
                    // intercepted.
                    if (totalDx > totalDy) {
                        return false;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            if (null == simpleInfoView) {
                simpleInfoView = findViewById(R.id.contacts_simple_info_view);
            }

            // Recomputed on each layout; the info view lookup is cached once found.
            scrollRange = headerHeight + (simpleInfoView == null ? defaultInfoHeight : simpleInfoView.getHeight());
        }


        @Override
        public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // Only upward scrolls (dy > 0) are taken, and only until scrollRange. Downward scrolls
            // and scrolls past the range are left to the child.
            boolean innerScroll = dy > 0 && getScrollY() < scrollRange;

            if (innerScroll) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }


        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollChangedListener != null) {
                scrollChangedListener.onScrolled(l, t, oldl, oldt);
            }

        }

        public void setOnScrollViewChangedListener(OnScrollViewChangedListener scrollChangedListener) {
            this.scrollChangedListener = scrollChangedListener;
        }

        public void setHeaderHeight(int headerHeight) {
            // Example: a header of 600 px, a 60 px status bar and 86dp = 258 px at density 3 leave
            // 282.
            this.headerHeight = headerHeight - ScreenUtil.getStatusBarHeight(getContext()) - ScreenUtil.dip2px(86);
        }

    }

    protected interface OnScrollViewChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Linear springback of the header's top margin, driven by posting itself to the view on each
     * frame; finished starts true, so nothing runs until start.
     */
    class ScalingRunnable implements Runnable {
        private boolean finished = true;
        private long startTime;
        private int duration;
        private int startMargin;

        public ScalingRunnable() {
        }

        public boolean isFinished() {
            return this.finished;
        }

        public void stop() {
            this.finished = true;
        }

        public void start(int durationMillis) {
            // Without a header view no animation is scheduled.
            if (null != headerView) {
                this.startTime = SystemClock.elapsedRealtime();
                this.duration = durationMillis;
                this.startMargin = headerLayoutParams == null ? 0 : headerLayoutParams.topMargin;
                this.finished = false;
                SpringbackScrollView.this.post(this);
            }
        }


        @Override
        public void run() {
            // Ends silently if stopped, if there is no params object, or if there is no margin to
            // return.
            if (null == headerLayoutParams || this.finished || startMargin <= 0) {
                return;
            }

            // f is the elapsed fraction of the duration. Example: startMargin 120 after 60 of 240
            // ms gives f = 0.25 and a margin of 90.
            float f = (float) (SystemClock.elapsedRealtime() - this.startTime) / (float) this.duration;

            if (f <= 1.0F) {
                //按线性进度计算当前margin
                headerLayoutParams.topMargin = (int) (this.startMargin * (1.0F - f));
                headerContainer.setLayoutParams(headerLayoutParams);
                SpringbackScrollView.this.post(this);
            } else {
                // The final frame sets the margin to exactly zero, since the last in-range frame
                // can leave a few pixels.
                headerLayoutParams.topMargin = 0;
                headerContainer.setLayoutParams(headerLayoutParams);
                this.finished = true;
            }
        }
    }

}
