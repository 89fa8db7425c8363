/*
 * Inflates the avatar layout into this RelativeLayout and, through bind, loads the user's avatar
 * and decorates it with an online-status ring, a status badge button and a target line. bind picks
 * drawables, text and sizes from the user's online status code and a size type (0 large, 1 small),
 * converting dp to pixels with DensityUtil. The sizes are written as
 * ConstraintLayout.LayoutParams, so the badge, avatar and line must sit inside a ConstraintLayout
 * in the inflated layout or the casts fail. setAvatarFrameImage adds an optional frame image over
 * the avatar.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.User;
import vchat.common.manager.UserManager;

/**
 * 显示用户头像和在线状态
 */
public class OnlineStatusAvatarView extends RelativeLayout {

    /**
     * Child views are found once in initView and changed in place by bind and the size helpers, so
     * anything one bind sets stays until a later bind overwrites it.
     */
    FaceImageView avatarView;
    FaceImageView avatarFrameView;
    View circleView;
    AppCompatButton statusButton;
    View targetLineView;
    public OnlineStatusAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OnlineStatusAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A non-null root with no attachToRoot flag attaches the inflated tree to this view, so
        // the returned view is this layout itself and the lookups below search its children.
        View statusAvatarView = inflater.inflate(R.layout.view_onlinestatususeravatar,this);
        avatarView = (FaceImageView) statusAvatarView.findViewById(R.id.user_avatar);
        avatarFrameView = (FaceImageView) statusAvatarView.findViewById(R.id.avatar_frame);
        circleView = statusAvatarView.findViewById(R.id.circle_view);
        statusButton = (AppCompatButton) statusAvatarView.findViewById(R.id.status_btn);
        targetLineView = statusAvatarView.findViewById(R.id.target_line);

    }

    /**
     * 设置用户头像在线状态信息
     * @param user 用户
     * @param type 0为大尺寸样式， 1为小尺寸样式
     */
    public void bind(User user,int type) {
        avatarView.setPlaceholderRes(R.drawable.default_avatar);
        avatarView.setRoundRect(DensityUtil.dp2px(getContext(),4));
        // The avatar is loaded for every user; only the decorations below depend on the user's
        // flags.
        avatarView.setImageUrl(user.getThumbnailAvatar());
        // Only users flagged as MCN or online master get the ring, badge and line; all other users
        // take the else branch, which hides all three.
        if (user.isMcnUser() || user.isOnLineMasterUser()) {
            circleView.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.VISIBLE);
            targetLineView.setVisibility(VISIBLE);
            if (type == 1) {
                setTargetLineMargin(3);
                statusButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,7);
            }
            // Status codes are 0 offline, 1 the one-minute-ago text, 2 online and 3 leave. Any
            // other value leaves the badge and ring styled as an earlier bind or the layout left
            // them, although they were made visible above.
            if (user.getOnlineStatus() == 0){
                statusButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.gray_btn_bg_12));
                statusButton.setText(KlCore.getApplicationContext().getString(R.string.common_text_offline));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_border_gray_bg));
                    // The large offline badge is 50 by 16 dp. The small style below uses 29 by 10
                    // dp and also sets the avatar to 34 by 34 dp, which no large branch sets.
                    setStatusButtonSize(50,16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_1dp_border_gray_bg));
                    setStatusButtonSize(29,10);
                    setAvatarSize(34,34);
                }
            } else if (user.getOnlineStatus() ==1) {
                // Status 1 reuses the offline gray badge and ring and differs only in text and
                // badge width.
                statusButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.gray_btn_bg_12));
                statusButton.setText(KlCore.getApplicationContext().getString(R.string.one_min_ago));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_border_gray_bg));
                    // At 64 by 16 dp this is the same width as the large leave badge.
                    setStatusButtonSize(64,16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_1dp_border_gray_bg));
                    setStatusButtonSize(37,10);
                    setAvatarSize(34,34);
                }
            } else if (user.getOnlineStatus() ==2) {
                // Online is the only status whose badge background changes with the style: a round
                // shape with a gradient-border ring for large, green badge and green ring for
                // small.
                statusButton.setText(KlCore.getApplicationContext().getString(R.string.common_text_online));
                if (type == 0) {
                    statusButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_round_btn_shape_bg));
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_border_gradient_bg));
                    setStatusButtonSize(49,16);
                } else {
                    statusButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.green_btn_bg_12));
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_1dp_border_green_bg));
                    setStatusButtonSize(28,10);
                    setAvatarSize(34,34);
                }
            } else if (user.getOnlineStatus() ==3) {
                statusButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_round_btn_leave_bg));
                statusButton.setText(KlCore.getApplicationContext().getString(R.string.common_text_leave));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_border_leave_bg));
                    setStatusButtonSize(64,16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.common_circle_1dp_border_leave_bg));
                    setStatusButtonSize(37,10);
                    setAvatarSize(34,34);
                }
            }
        } else {
            circleView.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            targetLineView.setVisibility(View.GONE);
        }
        // This check runs after the branches, so for the signed-in user's own avatar the badge is
        // hidden and the ring background cleared whatever the status. The target line keeps
        // whatever the branches set.
        if (UserManager.getInstance().getUserInfo().userId == user.getUserId()) {
            statusButton.setVisibility(View.GONE);
            circleView.setBackground(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); //测量自己的长宽
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

    }

    /**
     * 设置头像装饰框
     * @param avatarFrameUrl 装饰框图片地址
     */
    public void setAvatarFrameImage(String avatarFrameUrl) {
        // The frame is made visible before loading and nothing in this class hides it again, so it
        // stays shown for later binds.
        avatarFrameView.setVisibility(VISIBLE);
        avatarFrameView.setImageUrl(avatarFrameUrl);
    }

    /**
     * Converts the dp width and height to pixels and writes them into the badge's ConstraintLayout
     * params, creating params if the button has none. Bottom and right margins are zeroed on every
     * call. For example, setStatusButtonSize(29, 10) gives the small offline badge.
     */
    private void setStatusButtonSize(int width, int height) {
        int buttonWidth = DensityUtil.dp2px(KlCore.getApplicationContext(),width);
        int buttonHeight = DensityUtil.dp2px(KlCore.getApplicationContext(),height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusButton.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(buttonWidth,buttonHeight);
        } else {
            layoutParams.width = buttonWidth;
            layoutParams.height = buttonHeight;
        }
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;
        // Setting the params again is what makes the new size take effect on the next layout.
        statusButton.setLayoutParams(layoutParams);
    }

    /**
     * Same pattern as the badge sizing, applied to the avatar; only the small style calls it, with
     * 34 by 34 dp.
     */
    private void setAvatarSize(int width,int height) {
        int avatarWidth = DensityUtil.dp2px(KlCore.getApplicationContext(),width);
        int avatarHeight = DensityUtil.dp2px(KlCore.getApplicationContext(),height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(avatarWidth,avatarHeight);
        } else {
            layoutParams.width = avatarWidth;
            layoutParams.height = avatarHeight;
        }
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;
        avatarView.setLayoutParams(layoutParams);
    }


    /**
     * Defers the top-margin change to the next global layout pass, then removes the listener so it
     * runs only once. The argument is a dp value converted inside, so 3 becomes 3 dp in pixels.
     * Each call registers its own one-shot listener.
     */
    private void setTargetLineMargin(final int pxDis) {
        targetLineView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int px = DensityUtil.dp2px(KlCore.getApplicationContext(),pxDis);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetLineView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.topMargin = px;
                }
                // Reassigning the params requests a relayout so the new margin is applied.
                targetLineView.setLayoutParams(layoutParams);
                targetLineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


}
