package vchat.common.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and elapsed times as shown in the app.
 */
public class TimeUtil {
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy"};

    /** Seconds as "MM:SS", or "H:MM:SS" from an hour on. */
    public static String formatElapsedTime(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * A date written yyyy-MM-dd or dd/MM/yyyy as a calendar; {@code fallback} when it is empty or
     * unreadable.
     */
    public static Calendar parseCalendar(String date, Calendar fallback) {
        if (TextUtils.isEmpty(date)) {
            return fallback;
        }
        for (String format : DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parser.parse(date));
                return calendar;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return fallback;
    }
}
