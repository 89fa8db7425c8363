/*
 * Converts objects to JSON and back with one shared Gson instance. fromJson catches every
 * exception, prints it and returns null. fromJsonWithType catches only IllegalStateException, so
 * other parse exceptions such as JsonSyntaxException reach its caller.
 */
package com.kevin.core.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    static Gson gson = new Gson();

    /**
     * 将对象解析为json
     */
    public static String toJson(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    /**
     * 将json解析为一个对象
     *
     * @param clazz class获取方法 xxx.class
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson != null) {
            try {
                // Gson returns null for null json input.
                return gson.fromJson(json, clazz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 按指定Type将json解析为对象
     */
    public static Object fromJsonWithType(String string, Type type) {
        if (gson != null) {
            try {
                // The Type form allows generic targets such as lists that a plain Class cannot
                // express.
                return gson.fromJson(string, type);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
