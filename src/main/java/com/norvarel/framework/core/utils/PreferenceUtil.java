package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one shared preferences file. getParam/setParam pick the typed accessor from the
 * default's (or value's) type: String, Integer, Boolean, Float or Long.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "framework_preference";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }
}
