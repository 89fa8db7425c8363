/*
 * Keeps the signed-in user on the device. getUser parses the JSON stored under
 * InnerConstant.KEY_USER and caches it in memCache, setUser writes a model or an empty string and
 * replaces the cache, and updateUser sets one field by reflection and saves it through setUser. A
 * read-write lock lets getUser calls overlap while setUser runs alone, and memUpdateLock lets only
 * one reader load the store when the cache is empty.
 */
package com.norvarel.qukan.lib.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.norvarel.qukan.lib.Modules;
import com.norvarel.qukan.lib.account.model.UserModel;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 本地用户数据依赖，
 * 用以管理本地用户数据的保存和读取，以及相关缓存的更新。
 */
class InnerAccountLocal {

    private static final String TAG = "InnerAccountLocal";

    private static InnerAccountLocal INSTANCE = null;

    static synchronized InnerAccountLocal get() {
        if (INSTANCE == null) INSTANCE = new InnerAccountLocal();
        return INSTANCE;
    }

    /**
     * Lets wrap turn a primitive field type such as int into Integer, because isAssignableFrom
     * against Number or Boolean never matches a primitive class.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVES_TO_WRAPPERS = new HashMap<>();

    static {
        PRIMITIVES_TO_WRAPPERS.put(boolean.class, Boolean.class);
        PRIMITIVES_TO_WRAPPERS.put(byte.class, Byte.class);
        PRIMITIVES_TO_WRAPPERS.put(char.class, Character.class);
        PRIMITIVES_TO_WRAPPERS.put(double.class, Double.class);
        PRIMITIVES_TO_WRAPPERS.put(float.class, Float.class);
        PRIMITIVES_TO_WRAPPERS.put(int.class, Integer.class);
        PRIMITIVES_TO_WRAPPERS.put(long.class, Long.class);
        PRIMITIVES_TO_WRAPPERS.put(short.class, Short.class);
        PRIMITIVES_TO_WRAPPERS.put(void.class, Void.class);
    }

    /**
     * 同步读写锁
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 读锁
     */
    private ReentrantReadWriteLock.ReadLock r = lock.readLock();

    /**
     * 写锁
     */
    private ReentrantReadWriteLock.WriteLock w = lock.writeLock();

    /**
     * Several threads can hold the read lock in getUser at once, so this monitor keeps them from
     * each loading and parsing the stored JSON.
     */
    private final Object memUpdateLock = new Object();

    /**
     * Null until loaded or after the user is cleared; volatile so readers outside the monitor see
     * a value written under it.
     */
    private volatile UserModel memCache;

    /**
     * 获取本地缓存的用户实例
     *
     * @param context Android上下文
     * @return 返回本地缓存的用户实例；
     * 缓存不存在或者context为null时，返回UserModel.EMPTY
     */
    @Nullable
    UserModel getUser(Context context) {
        r.lock();
        UserModel user = UserModel.EMPTY;
        try {
            if (checkContext(context)) {
                if (memCache == null) {
                    synchronized (memUpdateLock) {
                        // Checked again because another reader may have filled the cache while
                        // this thread waited for the monitor.
                        if (memCache == null) {
                            String serialized = Modules.dataSource(context)
                                    .kv()
                                    .getString(InnerConstant.KEY_USER, "");
                            // An empty store leaves memCache null and returns EMPTY, so the next
                            // call reads the store again instead of caching EMPTY.
                            if (!TextUtils.isEmpty(serialized)) {
                                user = new Gson().fromJson(serialized, UserModel.class);
                                memCache = user;
                            }
                        } else {
                            user = memCache;
                        }
                    }
                } else {
                    user = memCache;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        finally {
            r.unlock();
        }
        return user;
    }

    /**
     * 保存用户数据到本地
     *
     * @param context Android上下文
     * @param user    用户数据实例，null表示删除当前本地用户缓存
     */
    void setUser(Context context, UserModel user) {
        // attachTokenToUserModel calls getUser while this write lock is held, which works because
        // ReentrantReadWriteLock lets the thread holding the write lock also take the read lock.
        w.lock();
        try {
            if (!checkContext(context)) return;

            if (null != user) {
                attachTokenToUserModel(context, user);
            }

            // Clearing stores an empty string and nulls memCache, so later getUser calls return
            // EMPTY.
            String serialized = (null != user) ? new Gson().toJson(user) : "";
            Modules.dataSource(context)
                    .kv()
                    .putString(InnerConstant.KEY_USER, serialized);
            memCache = user;
        } finally {
            w.unlock();
        }

    }

    void updateUser(Context context, String fieldName, String value) {
        try {
            if (TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(value)) return;

            UserModel userModel = getUser(context);
            // EMPTY is shared, so a JSON round trip makes a private copy before the reflective set
            // changes one of its fields.
            if (userModel == UserModel.EMPTY) {
                userModel = new Gson().fromJson(new Gson().toJson(userModel), UserModel.class);
            }

            Field ft = null;
            // Accepts either the Java field name or its @SerializedName value; the first match
            // wins, and an unknown name leaves ft null so nothing is saved.
            for (Field field : UserModel.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (fieldName.equals(field.getName()) ||
                        (field.getAnnotation(SerializedName.class) != null &&
                                fieldName.equals(field.getAnnotation(SerializedName.class).value()))) {
                    ft = field;
                    break;
                }
            }
            if (null != ft) {
                // A value the field cannot take throws here, the catch below prints it, and the
                // stored user stays unchanged.
                ft.set(userModel, castValue(value, ft));
                setUser(context, userModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Numeric fields are parsed, e.g. "42" for a long field gives Long 42, and non-numeric text
     * gives Integer 0; boolean fields give true only for "true" ignoring case; any other type gets
     * the String cast to it.
     */
    private Object castValue(String value, Field field) {
        Class<?> type = Number.class;
        if (type.isAssignableFrom(wrap(field.getType()))) {
            try {
                return parseNumbers(wrap(field.getType()), value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }

        if (Boolean.class.isAssignableFrom(wrap(field.getType()))) {
            return Boolean.parseBoolean(value);
        }

        return field.getType().cast(value);
    }

    /**
     * The new RuntimeException puts the caller's stack trace in the log.
     */
    private boolean checkContext(Context context) {
        if (context != null) {
            return true;
        }
        Log.e(TAG, "setUid: context == null",
                new RuntimeException());
        return false;
    }

    private static Object parseNumbers(Class<?> clazz, String value) {
        if (clazz == Boolean.class) {
            return Boolean.valueOf(value);
        } else if (clazz == Byte.class) {
            return Byte.parseByte(value);
        } else if (clazz == Character.class) {
            return Byte.parseByte(value);
        } else if (clazz == Double.class) {
            return Double.parseDouble(value);
        } else if (clazz == Float.class) {
            return Float.parseFloat(value);
        } else if (clazz == Integer.class) {
            return Integer.parseInt(value);
        } else if (clazz == Long.class) {
            return Long.parseLong(value);
        } else if (clazz == Short.class) {
            return Short.parseShort(value);
        }
        return 0;
    }

    private static <T> Class<T> wrap(Class<T> type) {
        return type.isPrimitive() ? (Class<T>) PRIMITIVES_TO_WRAPPERS.get(type) : type;
    }

    private void attachTokenToUserModel(Context context, UserModel model) {
        UserModel local = getUser(context);
        // A model with an empty token takes the token of the user stored now, so saving it keeps
        // the existing token.
        if (TextUtils.isEmpty(model.getToken())) {
            model.setToken(local.getToken());
        }
    }
}
