package com.norvarel.open.biz.login.ui;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

/**
 * LoginUiProvider
 */
public interface ILoginUiProvider {
    /**
     * Interface fields are implicitly public static final, so every provider shares these name
     * arrays.
     */
    String[] loginTypeNames = {"tel_login","account_login","fast_login"};
    String[] thirdPartyLoginNames = {"wechat_login","qq_login","alipay_login"};

    /*
     * As everywhere in the kit, 0 (or null) means the host supplies nothing and the kit's own
     * default is used. The members the app's provider does not supply say so below.
     */

    /**
     * The text color is an already resolved color value, while the theme and button colors are
     * resource ids the caller must resolve.
     */
    @ColorInt int getTextColor();
    @ColorRes int getThemeColor();
    default @ColorRes int getButtonColor() { return 0; }
    default @DrawableRes int getBackgroundRes() { return 0; }
    default @DrawableRes int getCheckboxRes() { return 0; }
    default @DrawableRes int getLogoRes() { return 0; }
    /** Under each box of the SMS code input. */
    @DrawableRes int getDividerRes();
    @DrawableRes int getCloseIconRes();
    String getAppName();
    default @StringRes int getAgreementTextRes() { return 0; }

    default @DrawableRes int getWechatIconRes() { return 0; }
    default @DrawableRes int getAlipayIconRes() { return 0; }
    default @DrawableRes int getQqIconRes() { return 0; }

    default View getCustomHeaderView() { return null; }

    ArrayList<String> getLoginTypes();
    ArrayList<String> getThirdPartyLoginTypes();
    default String getPrivacyUrl() { return null; }
    default String getSubtitle() { return null; }
    default boolean isAgreementChecked() { return false; }

    @DrawableRes int getCursorDrawableRes();
    @ColorRes int getButtonTextColorRes();
    @DrawableRes int getButtonBackgroundRes();
    @DrawableRes int getHeaderBackgroundRes();
    @DrawableRes int getNetNoticeBgRes();
    @DrawableRes int getFastLoginImgRes();
    @DrawableRes int getLoginLogoRes();
    String getFastLoginTitle();
    /** Text of the SMS sign-in button. */
    @StringRes int getProtocolStyle();
    /** Hints of the "no code received" dialog. */
    String getTipsText();
    View getNewPersonHeaderView();
    boolean isCloseOnLeft();

    /** Nonzero hides the other sign-in ways. */
    default int getFlagOther() { return 0; }

    default @DrawableRes int getLoginStyle() { return getCursorDrawableRes(); }
    default @ColorRes int getTintColor() { return getThemeColor(); }
    default @ColorRes int getTextColorRes() { return getThemeColor(); }
    default @ColorRes int getCaptchaTextColor() { return getThemeColor(); }
    default @DrawableRes int getButtonBgRes() { return getButtonBackgroundRes(); }
    default @DrawableRes int getButtonBackground() { return getButtonBackgroundRes(); }
    default @DrawableRes int getCaptchaButtonBackground() { return getButtonBackgroundRes(); }
    default ArrayList<String> getEnabledWays() { return getLoginTypes(); }
}
