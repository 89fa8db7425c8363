package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Intimacy with a user as a small "12.5°C" label; hidden at no intimacy unless the caller keeps
 * it shown (the chat's title bar does).
 */
public class IntimateDegreeLabelView extends AppCompatTextView {

    private long mUserId;
    private String mAvatar;

    public IntimateDegreeLabelView(Context context) {
        super(context);
    }

    public IntimateDegreeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntimateDegree(float degree, long userId, String avatar) {
        bindDegree(degree, userId, avatar, false);
    }

    public void bindDegree(float degree, long userId, String avatar, boolean showZero) {
        mUserId = userId;
        mAvatar = avatar;
        setText(String.format(Locale.US, "%.1f°C", degree));
        setVisibility(degree > 0 || showZero ? VISIBLE : GONE);
    }

    public long getUserId() {
        return mUserId;
    }

    public String getAvatar() {
        return mAvatar;
    }
}
