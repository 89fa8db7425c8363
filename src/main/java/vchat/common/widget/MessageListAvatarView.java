/*
 * Composes a list-row avatar from an inflated layout: a rounded photo, a frame image over it, a
 * VIP badge and an online-status light. Callers load the photo through loadAvatar, setAvatar or
 * setUser, which also decide the badge. Callers may also resize the photo, frame and light in dp
 * through the layout-param setters. On each measure pass the light takes the measured size of this
 * view, until setOnlineStatusLayout sets marginsSet and its explicit values are kept from then on.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

/**
 * 消息的头像信息，主要增加
 * Vip以及小光灯显示
 */
public class MessageListAvatarView extends RelativeLayout {

    //头像
    FaceImageView avatarView;
    //头像外框
    FaceImageView avatarFrame;
    //vip 标志
    AppCompatImageView vipLogo;
    //头像动效
    LottieAnimationView coverAnimation;
    //小光灯
    AppCompatImageView onlineStatus;
    //宽度
    int width ;
    //高度
    int height;
    //是否已经设置margin值
    boolean marginsSet = false;

    public MessageListAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MessageListAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * The layout is inflated straight into this view. The casts to ConstraintLayout params further
     * down require these children to sit inside a ConstraintLayout.
     */
    private void initViews(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_msglist_useravatar, this);
        avatarView = (FaceImageView)view.findViewById(R.id.view_user_avatar);
        vipLogo = view.findViewById(R.id.view_vip_logo);
        coverAnimation = view.findViewById(R.id.cover_animation);
        onlineStatus = view.findViewById(R.id.view_online_status);
        avatarFrame = view.findViewById(R.id.avatar_frame);
    }

    /**
     * 隐藏头像框
     */
    public void hideAvatarFrame(){
        avatarFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载头像资源
     * @param avatarUrl
     */
    public void loadAvatar(String avatarUrl, boolean hasVip){
        // With no URL the photo view is not touched at all, and the badge is hidden whatever
        // hasVip says.
        if(!TextUtils.isEmpty(avatarUrl)){
            //加载图片头像
            avatarView.setPlaceholderRes(R.drawable.default_avatar);
            // Corners are 4 dp, converted to pixels for the screen density.
            avatarView.setRoundRect(DensityUtil.dp2px(getContext(), 4.0F));
            avatarView.setImageUrl(avatarUrl);
            vipLogo.setVisibility(hasVip ? View.VISIBLE: View.GONE);
        }else{
            vipLogo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置头像框大小
     * @param width
     * @param height
     */
    public void setAvatarFrameSize(int width, int height){
        // Arguments are in dp; for example 40 dp at density 3 becomes about 120 px before it is
        // applied.
        width = DensityUtil.dp2px(KlCore.getApplicationContext(), width);
        height = DensityUtil.dp2px(KlCore.getApplicationContext(), height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)avatarFrame.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
        }else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Constraining all four sides to avatar_root centres the frame on the root in both
        // directions.
        layoutParams.topToTop = R.id.avatar_root;
        layoutParams.bottomToBottom = R.id.avatar_root;
        layoutParams.startToStart = R.id.avatar_root;
        layoutParams.endToEnd = R.id.avatar_root;
        avatarFrame.setLayoutParams(layoutParams);
    }

    /**
     * 设置光灯布局参数
     */
    public void setOnlineStatusLayout(int width, int height, int bottomMargin, int rightMargin){
        // Set first, so later onMeasure passes stop overriding the light's size with the view's
        // own size.
        marginsSet = true;
        width = DensityUtil.dp2px(KlCore.getApplicationContext(), width);
        height = DensityUtil.dp2px(KlCore.getApplicationContext(), height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)onlineStatus.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
        }else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Unlike width and height, the margins are applied as given, in pixels, with no dp
        // conversion.
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightMargin = rightMargin;
        onlineStatus.setLayoutParams(layoutParams);
    }

    /**
     * 设置头像大小
     * @param width
     * @param height
     */
    public void setAvatarSize(int width, int height){
        width = DensityUtil.dp2px(KlCore.getApplicationContext(), width);
        height = DensityUtil.dp2px(KlCore.getApplicationContext(), height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)avatarView.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
        }else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Same centring as the frame, so photo and frame share one centre.
        layoutParams.topToTop = R.id.avatar_root;
        layoutParams.bottomToBottom = R.id.avatar_root;
        layoutParams.startToStart = R.id.avatar_root;
        layoutParams.endToEnd = R.id.avatar_root;
        avatarView.setLayoutParams(layoutParams);
    }

    /**
     * 是否显示光灯
     * @param visible
     */
    public void setOnlineStatusVisible(boolean visible){
        onlineStatus.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    /**
     * 是否vip显示
     * @param visible
     */
    public void setVipLogoVisible(boolean visible){
        vipLogo.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    /**
     * 需要外部处理点击相关事件
     * @return
     */
    public FaceImageView getAvatarView(){
        return avatarView;
    }

    public com.kevin.core.imageloader.FaceImageView getmFaceImageView() {
        return avatarView;
     }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero size means no usable measurement yet, and explicit values from
        // setOnlineStatusLayout take priority, so in these cases the light is left alone.
        if(width == 0 || height == 0 || marginsSet){
            return;
        }else{
            //设置小光灯显示位置
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)onlineStatus.getLayoutParams();
            if(layoutParams == null){
                // The light gets the full measured size of this view; a 48 x 48 px view gives a 48
                // x 48 px light, because multiplying by 1f changes nothing.
                layoutParams = new ConstraintLayout.LayoutParams((int)(width * 1f), (int)(height * 1f));
            }else {
                layoutParams.width = (int)(width * 1f);
                layoutParams.height = (int)(height * 1f);
            }
            onlineStatus.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载头像
     * @param avatarUrl
     */
    public void setAvatar(String avatarUrl) {
        loadAvatar(avatarUrl, false);
    }

    /**
     * 加载头像头像框
     *
     * @param frameUrl
     */
    public void setAvatarFrame(String frameUrl) {
        // Makes the frame visible again after hideAvatarFrame, which only makes it INVISIBLE, so
        // the frame keeps its space.
        avatarFrame.setVisibility(VISIBLE);
        avatarFrame.setImageUrl(frameUrl);
    }


    /**
     * 设置头像
     *
     * @param userBase
     */
    public void setUser(UserBase userBase) {
        // Styles the photo the same way as loadAvatar, but shows the badge for any non-zero vip
        // value; a null user only hides the badge and leaves the photo unchanged.
        if (userBase != null) {
            avatarView.setPlaceholderRes(R.drawable.default_avatar);
            avatarView.setRoundRect(DensityUtil.dp2px(getContext(), 4.0F));
            avatarView.setImageUrl(userBase.getThumbnailAvatar());
            setVipLogoVisible(userBase.getVip() != 0);
        } else {
            vipLogo.setVisibility(GONE);
        }
    }
}
