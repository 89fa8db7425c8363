/*
 * Sends signed, encrypted account and login requests to the passport endpoints and turns the
 * replies into callbacks. Each public method first passes the caller's map to buildEncryptedBody.
 * That method signs the map with computeSign, adds public device parameters, encrypts the JSON and
 * wraps it as base64 "qdata". One of the two postRequest overloads then posts this body through
 * the ILoginKitProvider. It deserialises the reply into GeneralResponse, raw or with a typed data
 * class, and maps code 0 to onSuccess and any other code to onError. The caller's map is changed
 * along the way: a "public_params" entry is added to it.
 */
package com.norvarel.open.biz.login.repository;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.InnoSecureCoreUtils;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.config.LoginConfig;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.provider.ILoginKitProvider;
import com.norvarel.open.biz.login.util.LoginKitUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LoginRepository {
    
    /**
     * Untyped variant, used where the reply's data is not read into a model. If no provider is
     * found, the method returns without calling any callback, so the caller is never told the
     * outcome.
     */
    private static void postRequest(final String url, String dec_group, final String json, final IRequestCallback<GeneralResponse> requestCallback) {
        ILoginKitProvider loginKitProvider = getLoginKitProvider();
        if (loginKitProvider == null) {
            return;
        }

        loginKitProvider.post(url, null, json, new IRequestCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                if (requestCallback != null) {
                    requestCallback.onError(throwable);
                }
            }

            @Override
            public void onSuccess(String s) {
                // A null result from deserialisation is reported as a LoginApiException with a
                // generic network message instead of reaching onSuccess.
                GeneralResponse response = JSONUtils.toObj(s, GeneralResponse.class);//反序列化
                if (response == null) {
                    if (requestCallback != null) {
                        requestCallback.onError(new LoginApiException("网络返回异常，请稍后重试"));
                    }
                    return;
                }
                // Only code 0 counts as success. A reply with, for example, code 40001 reaches
                // onError as LoginApiException(40001, message), carrying the server's message.
                // Each callback call is null-checked, so a null requestCallback still sends the
                // request but drops the outcome.
                if (response.code == 0) {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(response);
                    }
                } else {
                    if (requestCallback != null) {
                        requestCallback.onError(new LoginApiException(response.code, response.message));
                    }
                }
            }

            @Override
            public void onCancel() {
                if (requestCallback != null) {
                    requestCallback.onCancel();
                }
            }
        });
    }

    /**
     * Typed variant. tClass names the class of the reply's data, such as UserModel.class for the
     * login calls, so GeneralResponse<T> comes back with its data built as that type.
     */
    private static <T> void postRequest(
            final String url,
            String dec_group,
            final String json,
            final IRequestCallback<GeneralResponse<T>> requestCallback,
            final Class<T> tClass) {
        ILoginKitProvider loginKitProvider = getLoginKitProvider();
        if (loginKitProvider == null) {
            return;
        }

        loginKitProvider.post(url, null, json, new IRequestCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                if (requestCallback != null) {
                    requestCallback.onError(throwable);
                }
            }

            @Override
            public void onSuccess(String s) {

                // Type arguments are erased at runtime, so this hand-built ParameterizedType
                // describes GeneralResponse<T> to the deserialiser. With tClass =
                // HistoryLoginModel.class it stands for GeneralResponse<HistoryLoginModel>, which
                // lets the nested data object be built as that class.
                GeneralResponse<T> response = JSONUtils.toObj(s, new ParameterizedType() {
                    @Override
                    public Type[] getActualTypeArguments() {
                        return new Class[] {tClass};
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }

                    @Override
                    public Type getRawType() {
                        return GeneralResponse.class;
                    }
                });

                if (response == null) {
                    if (requestCallback != null) {
                        requestCallback.onError(new LoginApiException("网络返回异常，请稍后重试"));
                    }
                    return;
                }
                if (response.code == 0) {
                    if (requestCallback != null) {
                        requestCallback.onSuccess(response);
                    }
                } else {
                    if (requestCallback != null) {
                        requestCallback.onError(new LoginApiException(response.code, response.message));
                    }
                }
            }

            @Override
            public void onCancel() {
                if (requestCallback != null) {
                    requestCallback.onCancel();
                }
            }
        });
    }

    /**
     * Any exception from the service lookup is printed and turned into null. Both postRequest
     * methods treat null as "send nothing".
     */
    private static ILoginKitProvider getLoginKitProvider() {
        ILoginKitProvider loginKitProvider = null;
        try {
            loginKitProvider = QKServiceManager.get(ILoginKitProvider.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginKitProvider;
    }

    /**
     * The public fields (app id, time, sign and device parameters) are copied into a new map,
     * which is stored under "public_params" in dataMap itself. The serialised body is therefore
     * the business parameters plus this one nested object. The sign is computed before this key is
     * added, so public_params never takes part in the signature.
     */
    private static String buildRequestJson(Context context, HashMap<String, Object> dataMap, String sign, long time) {
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("app_id", LoginConfig.getInstance().getAppId());
        map.put("time", time);
        map.put("sign", sign);
        addDeviceParams(context, map);
        HashMap<String, Object> publicParamMap = new HashMap<>();
        publicParamMap.putAll(map);
        dataMap.put("public_params", publicParamMap);
        return JSONUtils.toJSON(dataMap);
    }

    private static String buildEncryptedBody(Context context, HashMap<String, Object> dataMap) {
        // appAccountLogin passes null here. An empty map then yields a signature built only from
        // app id, sign key and time.
        if (dataMap == null) {
            dataMap = new HashMap<>(16);
        }
        // The timestamp is read once and used both in the signature and in public_params, so the
        // sign and the sent time always match.
        long time = System.currentTimeMillis();
        String sign = computeSign(dataMap, time);
        String requestJson = buildRequestJson(context, dataMap, sign, time);
        byte[] bytes;
        String key = LoginConfig.getInstance().getSecureKey();
        String keyIndex = LoginConfig.getInstance().getSecureKeyIndex();
        String iv = LoginConfig.getInstance().getSecureIv();
        // With no IV configured, the secureSo overload without an IV is used; otherwise the IV is
        // passed as an extra argument.
        if (TextUtils.isEmpty(iv)) {
            bytes = InnoSecureCoreUtils.secureSo(context, keyIndex, key, requestJson);
        } else {
            bytes = InnoSecureCoreUtils.secureSo(context, keyIndex, iv, key, requestJson);
        }

        String qdata = "";
        // If encryption returns null, qdata is sent as an empty string instead of failing locally.
        if (bytes != null) {
            // NO_WRAP keeps the base64 free of line breaks inside the JSON string.
            qdata = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        HashMap<String, Object> resultMap = new HashMap<>(16);
        resultMap.put("qdata", qdata);
        resultMap.put("app_id", LoginConfig.getInstance().getAppId());
        String dec_group = LoginConfig.getInstance().getDecGroup();
        // dec_group is added to the outer body only when a non-empty value is configured.
        if (!TextUtils.isEmpty(dec_group)) {
            resultMap.put("dec_group", dec_group);
        }
        return JSONUtils.toJSON(resultMap);
    }

    /**
     * 计算签名
     *
     * @param dataMap 接口请求参数
     * @param time    请求时间戳
     * @return 签名
     */
    private static String computeSign(HashMap<String, Object> dataMap, long time) {
        // Keys are sorted without regard to case, and only their values are joined, each followed
        // by "#". The app id, sign key and time follow, and the whole string is MD5-hashed.
        // Example: {"phone":"138","Code":"42"} sorts to Code, phone and gives
        // "42#138#<appId>#<signKey>#<time>". A null value is appended as "null".
        List<String> keys = new ArrayList<>(dataMap.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Keys equal apart from case compare as 0 and keep their HashMap iteration order,
                // because Collections.sort is stable.
                return lhs.toLowerCase().compareTo(rhs.toLowerCase());
            }
        });
        StringBuilder builder = new StringBuilder();

        for (String val : keys) {
            Object value = dataMap.get(val);
            if (value instanceof Boolean) {
                // Booleans are signed as 1 or 0, so true and false must be sent in a form the
                // other side signs the same way.
                builder.append((Boolean) value ? 1 : 0); // 参与签名的时候true和false转为1和0
            } else {
                builder.append(value);
            }
            builder.append("#");
        }
        builder.append(LoginConfig.getInstance().getAppId())
                .append("#")
                .append(LoginConfig.getInstance().getSignKey())
                .append("#")
                .append(time);
        String unSignedString = builder.toString();
        return MD5Utils.md5(unSignedString);
    }

    /**
     * Writes app, OS, network and device identity fields into the given map and returns that same
     * map.
     */
    private static HashMap<String, Object> addDeviceParams(Context context, HashMap<String, Object> dataMap) {
        // Concatenating with "" turns the numeric version into a string.
        dataMap.put("app_version", "" + AppUtil.getAppVersion());
        dataMap.put("app_version_name", AppUtil.getAppVersionName());
        dataMap.put("os", "android");
        dataMap.put("os_version", DeviceUtil.getSystemVersion());
        dataMap.put("tk", LoginKitUtils.loadDeviceInfo(context));
        dataMap.put("deviceCode", DeviceUtil.getDeviceCode(context));
        dataMap.put("network", NetworkUtil.getNetwork(context));
        dataMap.put("uuid", DeviceUtil.getUUID(context));
        dataMap.put("tuid", InnoMain.loadTuid(context));
        dataMap.put("dtu", AppUtil.getDtu(context));
        dataMap.put("mobile_brand", Build.BRAND);
        dataMap.put("mobile_model", Build.MODEL);
        return dataMap;
    }

    /**
     * Every public method has the same shape: build the encrypted body from the context and map,
     * then post it to one endpoint. Calls that expect model data pass that model's class to the
     * typed postRequest; the others use the untyped one.
     */
    public static void fetchLoginHistory(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<HistoryLoginModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.LOGIN_HISTORY_URL, null, json, requestCallback, HistoryLoginModel.class);
    }

    public static void fetchSmsCaptcha(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<SmsCaptchaModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.SMS_CAPTCHA_URL, null, json, requestCallback, SmsCaptchaModel.class);
    }

    public static void fetchImageCaptcha(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<ImageCaptchaModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.IMAGE_CAPTCHA_URL, null, json, requestCallback, ImageCaptchaModel.class);
    }

    /**
     * Untyped call: on success the callback gets the raw GeneralResponse with no model class
     * applied.
     */
    public static void bindWeixin(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.BIND_WEIXIN_URL, null, json, requestCallback);
    }

    public static void changePhone(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.CHANGE_PHONE_URL, null, json, requestCallback);
    }

    public static void bindPhone(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.BIND_PHONE_URL, null, json, requestCallback);
    }

    public static void fetchWxUserInfo(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<WxUserModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.WEIXIN_CODE_INFO_URL, null, json, requestCallback, WxUserModel.class);
    }

    public static void logout(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.LOGOUT_URL, null, json, requestCallback);
    }

    public static void loginByCaptcha(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<UserModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.LOGIN_BY_CAPTCHA_URL, null, json, requestCallback, UserModel.class);
    }

    public static void loginByPassword(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<UserModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.LOGIN_BY_PASSWORD_URL, null, json, requestCallback, UserModel.class);
    }

    public static void updatePassword(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.UPDATE_PASSWORD_URL, null, json, requestCallback);
    }

    /**
     * Sends no business parameters. The body carries only public_params and a sign computed over
     * an empty map.
     */
    public static void appAccountLogin(Context context, final IRequestCallback<GeneralResponse<UserModel>> requestCallback) {
        String json = buildEncryptedBody(context, null);
        postRequest(LoginConstants.APP_ACCOUNT_LOGIN_URL, null, json, requestCallback, UserModel.class);
    }

    /**
     * Weixin login's reply data is read as WxUserModel, not as UserModel like the other login
     * calls.
     */
    public static void loginByWeixin(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<WxUserModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.WEIXIN_LOGIN_URL, null, json, requestCallback, WxUserModel.class);
    }

    /**
     * The caller's map receives "public_params" before posting, so reusing the same map for a
     * retry would send and sign that entry as a business parameter.
     */
    public static void oneStepLogin(Context context, HashMap<String, Object> dataMap, final IRequestCallback<GeneralResponse<UserModel>> requestCallback) {
        String json = buildEncryptedBody(context, dataMap);
        postRequest(LoginConstants.ONE_STEP_LOGIN_URL, null, json, requestCallback, UserModel.class);
    }
}
