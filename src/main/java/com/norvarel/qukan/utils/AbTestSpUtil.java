/*
 * Lazily created singleton over the SharedPreferences file named after the app's package, read
 * through one typed getter.
 */
package com.norvarel.qukan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AbTestSpUtil {
    private static volatile AbTestSpUtil instance = null;
    private SharedPreferences prefs;

    private AbTestSpUtil(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static AbTestSpUtil getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking on the volatile field ensures a single instance; only the Context
        // from the first successful call opens the preferences.
        synchronized (AbTestSpUtil.class) {
            if (instance == null) {
                instance = new AbTestSpUtil(context);
            }
        }

        return instance;
    }

    /**
     * The default value's runtime class picks the preference getter; e.g. getValue("k", 3) takes
     * the Integer branch and returns getInt("k", 3).
     */
    public <T> T getValue(String key, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.class.cast(prefs.getBoolean(key, (Boolean) defaultValue));
        }
        if (defaultValue instanceof String) {
            return (T) String.class.cast(prefs.getString(key, (String) defaultValue));
        }
        if (defaultValue instanceof Integer) {
            return (T) Integer.class.cast(prefs.getInt(key, (Integer) defaultValue));
        }
        if (defaultValue instanceof Long) {
            return (T) Long.class.cast(prefs.getLong(key, (Long) defaultValue));
        }
        if (defaultValue instanceof Float) {
            return (T) Float.class.cast(prefs.getFloat(key, (Float) defaultValue));
        }
        // A null default or an unlisted type such as Double matches no instanceof check and yields
        // null.
        return null;
    }

}
