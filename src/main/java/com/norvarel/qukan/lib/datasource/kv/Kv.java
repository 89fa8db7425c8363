package com.norvarel.qukan.lib.datasource.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norvarel.qukan.lib.datasource.api.KvPhantom;

import io.reactivex.annotations.NonNull;

import java.util.Set;

/**
 * Kv 存储工具
 */
@KvPhantom
public class Kv {

    /**
     * Single instance for the whole process. It is set by the first get call and never replaced.
     */
    private static Kv INSTANCE;
    private final SharedPreferences pref;

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private Kv(@NonNull Context context, @NonNull String name) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 将 {@link SharedPreferences} 封装为 {@link Kv}
     * <p>
     * 重复调用只会生成一个实例，第一次调用时的参数会被记住，后续调用会忽略之后的参数
     *
     * @param context {@link Context}
     * @param name    文件名
     * @return {@link Kv}
     */
    public static Kv get(Context context, String name) {
        // Only the first call opens a file. A later call with a different name still gets the file
        // opened first.
        if (INSTANCE == null) {
            INSTANCE = new Kv(context, name);
        }
        return INSTANCE;
    }

    // package private

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#clear()}
     */
    final void clear() {
        // apply() updates memory at once and writes to disk later. No write error is reported
        // back.
        pref.edit()
                .clear()
                .apply();
    }

    /**
     * {@link SharedPreferences#getBoolean(String, boolean)}
     */
    final boolean getBoolean(String key, boolean defValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning defValue.
        return pref.getBoolean(key, defValue);
    }

    /**
     * {@link SharedPreferences#getFloat(String, float)}
     */
    final float getFloat(String key, float defValue) {
        return pref.getFloat(key, defValue);
    }

    /**
     * {@link SharedPreferences#getInt(String, int)}
     */
    final int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    /**
     * {@link SharedPreferences#getLong(String, long)}
     */
    final long getLong(String key, long defValue) {
        return pref.getLong(key, defValue);
    }

    /**
     * {@link SharedPreferences#getString(String, String)}
     */
    final String getString(String key, String defValue) {
        return pref.getString(key, defValue);
    }

    /**
     * {@link SharedPreferences#getStringSet(String, Set)}
     */
    final Set<String> getStringSet(String key, Set<String> defValue) {
        return pref.getStringSet(key, defValue);
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putBoolean(String, boolean)}
     */
    final void putBoolean(String key, boolean value) {
        // Each put opens and applies its own editor. Writing several keys makes several separate
        // commits, not one batch.
        pref.edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putFloat(String, float)}
     */
    final void putFloat(String key, float value) {
        pref.edit()
                .putFloat(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putInt(String, int)}
     */
    final void putInt(String key, int value) {
        pref.edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putLong(String, long)}
     */
    final void putLong(String key, long value) {
        pref.edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putString(String, String)}
     */
    final void putString(String key, String value) {
        pref.edit()
                .putString(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#putStringSet(String, Set)}
     */
    final void putStringSet(String key, Set<String> value) {
        pref.edit()
                .putStringSet(key, value)
                .apply();
    }

    /**
     * {@link SharedPreferences#edit()} - {@link android.content.SharedPreferences.Editor#remove(String)}
     */
    final void remove(String key) {
        // A null or empty key is ignored, and no editor is opened.
        if (!TextUtils.isEmpty(key)) {
            pref.edit()
                    .remove(key)
                    .apply();
        }
    }

}
