/*
 * RelativeLayout whose onTouchEvent returns true, so touches its children leave unhandled stop
 * here instead of reaching views underneath.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that consumes every touch event reaching it.
 */
public class TouchEventConsumerLayout extends RelativeLayout {
    public TouchEventConsumerLayout(Context context) {
        super(context);
    }

    public TouchEventConsumerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventConsumerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even for the down event makes this view receive the rest of the gesture,
        // which it then ignores.
        return true;
    }
}
