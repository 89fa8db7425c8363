/*
 * Connects a phone-code login UI to the app. It records analytics for the login steps and, after
 * the login SDK succeeds, trades the current UserModel for a server UserInfo and sends the user
 * onward. afterLogin collects a device token through a callback, waiting up to three seconds, and
 * then posts the login request inside an executeOnSingleThread task. A result goes to
 * onGetValueSuccessful, which saves the user and opens either the fill page or home; an error goes
 * to onGetValueError, which shows a toast or a forbid dialog. getUserModel, saveUserInfo and
 * logout all read or write the current user through UserInfoManager.
 */
package vchat.account.login.eddielogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.ui.ILoginUiBridge;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.AppManager;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.WatchMan;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.account.R;
import vchat.account.login.eddielogin.temp.UserInfoManager;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LoginManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.perferrer.GoogleReferrerManager;
import vchat.common.util.FMUtil;
import vchat.common.util.PushAliasUtil;
import vchat.common.web.WebUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.ForbidDialog;

@QkServiceDeclare(api = ILoginUiBridge.class, singleton = true)
public class LoginUiBridge implements ILoginUiBridge {
    /**
     * Written by the token callback and read when the login params are built. The class is a
     * singleton, so the value carries over between logins and is "" only until the first callback.
     */
    private String dunToken = "";

    @Override
    public UserModel getUserModel() {
        // afterLogin reads the user through this method, so whatever saveUserInfo or logout last
        // stored is what gets sent to the server.
        return UserInfoManager.getCurrentUser();
    }

    @Override
    public void setLoginWay(String toast) {
        // Stores the caller's string as the "result" of a login_agreement click event;
        // onTelLoginResult does the same for login_codecheck.
        HashMap<String, String> map = new HashMap<>();
        map.put("result", toast);
        Analytics.shared().trackClick("login_agreement", map);
    }

