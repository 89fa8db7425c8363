/*
 * Runs one-key phone login through LoginKit, then registers the user or logs them in with the
 * app's own server. When LoginKit succeeds, the returned UserModel and a device-security token
 * from WatchMan are sent to RegisterOrLoginUser inside exec. The resulting UserInfo goes to the
 * view and sets the push alias. Codes 80001 and 2005 are treated as a blocked account and shown in
 * a ForbidDialog, which includes a customer service link when the block comes from the request
 * itself. A LoginKit failure goes to onLoginFailed instead.
 */
package vchat.account.login.presenter;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.norvarel.framework.core.utils.MsgUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.http.net.exception.RestException;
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
import vchat.account.login.contract.LoginContract;
import vchat.common.entity.response.UserInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.perferrer.GoogleReferrerManager;
import vchat.common.util.PushAliasUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.ForbidDialog;

public class EddieLoginPresenter extends LoginContract.EddiePresenter {
    /**
     * Written by the WatchMan callback and read when the request is built. It is kept between
     * calls, so a late or missing token leaves the previous value, which is empty on the first
     * call.
     */
    private String dunToken = "";

    /**
     * @description 调用一键登录接口，成功后向服务端注册或登录
     */
    public void loginByOneKey() {
        LoginKit.getInstance().oneKeyLogin(KlCore.getApplicationContext(), new IRequestCallback<GeneralResponse<UserModel>>() {

            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                Log.e("EddieLoginPresenter", "onSuccess: before-->" + (response != null ? "response received" : "null"));

                // Without a response body there is nothing to send, and the view is not told.
                if (response == null || response.data == null) {
                    return;
                }

                final UserModel userModel = response.data;

                exec(new ExecPresenter.Exec<UserInfo>() {
                    @Override
                    protected UserInfo fetchValueSync() throws Exception {
                        if (userModel == null) {
                            return null;
                        }
                        // The latch lets this synchronous fetch wait for the asynchronous WatchMan
                        // callback.
                        CountDownLatch mCountDownLatch = new CountDownLatch(1);
                        WatchMan.getToken(new GetTokenCallback() {
                            @Override
                            public void onResult(int code, String msg, String token) {
                                LogUtil.d("zkii", "WatchMan.getToken, code:" + code + ",msg:" + msg);
                                dunToken = token;
                                mCountDownLatch.countDown();
                            }
                        });
                        try {
                            // The wait is capped at three seconds. After that the login goes ahead
                            // whether or not the token arrived, and an interrupt only ends the
                            // wait early.
                            mCountDownLatch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {

                        }

                        Map<String, Object> params = new HashMap<>();
                        params.put("login_type", 1);
                        params.put("status", 0);
                        // The uid must parse as a long, and it is also sent as text in
                        // login_account.
                        params.put("uid", Long.parseLong(userModel.getUid()));
                        params.put("token", userModel.getToken());
                        params.put("phone_number", userModel.getPhone());
                        params.put("login_account", userModel.getUid());
                        params.put("dun_token", dunToken);
                        params.put("mac", DeviceUtils.getMacAddress());
                        try {
                            RestClientBuilder builder = RestClient.builder();
                            builder.setUrl("/matche/user/userApi/RegisterOrLoginUser");
                            builder.setParams(params);
                            return builder.buildSync(UserInfo.class).execute();
                        } catch (RestException e) {
                            // For these two codes the customer service URL is fetched with the
                            // same parameters. The dialog is then posted to the main thread with
                            // that URL, or with an empty string when the reply has no data object.
                            if (e.getCode() == 80001 || e.getCode() == 2005) {
                                RestClientBuilder serviceBuilder = RestClient.builder();
                                serviceBuilder.setUrl("/matche/user/userApi/GetCustomerServiceUrl");
                                serviceBuilder.setParams(params);
                                String csServiceBody = serviceBuilder.buildSync(String.class).execute();
                                JSONObject data = new JSONObject(csServiceBody).optJSONObject("data");
                                String url = data == null ? "" : data.optString("customer_service");
                                AppHandler.runOnMainThread(() -> {
                                    showForbidDialog(e.getMessage(), url);
                                });
                            }
                            // The RestException is not rethrown; the fetch returns null, which
                            // onGetValueSuccessful treats as a failed login. If the customer
                            // service request throws, that exception leaves the fetch instead.
                            return null;
                        }
                    }

                    @Override
                    protected void onGetValueSuccessful(UserInfo userInfo) {
                        // The stored referrer is cleared on every completed fetch, even when the
                        // login failed.
                        GoogleReferrerManager.getInstance().clearReferrer();
                        if (userInfo == null) {
                            if (mView != null) {
                                mView.onCodeLoginFailed(null);
                            }
                            return;
                        }
                        if (mView != null) {
                            mView.onLoginSuccess(userInfo);
                        }
                        // The push alias is the server user id as text.
                        PushAliasUtil.setAlias(String.valueOf(userInfo.userId));
                    }

                    @Override
                    protected void onGetValueError(@NotNull LocaleException e) {
                        super.onGetValueError(e);
                        LogUtil.d("EddieLoginPresenter", "loginByOneKey--onGetValueError: code--->" + e.getCode() + ",msg--->" + e.getMessage());

                        if (mView != null) {
                            mView.onCodeLoginFailed(null);
                        }

                        // These are the same blocked-account codes as in the fetch, but no
                        // customer service URL is fetched here, so the dialog gets an empty link.
                        if (e.getCode() == 80001 || e.getCode() == 2005) {
                            showForbidDialog(e.getMessage(), "");
                        } else {
                            CommonToast.showShortToast(e.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onFailed(Throwable e) {
                MsgUtil.longToast("一键登录失败，即将跳转验证码登录页面...");
                // The code is logged only when the failure is a LoginApiException.
                LogUtil.d("EddieLoginPresenter", "loginByOneKey--onFailed: message--->" + (e != null ? e.toString() : "") + ",code=" + (e instanceof LoginApiException ? ((LoginApiException) e).code : ""));
                if (mView != null) {
                    mView.onLoginFailed(e);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only logs, and the view is not notified.
                Log.e("EddieLoginPresenter", "onCancel: ");

            }
        });

    }

    private void showForbidDialog(String Title, String cs_url) {
        // The presenter holds no activity, so the dialog is attached to whichever activity is on
        // top; if there is none, nothing is shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            ForbidDialog dialog = new ForbidDialog(activity, activity.getString(R.string.system_tips), Title, cs_url);
            dialog.setOkMessage(activity.getString(R.string.common_text_i_got_it));
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
