package vchat.account.login.eddielogin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.app.AppManager;
import com.norvarel.open.biz.login.ui.base.LoginBridgeParam;

import vchat.account.login.contract.LoginContract;
import vchat.account.login.presenter.EddieLoginPresenter;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LoginManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;

/**
 * The login entry (/account/sam_login): tries one-key (carrier) login at once, with the carrier's
 * own page; when that fails it goes on to the phone + SMS code page (EddieCodeLoginActivity).
 * Its own view is empty.
 */
@Route(path = "/account/sam_login")
public class EddieLoginActivity extends ForegroundActivity<LoginContract.EddiePresenter> implements LoginContract.EddieView {

    @Override
    protected LoginContract.EddiePresenter createPresenter() {
        return new EddieLoginPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((EddieLoginPresenter) mPresenter).loginByOneKey();
    }

    /** Saves the user, then the first profile fill page or home, as after a code login. */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        UserManager.getInstance().saveUserInfo(userInfo);
        ConfigInfo.LoginConfig loginConfig = ConfigManager.getInstance().getConfig().login;
        if (userInfo.isShowUserFillPage() && loginConfig != null && loginConfig.isShow
                && !TextUtils.equals(loginConfig.skipedUser, userInfo.telephone)) {
            ARouter.getInstance().build("/account/fill_first_page").navigation();
        } else {
            LoginManager.Companion.getOrCreateInstance().navigateToHome();
            UserManager.getInstance().initImAndAnalytics(UserManager.getInstance().getUserInfo());
        }
        finish();
        AppManager.getInstance().finishLoginActivities();
    }

    /** One-key login failed: the SMS code page takes over. */
    @Override
    public void onLoginFailed(Throwable throwable) {
        openCodeLogin();
    }

    @Override
    public void onCodeLoginFailed(Throwable throwable) {
        openCodeLogin();
    }

    private void openCodeLogin() {
        LoginBridgeParam param = new LoginBridgeParam();
        param.setDefaultWay("tel_login");
        param.setHideOther(true);
        EddieLoginUiKit.getUiKit().launch(this, param);
        finish();
    }

    /** /account/tester_login: the same page, opened when the carrier already gave the number. */
    @Route(path = "/account/tester_login")
    public static class Tester extends EddieLoginActivity {
    }
}
