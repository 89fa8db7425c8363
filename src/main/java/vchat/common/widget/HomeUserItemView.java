/*
 * Builds a square-picture cell in code: a FrameLayout holding the avatar, with a translucent strip
 * along its bottom. The strip carries the name on the left and the chat button on the right. bind
 * fills both texts from a User and sets or clears an outline. The outline is drawn as the
 * foreground, so it sits over the picture without changing the layout. mChatButton is public and
 * the cell sets no click handler on it, leaving that to the list.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.User;

/**
 * One user cell of the home list: picture, nickname with age, and the chat button
 * (mChatButton, whose click the list sets). The selected cell is outlined.
 */
public class HomeUserItemView extends FrameLayout {

    public final TextView mChatButton;
    private final FaceImageView mAvatar;
    private final TextView mName;

    public HomeUserItemView(Context context) {
        this(context, null);
    }

    public HomeUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp of padding around the bottom strip, converted to pixels.
        int pad = DensityUtil.dp2px(context, 6f);
        mAvatar = new FaceImageView(context);
        mAvatar.setRatio(1f);
        mAvatar.setPlaceholderRes(R.drawable.default_avatar);
        addView(mAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, pad, pad, pad);
        bottom.setBackgroundColor(0x80000000);
        mName = new TextView(context);
        mName.setTextColor(Color.WHITE);
        // Width 0 with weight 1 lets the name take whatever width the button leaves.
        bottom.addView(mName, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mChatButton = new TextView(context);
        mChatButton.setTextColor(Color.WHITE);
        bottom.addView(mChatButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Gravity.BOTTOM pins the strip over the lower edge of the picture.
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** position and channel name the cell in the list; selected outlines it. */
    public void bind(User user, int position, String channel, boolean selected) {
        mAvatar.setImageUrl(user.getThumbnailAvatar());
        Integer age = user.getAge();
        // A null, zero or negative age shows the nickname alone; otherwise the age follows after a
        // space, as in "nickname 23".
        mName.setText(age == null || age <= 0 ? user.getNickname() : user.getNickname() + " " + age);
        // getIsChat true labels the button 聊天 (chat); otherwise it reads 视频 (video).
        mChatButton.setText(user.getIsChat() ? "聊天" : "视频");
        setSelected(selected);
        if (selected) {
            // Only the stroke is set, so the drawable's inside stays transparent and the picture
            // shows through the outline.
            GradientDrawable outline = new GradientDrawable();
            outline.setStroke(DensityUtil.dp2px(getContext(), 2f), 0xFFFF4D70);
            setForeground(outline);
        } else {
            setForeground(null);
        }
    }
}
