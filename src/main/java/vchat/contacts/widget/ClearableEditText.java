/*
 * An edit text that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties itself when that icon is tapped. Focus changes and text changes both
 * recompute the icon. Each recompute, each text change and each clear is reported through its own
 * optional listener.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import vchat.contacts.R;

public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;
    private Context context;

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadClearIcon();
    }

    private void loadClearIcon() {
        // Loaded in both constructors; the icon is shown only through setClearIconVisible.
        clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_search_close);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right one. Intrinsic bounds
        // give the icon the width the touch test measures. contentListener is called on every
        // recompute, even when visibility did not change.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        if (contentListener != null) {
            contentListener.onClearIconVisibilityChanged(visible);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Gaining focus shows the icon only if text is already present; losing focus always
            // hides it.
            setClearIconVisible(focused && length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Every edit re-evaluates the icon, so emptying the text, including through the icon,
        // hides it.
        setClearIconVisible(hasFocus() && text.length() > 0);
        if (textChangeListener != null) {
            textChangeListener.onTextChanged2(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击右侧清除图标时清空内容
            Drawable drawable = getCompoundDrawables()[2];
            // The tap counts when its x falls inside the icon's strip at the right edge. With
            // width 300, right padding 10 and a 40 px icon, x from 250 to 290 clears the text.
            if (drawable != null && event.getX() <= (getWidth() - getPaddingRight()) && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        }
        // The event always goes on to the normal handler, so cursor and focus behave as usual even
        // after a clear.
        return super.onTouchEvent(event);
    }

    private OnContentListener contentListener;

    public void setOnClearableClickListener(OnClearableClickListener clearListener) {
        this.clearListener = clearListener;
    }

    private OnClearableClickListener clearListener;

    public void setOnContentListener(OnContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    private OnTextChangeListener textChangeListener;

    public interface OnClearableClickListener {
        void onClear();
    }

    public interface OnContentListener {
        void onClearIconVisibilityChanged(boolean visible);
    }

    public interface OnTextChangeListener {
        void onTextChanged2(CharSequence charSequence);
    }

}
