/*
 * Text view for a user name that shows the caller's default color, switching to the shared VIP
 * color resource when the user's VIP value is non-zero.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class UserNameView extends AppCompatTextView {
    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserNameColor(UserBase user, @ColorInt int defaultColor) {
        // The default is applied first so a reused view drops a VIP color left from an earlier
        // user; a null user keeps the default.
        setTextColor(defaultColor);
        if (user != null && user.getVip() != 0) setVipColor();
    }

    public void setVipColor() {
        setTextColor(ContextCompat.getColor(KlCore.getApplicationContext(), R.color.common_vip_color));
    }
}
