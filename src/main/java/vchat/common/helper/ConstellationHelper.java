package vchat.common.helper;

import java.util.Calendar;

import vchat.common.R;

/**
 * The star sign of a birthday and its icon.
 */
public class ConstellationHelper {
    /** First day of each sign, by month: the sign starting in January is Aquarius on the 20th. */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Icons from Capricorn (before 20 January) to Capricorn again (from 22 December). */
    private static final int[] ICONS = {
        R.drawable.common_constellation_capricorn,
        R.drawable.common_constellation_aquarius,
        R.drawable.common_constellation_pisces,
        R.drawable.common_constellation_aries,
        R.drawable.common_constellation_taurus,
        R.drawable.common_constellation_gemini,
        R.drawable.common_constellation_cancer,
        R.drawable.common_constellation_leo,
        R.drawable.common_constellation_virgo,
        R.drawable.common_constellation_libra,
        R.drawable.common_constellation_scorpio,
        R.drawable.common_constellation_sagittarius,
        R.drawable.common_constellation_capricorn,
    };

    public static int getConstellationIcon(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return ICONS[day < START_DAYS[month] ? month : month + 1];
    }
}
