/*
 * Sets up the shared part of a login screen and gates login taps behind the user-agreement check.
 * bind() attaches the views, reads the provider's settings (tint, login types, button background,
 * styles, the other-way flag), builds the tinted check-mark drawables and loads the shake
 * animation. So bind() must run before init(), hideKeyboard() or any click, and pagePath must be
 * set before bind() because bind() reads it to place the drawables. When isProtocolChecked() is
 * false, a tap starts the shake after 80 ms, and 50 ms after the shake ends a bubble popup appears
 * over the protocol text. init() shows the login rows the provider lists, hideKeyboard() reports a
 * page view and marks the last used login type, and release() undoes the binding.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.popupwindow.BubblePopupWindow;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.click.ViewClickEffectListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import vchat.faceme.R;

/**
 * Base holder that subclasses extend; isProtocolChecked() returns true here, so nothing is blocked
 * unless a subclass overrides it.
 */
public class V2BaseLoginViewHolder implements BaseLoginViewHolder {

    /**
     * Shared shake animation; its listener shows the protocol popup once each shake finishes.
     */
    private Animation animation;
    protected boolean showGuide;
    protected int loginStyle;
    protected int protocolStyle;


    /**
     * Holds a color resource id rather than a color value, because bind() passes it through
     * getResources().getColor().
     */
    protected int tintColor;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    /**
     * Never null after bind(), so the contains() calls in init() are safe.
     */
    private List<String> loginTypes;
    protected int buttonBackground;
    protected boolean flagOther;


    /**
     * Every bound view is nullable because a layout may leave it out, so each use checks for null
     * first.
     */
    @Nullable @BindView(R.mipmap.icon_feedback) TextView tvOtherWayWechat;
    @Nullable @BindView(R.mipmap.icon_female_uncheck) TextView tvOtherWayAlipay;
    @Nullable @BindView(R.mipmap.icon_chat_risk_tip) TextView tvProtocol;

    @Nullable @BindView(R.mipmap.icon_female_tick) RelativeLayout rlAlipay;
    @Nullable @BindView(vchat.video.R.mipmap.icon_edt_clean) RelativeLayout rlWechat;
    @Nullable @BindView(R.mipmap.icon_female_check) TextView tvLastLoginWechat;
    @Nullable @BindView(R.mipmap.icon_friend_close) TextView tvLastLoginAlipay;
    @Nullable @BindView(R.mipmap.icon_edit_group_name) LinearLayout llOtherWay;

    private Unbinder unbinder;


    protected Context context;
    /**
     * Subclasses assign this before bind(); it names the page in every report and picks the
     * drawable offsets.
     */
    protected String pagePath = "";
    protected OnLoginClickListener listener;
    /**
     * Becomes true in hideKeyboard() and false in release().
     */
    protected boolean pageVisible = false;


    @Optional
    @OnClick(2131558742)
    public void LoginByWechat(View v) {
        // Drops a repeated tap on the same view id that arrives too quickly.
        if (ClickUtil.isFastDoubleClick(v.getId())) {
            return;
        }

        // If the agreement is not accepted, the user gets the shake and popup instead of a login,
        // and no event is reported.
        if (!isProtocolChecked()) {
            shakeProtocolDelayed();
            return;
        }


        if (listener != null) {
            listener.onWeixinLogin();
        }
        // Reported after the listener call, and still reported when no listener is set.
        ReportUtil.reportEvent(pagePath, "wechat_login_click",
                JFLoginActivity.fromPage, JFLoginActivity.eventFrom);

    }

    protected boolean isProtocolChecked() {
        return true;
    }

