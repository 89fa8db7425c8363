// Stand-in for part of the China Unicom one-key login SDK (com.unicom.xiaowo.login) that the tree
// lacks; the SDK is not served here. Written from the callers in src/main/java/com/unicom.
package com.unicom.xiaowo.login.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

public final class SignUtil {

    private SignUtil() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** Lower-case hex MD5 of the package's first signing certificate, "" when unreadable. */
    @SuppressWarnings("deprecation")
    public static String getPackageSignature(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            return hex(MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The JSON object's fields as name=value (value URL-encoded), sorted by name, joined by separator. */
    public static String signParams(String json, String separator) throws Exception {
        JSONObject object = new JSONObject(json);
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            sorted.put(key, object.optString(key));
        }
        StringBuilder out = new StringBuilder();
        for (String key : sorted.keySet()) {
            if (out.length() > 0) out.append(separator);
            out.append(key).append('=').append(URLEncoder.encode(sorted.get(key), "UTF-8"));
        }
        return out.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
