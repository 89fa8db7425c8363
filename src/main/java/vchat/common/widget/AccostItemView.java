/*
 * Builds a vertical cell in code: a 56dp square avatar above a single-line name. The cell keeps
 * its own chosen flag, which each tap flips. setChoosed copies that flag into the view's selected
 * state and into its alpha, so a selector background and the fade always agree. The dialog fills
 * the cell with setData and reads the choice back with isChoosed.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

/**
 * One user of the accost dialog: avatar and name; a tap toggles whether the user is chosen, and an
 * unchosen item is shown faded.
 */
public class AccostItemView extends LinearLayout {

    private final FaceImageView avatarView;
    private final TextView nameView;
    private boolean choosed;

    public AccostItemView(Context context) {
        this(context, null);
    }

    public AccostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 56dp converted to pixels with the display density, for example 112 px at density 2.0;
        // the int cast drops any fraction.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        avatarView = new FaceImageView(context);
        avatarView.setPlaceholderRes(R.drawable.default_avatar);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setSingleLine();
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(0xFF313332);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Taps go through setChoosed so the flag, the selected state and the alpha change
        // together.
        setOnClickListener(v -> setChoosed(!choosed));
    }

    public void setData(UserBase user) {
        avatarView.setImageUrl(user.getThumbnailAvatar());
        nameView.setText(user.getShowNickname());
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
        setSelected(choosed);
        // Until setChoosed is first called, a new item has choosed false but still shows at the
        // default alpha of 1.
        setAlpha(choosed ? 1f : 0.5f);
    }

    public boolean isChoosed() {
        return choosed;
    }
}
