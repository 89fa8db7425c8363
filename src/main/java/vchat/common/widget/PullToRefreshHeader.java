/*
 * Pull-to-refresh header for SmartRefreshLayout that ties a Lottie animation to the pull gesture.
 * While the user drags, onMoving scrubs the animation in proportion to the pull distance. Once the
 * layout starts refreshing, onStartAnimator plays it in a loop, and onFinish cancels it. State
 * changes are only logged, and the horizontal-drag and colour callbacks do nothing.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import vchat.common.R;

public class PullToRefreshHeader extends FrameLayout implements RefreshHeader {

    LottieAnimationView lottieView;
    public PullToRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PullToRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 下拉刷新组件
     */
    private void initView() {
        // Built like the footer's child: inflated without a parent, given the looping asset and
        // added as the only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pullrefresh_header, null);
        lottieView = view.findViewById(R.id.lottie_loading);
        lottieView.setAnimation("pulltorefresh_animation.json");
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        addView(view);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this header, so the layout measures and moves it directly.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.OooO0o;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the looping playback and returns 0 whatever the success flag.
        lottieView.cancelAnimation();
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger drags with percent from 0 to 2 move the animation; movement after release
        // and pulls beyond percent 2 are ignored.
        if (!(isDragging && percent >= 0 && percent <= 2)) {
            return;
        }
        // Halving maps the accepted range onto Lottie's 0 to 1 progress: percent 1.0 shows the
        // midpoint and 2.0 the end.
        lottieView.setProgress(percent * 0.5f);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Starts the looping playback that runs until onFinish cancels it.
        lottieView.playAnimation();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        LogUtil.info("lihuafresh", oldState + " " + newState);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

}
