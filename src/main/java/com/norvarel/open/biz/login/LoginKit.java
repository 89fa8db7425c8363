package com.norvarel.open.biz.login;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.activity.LoginWeChatEvent;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.config.LoginConfig;
import com.norvarel.open.biz.login.fastlogin.FastLoginServiceFactory;
import com.norvarel.open.biz.login.fastlogin.callback.FastLoginAuthCallback;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginRepository;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.UUID;

/**
 * The login kit: turns each sign-in, captcha and account request into the passport request of
 * LoginRepository (which signs, ciphers and posts it through the host's ILoginKitProvider).
 */
public class LoginKit {

    /** Failures on the device: WeChat missing, WeChat refused, cancelled by the user. */
    public static final int ERROR_WX_NOT_INSTALLED = 1002;
    public static final int ERROR_WX_FAILED = 1003;
    public static final int ERROR_WX_CANCEL = 1004;

    private static final LoginKit INSTANCE = new LoginKit();

    public static LoginKit get() {
        return INSTANCE;
    }

    public static LoginKit getInstance() {
        return INSTANCE;
    }

    /** One-key login can be offered: this SIM's number was pre-verified. */
    public boolean isFastLoginAvailable() {
        return FastLoginServiceFactory.getInstance().getService().isPreVerified();
    }

    /** The "other way" of the WeChat page is one-key login, when it is available. */
    public boolean isOtherLoginEnabled() {
        return isFastLoginAvailable();
    }

