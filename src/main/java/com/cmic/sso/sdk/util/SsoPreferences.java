/*
 * Wraps one private SharedPreferences file, storing and reading int, long and string values under
 * keys first rewritten by Md5Util.md5. Every method rewrites the key the same way, so a value
 * written under one raw key is found only by calling the matching getter, or remove2, with that
 * same raw key; the stored entry names are the rewritten keys, not the raw ones.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SsoPreferences {
    /**
     * The file name shared by every method, so all values live in the same preferences file.
     */
    private static final String NAME = "ssoconfigs";
    public static void remove2(Context context, String aKey) {

        SharedPreferences setPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        aKey = Md5Util.md5(aKey);

        // apply() updates the in-memory copy at once, so later reads in this process see the
        // change, and writes to disk in the background.
        setPreferences.edit().remove(aKey).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        SharedPreferences setPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);

        setPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value) {
        SharedPreferences setPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);
        setPreferences.edit().putLong(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        SharedPreferences setPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);
        setPreferences.edit().putString(key, value).apply();
    }

    /**
     * The getters return defValue when the rewritten key is absent; reading a key stored with
     * another type makes SharedPreferences throw ClassCastException.
     */
    public static long getLong2(Context context, String key, long defValue) {

        SharedPreferences getPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);
        return getPreferences.getLong(key, defValue);
    }


    public static int getInt2(Context context, String key, int defValue) {

        SharedPreferences getPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);
        return getPreferences.getInt(key, defValue);
    }

    public static String getString2(Context context, String key, String defValue) {

        SharedPreferences getPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        key = Md5Util.md5(key);
        // For example, putString2(ctx, "k", "v") followed by getString2(ctx, "k", null) returns
        // "v", while any other key returns null.
        return getPreferences.getString(key, defValue);
    }



}
