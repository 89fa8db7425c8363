/*
 * Shows a user's avatar image with an optional VIP badge, a Lottie cover animation and an
 * online-status overlay, all inflated from one layout into this RelativeLayout. The setters load
 * the image into the FaceImageView with a default placeholder and rounded corners, and show the
 * badge when the user's VIP value is non-zero. onMeasure sizes the badge and the status overlay
 * from the incoming measure specs, unless setVipLogoSize has already fixed the badge size, which
 * it records in customSizeSet.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.OnImageLoadedListener;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class UserAvatarView extends RelativeLayout {
    FaceImageView avatarImageView;
    AppCompatImageView vipLogoView;
    LottieAnimationView coverAnimationView;
    AppCompatImageView onlineStatusView;
    /**
     * Hold the sizes taken from the last width and height specs passed to onMeasure, not the final
     * measured dimensions of this view.
     */
    int measuredWidth;
    int measuredHeight;
    /**
     * Set by setVipLogoSize so that later measure passes keep the explicit badge size instead of
     * replacing it with the proportional one.
     */
    boolean customSizeSet = false;
    /**
     * While false, each measure pass stretches the online-status view to the full spec size.
     */
    boolean onlineStatusSizeSet = false;


    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defSt) {
        super(context, attrs, defSt);
        initViews(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's children here, so the lookups
     * below search that tree; every setter relies on these four references, which both
     * constructors fill through this method.
     */
    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_useravatar, this);
        avatarImageView = (FaceImageView) rootView.findViewById(R.id.view_user_avatar);
        vipLogoView = (AppCompatImageView) rootView.findViewById(R.id.view_vip_logo);
        coverAnimationView = (LottieAnimationView) rootView.findViewById(R.id.cover_animation);
        onlineStatusView = (AppCompatImageView) rootView.findViewById(R.id.view_online_status);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Zero sizes are skipped, so nothing changes until the parent passes a real size. Example:
        // a 70 by 70 spec gives a badge of (int)(70 * 0.42857143) = 30 pixels each way.
        if (measuredWidth != 0 && measuredHeight != 0 && !customSizeSet) {
            LayoutParams layoutParamsVip = (LayoutParams) vipLogoView.getLayoutParams();
            int vipWidth = (int) (measuredWidth * 0.42857143f);
            int vipHeight = (int) (measuredHeight * 0.42857143f);
            if (layoutParamsVip == null) {
                layoutParamsVip = new LayoutParams(vipWidth, vipHeight);
            } else {
                layoutParamsVip.width = vipWidth;
                layoutParamsVip.height = vipHeight;
            }
            // Margins are zeroed so the badge sits where the layout's positioning puts it, with no
            // extra offset.
            layoutParamsVip.rightMargin = 0;
            layoutParamsVip.bottomMargin = 0;
            vipLogoView.setLayoutParams(layoutParamsVip);
        }

        if (measuredWidth != 0 && measuredHeight != 0 && !onlineStatusSizeSet) {
            LayoutParams layoutParamsOnline = (LayoutParams) onlineStatusView.getLayoutParams();
            // The factor of 1.0 makes the status overlay as large as the spec, for example 70 by
            // 70 for a 70 by 70 spec.
            int width = (int) (measuredWidth * 1.0f);
            int height = (int) (measuredHeight * 1.0f);
            if (layoutParamsOnline == null) {
                layoutParamsOnline = new LayoutParams(width, height);
            } else {
                layoutParamsOnline.width = width;
                layoutParamsOnline.height = height;
            }
            layoutParamsOnline.rightMargin = 0;
            layoutParamsOnline.bottomMargin = 0;
            onlineStatusView.setLayoutParams(layoutParamsOnline);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 设置用户头像
     */
    public void setUser(UserBase userBase) {
        // A null user only hides the badge; whatever image was loaded before stays on screen.
        if (userBase != null) {
            avatarImageView.setPlaceholderRes(R.drawable.default_avatar);
            // The corner radius is 4 dp converted to pixels for the current screen density.
            avatarImageView.setRoundRect(DensityUtil.dp2px(getContext(), 4.0f));
            String thumb = userBase.getThumbnailAvatar();
            avatarImageView.setImageUrl(thumb);
            setVipVisible(userBase.getVip() != 0);
        } else {
            vipLogoView.setVisibility(GONE);
        }
    }

    /**
     * 设置用户头像
     */
    public void setUserWithSize(UserBase userBase, int cornerSize) {
        if (userBase != null) {
            avatarImageView.setPlaceholderRes(R.drawable.default_avatar);
            // Unlike setUser, cornerSize goes to setRoundRect unconverted, so callers pass it in
            // the unit that method expects.
            avatarImageView.setRoundRect(cornerSize);
            String thumb = userBase.getThumbnailAvatar();
            avatarImageView.setImageUrl(thumb);
            setVipVisible(userBase.getVip() != 0);

        } else {
            vipLogoView.setVisibility(GONE);
        }
    }

    /**
     * 设置用户头像
     */
    public void setAvatar(String url) {
        // Plain avatar load: the badge is always hidden because isVip is passed as false.
        loadAvatarWithVip(url, false);
    }

    public void loadAvatarWithVip(String url, boolean isVip) {
        // A null or empty URL only hides the badge and leaves the current image untouched.
        if (!TextUtils.isEmpty(url)) {
            avatarImageView.setPlaceholderRes(R.drawable.default_avatar);
            avatarImageView.setRoundRect(DensityUtil.dp2px(getContext(), 4.0f));
            avatarImageView.setImageUrl(url);

            vipLogoView.setVisibility(isVip ? VISIBLE : GONE);
        } else {
            vipLogoView.setVisibility(GONE);
        }
    }

    public void setVipLogoSize(int w, int h) {
        // Setting the flag first keeps onMeasure from overwriting these sizes on later passes; w
        // and h are in dp and are converted with the application context.
        customSizeSet = true;
        int width = DensityUtil.dp2px(KlCore.getApplicationContext(), w);
        int height = DensityUtil.dp2px(KlCore.getApplicationContext(), h);
        LayoutParams layoutParamsVip = (LayoutParams) vipLogoView.getLayoutParams();
        if (layoutParamsVip == null) {
            layoutParamsVip = new LayoutParams(width, height);
        } else {
            layoutParamsVip.width = width;
            layoutParamsVip.height = height;
        }
        layoutParamsVip.rightMargin = 0;
        layoutParamsVip.bottomMargin = 0;
        vipLogoView.setLayoutParams(layoutParamsVip);
    }

    /**
     * Uses the same placeholder and 4 dp corners as the other loaders but attaches a listener that
     * only logs the loaded image size or the failure; the URL is not checked for emptiness here.
     */
    public void loadAvatarWithListener(String url) {
        avatarImageView.setPlaceholderRes(R.drawable.default_avatar);
        avatarImageView.setRoundRect(DensityUtil.dp2px(getContext(), 4.0f));
        avatarImageView.setOnImageLoadedListener(new OnImageLoadedListener() {
            @Override
            public void onImageSet(int imageWidth, int imageHeight) {
                Log.e("dev6", "onImageSet: imageWidth--->" + imageWidth + ",imageHeight-->" + imageHeight);
            }

            @Override
            public void onImageFail(Throwable t) {
                Log.e("dev6", "onImageFail: t-->" + t.toString());
            }
        });
        avatarImageView.setImageUrl(url);
    }

    public void setVipVisible(boolean isVip) {
        vipLogoView.setVisibility(isVip ? VISIBLE : GONE);
    }

    /**
     * Both getters return the same FaceImageView instance.
     */
    public FaceImageView getmFaceImageView() {
        return avatarImageView;
    }

    public FaceImageView getAvatarView() {
        return avatarImageView;
    }
}
