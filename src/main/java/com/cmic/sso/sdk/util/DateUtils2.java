/*
 * Formats the current time as compact digit strings: a millisecond timestamp and a day stamp, both
 * in the device's default time zone.
 */
package com.cmic.sso.sdk.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    //精确到毫秒的时间戳
    public static String getTimestamp(){
        Date date = new Date(System.currentTimeMillis());
        // A new formatter per call; a time of 14:05:09.007 becomes 140509007 after the eight date
        // digits, 17 digits in all.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(date);
    }

    /**
     * 返回具有指定格式的时间字符串
     */
    private static String formatWithPattern(String pattern, Date date) {
        // A null date or an empty pattern yields null instead of a formatted string.
        if (date == null || TextUtils.isEmpty(pattern)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    private static String formatDay(Date date) {
        return formatWithPattern("yyyyMMdd", date);
    }

    /**
     * Never null here, since both the date and the pattern are always present.
     */
    public static String getToday() {
        return formatDay(new Date());
    }
}
