/*
 * An abstract floating view that follows the finger and, on release, slides to the nearer
 * horizontal side. A touch listener turns move events into per-event pixel offsets for onDragMove.
 * A release within the touch slop of the press calls onDragClick, and every release then animates
 * the x position through moveToX for 200 ms. Subclasses move the view in those callbacks, and this
 * class reads the position back with getX. A new press cancels any running slide.
 */
package vchat.contacts.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

public abstract class FloatDragView extends RelativeLayout {

    /**
     * Press and release points in screen coordinates, kept for the click test; the listener keeps
     * its own copies that move with the finger.
     */
    private float downX, downY, upX, upY;
    private ValueAnimator animator;
    /**
     * Interpolator for the slide; when it is left null, a lazily created DecelerateInterpolator is
     * used.
     */
    TimeInterpolator interpolator;
    private TimeInterpolator defaultInterpolator;
    private int touchSlop;

    /**
     * Width used to choose the snap side and to compute the right target. It defaults to the
     * screen width and can be replaced through setParentWidth.
     */
    int parentWidth = DensityUtil.getScreenWidth();

    /**
     * Left snap target, and the gap kept from the right edge when snapping right; both start at 0.
     */
    int minX = 0;
    int margin = 0;

    public FloatDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DensityUtil.getScreenHeight();
        initTouchListener();
    }

    private void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void initTouchListener() {
        // initParams is called from this constructor, before a subclass's field initializers and
        // constructor body run, so it cannot rely on them.
        initParams();
        touchSlop = ViewConfiguration.get(KlCore.getApplicationContext()).getScaledTouchSlop();
        setOnTouchListener(new OnTouchListener() {
            float deltaX;
            float deltaY;
            float downX;
            float downY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();

                        FloatDragView.this.downX = event.getRawX();
                        FloatDragView.this.downY = event.getRawY();
                        // Stops a slide in progress so the finger takes over. Cancelling also ends
                        // the animator, and its end listener then clears it.
                        cancelAnimator();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are measured from the previous event, and the reference point
                        // then moves up. Each onDragMove therefore gets only the step since the
                        // last move, truncated to whole pixels.
                        deltaX = event.getRawX() - downX;
                        deltaY = event.getRawY() - downY;
                        float deltaX1 = deltaX;
                        float deltaY1 = deltaY;
                        float left = getX();
                        float top = getY();
                        onDragMove((int) deltaX1, (int) deltaY1);
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        boolean click = false;
                        FloatDragView.this.upX = event.getRawX();
                        FloatDragView.this.upY = event.getRawY();
                        // Both axes must stay under the touch slop between press and release. With
                        // slop 16, a 10 px shift is a click and a 20 px shift is not. A click
                        // still snaps afterwards.
                        if (Math.abs(upX - FloatDragView.this.downX) < touchSlop && Math.abs(upY - FloatDragView.this.downY) < touchSlop)
                            click = true;
                        LogUtil.d("jdoe_msg_ind","clicked:" +click);
                        if (click) {
                            onDragClick();
                        }
                        // 松手后贴向较近的一侧
                        int left1 = (int) getX();
                        // Twice the left edge plus the width exceeds parentWidth exactly when the
                        // view's centre is past the middle. With parentWidth 1080 and width 100,
                        // left 600 gives 1300 and snaps right to 980 minus margin; left 400 gives
                        // 900 and snaps to minX.
                        int right = left1 * 2 + v.getWidth();
                        int target;
                        if (right > parentWidth) {
                            target = parentWidth - v.getWidth() - margin;
                        } else {
                            target = minX;
                        }
                        // Animates plain ints rather than a property, so the update listener must
                        // apply each value through moveToX.
                        animator = ObjectAnimator.ofInt(left1, target);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int x = (Integer) animation.getAnimatedValue();
                                moveToX(x);
                            }
                        });
                        startAnimation();
                        break;
                    default:
                        break;
                }

                // Returning true consumes every touch, so the view's own click handling never sees
                // these events.
                return true;
            }
        });
    }

    private void startAnimation() {
        if (interpolator == null) {
            if (defaultInterpolator == null) {
                defaultInterpolator = new DecelerateInterpolator();
            }
            interpolator = defaultInterpolator;
        }
        animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Drops its listeners and clears the field once finished, so the next press finds
                // no animator to cancel.
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator = null;
            }
        });
        animator.setDuration(200).start();
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public void setParentHeight(int parentHeight) {
    }

    protected abstract void onDragClick();

    protected abstract void initParams();

    protected abstract void onDragMove(int deltaX, int deltaY);

    protected abstract void moveToX(int x);
}