    public void getHistoryLogin(Context context, String token, IRequestCallback<GeneralResponse<HistoryLoginModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token == null ? "" : token);
        LoginRepository.fetchLoginHistory(context, map, callback);
    }

    public void requestHistoryLogin(Context context, String token, IRequestCallback<GeneralResponse<HistoryLoginModel>> callback) {
        getHistoryLogin(context, token, callback);
    }

    /** An SMS code for phone; imageCaptcha and its id only after a picture check was asked for. */
    public void sendSmsCaptcha(Context context, String phone, int type, String imageCaptcha, int imageCaptchaId,
                               IRequestCallback<GeneralResponse<SmsCaptchaModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("type", type);
        if (!TextUtils.isEmpty(imageCaptcha)) {
            map.put("captcha", imageCaptcha);
            map.put("captcha_id", imageCaptchaId);
        }
        LoginRepository.fetchSmsCaptcha(context, map, callback);
    }

    public void getSmsCaptcha(Context context, String phone, int type, String imageCaptcha, int imageCaptchaId,
                              IRequestCallback<GeneralResponse<SmsCaptchaModel>> callback) {
        sendSmsCaptcha(context, phone, type, imageCaptcha, imageCaptchaId, callback);
    }

    public void requestSmsCode(Context context, String phone, int type, String imageCaptcha, int imageCaptchaId,
                               IRequestCallback<GeneralResponse<SmsCaptchaModel>> callback) {
        sendSmsCaptcha(context, phone, type, imageCaptcha, imageCaptchaId, callback);
    }

    public void getImageCaptcha(Context context, String phone, int type, IRequestCallback<GeneralResponse<ImageCaptchaModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("type", type);
        LoginRepository.fetchImageCaptcha(context, map, callback);
    }

    /** Sign-in with phone and SMS code; inputType tells a typed code from one read off the SMS. */
    public void loginByTel(Context context, String phone, String captcha, int inputType,
                           IRequestCallback<GeneralResponse<UserModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("captcha", captcha);
        map.put("input_type", inputType);
        LoginRepository.loginByCaptcha(context, map, callback);
    }

    /** Ends the passport session of this token on the server (the answer is not waited for). */
    public void logout(Context context, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        LoginRepository.logout(context, map, null);
    }

    public void loginByPhone(Context context, String phone, String captcha, int inputType,
                             IRequestCallback<GeneralResponse<UserModel>> callback) {
        loginByTel(context, phone, captcha, inputType, callback);
    }

    public void loginByPassword(Context context, String phone, String password,
                                IRequestCallback<GeneralResponse<UserModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password", password);
        LoginRepository.loginByPassword(context, map, callback);
    }

    public void loginByAccount(Context context, String account, String password,
                               IRequestCallback<GeneralResponse<UserModel>> callback) {
        loginByPassword(context, account, password, callback);
    }

    /**
     * Sign-in with the account the host app already holds. The request is the same whether or
     * not the caller asks to be quiet (the kit shows nothing of its own).
     */
    public void loginByQtt(Context context, IRequestCallback<GeneralResponse<UserModel>> callback, boolean quiet) {
        LoginRepository.appAccountLogin(context, callback);
    }

    /** One-key login: the carrier verifies this SIM, the passport signs its number in. */
    public void fastLogin(final Context context, final IRequestCallback<GeneralResponse<UserModel>> callback) {
        FastLoginServiceFactory.getInstance().getService().verify(context, new FastLoginAuthCallback() {
            @Override
            public void onSuccess(String opToken, String token, String operator, String provider) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("op_token", opToken);
                map.put("token", token);
                map.put("operator", operator);
                map.put("provider", provider);
                LoginRepository.oneStepLogin(context, map, callback);
            }

            @Override
            public void onFailure(int code, String operator, String message, String provider) {
                if (callback != null) {
                    callback.onError(new LoginErrorException(code, message));
                }
            }
        });
    }

    public void oneKeyLogin(Context context, IRequestCallback<GeneralResponse<UserModel>> callback) {
        fastLogin(context, callback);
    }

    /** Binds phone to the account of token. */
    public void bindPhone(Context context, String token, String phone, int captchaId, String captcha,
                          IRequestCallback<GeneralResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("telephone", phone);
        map.put("captcha", captcha);
        map.put("captcha_id", captchaId);
        LoginRepository.bindPhone(context, map, callback);
    }

    /** Moves the account uid to a new phone. */
    public void bindPhone(Context context, String uid, String phone, String captcha, int captchaId,
                          IRequestCallback<GeneralResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("telephone", phone);
        map.put("captcha", captcha);
        map.put("captcha_id", captchaId);
        LoginRepository.changePhone(context, map, callback);
    }

    /** Sets a new password, proven by the SMS code (and the token when signed in). */
    public void findPassword(Context context, String phone, String password, String token, String captcha, int captchaId,
                             IRequestCallback<GeneralResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password", password);
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("captcha", captcha);
        map.put("captcha_id", captchaId);
        LoginRepository.updatePassword(context, map, callback);
    }

    public void modifyPassword(Context context, String phone, String password, String token, String captcha, int captchaId,
                               IRequestCallback<GeneralResponse> callback) {
        findPassword(context, phone, password, token, captcha, captchaId, callback);
    }

    /**
     * Sign-in with WeChat: WeChat's authorisation code (LoginWeChatEvent, posted by the app's
     * WeChat entry screen) is exchanged by the passport.
     */
    public void loginByWechat(Context context, String source, IRequestCallback<GeneralResponse<WxUserModel>> callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, LoginConfig.getInstance().getWxAppId());
        if (!api.isWXAppInstalled()) {
            callback.onError(new LoginErrorException(ERROR_WX_NOT_INSTALLED, "你还没有安装微信"));
            return;
        }
        WechatReply reply = new WechatReply(context, source, callback);
        EventBus.getDefault().register(reply);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = reply.state;
        if (!api.sendReq(req)) {
            EventBus.getDefault().unregister(reply);
            callback.onError(new LoginErrorException(ERROR_WX_FAILED, "微信登录失败"));
        }
    }

    /** Waits for the one WeChat reply of a loginByWechat: the one carrying its random state. */
    public static class WechatReply {
        private final Context context;
        private final String source;
        private final String state = UUID.randomUUID().toString();
        private final IRequestCallback<GeneralResponse<WxUserModel>> callback;

        WechatReply(Context context, String source, IRequestCallback<GeneralResponse<WxUserModel>> callback) {
            this.context = context;
            this.source = source;
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onWeChatReply(LoginWeChatEvent event) {
            if (!state.equals(event.state)) {
                return;
            }
            EventBus.getDefault().unregister(this);
            if (TextUtils.isEmpty(event.code)) {
                callback.onError(event.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                        ? new LoginErrorException(ERROR_WX_CANCEL, "你已取消登录")
                        : new LoginErrorException(ERROR_WX_FAILED, "微信登录失败"));
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", event.code);
            map.put("source", source);
            LoginRepository.loginByWeixin(context, map, callback);
        }
    }
}
