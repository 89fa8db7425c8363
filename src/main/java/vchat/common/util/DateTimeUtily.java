/*
 * Calendar-based date tests and formatters used to label timestamps. isToday, isYesterday and
 * isThisYear compare the timestamp's year and day-of-year with the current time in the default
 * time zone. isWithinThisWeek measures from the Monday midnight computed by getWeekStartMillis.
 * formatRelativeDate chains these checks from nearest to farthest and formats the first one that
 * matches.
 */
package vchat.common.util;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vchat.common.R;

/**
 * 时间日期的帮助类
 */
public class DateTimeUtily {

    /**
     * 判断给定的时间是否是今天
     */
    public static boolean isToday(long timestamp) throws Exception {
        // Returns true only when both the year and the day-of-year match the current date.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(timestamp));

        boolean isSameYear = c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR);
        boolean isYesterday = (c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR)) == 0;
        return isSameYear && isYesterday;
    }
    /**
     * Requires the same calendar year and a day-of-year exactly one less than today's, so December
     * 31 checked on January 1 returns false.
     */
    public static boolean isYesterday(long timestamp) throws Exception {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(timestamp));

        boolean isSameYear = c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR);
        boolean isYesterday = (c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR)) == -1;
        return isSameYear && isYesterday;
    }

    /**
     * Compares only the year field.
     */
    public static boolean isThisYear(long timestamp) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(timestamp));

        return c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR);
    }

    public static String formatYyyyMmDd(long date) {
        // The pattern comes from a string resource, so the output layout follows the app's
        // localized format, while Locale.CHINA fixes the digits and symbols.
        final SimpleDateFormat sdf = new SimpleDateFormat(StringUtils.getString(R.string.common_format_yyyymmdd), Locale.CHINA);
        return sdf.format(new Date(date));
    }

    public static String formatHourMinute(long date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(StringUtils.getString(R.string.common_format_hh_mm), Locale.CHINA);
        return sdf.format(new Date(date));
    }

    private static ThreadLocal<SimpleDateFormat> format = new ThreadLocal<>();

    /**
     * Moves the current date to Monday of the Calendar's current week, whose span depends on the
     * locale's first day of week, and clears the time to 00:00:00.000.
     */
    public static long getWeekStartMillis() {
        Calendar cal = Calendar.getInstance();
        //将日期设为本周的星期一零点
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * One week is 604,800,000 ms; the final multiplication by 1000L is done in long arithmetic.
     */
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;

    public static boolean isWithinThisWeek(long date) {
        long start = getWeekStartMillis();
        // The range is half-open: Monday 00:00 is inside it, and the following Monday 00:00 is
        // not.
        return date >= start && date < start + WEEK;
    }

    public static String getWeekdayName(long date) {
        String dayOfweek = "";
        Date tempDate = new Date(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(tempDate);

        // Any day value outside the seven cases leaves the result as an empty string.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_monday);
                break;
            case Calendar.TUESDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_wednesday);
                break;
            case Calendar.THURSDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_thursday);
                break;
            case Calendar.FRIDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_friday);
                break;
            case Calendar.SATURDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_saturday);
                break;
            case Calendar.SUNDAY:
                dayOfweek = StringUtils.getString(R.string.common_text_sunday);
        }

        return dayOfweek;
    }

    /**
     * 根据时间戳显示时间
     */
    public static String formatRelativeDate(long timestamp) {
        String timeString = "";
        try {
            // Today shows only HH:mm, yesterday shows only the label with no time, older dates
            // this year show dd/MM, and earlier years show dd/MM/yyyy; an exception leaves the
            // empty string.
            if (isToday(timestamp)) {
                timeString = TimeUtils.millis2String(timestamp, new SimpleDateFormat("HH:mm", Locale.getDefault()));
            } else if (isYesterday(timestamp)) {
                timeString = StringUtils.getString(R.string.common_text_yesterday);
            } else if (isThisYear(timestamp)) {
                timeString =  TimeUtils.millis2String(timestamp, new SimpleDateFormat("dd/MM", Locale.getDefault()));
            } else {
                timeString = TimeUtils.millis2String(timestamp, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

}
