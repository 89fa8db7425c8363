/*
 * Gives the login UI its look and options: drawable, color, string and mipmap resource ids, a
 * Color constant, tip text, and a list of login types. Several getters return 0, an empty string
 * or null instead of a value.
 */
package vchat.account.login.eddielogin;

import android.graphics.Color;
import android.view.View;

import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.biz.login.ui.ILoginUiProvider;

import java.util.ArrayList;

import vchat.account.R;

/**
 * This is registered as a singleton. The ints are resource ids, except getTextColor, which returns a
 * color value.
 */
@QkServiceDeclare(api = ILoginUiProvider.class, singleton = true)
public class LoginUiKitProvider implements ILoginUiProvider {

    @Override
    public int getCursorDrawableRes() {
        return R.drawable.common_login_edit_cursor;//int
    }

    @Override
    public int getButtonTextColorRes() {
        return R.color.white;//int
    }

    @Override
    public int getThemeColor() {
        return R.color.highlight_color;//int
    }

    @Override
    public int getTextColor() {
        // An ARGB color value, so callers must not resolve it as a resource id the way they do
        // getThemeColor.
        return Color.RED;//int
    }

    @Override
    public int getFastLoginImgRes() {
        // 0 is never a valid Android resource id, so any lookup on it has nothing to find.
        return 0;//int
    }

    @Override
    public int getHeaderBackgroundRes() {
        return 0;//int
    }

    @Override
    public String getAppName() {
        return "";//String
    }

    @Override
    public int getButtonBackgroundRes() {
        return R.drawable.selector_corner_login_green_v4;//int
    }

    @Override
    public String getFastLoginTitle() {
        return "";//String
    }

    @Override
    public ArrayList<String> getLoginTypes() {
        // A new list on each call, holding only "tel_login".
        ArrayList<String> loginTypes = new ArrayList<>();
        loginTypes.add("tel_login");
        return loginTypes;
    }

    @Override
    public ArrayList<String> getThirdPartyLoginTypes() {
        // null, not an empty list, so callers have to check before iterating.
        return null;//ArrayList<String>
    }

    @Override
    public boolean isCloseOnLeft() {
        return false;//boolean
    }

    @Override
    public int getNetNoticeBgRes() {
        return 0;//int
    }

    @Override
    public int getLoginLogoRes() {
        return R.mipmap.app_logo;//int
    }

    @Override
    public int getProtocolStyle() {
        // Returns a string resource id even though the method is named for a style.
        return R.string.login_btn_text;//int
    }

    //@mipmap/icon_close_tran10_10
    @Override
    public int getCloseIconRes() {
        return R.mipmap.icon_close_tran10_10;//int
    }

    @Override
    public int getDividerRes() {
        return R.drawable.account_selector_captcha_input;//int
    }

    @Override
    public String getTipsText() {
        // Three numbered tips separated by \n, shown as three lines.
        return "1. 检查手机号码是否输入正确\n" +
                "2. 检查手机是否停机\n" +
                "3. 等待60秒后重新获取验证码";//String
    }

    @Override
    public View getNewPersonHeaderView() {
        return null;//View
    }
}
