/*
 * Reads and writes longs and strings in one private SharedPreferences file named by prefsName, so
 * changing that public field redirects every later call. Writes use commit, which stores the value
 * before returning and reports success as a boolean.
 */
package com.kevin.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    public static String prefsName = "pccare";

    public static long getLong(Context context, String key) {
        // Missing keys read as -1.
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        return edit.commit();
    }
}
