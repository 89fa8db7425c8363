/*
 * Static helpers for login input: a device-info lookup that yields "0" without a context, a
 * whitespace scan, and a digit check that guards integer parsing.
 */
package com.norvarel.open.biz.login.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sylelix.innosdk.pb.InnoMain;

public class LoginKitUtils {

    public static String loadDeviceInfo(Context context) {
        return context == null ? "0" : InnoMain.loadInfo(context);
    }

    public static boolean containsWhitespace(@NonNull String string) {
        for (int i = 0; i < string.length(); i++) {
            // Indexes by char, so for a surrogate pair the low half is also tested on its own.
            if (Character.isWhitespace(string.codePointAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串是否为数字（不含小数点等其他字符）
     */
    public static boolean isNumeric(String cardPwd) {
        if (TextUtils.isEmpty(cardPwd)) {
            return false;
        }

        int i = cardPwd.length();
        while (--i >= 0) {
            if (!Character.isDigit(cardPwd.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串转数字 ， 如果转化异常，防止带入闪退
     */
    public static int toIntOrMinusOne(String str) {
        // Text with a minus sign is rejected by isNumeric, so every parsed result is at least 0
        // and -1 is unambiguous. "12" gives 12 and "-5" gives -1. "99999999999" overflows, throws
        // NumberFormatException and also gives -1.
        try {
            if (isNumeric(str)) {
                return Integer.parseInt(str);
            }
        } catch (Exception ignored) {
        }
        return -1;
    }


}
