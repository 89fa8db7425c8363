/*
 * Classifies the SIM's operator into a small integer code, using the context held by MobSDK.
 * getOperatorType first requires a ready SIM, then enabled mobile data, and only then compares the
 * SIM operator string against three fixed sets of codes. So -1 and -2 take precedence over any
 * operator match.
 */
package com.norvarel.open.biz.login.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;
import com.mob.tools.utils.DeviceHelper;

import java.lang.reflect.Method;

public class OperatorUtils {

    /**
     * 获取运营商类型
     * 返回0，未知运营商
     * 返回1，移动
     * 返回2，联通
     * 返回3，电信
     * <p>
     * 返回-1，获取不到sim信息
     * 返回-2，移动网络未开启
     */
    public static int getOperatorType() {
        DeviceHelper.getInstance(MobSDK.getContext()).getCarrierName();
        // 是否存在SIM卡
        if (!isSimReady()) {
            return -1;
        }
        // 数据网络是否开启
        if (!isMobileDataEnabled(MobSDK.getContext())) {
            return -2;
        }
        // Each set is checked by exact string match. An operator string in none of them, or null,
        // returns 0: "46003" returns 3, while "46020" returns 0.
        TelephonyManager tm = (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();//获取运营商

        if (operator != null && (operator.equals("46001") || operator.equals("46006")
                || operator.equals("46009"))) {
            return 2;
        } else if (operator != null && (operator.equals("46000") || operator.equals("46002")
                || operator.equals("46004") || operator.equals("46007"))) {
            return 1;
        } else if (operator != null && (operator.equals("46003") || operator.equals("46005")
                || operator.equals("46011"))) {
            return 3;
        }
        return 0;
    }

    /**
     * 判断是否存在sim卡
     */
    public static boolean isSimReady() {
        TelephonyManager tm = (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so absent, locked or unknown states all return false.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 判断移动数据是否开启
     */
    private static boolean isMobileDataEnabled(Context context) {
        boolean isMobileDataEnable = false;
        try {
            // getMobileDataEnabled is read by reflection. If that fails, including a missing method
            // or denied access, the public TelephonyManager check is used on API 26+; otherwise it
            // is reported as disabled, so getOperatorType returns -2.
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            isMobileDataEnable = (boolean) getMobileDataEnabledMethod
                    .invoke((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Throwable ignore) {
            // The fallback runs only inside the catch, so when reflection succeeds its result is
            // used even on API 26+. A throw here leaves the value false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    isMobileDataEnable = tm.isDataEnabled();
                } catch (Throwable ignoreFallback) {
                }
            }

        }
        return isMobileDataEnable;
    }
}
