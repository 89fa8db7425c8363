/*
 * Shows one recommended user as a card in the match feed: a background video or thumbnail, avatar,
 * nickname, verification badge, signature, online state and video price. Taps open a call menu,
 * the profile or a chat. The owner calls bindUser with each user and position. That method redraws
 * the profile part only when the user changed, and it always refreshes price and online state.
 * onVisibleToUser and onInvisibleToUser resume or pause the background video and read the bound
 * user, so bindUser must run first. Call choices go out through the listener set by setListener;
 * profile and chat open through ARouter routes, and taps are tracked with Analytics.
 */
package vchat.contacts.match;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvarel.framework.core.utils.ScreenUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.StatusBarUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.common.entity.RecommendUser;
import vchat.common.greendao.user.UserBg;
import vchat.common.manager.MatchManager;
import vchat.common.widget.MatchFaceVideoView;
import vchat.contacts.R;

/**
 * The view is its own click and touch listener, and onClick dispatches by view id.
 */
public class MatchUserView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    private MatchFaceVideoView videoView;
    private FaceImageView avatarView;
    private TextView nicknameView;
    private View verifyView;
    private TextView signatureView;
    private View onlineView;
    private TextView priceView;
    private SVGAImageView callAnimatorView;
    private View callImgView;
    private View callMenuGroup;
    private View callOutsideView;
    private View videoCallView;
    private View voiceCallView;
    private RecommendUser user;
    /**
     * Adapter position from the latest bindUser. It is forwarded to the video view and reported
     * with the user when playback starts.
     */
    private int position;
    /**
     * Null until setListener is called. Without it, call taps only log, and playback start is not
     * reported.
     */
    private MatchAdapter.IMatchUser listener;

    public MatchUserView(@NonNull Context context) {
        this(context, null);
    }

    public MatchUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Does nothing when no user is bound. The analytics event is sent only when a listener is set,
     * with type "1" for video and "2" for voice.
     */
    private void callUser(boolean isVideo) {
        LogUtil.d("MatchUserView", "toCall() mUser== " + user);
        if (user == null) {
            return;
        }
        if (listener != null) {
            if (isVideo) {
                listener.onVideoCall(user);
            } else {
                listener.onVoiceCall(user);
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(user.getUserId()));
            params.put("type", isVideo ? "1" : "2");
            Analytics.shared().trackClick("209", params);
        }
    }

    /**
     * Built once per view and appended after the bold price. It holds two leading spaces and the
     * unit text.
     */
    private SpannableString unitText;
    /**
     * May be null if the drawable cannot be loaded. The free label then has no icon, and the unit
     * span keeps a plain space.
     */
    private Drawable diamondIcon;

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_matchuser, this);
        videoView = (MatchFaceVideoView) rootView.findViewById(R.id.discovery_video_view);
        avatarView = (FaceImageView) rootView.findViewById(R.id.discovery_avatar_view);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
        // The top offset is 12dp plus the status bar height. For example, 12dp at density 3 is
        // 36px; with a 63px status bar the margin is 99px.
        lp.topMargin = ScreenUtil.dp2px(12.0F) + StatusBarUtil.getStatusBarHeight(KlCore.getApplicationContext());
        avatarView.setLayoutParams(lp);
        nicknameView = (TextView) rootView.findViewById(R.id.discovery_nickname_view);
        verifyView = rootView.findViewById(R.id.discovery_verify_view);
        signatureView = (TextView) rootView.findViewById(R.id.discovery_signature_view);
        onlineView = rootView.findViewById(R.id.discovery_online_view);
        priceView = (TextView) rootView.findViewById(R.id.discovery_price_view);

        // The first space keeps the price digits apart from the icon.
        String unit = "  " + getResources().getString(R.string.common_text_cost_unit);
        unitText = new SpannableString(unit);
        diamondIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_diamond_small, null);
        if (diamondIcon != null) {
            // Explicit bounds are required. Both ImageSpan and setCompoundDrawables use them, and
            // without bounds the icon would draw at zero size.
            int height = ScreenUtil.dip2px(14.0F);
            diamondIcon.setBounds(0, 0, height, height);
            // the diamond icon takes the place of the second leading space
            ImageSpan imageSpan = new ImageSpan(diamondIcon, DynamicDrawableSpan.ALIGN_CENTER);
            unitText.setSpan(imageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        callImgView = rootView.findViewById(R.id.discovery_call_img_view);
        callAnimatorView = (SVGAImageView) rootView.findViewById(R.id.discovery_call_animator_view);
        callMenuGroup = rootView.findViewById(R.id.discovery_call_menu_group);
        callOutsideView = rootView.findViewById(R.id.discovery_call_outside_view);
        videoCallView = rootView.findViewById(R.id.discovery_video_call_view);
        voiceCallView = rootView.findViewById(R.id.discovery_voice_call_view);
        View giveGiftView = rootView.findViewById(R.id.discovery_give_gift_view);
        View sendMessageView = rootView.findViewById(R.id.discovery_send_massage_view);

        // The callback reads user and position when playback starts, so it reports whatever
        // bindUser set last.
        videoView.setListener(new MatchFaceVideoView.IMatchVideoActon() {
            @Override
            public void onStartPlay() {
                if (listener != null) {
                    listener.onVideoStartPlay(user, position);
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });
        // Registers the player with the shared MatchManager once per view instance.
        MatchManager.getInstance().addVideoView(videoView);

        // The video and voice call buttons are not wired here. setCallMenuVisible attaches and
        // removes their listeners.
        avatarView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        signatureView.setOnClickListener(this);
        callImgView.setOnClickListener(this);
        callAnimatorView.setOnClickListener(this);
        giveGiftView.setOnClickListener(this);
        sendMessageView.setOnClickListener(this);
    }

    /**
     * Only the first background entry decides the display. Type 0 shows the thumbnail avatar; any
     * other type plays its file as a video. With no background entries, playback is only stopped.
     */
    private void bindUserInfo() {
        UserBg[] userBgs = user.getBackground_img();
        if (userBgs != null && userBgs.length > 0) {
            UserBg backgroundImg = userBgs[0];
            if (backgroundImg.getType() == 0) {
                videoView.setThumbnail(user.getThumbnailAvatar());
                // Stops any video still playing from the previously bound user.
                videoView.stop();
            } else {
                videoView.setVideoUrl(backgroundImg.getFile());
                // Stops the old source before preparing the new one; prepare receives true.
                videoView.stop();
                videoView.prepare(true);
            }
        } else {
            videoView.stop();
        }

        avatarView.setImageUrl(user.getThumbnailAvatar());
        nicknameView.setText(user.getNickname());
        verifyView.setVisibility(user.isVerifiedUser() ? VISIBLE : GONE);
        if (TextUtils.isEmpty(user.getSign())) {
            signatureView.setVisibility(GONE);
        } else {
            signatureView.setVisibility(VISIBLE);
            signatureView.setText(user.getSign());
        }
    }

    /**
     * A charge of zero or less shows the free text with the diamond as a right-side drawable. A
     * positive charge such as 30 shows a bold "30", then the spaces, icon and unit from unitText.
     * The compound drawable is cleared in that case because the icon is already inside the span.
     */
    private void updatePriceAndCallState() {
        if (user.videoChargeNum <= 0) {
            priceView.setCompoundDrawables(null, null, diamondIcon, null);
            priceView.setText(KlCore.getApplicationContext().getString(R.string.common_text_free));
        } else {
            priceView.setCompoundDrawables(null, null, null, null);
            SpannableString spanPrice = new SpannableString(String.valueOf(user.videoChargeNum));
            spanPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, spanPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(new SpannableStringBuilder(spanPrice).append(unitText));
        }
        // When online, the animated call button and the online badge are shown. When offline, the
        // static call image returns and the animation is stopped.
        if (user.isOnline) {
            callImgView.setVisibility(GONE);
            callAnimatorView.setVisibility(VISIBLE);
            callAnimatorView.startAnimation();
            onlineView.setVisibility(VISIBLE);
        } else {
            callImgView.setVisibility(VISIBLE);
            callAnimatorView.stopAnimation();
            callAnimatorView.setVisibility(GONE);
            onlineView.setVisibility(GONE);
        }
    }

    /**
     * Opens the private conversation by the user's ry id. key_auto_show_tools is 1 for the gift
     * button and 0 for the message button. Event 208 is tracked after navigation.
     */
    private void toChat2(boolean giveGift) {
        LogUtil.d("MatchUserView", "toChat() giveGift== " + giveGift + " mUser== " + user);
        if (user == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
        postcard.withString("targetId", user.getRyId());
        postcard.withInt("type", Values.privateConversationType);
        postcard.withInt("key_auto_show_tools", giveGift ? 1 : 0);
        postcard.navigation(getContext());

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(user.getUserId()));
        Analytics.shared().trackClick("208", params);
    }

    /**
     * Opens the contact detail page by numeric user id. No analytics event is sent.
     */
    private void toUserDetail2() {
        LogUtil.d("MatchUserView", "toUserDetail() mUser== " + user);
        if (user == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/contacts/detail");
        postcard.withLong("user_id", user.getUserId());
        postcard.navigation(getContext());
    }

    /**
     * The menu buttons and the outside area get listeners only while the menu is shown, so they do
     * not take touches while hidden. Passing null removes them.
     */
    private void setCallMenuVisible(boolean visible) {
        LogUtil.d("MatchUserView", "setCallMenuVisible() visible== " + visible);
        callMenuGroup.setVisibility(visible ? VISIBLE : GONE);
        callOutsideView.setOnTouchListener(visible ? this : null);
        videoCallView.setOnClickListener(visible ? this : null);
        voiceCallView.setOnClickListener(visible ? this : null);
    }

    /**
     * Pauses only when the first background is a video (type 1). The method reads user without a
     * null check.
     */
    public void onInvisibleToUser() {
        LogUtil.d("MatchUserView", "invisibleToUser() mCurrentPosition== " + position);
        UserBg[] userBgs = user.getBackground_img();
        if (userBgs != null && userBgs.length > 0 && userBgs[0].getType() == 1) {
            videoView.pause();
        }
    }

    /**
     * Keeps the previous bound user long enough to compare it with the new one.
     */
    public void bindUser(RecommendUser sourceUser, int position) {
        LogUtil.d("MatchUserView", "invisibleToUser() position== " + position + " nickname== " + sourceUser.getNickname());
        this.position = position;
        if (videoView != null) {
            videoView.setPos(position);
        }
        //是否同一个item
        boolean isSame = user != null && user.getUserId() == sourceUser.getUserId()
                && !TextUtils.isEmpty(user.getNickname()) && !TextUtils.isEmpty(sourceUser.getNickname()) && TextUtils.equals(user.getNickname(), sourceUser.getNickname()) && user.identity == sourceUser.identity;
        // Assigned before bindUserInfo because that method reads this field.
        this.user = sourceUser;
        // A user counts as the same only if the id, identity and non-empty nicknames all match.
        // For example, the same id with an empty nickname on either side still triggers a full
        // rebind. Price and online state are refreshed in every case.
        if (!isSame) {
            bindUserInfo();
        }
        updatePriceAndCallState();
    }

    /**
     * Resumes only a type 1 background video, and always closes the call menu so the card returns
     * with it hidden.
     */
    public void onVisibleToUser() {
        LogUtil.d("MatchUserView", "visibleToUser() mCurrentPosition== " + position);
        UserBg[] userBgs = user.getBackground_img();
        if (userBgs != null && userBgs.length > 0 && userBgs[0].getType() == 1) {
            videoView.resume();
        }
        setCallMenuVisible(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opening the menu is tracked under event 209 with type "3". The video and voice calls use
        // the same event with types "1" and "2".
        if (id == R.id.discovery_call_animator_view || id == R.id.discovery_call_img_view) {
            setCallMenuVisible(true);
            HashMap<String, String> params = new HashMap<>();
            // Sends an empty uid when no user is bound.
            params.put("uid", String.valueOf(user == null ? "" : user.getUserId()));
            params.put("type", "3");
            Analytics.shared().trackClick("209", params);
        } else if (id == R.id.discovery_avatar_view || id == R.id.discovery_nickname_view
                || id == R.id.discovery_signature_view) {
            toUserDetail2();
        } else if (id == R.id.discovery_video_call_view) {
            // The menu closes after the call request even when no listener is set.
            callUser(true);
            setCallMenuVisible(false);
        } else if (id == R.id.discovery_give_gift_view) {
            toChat2(true);
        } else if (id == R.id.discovery_send_massage_view) {
            toChat2(false);
        } else if (id == R.id.discovery_voice_call_view) {
            callUser(false);
            setCallMenuVisible(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the menu is shown, the outside area takes every touch so nothing underneath
        // reacts. It closes the menu on ACTION_DOWN.
        if (v.getId() == R.id.discovery_call_outside_view) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setCallMenuVisible(false);
            }
            return true;
        }
        // Touches on any other view are left to normal handling.
        return false;
    }

    /**
     * May be called before or after bindUser, since the listener is read only when a tap or
     * playback start happens.
     */
    public void setListener(MatchAdapter.IMatchUser listener) {
        this.listener = listener;
    }
}
