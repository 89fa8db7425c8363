/*
 * Load-more footer for a SmartRefreshLayout list. It shows a looping Lottie loading animation
 * while more data loads and swaps it for a title view once the layout reports there is no more
 * data. The layout drives it through the RefreshFooter callbacks: onStartAnimator starts playback,
 * onFinish cancels it and setNoMoreData toggles which child is visible. The other callbacks only
 * log or do nothing.
 */
package vchat.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.utils.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import vchat.common.R;

public class PullToRefreshFooter extends FrameLayout implements RefreshFooter {

    private LottieAnimationView lottieView;
    /**
     * Mirrors the last value passed to setNoMoreData; it starts false, so the animation side shows
     * until the layout says otherwise.
     */
    private boolean noMoreData = false;
    private View titleView;

    public PullToRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PullToRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 上拉加载组件
     */
    private void initView() {
        // Inflated without a parent and then added to this FrameLayout as its only child. The
        // Lottie asset is loaded by name from the app assets and set to loop until cancelled.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pullrefresh_header, null);
        this.lottieView = view.findViewById(R.id.lottie_loading);
        this.titleView = view.findViewById(R.id.pull_footer_title);
        this.lottieView.setAnimation("pulltorefresh_animation.json");
        this.lottieView.setRepeatCount(ValueAnimator.INFINITE);
        addView(view);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @NonNull
    @Override
    public View getView() {
        // The footer itself, not the inflated child, is the view the refresh layout places.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported as unsupported, matching the empty onHorizontalDrag.
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.OooO0o;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        LogUtil.debug("jordan_refreshheader", "finish animator success== " + success);
        // Cancels the loop started in onStartAnimator. Returns 0 whether or not the load
        // succeeded.
        this.lottieView.cancelAnimation();
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        LogUtil.debug("jordan_refreshheader", "onInitialized");
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        LogUtil.debug("jordan_refreshheader", "onMoving percent== " + percent + " isDragging== " + isDragging);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        LogUtil.debug("jordan_refreshheader", "onReleased");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        LogUtil.debug("jordan_refreshheader", "start animator");
        // With no more data the Lottie view is hidden, so playback is skipped.
        if (!this.noMoreData) {
            this.lottieView.playAnimation();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        LogUtil.debug("jordan_refreshheader", "onStateChanged");
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        LogUtil.debug("jordan_refreshheader", "setNoMoreData() noMoreData== " + noMoreData + " mNoMoreData== " + this.noMoreData);
        // Visibility changes only on a real change of state, and after a change the title and the
        // Lottie view are always in opposite states. The method returns true for every call,
        // changed or not.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            titleView.setVisibility(noMoreData ? VISIBLE : GONE);
            lottieView.setVisibility(noMoreData ? GONE : VISIBLE);
        }
        return true;
    }
}
