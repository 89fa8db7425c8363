package vchat.account.login.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers of the profile screens.
 */
public class TimeUtil {

    /**
     * A birthday as the server keeps it, dd/MM/yyyy, as a Calendar; the default when empty or not
     * in that form.
     */
    public static Calendar parseCalendar(String birthday, Calendar defaultValue) {
        if (TextUtils.isEmpty(birthday)) {
            return defaultValue;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA).parse(birthday));
            return calendar;
        } catch (ParseException e) {
            return defaultValue;
        }
    }
}
