/*
 * Displays a user's age as the text of a badge whose background and leading icon depend on a sex
 * code. Both public setters do the same work, one from a raw code and one from a UserBase. Code 1
 * picks the male2 drawables, and every other value, 0 included, falls through to the female2 ones.
 * An age of 0 is not printed.
 */
package vchat.common.widget.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class UserAgeView extends FrameLayout {

    /**
     * The only child view this class changes; its id is tv_gender even though it carries the age.
     */
    private AppCompatTextView ageText;

    public UserAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserAgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View inflate = inflate(getContext(), R.layout.view_user_age_layout, this);
        ageText = inflate.findViewById(R.id.tv_gender);
    }

    public void setGenderAndAge(int sex, int age) {
        if (sex == 1) {
            ageText.setBackgroundResource(R.drawable.common_shape_bg_male2);
            Drawable drawable = getResources().getDrawable(R.drawable.common_icon_male2);
            // The icon goes on the left, at its intrinsic size.
            ageText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            ageText.setBackgroundResource(R.drawable.common_shape_bg_female2);
            Drawable drawable = getResources().getDrawable(R.drawable.common_icon_female2);
            ageText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Any non-zero age, negatives included, is shown in decimal, e.g. 27 becomes "27"; 0 sets
        // empty text.
        if (age != 0) {
            ageText.setText(String.valueOf(age));
        } else {
            ageText.setText("");
        }
    }

    /**
     * Only getSex is read from base, and the age comes in separately; a null base throws.
     */
    public void setUserInfo(UserBase base, int age) {
        if (base.getSex() == 1) {
            ageText.setBackgroundResource(R.drawable.common_shape_bg_male2);
            Drawable drawable = getResources().getDrawable(R.drawable.common_icon_male2);
            ageText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            ageText.setBackgroundResource(R.drawable.common_shape_bg_female2);
            Drawable drawable = getResources().getDrawable(R.drawable.common_icon_female2);
            ageText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (age != 0) {
            ageText.setText(String.valueOf(age));
        } else {
            ageText.setText("");
        }
    }
}
