/*
 * Wraps the account endpoints from InnerConstant as RxJava calls. Each asynchronous method builds
 * a Single whose subscribe block makes a blocking request through Modules.napi(). It then passes
 * the HttpResponse through InnerHelper's STRINGIFY, RECTIFY_LOCAL_TIME and CHECK_REQUEST_SUCCEED,
 * which read the body, sync the server time and keep only the data field, failing the stream on a
 * non-zero code. The login and bind calls parse that data into a UserModel, and the others drop it
 * or return it as text. Nothing is sent until a caller subscribes, and subscribeOn moves the
 * request onto the io scheduler.
 */
package com.norvarel.qukan.lib.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.Configure;
import com.norvarel.framework.http.napi.HttpResponse;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.qukan.lib.Modules;
import com.norvarel.qukan.lib.account.model.UserModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求依赖，
 * 提供用户相关的网络接口请求
 */
class InnerAccountRemote {

    private static InnerAccountRemote INSTANCE = null;

    public static synchronized InnerAccountRemote get() {
        if (INSTANCE == null) INSTANCE = new InnerAccountRemote();
        return INSTANCE;
    }

    /**
     * 登录接口，用以根据传入的请求参数使用账户登录
     *
     * @param params 参数列表
     */
    Single<UserModel> loginInternalAccount(
            final List<NameValueUtils.NameValuePair> params
    ) {
        // The request runs inside subscribe, so each subscription sends a new GET; an exception
        // thrown here or in a later map reaches the subscriber as onError.
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(
                    SingleEmitter<HttpResponse> e
            ) throws Exception {
                HttpResponse response = Modules.napi().requestWithConfig(
                        Method.Get,
                        InnerConstant.URL_USER_LOGIN,
                        null,
                        params,
                        new Configure.NewEncodeConfigure()
                );
                e.onSuccess(response);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .map(new Function<String, UserModel>() {
                    @Override
                    public UserModel apply(String s) throws Exception {
                        return new Gson().fromJson(s, UserModel.class);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 手机登录接口，用以根据传入的请求参数使用账户登录
     *
     * @param params 参数列表
     */
    Single<UserModel> loginInternalTel(final List<NameValueUtils.NameValuePair> params) {
        // Same pipeline as loginInternalAccount, but it posts to the telephone login endpoint.
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                HttpResponse response = Modules.napi()
                        .requestWithConfig(Method.Post, InnerConstant.URL_TELEPHONE_LOGIN, null, params, new Configure.NewEncodeConfigure());
                e.onSuccess(response);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .map(new Function<String, UserModel>() {
                    @Override
                    public UserModel apply(String s) throws Exception {
                        return new Gson().fromJson(s, UserModel.class);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 同步请求获取用户信息
     *
     * @param token 用户token
     * @param tk    cookie
     */
    UserModel tryRetrieveIntegratedUserInfoSync(String token, String tk) {
        // Blocks the calling thread and reports every failure as null: no response, no body, an
        // empty body, a non-zero code, a parse error, or a model without a member id.
        try {
            List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                    .append("token", token)
                    .append("tk", tk)
                    .build();
            HttpResponse httpResponse = Modules.napi()
                    .request(Method.Get, InnerConstant.URL_GET_MEMBER_INFO, null, pairs);
            if (httpResponse == null) return null;

            byte[] content;
            if ((content = SyncNapiUtil.toBytes(httpResponse)) != null) {
                // The body is decoded as UTF-8 here because this synchronous path does not use
                // InnerHelper.STRINGIFY.
                String responseContent = new String(content, "UTF-8");
                if (TextUtils.isEmpty(responseContent)) return null;
                JSONObject result = new JSONObject(responseContent);
                // Unlike CHECK_REQUEST_SUCCEED, this path does not pass the currentTime field to
                // LocaleTimeTask.
                if (result.getInt("code") != 0) return null;

                String data = result.optString("data");
                // A missing data field gives an empty string from optString, and Gson returns null
                // for that, which isUserModelValid rejects.
                UserModel model = new Gson().fromJson(data, UserModel.class);
                if (isUserModelValid(model)) {
                    return model;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gson yields null for empty data and an object with unset fields for {}; checking the member
     * id rejects both.
     */
    private boolean isUserModelValid(UserModel model) {
        boolean result = (null != model &&
                !TextUtils.isEmpty(model.getMemberId()));
        return result;
    }

    Single<UserModel> forceBindUni(final int policy, final List<NameValueUtils.NameValuePair> params) {
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(final SingleEmitter<HttpResponse> e) throws Exception {
                // Policy 1 binds a telephone; every other value, including 0, goes to the WeChat
                // bind endpoint.
                String url = policy == 1 ? InnerConstant.URL_OAUTH_BIND_TEL : InnerConstant.URL_OAUTH_BIND_WECHAT;
                HttpResponse response = Modules.napi()
                        .requestWithConfig(Method.Post, url, null, params, new Configure.NewEncodeConfigure());
                e.onSuccess(response);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .map(new Function<String, UserModel>() {
                    @Override
                    public UserModel apply(String json) throws Exception {
                        return new Gson().fromJson(json, UserModel.class);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改用户资料
     *
     * @param token     用户token
     * @param infoKey   修改信息字段名
     * @param infoValue 修改信息字段值
     * @param tk        cookie
     */
    Completable modifyUserInfo(final String token, final String infoKey,
                               final String infoValue, final String tk) {
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                // infoKey is sent as the parameter name itself, beside the token and cookie.
                List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                        .append(infoKey, infoValue)
                        .append("token", token)
                        .append("tk", tk)
                        .build();
                HttpResponse httpResponse = Modules.napi()
                        .request(Method.Post, InnerConstant.URL_USER_MODIFY, null, pairs);
                e.onSuccess(httpResponse);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改用户资料
     *
     * @param token     用户token
     * @param infoKey   修改信息字段名
     * @param infoValue 修改信息字段值
     * @param tk        cookie
     */
    String modifyUserInfoNew(final String token, final String infoKey,
                               final String infoValue, final String tk) {
        // Same request as modifyUserInfo, but blockingGet waits on the calling thread for the io
        // work and returns the data string; a failure at any step is thrown to the caller instead
        // of reaching a subscriber.
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                        .append(infoKey, infoValue)
                        .append("token", token)
                        .append("tk", tk)
                        .build();
                HttpResponse httpResponse = Modules.napi()
                        .request(Method.Post, InnerConstant.URL_USER_MODIFY, null, pairs);
                e.onSuccess(httpResponse);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * 用户注销
     *
     * @param token 用户token
     * @param tk    cookie
     */
    Completable logout(final String token, final String tk) {
        // Sends the token and cookie by GET; the Completable completes once the server answers
        // with code 0.
        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                        .append("token", token)
                        .append("tk", tk)
                        .build();
                HttpResponse httpResponse = Modules.napi()
                        .request(Method.Get, InnerConstant.URL_USER_LOGOUT, null, pairs);
                e.onSuccess(httpResponse);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用户找回密码
     *
     * @param smsCaptcha 短信验证码
     * @param tel        用户手机号
     * @param newPwd     新密码
     * @param tk         cookie
     */
    Completable findPwd(final String smsCaptcha, final String tel,
                        final String newPwd, final String tk) {

        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                // The new password is sent as both password and password2, new_flag is fixed at 1,
                // and no token is included.
                List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                        .append("captcha", smsCaptcha)
                        .append("password", newPwd)
                        .append("password2", newPwd)
                        .append("telephone", tel)
                        .append("new_flag", 1)
                        .append("tk", tk)
                        .build();
                HttpResponse httpResponse = Modules.napi()
                        .request(Method.Post, InnerConstant.URL_USER_FIND_PWD, null, pairs);
                e.onSuccess(httpResponse);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用户登录修改密码
     *
     * @param smsCaptcha 短信验证码
     * @param tel        用户手机号
     * @param newPwd     新密码
     * @param token      用户token
     * @param tk         cookie
     */
    Completable modifyPwd(final String smsCaptcha, final String tel,
                          final String newPwd, final String token, final String tk) {

        return Single.create(new SingleOnSubscribe<HttpResponse>() {
            @Override
            public void subscribe(SingleEmitter<HttpResponse> e) throws Exception {
                // Like findPwd but with the token added and new_flag left out, posting to the SMS
                // modify-password endpoint.
                List<NameValueUtils.NameValuePair> pairs = NameValueUtils.init()
                        .append("captcha", smsCaptcha)
                        .append("password", newPwd)
                        .append("password2", newPwd)
                        .append("telephone", tel)
                        .append("token", token)
                        .append("tk", tk)
                        .build();
                HttpResponse httpResponse = Modules.napi()
                        .request(Method.Post, InnerConstant.URL_TELEPHONE_SMS_MODIFY_PWD, null, pairs);
                e.onSuccess(httpResponse);
            }
        })
                .map(InnerHelper.STRINGIFY)
                .map(InnerHelper.RECTIFY_LOCAL_TIME)
                .map(InnerHelper.CHECK_REQUEST_SUCCEED)
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Message of the IllegalStateException thrown by InnerHelper.STRINGIFY when a response has no
     * readable body, so callers can tell that case apart from a server error code.
     */
    public static final String SERVER_ERROR = "_server_error";

}
