package vchat.common.util;

import java.util.Locale;

/**
 * Durations in seconds as text.
 */
public class TimeFormatUtil {

    /** "MM:SS", or "HH:MM:SS" from an hour on. */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
            : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** e.g. 3725 is "1小时2分5秒"; leading zero parts are left out. */
    public static String formatDurationChinese(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        StringBuilder text = new StringBuilder();
        if (h > 0) {
            text.append(h).append("小时");
        }
        if (h > 0 || m > 0) {
            text.append(m).append("分");
        }
        return text.append(s).append("秒").toString();
    }

    /** A voice clip's length, e.g. 7 is 7". */
    public static String formatVoiceDuration(int seconds) {
        return seconds + "\"";
    }
}
