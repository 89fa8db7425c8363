/*
 * Sends login-flow analytics events to DataTracker. report and reportWithSource pass null for
 * their missing trailing arguments and delegate to reportFull. reportFull logs the call in debug
 * mode, packs channel, extra, selected id, source and message into an extend-info map, and tracks
 * one request with fixed business, type, platform and feature values.
 */
package com.norvarel.open.biz.login.report;

import android.util.Log;

import com.norvarel.open.biz.login.config.LoginConfig;
import com.norvarel.platform.datatracker.DataTracker;

import java.util.HashMap;

public class Event {

    private static final String TAG = Event.class.getSimpleName();

    /**
     * @param page       : 页面信息
     * @param action     : 事件动作
     * @param channel    : 渠道信息
     * @param extra      : 扩展字段
     * @param selectedId : 选中的曝光id
     */
    public static void report(String page, String action,
                              String channel, String extra, String selectedId) {
        reportWithSource(page, action, channel, extra, selectedId, null);
    }

    public static void reportWithSource(String page, String action,
                                        String channel, String extra, String selectedId, String source) {
        reportFull(page, action, channel, extra, selectedId, source, null);
    }

    public static void reportFull(String page, String action,
                                  String channel, String extra, String selectedId, String source, String message) {
        if (LoginConfig.getInstance().isDebug()) {
            // This log leaves out source and message, so those two values appear only in the
            // tracked event.
            Log.d(TAG, "page:" + page + ", action:" + action + ", channel:" + channel + ", extra:" + extra + ", selectid:" + selectedId);
        }

        // 整理日志
        HashMap<String, Object> params = new HashMap<>();
        // Null arguments are still put under their keys, so the map always holds all five keys
        // whether or not the caller supplied the values.
        params.put("channel", channel);
        params.put("extra", extra);
        params.put("selectid", selectedId);
        params.put("source", source);
        params.put("message", message);

        DataTracker.DataTrackerRequest dataTracker = DataTracker.newRequest();

        dataTracker.page(page);
        dataTracker.businessId("bizAccount");

        dataTracker.action(action);
        dataTracker.type("text1");
        dataTracker.platform("android");
        dataTracker.feature("log_mid_account");

        dataTracker.extendInfo(params);
        dataTracker.track();
    }
}
