/*
 * Single-line text view whose marquee scrolls without real focus. isFocused always reports true,
 * and losing focus or window focus is not passed to the superclass, so the scroll started on focus
 * gain is never stopped by focus loss. The repeat limit starts at -1, which TextView treats as
 * repeating forever, and setMarqueeNum can change it.
 */
package vchat.common.widget.customview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private int marqueeRepeatLimit = -1;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeRepeatLimit);
        setSingleLine(true);
        setLines(1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach TextView, so a focus loss cannot stop the running marquee.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    /**
     * The count is stored in the field as well as applied, so the field keeps the current limit.
     */
    public void setMarqueeNum(int num) {
        this.marqueeRepeatLimit = num;
        setMarqueeRepeatLimit(num);
    }
}