    public void bind(Context context, View root, OnLoginClickListener listener) {
        this.context = context;
        this.listener = listener;

        // Binding comes first so that every field below sees the bound views; the returned
        // Unbinder is kept for release().
        unbinder = ButterKnife.bind(this, root);
        tintColor = LoginUiUtils.getLoginProvider().getTintColor();
        // A result of 0 means the provider gave no tint, so the default color resource is used.
        if (tintColor == 0) {
            tintColor = com.norvarel.open.biz.login.ui.R.color.login_light_color;
        }

        loginTypes = LoginUiUtils.getLoginProvider().getLoginTypes();
        if (loginTypes == null) {
            loginTypes = new ArrayList<>();
        }

        buttonBackground = LoginUiUtils.getLoginProvider().getButtonBackground();
        loginStyle = LoginUiUtils.getLoginProvider().getLoginStyle();

        //切换图标tint
        Drawable drawable = context.getResources().getDrawable(com.norvarel.open.biz.login.ui.R.mipmap.icon_selected);
        // mutate() keeps the tint from spreading to other drawables that share this icon's state,
        // and wrap() lets DrawableCompat apply the tint on older APIs.
        selectedDrawable = DrawableCompat.wrap(drawable.mutate());//包装一下
        DrawableCompat.setTint(selectedDrawable, context.getResources().getColor(tintColor));
        unselectedDrawable = context.getResources().getDrawable(com.norvarel.open.biz.login.ui.R.mipmap.icon_unselected);
        // On the fast-login page both icons are drawn 10 px higher. For example, a 40x40 icon gets
        // bounds (0,-10,40,30) instead of (0,0,40,40). Both icons use the selected icon's size so
        // they stay the same size.
        if (pagePath.equals("/page/fast_login")) {
            selectedDrawable.setBounds(0, -10, selectedDrawable.getMinimumWidth(),
                    selectedDrawable.getMinimumHeight() - 10);
            unselectedDrawable.setBounds(0, -10, selectedDrawable.getMinimumWidth(),
                    selectedDrawable.getMinimumHeight() - 10);
        } else {
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(),
                    selectedDrawable.getMinimumHeight());
            unselectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(),
                    selectedDrawable.getMinimumHeight());
        }
        protocolStyle = LoginUiUtils.getLoginProvider().getProtocolStyle();
        // Any non-zero value counts as true.
        flagOther = LoginUiUtils.getLoginProvider().getFlagOther() != 0;
        animation = AnimationUtils.loadAnimation(context, com.norvarel.open.biz.login.ui.R.anim.anim_shake);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (tvProtocol == null) {
                    return;
                }

                // Rechecks the view because release() may have cleared it while the animation was
                // running.
                tvProtocol.postDelayed(() -> showProtocolPopup(), 50);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Stores the guide flag and then runs the normal bind().
     */
    public void bindWithGuide(Context context, View root, OnLoginClickListener listener, boolean showGuide) {
        this.showGuide = showGuide;
        this.bind(context, root, listener);
    }

    protected void hideOtherWay() {
        if (llOtherWay != null) {
            llOtherWay.setVisibility(View.GONE);
        }
    }

    protected void showOtherWay() {
        if (llOtherWay != null) {
            llOtherWay.setVisibility(View.VISIBLE);
        }
    }

    // 抖动协议
    protected void shakeProtocolDelayed() {
        if (tvProtocol == null) return;
        // Starts the shake after an 80 ms delay.
        tvProtocol.postDelayed(() -> shakeProtocol(), 80);
    }

    final void shakeProtocol() {
        if (tvProtocol != null) {
            tvProtocol.startAnimation(animation);
        }
    }

    // 协议未勾选
    final void showProtocolPopup() {
        if (tvProtocol == null) {
            return;
        }

        // Builds a popup that dismisses itself and uses a small arrow, rounded corners and a
        // translucent black background; its subtitle asks the user to tick the agreement below.
        BubblePopupWindow.Builder builder = new BubblePopupWindow.Builder();

        builder.setAutoDismiss(true);
        builder.setContext(context);
        builder.setArrowSize(4);
        builder.setLongDuration(false);
        builder.setBubbleRadius(12);
        builder.setBackgroundResId(com.norvarel.open.biz.login.ui.R.color.black_80);
        builder.setArrowDirection(4);
        builder.setBubbleColor(Color.TRANSPARENT);
        builder.setSubtitle("请勾选同意下方的用户协议");

        BubblePopupWindow window = builder.build();

        // The showAsDropDown overload that takes a gravity only exists from KitKat onward. Both
        // branches use the same offsets: 8dp to the left and upward by the view height plus 47dp.
        // For example, with a 40 px view at density 2 the y offset is -40-94 = -134 px, which puts
        // the bubble above the text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.showAsDropDown(tvProtocol, -ScreenUtil.dip2px(8f),
                    -tvProtocol.getHeight() - ScreenUtil.dip2px(47f));
        } else {
            window.showAsDropDown(tvProtocol, -ScreenUtil.dip2px(8f),
                    -tvProtocol.getHeight() - ScreenUtil.dip2px(47f), Gravity.NO_GRAVITY);
        }
    }

    @Override
    public void init() {
        if (tvOtherWayWechat != null) {
            tvOtherWayWechat.setOnTouchListener(new ViewClickEffectListener());
        }

        // Each row becomes visible only when its type is listed; otherwise it keeps the visibility
        // set in the layout.
        if (loginTypes.contains("wechat_login")) {
            if (rlWechat != null) {
                rlWechat.setVisibility(View.VISIBLE);
            }
        }
        if (loginTypes.contains("alipay_login")) {
            if (rlAlipay != null) {
                rlAlipay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // Reports a view_page event each time this is called.
        ReportUtil.reportEvent(pagePath, "view_page", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);

        // The default "" matches neither type, so no last-login badge appears until a login type
        // has been saved.
        String objects = PreferenceUtil.getString(context, "key_login_type", "");

        if (objects.equals("wechat_login")) {
            if (tvLastLoginWechat != null) {
                tvLastLoginWechat.setVisibility(View.VISIBLE);
            }
        }

        if (objects.equals("alipay_login")) {
            if (tvLastLoginAlipay != null) {
                tvLastLoginAlipay.setVisibility(View.VISIBLE);
            }
        }
        pageVisible = true;
        PreferenceUtil.getBoolean(context, "is_agree_protocol", false);
    }

    @Override
    public void release() {
        pageVisible = false;
        // Must run once per bind(): the binding throws IllegalStateException on a second unbind,
        // and unbinder is null if bind() never ran.
        unbinder.unbind();
        pageVisible = false;
    }

}
