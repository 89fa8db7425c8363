package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An unread-count badge: shows the count, "99+" above 99, and hides itself at zero or below.
 */
public class UnreadTextView extends AppCompatTextView {

    public UnreadTextView(Context context) {
        super(context);
    }

    public UnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnreadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumber(int count) {
        if (count <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
