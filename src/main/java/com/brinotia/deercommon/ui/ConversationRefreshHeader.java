/*
 * Draws a SmartRefreshLayout header in which a cover image sweeps across a background image while
 * a refresh runs. The refresh layout calls onStartAnimator when refreshing begins, which shows the
 * cover and starts a looping horizontal animator. When the refresh ends it calls onFinish, which
 * stops that animator, returns the cover to its start and hides it. The drag and state callbacks
 * are empty, so pulling the header changes nothing inside it.
 */
package com.brinotia.deercommon.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinotia.deercommon.R;
import com.kevin.core.utils.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ConversationRefreshHeader extends FrameLayout implements RefreshHeader {
    private ImageView ivBg;
    private ImageView ivCover;
    /**
     * Created on the first onStartAnimator and reused after that; onFinish checks for null because
     * it can run before any start.
     */
    private ValueAnimator transAnimator;

    public ConversationRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ConversationRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With a null parent the layout root's own layout_ attributes are not applied. addView
        // then gives that root FrameLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivCover = view.findViewById(R.id.iv_cover);
        this.addView(view);
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ivCover.setVisibility(VISIBLE);
        // The travel range is measured only at the first start, and later refreshes reuse it even
        // if the images were resized. With a 300 px background and a 100 px cover, the cover moves
        // from 0 to 200 px.
        if(transAnimator ==null){
            // slide the cover across the free width of the background
            transAnimator = ValueAnimator.ofInt(0, ViewUtils.getViewWidth(ivBg)-ViewUtils.getViewWidth(ivCover));
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int translateX = (int) animation.getAnimatedValue();
                    ivCover.setTranslationX(translateX);
                }
            });
            // Each pass takes 400 ms and restarts from 0 instead of reversing, so the cover jumps
            // back to the left and sweeps again until onFinish cancels it.
            transAnimator.setDuration(400);
            transAnimator.setRepeatCount(ValueAnimator.INFINITE);
            transAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        transAnimator.start();

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the view the refresh layout places, because the inflated layout was
        // added to it as a child.
        return ConversationRefreshHeader.this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.OooO0o0;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Cancelling leaves the cover at its last offset, so the translation is reset to 0 by
        // hand. INVISIBLE, unlike GONE, keeps the cover's space in the layout.
        if (transAnimator != null && transAnimator.isRunning()) {
            transAnimator.cancel();
        }
        ivCover.setTranslationX(0);
        ivCover.setVisibility(INVISIBLE);
        // SmartRefreshLayout waits this many milliseconds before rolling the header back.
        return 200;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
