/*
 * Formats and parses dates with a new SimpleDateFormat on each call. A null or empty pattern falls
 * back to "yyyy-MM-dd HH:mm:ss". A null date, or a null or empty input string, gives null. Parse
 * failures are printed and return null, and parseCalendar wraps parseDate's result in a Calendar.
 */
package com.kevin.core.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {


    public static String defaultPattern = "dd/MM/yyyy";


    public static String format2(Date date, String pattern) {
        if (date == null) {
            return null;
        }

        if (pattern == null || pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // Locale.CHINA fixes the month and day names that text patterns produce, whatever the
        // device locale.
        DateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        return df.format(date);
    }


    public static Calendar parseCalendar(String date, String pattern) {
        Date d = parseDate(date, pattern);
        Calendar c = null;
        if (d != null) {
            c = Calendar.getInstance();
            c.setTime(d);
        }
        // Null whenever parseDate returns null.
        return c;
    }

    public static Date parseDate(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return null;
        }

        if (pattern == null || pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        try {
            // Parsing uses the device's default locale.
            DateFormat df = new SimpleDateFormat(pattern);

            return df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
