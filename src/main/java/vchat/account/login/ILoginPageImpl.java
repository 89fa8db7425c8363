/*
 * Starts login by asking the fast-login service for the device's phone number and choosing a
 * screen from the answer. An 11-character number is saved in login preferences and the one-key
 * route is opened. Anything else opens the standard login UI, set up to show phone login first and
 * hide the other options. The caller's callback completes after either branch, once the
 * asynchronous lookup answers.
 */
package vchat.account.login;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.biz.login.fastlogin.FastLoginServiceFactory;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginPhoneCallback;
import com.norvarel.open.biz.login.ui.base.LoginBridgeParam;
import com.kevin.core.app.KlCore;

import vchat.account.login.eddielogin.EddieLoginUiKit;
import vchat.common.login.ILoginSpi;
import vchat.common.util.LoginSpUtil;

@QkServiceDeclare(api = ILoginSpi.class, singleton = true)
public class ILoginPageImpl implements ILoginSpi {
    @Override
    public void login(ILoginSpiCallBack callback) {
        // Built before the lookup and captured by the callback, but only the fallback branch uses
        // it.
        LoginBridgeParam loginBridgeParam = new LoginBridgeParam();
        loginBridgeParam.setDefaultWay("tel_login");
        loginBridgeParam.setHideOther(true);
        loginBridgeParam.setHideGuestTips(true);
        loginBridgeParam.setFromPage("设置页面退出登录");
        //移动秒登
        FastLoginServiceFactory.getInstance().getService().getPhone(KlCore.getApplicationContext(), new FastLoginPhoneCallback() {
            @Override
            public void onResult(String operator, int resultCode, String resultMsg, String mobile) {
                Log.e("ILoginPageImpl","onResult: tester3 operator--->"+operator+",code-->"+resultCode+",message--->"+resultMsg+",mobile-->"+mobile);
                //是正确的号码
                if (mobile != null && mobile.length() == 11) {
                    //加载一号登录
                    LoginSpUtil.saveLoginString(KlCore.getApplicationContext(), LoginSpUtil.loginNumKey,mobile);
                    // Reached only when mobile is non-null and exactly 11 characters, after it is
                    // saved under loginNumKey. A null or 10-character value takes the fallback
                    // instead.
                    ARouter.getInstance().build("/account/tester_login").navigation();
                }else {
                    //返回默认
                    EddieLoginUiKit.getUiKit().launch(KlCore.getApplicationContext(), loginBridgeParam);
                }
                // Runs inside the lookup callback after either branch, so completion is reported
                // only once getPhone answers. A null callback is allowed.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }
}