    @Override
    public void onTelLoginResult(String toast) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", toast);
        Analytics.shared().trackClick("login_codecheck", map);
    }

    @Override
    public void openQLab(Context context) {
    }

    @Override
    public void afterLogin(Context context, String way, String fromPage) {
        UserModel userModel = getUserModel();

        HashMap<String, String> map = new HashMap<>();
        map.put("msg", "验证码登录sdk获取信息成功" + userModel.getUid());
        map.put("code", "code_sdk_login_success");
        map.put("way", way);
        map.put("fromPage", fromPage);
        Analytics.shared().trackClick("oneKeyLogin", map);

        // fetchValueSync does the blocking work, and its return value or failure then goes to one
        // of the two callbacks below.
        RxTools2Kt.executeOnSingleThread(new IExec<UserInfo>() {

            @Override
            public UserInfo fetchValueSync() throws Exception {
                if (userModel == null) return null;

                // The latch turns the asynchronous token callback into a bounded wait, so
                // dun_token is set before the request params are built.
                final CountDownLatch latch = new CountDownLatch(1);
                WatchMan.getToken(new GetTokenCallback() {
                    @Override
                    public void onResult(int code, String msg, String token) {
                        LogUtil.d("zkii", "WatchMan.getToken, code:" + code + ",msg:" + msg);

                        dunToken = token;
                        latch.countDown();
                    }
                });
                try {
                    // The wait times out after 3 seconds. If the callback has not fired by then,
                    // dunToken still holds its earlier value ("" on the first login), and the
                    // request goes out with that.
                    latch.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }

                UserInfo userInfo = null;
                Map map = new HashMap<>();
                map.put("login_type", 1);
                map.put("status", 0);
                // uid is sent as a number, so a uid that is not numeric makes Long.parseLong
                // throw, and that exception leaves fetchValueSync.
                map.put("uid", Long.parseLong(userModel.getUid()));
                map.put("token", userModel.getToken());//凭证
                map.put("phone_number", userModel.getPhone());//手机号
                map.put("login_account", userModel.getUid());//登录账号id
                map.put("dun_token", dunToken);
                map.put("mac", DeviceUtils.getMacAddress());//mac地址

                Log.e("LoginUiBridge", "fetchValueSync: lumo3 ApiConstants.REGISTER_OR_LOGIN_USER--->/matche/user/userApi/RegisterOrLoginUser,params->" + map.keySet());
                try {
                    RestClientBuilder builder = RestClient.builder();
                    builder.setUrl("/matche/user/userApi/RegisterOrLoginUser");
                    builder.setParams(map);
                    userInfo = builder.buildSync(UserInfo.class).execute();
                } catch (RestException r) {
                    // Only codes 80001 and 2005 trigger this. The same params are posted again to
                    // fetch the customer service link, and any other RestException is rethrown
                    // so that it reaches onGetValueError.
                    if (r.getCode() == 80001 || r.getCode() == 2005) {
                        RestClientBuilder builder = RestClient.builder();
                        builder.setUrl("/matche/user/userApi/GetCustomerServiceUrl");
                        builder.setParams(map);
                        String result = builder.buildSync(String.class).execute();
                        // The response is parsed as raw JSON. When there is no "data" object, url
                        // becomes "" and the dialog shows no service link.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        String url = dataJson == null ? "" : dataJson.optString("customer_service");

                        // The dialog is posted to the main thread rather than shown from inside
                        // fetchValueSync. userInfo stays null on this path, so the null check in
                        // onGetValueSuccessful returns early.
                        AppHandler.runOnMainThread(() -> showForbidDialog(r.getMessage(), url));
                    } else {
                        throw r;
                    }
                }

                return userInfo;
            }

            @Override
            public void onGetValueSuccessful(UserInfo userInfo) {
                if (userInfo == null) {
                    Log.e("LoginUiBridge", "onGetValueSuccessful: /matche/user/userApi/RegisterOrLoginUser 返回用户信息为空---->");
                    return;
                }
                // Runs only once a non-null user has come back, so a failed or blocked login
                // leaves the stored referrer in place.
                GoogleReferrerManager.getInstance().clearReferrer();
                Log.e("LoginUiBridge", "onSuccess: onGetValueSuccessful.ObjectToString(userInfo)--->" + GsonUtil.toJson(userInfo));

                //登录成功后的处理
                UserManager.getInstance().saveUserInfo(userInfo);

                // login may be null, and that alone is enough to skip the fill page.
                ConfigInfo.LoginConfig loginConfig = ConfigManager.getInstance().getConfig().login;
                boolean fillPage = userInfo.isShowUserFillPage();

                // The fill page opens only if the server asks for it, the config shows it, and the
                // user's telephone differs from skipedUser. For example, if skipedUser equals
                // userInfo.telephone, the user goes straight home. On the fill-page path,
                // navigateToHome, initImAndAnalytics and setAlias are not called.
                if (fillPage && loginConfig != null && loginConfig.isShow
                        && !TextUtils.equals(loginConfig.skipedUser, userInfo.telephone)) {
                    Bundle bundle = new Bundle();
                    ARouter.getInstance()
                            .build("/account/fill_first_page")
                            .with(bundle)
                            .navigation();
                    // Login screens are closed only when the caller passed an Activity. With any
                    // other Context they stay open.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                        AppManager.getInstance().finishLoginActivities();
                    }
                    return;
                }

                LoginManager.Companion.getOrCreateInstance().navigateToHome();
                // Takes the user info read back from UserManager after saveUserInfo, not the local
                // object.
                UserManager.getInstance().initImAndAnalytics(UserManager.getInstance().getUserInfo());
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                    AppManager.getInstance().finishLoginActivities();
                }
                PushAliasUtil.setAlias(String.valueOf(userInfo.userId));
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                LogUtil.d("LoginUiBridge", "onGetValueError: code--->" + e.getCode() + ",msg--->" + e.getMessage());

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("code", "code_inner_login_fail");
                // Tracks every failure under the same oneKeyLogin event as the success path, with
                // the code and message appended to msg.
                map2.put("msg", "验证码调用内部接口失败，登录失败" + (e != null ? (",code=" + e.getCode() + ",error_msg=" + e.getMessage()) : ",error==null"));
                Analytics.shared().trackClick("oneKeyLogin", map2);
                // Same codes as the catch in fetchValueSync, but this path has no customer service
                // link, so the dialog gets an empty one.
                if (e.getCode() == 80001 || e.getCode() == 2005) {
                    showForbidDialog(e.getMessage(), "");
                } else {
                    CommonToast.showShortToast(e.getMessage());
                }
            }

            private void showForbidDialog(String msg, String customerService) {

                // Uses the top activity instead of afterLogin's context. If there is none, no
                // dialog is shown and nothing else reports the failure.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    ForbidDialog forbidDialog = new ForbidDialog(activity, activity.getString(R.string.system_tips), msg, customerService);
                    forbidDialog.setOkMessage(activity.getString(R.string.common_text_i_got_it));
                    forbidDialog.setCanceledOnTouchOutside(false);
                    forbidDialog.show();
                }
            }
        });
    }

    @Override
    public void openCustomerService(Context context) {
        CommonToast.showShortToast("客服");
    }

    @Override
    public void logout(Context context) {
        FMUtil.reset();
        // FMUtil is reset before UserModel.EMPTY is stored as the current user.
        UserInfoManager.saveUser(UserModel.EMPTY);
    }

    @Override
    public void openProtocolPage(Context context, int index, String url) {

        // Cases 2 to 4 replace url with a fixed page. For every other index, including 1 and 5,
        // the url passed in is kept and opened below if it is not empty.
        switch (index) {
            case 1:
                // Opens the configured page only when the h5 config exists and its link is not
                // empty; otherwise this case opens nothing of its own.
                if (ConfigManager.getInstance().getConfig().h5 != null
                        && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.protocol)) {
                    WebUtil.openWebPage(context, context.getString(R.string.common_user_agreement),
                            ConfigManager.getInstance().getConfig().h5.protocol);
                }
                break;
            case 2:
                url = "https://wap.cmpassport.com/resources/html/contract.html";
                break;
            case 3:
                url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                break;
            case 4:
                url = "https://e.189.cn/sdk/agreement/detail.do";
                break;
            case 5:
                if (ConfigManager.getInstance().getConfig().h5 != null
                        && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.policy)) {
                    WebUtil.openWebPage(context, context.getString(R.string.common_user_privacy_policy),
                            ConfigManager.getInstance().getConfig().h5.policy);
                }
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            // The title is always the user-agreement string, whichever index chose the url.
            WebUtil.openWebPage(context, context.getString(R.string.common_user_agreement), url);
        }
    }

    @Override
    public void saveUserInfo(Context context, UserModel userModel) {
        UserInfoManager.saveUser(userModel);
    }

    @Override
    public void prepareCaptcha(Context context, String phoneNumber, String fromPage) {
        // Only logs an analytics event for the code request; the code itself is not requested
        // here.
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNum", phoneNumber);
        map.put("fromPage", fromPage);
        map.put("action", "get_verify_code");
        Analytics.shared().trackClick("verify_code_login", map);
    }
}
