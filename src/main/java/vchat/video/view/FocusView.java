/*
 * Full-area touch overlay for tap-to-focus. onTouchEvent records a tap point on ACTION_DOWN and
 * marks the gesture as moved after a drift of over 30 dp. On a short ACTION_UP it stamps the focus
 * time, triggers a redraw and reports the point to the focus listener. onDraw then flashes a focus
 * icon at that point for about 500 ms while focusing is enabled. getRect turns the last tap point
 * into a focus area on a -1000..1000 grid.
 */
package vchat.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import vchat.video.R;

public class FocusView extends View {
    private OnPaddingTouchConfigListener paddingTouchListener = null;
    private OnTouchConfigListener touchListener = null;
    private boolean canFocus = false;
    private final Rect focusRect = new Rect();
    /**
     * One shared instance so removeCallbacks in onDraw can cancel the delayed redraw posted
     * earlier.
     */
    private final Runnable invalidateRunnable = this::invalidate;
    private long lastFocusTime = 0L;
    private long lastTouchTime = 0L;
    private int touchX = 0;
    private int touchY = 0;
    private int animFrame = 0;
    /**
     * Starts true so nothing is drawn before the first ACTION_DOWN.
     */
    private boolean moved = true;

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 30 dp at density
        // 2.75 gives 82.5 + 0.5, cast to 83.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Rect toFocusArea(int x, int y) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A 200 px square centred on the point, shifted below into the coordinates of the
        // outermost ancestor view by adding each ancestor's left and top.
        Rect mFocusArea = new Rect(x - 100, y - 100, x + 100, y + 100);
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            parent = parentView.getParent();
            mFocusArea.left += parentView.getLeft();
            mFocusArea.top += parentView.getTop();
            mFocusArea.right = mFocusArea.left + 200;
            mFocusArea.bottom = mFocusArea.top + 200;
        }

        // Scales against this view's measured size, so it needs a measured, non-zero width and
        // height; for example, width 1000, height 2000 and a box 400..600 by 900..1100 map to
        // -200, -100, 200, 100.
        int left = mFocusArea.left * 2000 / width - 1000;
        int top = mFocusArea.top * 2000 / height - 1000;
        int right = mFocusArea.right * 2000 / width - 1000;
        int bottom = mFocusArea.bottom * 2000 / height - 1000;
        // 限制在 -1000 到 1000 的范围内
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        return new Rect(left, top, right, bottom);
    }

    private boolean isCanFocus() {
        return canFocus;
    }

    public Rect getRect() {
        return toFocusArea(touchX, touchY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only while focusing is enabled, the finger has not drifted, and under 500 ms have
        // passed since the last accepted tap.
        if (isCanFocus() && !moved && System.currentTimeMillis() - lastFocusTime < 500L) {
            // Frame parity alternates the icon between 50 dp and 40 dp.
            animFrame++;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_focus);
            if (animFrame % 2 == 0) {
                int size = dpToPx(50f);
                focusRect.left = touchX - size / 2;
                focusRect.top = touchY - size / 2;
                focusRect.right = focusRect.left + size;
                focusRect.bottom = focusRect.top + size;
                drawable.setBounds(focusRect);
                drawable.draw(canvas);
                // The redraw 501 ms later falls outside the 500 ms window, so that frame draws
                // nothing and clears the icon.
                postDelayed(invalidateRunnable, 501L);
            } else {
                // Drops a pending 501 ms redraw, then redraws after 20 ms so the next, even frame
                // shows the larger icon.
                removeCallbacks(invalidateRunnable);
                int size = dpToPx(40f);
                focusRect.left = touchX - size / 2;
                focusRect.top = touchY - size / 2;
                focusRect.right = focusRect.left + size;
                focusRect.bottom = focusRect.top + size;
                drawable.setBounds(focusRect);
                drawable.draw(canvas);
                postInvalidateDelayed(20L);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The padding listener receives every event except within 500 ms after a reported focus
        // tap.
        if (System.currentTimeMillis() - lastTouchTime > 500L) {
            if (paddingTouchListener != null) {
                paddingTouchListener.onPaddingTouch(event);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Tap points are stored only inside a band as tall as the view is wide, centred
            // vertically and raised by 70 dp; outside it the previous point is kept.
            int padding = (measuredHeight - measuredWidth) / 2 - dpToPx(70f);
            if (event.getY() > padding && event.getY() <= padding + measuredWidth) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
            }
            // Reset on every press, even one outside the band.
            moved = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(touchX - event.getX()) > dpToPx(30f) || Math.abs(touchY - event.getY()) > dpToPx(30f)) {
                moved = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(touchX - event.getX()) < dpToPx(30f) && Math.abs(touchY - event.getY()) < dpToPx(30f)) {
            // Any release within 30 dp of the stored point restarts the focus animation, even
            // after a drift; the listener is told only when the drift flag is still clear.
            lastFocusTime = System.currentTimeMillis();
            invalidate();
            if (!moved && touchListener != null) {
                touchListener.onFocusTouch(event.getX(), event.getY());
                lastTouchTime = System.currentTimeMillis();
            }
        }
        // Consumes every event so this view receives the whole gesture.
        return true;
    }

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    public void setOnPaddingTouchConfigListener(OnPaddingTouchConfigListener listener) {
        this.paddingTouchListener = listener;
    }


    public void setOnTouchConfigListener(OnTouchConfigListener listener) {
        this.touchListener = listener;
    }

    interface OnPaddingTouchConfigListener {
        void onPaddingTouch(MotionEvent event);
    }

    interface OnTouchConfigListener {
        void onFocusTouch(float x, float y);
    }
}
