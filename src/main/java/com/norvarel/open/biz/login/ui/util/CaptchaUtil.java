/*
 * Reports whether a one-minute cooldown, counted from a start time stored in preferences under the
 * given key, is still running.
 */
package com.norvarel.open.biz.login.ui.util;

import android.content.Context;

import com.norvarel.framework.core.utils.PreferenceUtil;

public class CaptchaUtil {

    /**
     * 只能在一分钟后才能获取验证码
     * 时间单位毫秒
     */
    public static boolean isWithinCooldown(Context context, String key, long[] outCooldown) {
        final long start = (Long) PreferenceUtil.getParam(context.getApplicationContext(), key, 0L);
        long offset = System.currentTimeMillis() - start;

        // A clock set behind the stored time is clamped to 0, giving the full 60000 ms and true. A
        // missing key reads as 0, so outCooldown[0] goes negative and the result is false. Stored
        // 20 s ago: offset 20000, outCooldown[0] 40000, returns true.
        offset = Math.max(0, offset);
        long oneMinute = 60 * 1000;
        outCooldown[0] = oneMinute - offset;

        return offset < oneMinute;
    }
}
