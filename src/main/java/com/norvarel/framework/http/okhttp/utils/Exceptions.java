/*
 * Formats a message with String.format and always throws the result as an
 * IllegalArgumentException.
 */
package com.norvarel.framework.http.okhttp.utils;

public class Exceptions {

    public static void formatAndThrow(String msgFormat, Object... objs) {
        throw new IllegalArgumentException(String.format(msgFormat, objs));
    }
}
