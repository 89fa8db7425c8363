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

    /**
     * The text color is an already resolved color value, while the theme and button colors are
     * resource ids the caller must resolve.
     */
    @ColorInt int getTextColor();
    @ColorRes int getThemeColor();
    @ColorRes int getButtonColor();
    @DrawableRes int getBackgroundRes();
    @DrawableRes int getCheckboxRes();
    @DrawableRes int getLogoRes();
    @DrawableRes int getDividerRes();
    @DrawableRes int getCloseIconRes();
    String getAppName();
    @StringRes int getAgreementTextRes();

    @DrawableRes int getWechatIconRes();
    @DrawableRes int getAlipayIconRes();
    @DrawableRes int getQqIconRes();

    View getCustomHeaderView();

    ArrayList<String> getLoginTypes();
    ArrayList<String> getThirdPartyLoginTypes();
    String getPrivacyUrl();
    String getSubtitle();
    boolean isAgreementChecked();
}
