/*
 * Static helpers that read device, network and app facts from Android system services and the
 * package manager, and in most failure cases return an empty string, a default number, null or
 * false instead of throwing. The telephony lookups share one cached TelephonyManager, which
 * ensureTelephonyManager must fill before use, so getDeviceId, getImei and getSimOperator each
 * call it first. getImei falls back to getDeviceId below Android O.
 */
package vchat.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.open.manager.JFIdentifierManager;
import com.kevin.core.utils.LogUtil;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceInfoUtil {

    /**
     * Filled by the first call to ensureTelephonyManager and kept for the life of the process;
     * shared by every telephony method here.
     */
    private static TelephonyManager telephonyManager;

    /**
     * The service is looked up only while the cache is null, so once a manager is stored, the
     * contexts passed by later calls are ignored.
     */
    public static void ensureTelephonyManager(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }


    /** The device's own code (ANDROID_ID), "" when it has none. */
    public static String getDeviceCode(Context ctx) {
        return com.norvarel.framework.core.utils.DeviceUtil.getDeviceCode(ctx);
    }

    public static String getDeviceId(Context ctx) {
        String deviceId = "";
        ensureTelephonyManager(ctx);
        try {
            // Any Throwable here, for example from a missing phone-state permission, is printed
            // and the method falls through to return an empty string; a null or empty id also ends
            // as an empty string.
            deviceId = telephonyManager.getDeviceId();

            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIpAddress() {
        String ip = null;
        try {
            // Walks every interface and address, skipping IPv6 and the literal 127.0.0.1. The
            // break leaves only the inner loop, so each later interface with a match overwrites
            // ip, and the result comes from the last such interface.
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                Enumeration<InetAddress> iaddrs = iface.getInetAddresses();
                while (iaddrs.hasMoreElements()) {
                    InetAddress iaddr = iaddrs.nextElement();
                    if (iaddr instanceof Inet6Address) {
                        continue;
                    }
                    if ("127.0.0.1".equals(iaddr.getHostAddress())) {
                        continue;
                    }
                    ip = iaddr.getHostAddress();
                    break;
                }
            }
        } catch (Throwable e) {
            Log.i("yao", "SocketException");
            e.printStackTrace();
        }

        // No match, or an exception during the walk, yields an empty string rather than null.
        if (ip == null) {
            ip = "";
        }
        return ip;
    }

    public static String getIdentifier(Context context) {
        // A null context gives "0"; otherwise the context is not used and the OAID comes from the
        // JFIdentifierManager singleton.
        if (context == null) {
            return "0";
        } else {
            return JFIdentifierManager.getInstance().getOaid();
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }


    public static String getImei(Context ctx) {
        String imei = "";

        try {
            ensureTelephonyManager(ctx);

            // getImei exists from Android O on; older releases reuse getDeviceId, which already
            // turns failures into an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = getDeviceId(ctx);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // getImei may return null, so the result is normalised to an empty string.
        if (imei == null) {
            imei = "";
        }

        return imei;
    }


    public static Signature[] getSignatures(Context ctx) {
        try {
            String pkName = ctx.getPackageName();
            // Returns null, not an empty array, when the lookup throws, so callers must check for
            // null.
            return ctx.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Throwable e) {
            LogUtil.logError("yaocheng", "", e);
        }
        return null;
    }

    public static String getSimOperator(Context ctx) {
        ensureTelephonyManager(ctx);
        // Unlike the other telephony helpers, this call has no try block, so exceptions from the
        // service reach the caller.
        return telephonyManager.getSimOperator();
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode(Context context) {
        // 10000 is returned only when the package manager cannot find this app's own package.
        int versionCode = 10000;

        try {
            PackageInfo config = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = config.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean result = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            // A null NetworkInfo means there is no active network. Any exception, such as a null
            // connectivity service, is swallowed and reported as false.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        } catch (Throwable throwable) {
        }

        return result;
    }

}
