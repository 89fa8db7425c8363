/*
 * Static helpers used by the login flow. They cover network-type detection and local IPv4 lookup,
 * host parsing and int conversion for CellularNetworkManager's host route, MD5 hex digests, sorted
 * key=value parameter strings, encryption of the app's signing-certificate digest, and RSA
 * encryption with an embedded public key. The methods share no state. Many catch their exceptions
 * and return "", -1, false or null instead of throwing.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.crypto.AesCipher;
import com.unicom.xiaowo.login.crypto.Base64Util;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class SignUtil {

    public static String getHost(String appSecret) {
        int index = appSecret.indexOf("://");

        if (index > 0) {
            appSecret = appSecret.substring(index + "://".length());
        }

        index = appSecret.indexOf(':');

        if (index >= 0) {
            appSecret = appSecret.substring(0, index);
        }

        index = appSecret.indexOf('/');

        if (index >= 0) {
            appSecret = appSecret.substring(0, index);
        }

        index = appSecret.indexOf('?');

        if (index >= 0) {
            appSecret = appSecret.substring(0, index);
        }

        return appSecret;
    }

    public static int ipToInt(String ip) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            return -1;
        }
        byte[] bytes = inetAddress.getAddress();
        return ((0xff & bytes[3]) << 24) |
                ((0xff & bytes[2]) << 16) |
                ((0xff & bytes[1]) << 8) |
                (0xff & bytes[0]);
    }

    /**
     * 获取移动网络IP地址
     */
    private static String getIpv4Address() {
        // Returns the first non-loopback IPv4 address on the first interface whose lowercased name
        // lacks "wlan", in enumeration order. It returns "" when nothing matches or on any
        // exception.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                if (networkInterface.getName().toLowerCase().contains("wlan")) {
                    continue;
                }
                Enumeration<InetAddress> enumIpAddress = networkInterface
                        .getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    InetAddress mInetAddress = enumIpAddress.nextElement();
                    if (!mInetAddress.isLoopbackAddress()
                            && mInetAddress instanceof Inet4Address) {
                        return mInetAddress.getHostAddress();
                    }
                }
            }

        } catch (Exception e) {

            UniAuthHelper.logError("getMobileIp error!", e);
        }
        return "";
    }


    /**
     * MD5String形式
     */
    private static String md5Hex(final byte[] content) {
        try {

            byte[] contentMD5 = MessageDigest.getInstance("MD5").digest(
                    content);

            int contentMD5Len = contentMD5.length;

            // Two hex characters per digest byte, so a 16-byte MD5 gives 32 characters.
            char[] hexChars = new char[contentMD5Len << 1];

            for (int i = 0, j = 0; i < contentMD5Len; i++) {
                int lv = contentMD5[i] & 0x0F;
                // Masking with 0xF0 before the shift drops the sign bits of the promoted byte. For
                // example, 0xAB (-85) gives 0xA0 >> 4 = 10, which is 'a', and the low nibble 11
                // gives 'b'.
                int hv = (contentMD5[i] & 0xF0) >> 4;
                hexChars[j++] = HEX_CHARS[hv];
                hexChars[j++] = HEX_CHARS[lv];
            }

            return new String(hexChars);
        } catch (Exception e) {
            return "";
        }
    }

    private final static char[] HEX_CHARS = new char[]{'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Hex-MD5s the app's first signing certificate and passes it to AesCipher.encrypt with the
     * stored phone's first 16 characters. It returns "" on any exception, including a phone
     * shorter than 16 characters.
     */
    public static String encryptSignature(Context context, final String packageName) {
        String result = "";
        try {
            byte[] packageSign = getPackageSignature(context, packageName);
            final String signEncoding = md5Hex(packageSign);

            result = AesCipher.encrypt(
                    signEncoding, PrefsStore.getPhone().substring(0, 16));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Looks up the running app's own package info, not packageName's. It returns that app's first
     * signature bytes only when its package name equals packageName, and null on a mismatch or a
     * failed lookup.
     */
    private static byte[] getPackageSignature(Context context, final String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }

        if (pi.packageName.equals(packageName)) {
            return pi.signatures[0].toByteArray();
        }
        return null;
    }

    /**
     * 生成md5加密
     */
    public static String md5(String str) {
        MessageDigest alg;
        try {
            alg = MessageDigest.getInstance("MD5");

            alg.update(str.getBytes());
            byte[] digesta = alg.digest();
            StringBuffer hs = new StringBuffer("");
            for (int i = 0; i < digesta.length; i++) {
                int temp = digesta[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    hs.append("0");
                }
                hs.append(Integer.toHexString(temp));
            }
            return hs.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将JSON按键排序后拼接为key=value形式,以token分隔
     */
    public static String buildQueryString(String outStr, String token) {
        StringBuffer tokenbuf = new StringBuffer();
        try {

            JSONObject params = new JSONObject(outStr);
            TreeMap<String, String> sortMap = parseJsonToMap(params.toString());
            Iterator iter = sortMap.entrySet().iterator();
            // The flag suppresses the separator before the first pair only.
            boolean flag = true;
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                tokenbuf.append(flag ? "" : token).append(
                        entry.getKey() + "=");
                tokenbuf.append(entry.getValue() == null ? "" : entry
                        .getValue());
                flag = false;
            }
        } catch (Exception e) {

        }
        return tokenbuf.toString();
    }

    /**
     * Copies each top-level key with getString's text form of its value, so numbers, booleans and
     * nested objects become strings. A TreeMap keeps the keys sorted, and any failure returns
     * null.
     */
    private static TreeMap<String, String> parseJsonToMap(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            TreeMap<String, String> result = new TreeMap<String, String>();

            Iterator<String> iterator = jsonObject.keys();
            String key = null;
            String value = null;

            while (iterator.hasNext()) {

                key = iterator.next();
                value = jsonObject.getString(key);

                result.put(key, value);
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * use public key handle data
     */
    public static String encryptWithPublicKey(String data) {
        String result = "";
        try {
            byte[] keyBytes = Base64Util
                    .decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbRkBR4leALApkWRp2ng8zJ2WgI7YEqtMwW9Q1tmRzDLPNhH0ugACfbiStBG4ybdYNHzRlxvOwQ7R0MeN56qEPsv6qieg/HiRXBnQ2hQ2hypo9JHqHx8BX54ESZ+BIf0imjGTcxtHvbzYA04ckmH5Enl2Pkd+R/RZuMK589C7KwQIDAQAB");
            KeyFactory kf = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey publicKey = kf.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            result = Base64Util.encode(cipher.doFinal(data.getBytes()));
            result = URLEncoder.encode(result, "UTF-8");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netWorkInfos = cm.getAllNetworkInfo();
            if (netWorkInfos != null && netWorkInfos.length > 0) {
                for (int i = 0; i < netWorkInfos.length; i++) {
                    if (netWorkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * Reaches getMobileDataEnabled by reflection. A missing method or failed call is logged and
     * reads as false, the same as mobile data being off.
     */
    private static boolean isMobileDataEnabled(ConnectivityManager cm) {
        boolean enabled = false;
        try {
            Method method = ConnectivityManager.class
                    .getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            enabled = (boolean) method.invoke(cm);
        } catch (Exception e) {
            UniAuthHelper.logError("getMobileDataEnabled error!", e);
        }
        return enabled;
    }

    /**
     * Returns 0 when the active network is mobile. On Wi-Fi it returns 1 if CHANGE_NETWORK_STATE
     * is granted and mobile data reads as enabled, and 2 otherwise. It returns -1 for no active or
     * available network, for any other type, or on an exception.
     */
    public static int getOnlineType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) (context
                    .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (hasPermission(context,
                            "android.permission.CHANGE_NETWORK_STATE")
                            && isMobileDataEnabled(manager)) {
                        return 1;
                    }
                    return 2;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 0;
                }
            }
        } catch (Exception e) {
            UniAuthHelper.logError("getOnlineType error!", e);
        }

        return -1;
    }


    /**
     * 判断权限是否开启
     */
    private static boolean hasPermission(Context context, String permissionName) {
        // Checks the grant for this app's own package. Unlike its callers, it has no catch of its
        // own.
        PackageManager pm = context.getPackageManager();
        return (pm.checkPermission(permissionName,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Branches the same way as getOnlineType, but requires isConnected rather than isAvailable. On
     * mobile, or on Wi-Fi with the permission granted and mobile data enabled, it returns
     * getIpv4Address's result, which skips "wlan" interfaces; otherwise it returns "".
     */
    public static String getIpAddress(Context context) {
        String ipAddress = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected()) {
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (hasPermission(context,
                            "android.permission.CHANGE_NETWORK_STATE")
                            && isMobileDataEnabled(connectivityManager)) {
                        ipAddress = getIpv4Address();

                    }
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ipAddress = getIpv4Address();

                }
            }
        } catch (Exception e) {
            UniAuthHelper.logError("getIpAddress error!", e);
        }
        return ipAddress;
    }
}
