/*
 * Supplies the values sent with statistic reports, chiefly the header map built by getPostHead.
 * The static block URL-encodes the OS release, model and manufacturer once per process.
 * getPostHead gathers device, network, account, location, token and A/B-test values from
 * application services, passing each through setNotNull so that no header value is null.
 */
package com.norvarel.qukan.lib.statistic;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.location.LocationResolver;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.platform.quid.QuidUtils;
import com.norvarel.qukan.basic.QkAppProps;
import com.norvarel.qukan.lib.Modules;
import com.norvarel.qukan.utils.AbTestSpUtil;
import com.norvarel.qukan.utils.InnoTkUtil;

import io.reactivex.annotations.NonNull;

import java.net.URLEncoder;
import java.util.HashMap;

class StatisticsUtil {

    /**
     * Each of these falls back to "unknown" if URL-encoding its Build value throws.
     */
    private static String sOV;
    private static String sMO;
    private static String sMA;

    static {
        try {
            sOV = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
        } catch (Exception e) {
            sOV = "unknown";
            e.printStackTrace();
        }
        try {
            sMO = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (Exception e) {
            sMO = "unknown";
            e.printStackTrace();
        }
        try {
            sMA = URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
        } catch (Exception e) {
            sMA = "unknown";
            e.printStackTrace();
        }
    }

    /**
     * Maps null to the empty string and returns any other value unchanged.
     */
    static String setNotNull(String value) {
        return value == null ? "" : value;
    }

    static String getDistinctId(Context context) {
        return QuidUtils.getQuid(context);
    }

    static String getGlobalVersionCode() {
        QkAppProps.getVersionCode();
        throw null;
    }

    static String getGlobalVersionName() {
        QkAppProps.getVersionName();
        throw null;
    }

    /**
     * Returns an empty map when there is no current application context, without calling any of
     * the lookups below.
     */
    static HashMap<String, String> getPostHead(@NonNull String VER, @NonNull String VN) {
        Context context = App.getCurrentApplication();
        if (context == null) {
            return new HashMap<>();
        }
        // Defaults to "0" so that a failing account lookup still yields a member id.
        String mi = "0";
        try {
            mi = Modules.account().getMemberIdOrZero(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tk = InnoTkUtil.getInnoInfo(context);
        String tuId = InnoTkUtil.getTuid(context);
        String guid = "";
        try {
            String guidUri = "content://" + context.getPackageName() + ".push.contentprovider";
            Bundle result = context.getContentResolver().call(Uri.parse(guidUri), "get_guid", null, null);
            if (result != null) {
                guid = result.getString("guid", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double[] location = LocationResolver.getLocation(context);
        String abTestIds = AbTestSpUtil.getInstance(context).getValue("key_ab_test_ids", "");

        HashMap<String, String> head = new HashMap<>();
        head.put("SYS", "1");
        head.put("DC", setNotNull(DeviceUtil.getDeviceCode(context)));
        head.put("VER", setNotNull(VER));
        head.put("VN", setNotNull(VN));
        head.put("UUID", setNotNull(DeviceUtil.getUUID(context)));
        head.put("NET", setNotNull(NetworkUtil.getNetwork(context)));
        head.put("OV", setNotNull(sOV));
        head.put("OC", setNotNull("" + Build.VERSION.SDK_INT));
        head.put("MO", setNotNull(sMO));
        head.put("MA", setNotNull(sMA));
        head.put("DTU", setNotNull(AppUtil.getDtu(context)));
        // location[0] is sent as LAT and location[1] as LON; each number is turned into text with
        // String.valueOf.
        head.put("LAT", setNotNull(String.valueOf(location[0])));
        head.put("LON", setNotNull(String.valueOf(location[1])));
        head.put("MI", setNotNull(mi));
        head.put("TK", setNotNull(tk));
        head.put("TUID", setNotNull(tuId));

        // The distinct id comes from QuidUtils.getQuid for the current application context.
        head.put("DISTINCT-ID", setNotNull(getDistinctId(context)));
        head.put("GUID", setNotNull(guid));

        QkAppProps.isDebug();
        throw null;
    }
}
