/*
 * Formats a chat message timestamp as a time-of-day label plus HH:mm. A relative or absolute date
 * prefix is chosen using DateTimeUtily's day and week checks.
 */
package vchat.common.util;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kevin.core.app.KlCore;

import java.text.SimpleDateFormat;
import java.util.Locale;

import vchat.common.R;

public class ChatDateUtils {

    /**
     * 根据时间戳显示聊天时间
     */
    public static String formatChatTime(long createTime, Context context) {
        // Delegates to formatTimestamp; the result is an empty string if formatting throws.
        return formatTimestamp(createTime, true, context);
    }

    /*
     * 根据给定的日期与现在日期比较，如果是今天显示时间，否则显示日期加时间
     *
     *  @param preTime
     *            要显示的时间
     */
    private static String formatTimestamp(long preTime, boolean needTime, Context context) {
        String timeString = "";
        try {
            //time 小时
            int time = Integer.valueOf(TimeUtils.millis2String(preTime, new SimpleDateFormat("HH", Locale.getDefault())));
            String text;
            if (time >= 0 && time <= 5) {
                text = KlCore.getApplicationContext().getString(R.string.common_text_dawn) + " ";
            } else if (time >= 6 && time <= 11) {
                text = KlCore.getApplicationContext().getString(R.string.common_text_morning) + " ";
            } else if (time == 12) {
                text = KlCore.getApplicationContext().getString(R.string.common_text_noon) + " ";
            } else if (time >= 13 && time <= 17) {
                text = KlCore.getApplicationContext().getString(R.string.common_text_afternoon) + " ";
            } else if (time >= 18 && time <= 23) {
                text = KlCore.getApplicationContext().getString(R.string.common_text_evening) + " ";
            } else {
                text = "";
            }
            String hmTime = text + TimeUtils.millis2String(preTime, new SimpleDateFormat("HH:mm", Locale.CHINA));
            // Checks run from nearest to farthest, so yesterday's message shows the "yesterday"
            // label even when it also falls within this week. Example: a message sent at 14:05 two
            // days ago, inside the current week, becomes the weekday name + " " + the afternoon
            // label + " 14:05".
            if (DateTimeUtily.isToday(preTime)) {
                timeString = hmTime;
            } else if (DateTimeUtily.isYesterday(preTime)) {
                timeString = StringUtils.getString(R.string.common_text_yesterday) + " " + hmTime;
            } else if (DateTimeUtily.isWithinThisWeek(preTime)) {
                String weekDay = DateTimeUtily.getWeekdayName(preTime);
                timeString = weekDay + " " + hmTime;
            } else if (DateTimeUtily.isThisYear(preTime)) {
                timeString = TimeUtils.millis2String(preTime, new SimpleDateFormat("dd/MM", Locale.CHINA)) + " " + hmTime;
            } else {
                timeString = TimeUtils.millis2String(preTime, new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)) + " " + hmTime;
            }
        } catch (Exception e) {
            // Any failure, including the declared exceptions of isToday and isYesterday, leaves
            // timeString empty.
            e.printStackTrace();
        }
        return timeString;
    }

}
