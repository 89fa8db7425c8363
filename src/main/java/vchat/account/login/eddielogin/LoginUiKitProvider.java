package vchat.account.login.eddielogin;

import android.graphics.Color;
import android.view.View;

import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.biz.login.ui.ILoginUiProvider;

import java.util.ArrayList;

import vchat.account.R;

/**
 * This is registered as a singleton. The ints are resource ids, except OooOO0O, which returns a
 * color value.
 */
@QkServiceDeclare(api = ILoginUiProvider.class, singleton = true)
public class LoginUiKitProvider implements ILoginUiProvider {

    @Override
    public int OooO0o() {
        return R.drawable.common_login_edit_cursor;//int
    }

    @Override
    public int OooO() {
        return R.color.white;//int
    }

    @Override
    public int OooO0o0() {
        return R.color.highlight_color;//int
    }

    @Override
    public int OooOO0O() {
        return Color.RED;//int
    }

    @Override
    public int OooO0OO() {
        return 0;//int
    }

    @Override
    public int OooO0oo() {
        return 0;//int
    }

    @Override
    public String OooO0O0() {
        return "";//String
    }

    @Override
    public int OooOO0o() {
        return R.drawable.selector_corner_login_green_v4;//int
    }

    @Override
    public String OooO0Oo() {
        return "";//String
    }

    @Override
    public ArrayList<String> OooOOO() {
        // Each call builds a new list holding only "tel_login".
        ArrayList<String> loginTypes = new ArrayList<>();
        loginTypes.add("tel_login");
        return loginTypes;
    }

    @Override
    public ArrayList<String> OooOOoo() {
        // This returns null, not an empty list.
        return null;//ArrayList<String>
    }

    @Override
    public boolean OooOo00() {
        return false;//boolean
    }

    @Override
    public int OooOOo() {
        return 0;//int
    }

    @Override
    public int OooOOOO() {
        return R.mipmap.app_logo;//int
    }

    @Override
    public int OooOOOo() {
        return R.string.login_btn_text;//int
    }

    //@mipmap/icon_close_tran10_10
    @Override
    public int OooOOO0() {
        return R.mipmap.icon_close_tran10_10;//int
    }

    @Override
    public int OooO0oO() {
        return R.drawable.account_selector_captcha_input;//int
    }

    @Override
    public String OooOOo0() {
        // The three hint lines are joined with \n. The 60 seconds is only text and is not enforced
        // here.
        return "1. 检查手机号码是否输入正确\n" +
                "2. 检查手机是否停机\n" +
                "3. 等待60秒后重新获取验证码";//String
    }

    @Override
    public View OooOO0() {
        return null;//View
    }
}
