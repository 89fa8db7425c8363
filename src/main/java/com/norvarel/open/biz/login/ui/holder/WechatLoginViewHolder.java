/*
 * Shows the login screen whose main action is the wechat_login type. The constructor sets pagePath
 * before bindWithGuide() so that the base setup and all reports use this page. With the guide on,
 * it shows the Lottie view and loads a remote animation, which plays in a loop once it arrives.
 * init() adds the button styling and agreement text on top of the base rows. Taps go through the
 * base agreement gate, and the switch button picks the target login type from a LoginKit flag.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.click.ViewClickEffectListener;

import vchat.faceme.R;

/**
 * 微信登录样式
 */
public class WechatLoginViewHolder extends V2BaseLoginViewHolder {

    /**
     * These buttons are required bindings, so the layout must contain them or binding throws.
     */
    @BindView(R.mipmap.icon_default_effect) Button tvWechatLogin;
    @BindView(R.mipmap.icon_contacts_detail_info_label) Button tvOtherLogin;

    public WechatLoginViewHolder(Context context, View root, OnLoginClickListener listener, boolean showGuide) {
        super();
        // Must come before bindWithGuide(), which reads pagePath during binding.
        pagePath = "/login/wechat";
        super.bindWithGuide(context, root, listener, showGuide);

        if (showGuide) {
            // With the guide on, the layout must contain this view, because it is used without a
            // null check.
            LottieAnimationView lav = root.findViewById(com.norvarel.open.biz.login.ui.R.id.lav);
            lav.setVisibility(View.VISIBLE);
            // Loading runs in the background; the listener starts the animation only after the
            // composition has loaded.
            LottieCompositionFactory
                    .fromUrl(App.getCurrentApplication(), "https://cdn.example/lottie/login_guide.json")
                    .addListener(lottieComposition -> playGuideAnimation(lav, lottieComposition));
        }
    }

    private void applyButtonBackground() {
        // 0 means the provider set no background, so the layout's own background stays.
        if (buttonBackground != 0) {
            tvWechatLogin.setBackgroundResource(buttonBackground);
        }
    }

    @Override
    public void init() {
        // The base runs first so that its rows and touch effect are set up before the button
        // styling.
        super.init();

        tvOtherLogin.setOnTouchListener(new ViewClickEffectListener());


        applyButtonBackground();

        HolderUtil.setAgreementText(tvProtocol, "wechat_login");

    }

    @Override
    public void hideKeyboard() {
        // The base reports the page view and shows the last-login badge before the keyboard is
        // closed.
        super.hideKeyboard();
        if (tvWechatLogin != null) {
            KeyboardUtil.closeSoftKeyboard(tvWechatLogin);
        }
    }

    @OnClick(2131558737)
    public void loginByWechat(View v) {
        if (ClickUtil.isFastDoubleClick(v.getId())) {
            return;
        }

        // Unlike the base handler, the click is reported before the agreement check, so blocked
        // attempts are counted too.
        ReportUtil.reportEvent(pagePath, "login_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (!isProtocolChecked()) {
            shakeProtocolDelayed();
            return;
        }


        if (listener != null) {
            listener.onWeixinLogin();
        }
    }

    @OnClick(2131558734)
    public void toOtherLogin() {
        ReportUtil.reportEvent(pagePath, "to_other_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (listener != null) {
            // Passes type 2 when LoginKit allows other logins and 0 otherwise; the listener
            // decides what each code means.
            if (LoginKit.getInstance().isOtherLoginEnabled()) {
                listener.onSwitchLoginType(2);
            } else {
                listener.onSwitchLoginType(0);
            }
        }

    }

    /**
     * Loops the guide forever, starting over from the beginning each time, and makes the view
     * visible again in case it was hidden.
     */
    static void playGuideAnimation(LottieAnimationView animationView, LottieComposition lottieComposition) {
        animationView.setComposition(lottieComposition);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setRepeatMode(LottieDrawable.RESTART);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }
}
