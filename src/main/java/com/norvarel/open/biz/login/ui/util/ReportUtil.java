/*
 * Builds analytics events for the login flow and sends them through DataTracker. Each public
 * report method fills a map of event-specific extras and passes it to trackEvent. trackEvent adds
 * the app name, referer event and device model, then sets fixed app, topic and platform values
 * plus the caller's mid, page and event name before tracking. reportEnterLogin and
 * reportTokenReport always use the "/page/login" page, while the other methods take the page from
 * the caller.
 */
package com.norvarel.open.biz.login.ui.util;

import android.os.Build;
import android.text.TextUtils;

import com.norvarel.open.biz.login.ui.adapter.LoginPagerAdapter;
import com.norvarel.platform.datatracker.DataTracker;

import java.util.HashMap;

public class ReportUtil {

    public static final String[] loginPaths = new String[]{
        "/login/phone",
        "/login/account",
        "/login/fast",
        "/login/wechat",
        "/login/history",
    };

    public static void reportInputClick(String pageName,
                                        String key,
                                        String mid, String eventForRefer) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("input_type", key);
        trackEvent(pageName, "input_click", mid, eventForRefer, maps);
    }

    public static void reportLoginFail(String pageName,
                                       String msg,
                                       String mid, String eventForRefer) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("error", msg);
        trackEvent(pageName, "login_fail", mid, eventForRefer, maps);
    }

    public static void reportEnterLogin(
            boolean fastInitResult, int loginWays,
            int simCardStatus, String oldLoginWay, String defaultLoginWay,
            String mid, String eventForRefer) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("fast_init", fastInitResult ? "1" : "0");
        maps.put("defaultWay", defaultLoginWay);
        maps.put("sim", simCardStatus + "");
        // loginWays is an index into LoginPagerAdapter.pageKeys. An in-range index is reported as
        // that page's key. Anything else, such as -1 or a value equal to the array length, is
        // reported as a fixed prefix followed by the number, so a bad index never throws.
        if (loginWays > -1 && loginWays < LoginPagerAdapter.pageKeys.length) {
            maps.put("login_way", LoginPagerAdapter.pageKeys[loginWays]);
        } else {
            maps.put("login_way", "未知登录方式:" + loginWays);
        }
        maps.put("old_login_way", oldLoginWay);
        trackEvent("/page/login", "enter_login", mid, eventForRefer, maps);
    }

    public static void reportLoginSuccess(String pageName,
                                          String loginWay,
                                          String mid, String eventForRefer) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("login_way", loginWay);
        trackEvent(pageName, "login_success", mid, eventForRefer, maps);
    }

    public static void reportEvent(String pageName, String eventName,
                                   String mid, String eventForRefer) {
        trackEvent(pageName, eventName, mid, eventForRefer, null);
    }

    public static void reportTokenReport(String way, String mid, String eventForRefer) {
        HashMap<String, String> maps = new HashMap<>(16);
        // has_token is "1" when the bridge's user model holds a non-empty token and "0" otherwise,
        // the same test LoginUiUtils.hasToken makes.
        maps.put("has_token", TextUtils.isEmpty(LoginUiUtils.getLoginBridge().getUserModel().getToken()) ? "0" : "1");
        maps.put("way", way);
        trackEvent("/page/login", "token_report", mid, eventForRefer, maps);
    }

    /**
     * maps may be null, as reportEvent passes, and a new map is then created. The caller's map is
     * changed in place. The entries added here overwrite caller entries with the same keys, so
     * callers cannot set app_name, referer_event or model.
     */
    public static void trackEvent(String pageName, String eventKey,
                              String mid, String eventForRefer, HashMap<String, String> maps) {
        if (maps == null) {
            maps = new HashMap<>();
        }
        String app = LoginUiUtils.getProviderToken();
        // An empty app name, including the case with no registered provider, falls back to a fixed
        // default string.
        maps.put("app_name", TextUtils.isEmpty(app) ? "qtt" : app);
        maps.put("referer_event", eventForRefer);
        maps.put("model", android.os.Build.MODEL);
        DataTracker.DataTrackerRequest dataTrackerRequest = DataTracker.newEvent();
        dataTrackerRequest.setApp("mid_account");
        dataTrackerRequest.setMid(mid);
        dataTrackerRequest.setPage(pageName);
        dataTrackerRequest.setEvent(eventKey);
        dataTrackerRequest.setTopic("log_mid_account");
        dataTrackerRequest.setPlatform("android");
        dataTrackerRequest.setExtras(maps);
        dataTrackerRequest.track();
    }
}
