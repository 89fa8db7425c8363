/*
 * Builds the common request parameters and turns a parameter map into one encrypted field for the
 * HTTP layer through the IEncrypt contract. createDefaultParams gathers the session token, device,
 * OS and user fields. encrypt hands a map to wrapEncryptedParams, which calls encryptParams.
 * encryptParams computes a signature with buildSignature, serializes the map with toJson, and
 * passes the JSON with the LoginConfig salt and secrets to the native secure routine before
 * Base64-encoding the bytes. Any failure on that path yields an empty string as the params value.
 */
package vchat.common.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.InnoSecureCoreUtils;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.open.biz.login.config.LoginConfig;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.IEncrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import vchat.common.entity.response.UserInfo;
import vchat.common.http.HttpHelper;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;

public class ParamsUtils implements IEncrypt {

    /**
     * Fixed value placed under the lan key by createDefaultParams.
     */
    public static int getApiVersion() {
        return 12;
    }

    /**
     * Both helpers take a HashMap, so the map must be a HashMap at runtime. Any exception on the
     * way, including a failed cast or a native error, is caught and returns an empty string
     * instead of propagating.
     */
    private static String encryptParams(Context context, Map<String, Object> oldParams) {
        String pwd = "";
        try {
            // Taken once, so buildSignature and toJson receive the same millisecond value.
            long timestamp = System.currentTimeMillis();
            String token = buildSignature((HashMap<String, Object>) oldParams, timestamp);
            String json = toJson(context, (HashMap<String, Object>) oldParams, token, timestamp);
            byte[] bytes;
            String secret = LoginConfig.getInstance().getSecret();
            String salt = LoginConfig.getInstance().getSalt();
            String secret1 = LoginConfig.getInstance().getExtraSecret();
            // When no extra secret is configured, the three-secret-free overload is used.
            // Otherwise the extra secret is passed before the main secret.
            if (TextUtils.isEmpty(secret1)) {
                bytes = InnoSecureCoreUtils.secureSo(context, salt, secret, json);
            } else {
                bytes = InnoSecureCoreUtils.secureSo(context, salt, secret1, secret, json);
            }
            // A null result from the native call becomes the empty pwd string rather than null.
            // NO_WRAP keeps the Base64 text on a single line.
            return bytes != null ? Base64.encodeToString(bytes, Base64.NO_WRAP) : pwd;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Map<String, Object> createDefaultParams() {
        // Every field is put unconditionally, with these exceptions: token is added only when
        // non-empty, and the device identifier fields are added only while ConfigManager's
        // forceUpdate flag is set.
        Map<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(HttpHelper.getToken())) params.put("token", HttpHelper.getToken());
        if (ConfigManager.getInstance().forceUpdate) {
            params.put("deviceCode", DeviceInfoUtil.getDeviceId(KlCore.getApplicationContext()));
            params.put("tk", InnoMain.loadInfo(KlCore.getApplicationContext()));
            params.put("tuid", InnoMain.loadTuid(KlCore.getApplicationContext()));
        }
        params.put("oaid", DeviceInfoUtil.getIdentifier(KlCore.getApplicationContext()));
        params.put("version", DeviceInfoUtil.getVersionCode(KlCore.getApplicationContext()));
        params.put("platform", 1);
        params.put("lan", getApiVersion());
        params.put("brand", DeviceUtils.getManufacturer());
        params.put("model", android.os.Build.MODEL);
        params.put("osversioncode", android.os.Build.VERSION.SDK_INT);
        params.put("osversion", android.os.Build.VERSION.RELEASE);
        params.put("package_name", KlCore.getApplicationContext().getPackageName());
        params.put("app_key", "mayme");

        // global_nation is always present. It holds the user's nation when a loaded user has a
        // non-zero userId, and 0 otherwise. uid, user_id, imei and mac can appear only in that
        // first case.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (0 != userInfo.userId) {
                params.put("uid", userInfo.userId);
                params.put("user_id", userInfo.userId);
                params.put("global_nation", userInfo.nation);
                if (ConfigManager.getInstance().forceUpdate) {
                    params.put("imei", DeviceInfoUtil.getImei(KlCore.getApplicationContext()));
                    params.put("mac", DeviceUtils.getMacAddress());
                }
            }
            else params.put("global_nation", 0);
        }
        else params.put("global_nation", 0);

        Context context = KlCore.getApplicationContext();
        // app_version is forced to a String by concatenation, whereas version keeps whatever type
        // getVersionCode returns.
        params.put("app_version", AppUtil.getAppVersion() + "");
        params.put("app_version_name", AppUtil.getAppVersionName());
        params.put("os", "android");
        params.put("os_version", DeviceUtil.getSystemVersion());
        params.put("network", NetworkUtil.getNetwork(context));
        params.put("uuid", DeviceUtil.getUUID(context));
        params.put("dtu", AppUtil.getDtu(context));
        return params;
    }

    /**
     * 将原参数加密为最终的请求参数
     */
    @Override
    public Map<String, Object> encrypt(Map<String, Object> oldParams) {
        // The result replaces the whole parameter map: the caller gets back a new map whose only
        // key is params.
        return wrapEncryptedParams(oldParams);
    }

    /**
     * Returns the argument unchanged, including null, with no signing or encryption.
     */
    @Deprecated
    public static Map<String, Object> passThrough(@Nullable Map<String, Object> oldParams) {
        return oldParams;
    }


    /**
     * 将原参数加密为最终的请求参数
     */
    private Map<String, Object> wrapEncryptedParams(@Nullable Map<String, Object> oldParams) {
        Map<String, Object> map = new WeakHashMap<>();
        String secretStr = encryptParams(KlCore.getApplicationContext(), oldParams);
        // params never maps to null. It is the Base64 text on success and an empty string on any
        // failure.
        map.put("params", secretStr);

        return map;
    }

    // 按 key 忽略大小写排序后用 # 拼接所有值，再拼接签名配置和时间戳取 md5
    private static String buildSignature(HashMap<String, Object> o, long timestamp) {
        // Example: {b=true, A="x"} sorts as A, b ignoring case. It joins to x#1# and then appends
        // signKey#signSalt#timestamp before MD5 is applied to the whole string.
        List<String> keys = new ArrayList<String>(o.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Keys that differ only in case compare equal. Because the sort is stable, their
                // order then follows the HashMap's iteration order.
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });

        StringBuilder joinStrings = new StringBuilder();
        for (String key : keys) {
            Object value = o.get(key);
            if (value instanceof Boolean) {
                // Booleans are written as 1 or 0, not as true or false.
                joinStrings.append(((Boolean) value).booleanValue() ? 1 : 0);
            } else {
                // Other values use their toString form, and a null value appends the text null.
                joinStrings.append(value);
            }
            joinStrings.append("#");
        }
        String allParams = joinStrings.append(LoginConfig.getInstance().getSignKey()).append("#").append(LoginConfig.getInstance().getSignSalt()).append("#").append(timestamp).toString();

        return MD5Utils.md5(allParams);
    }

    private static String toJson(Context context, HashMap<String, Object> map, String token, long timestamp) {

        return JSONUtils.toJSON(map);
    }

}
