package vchat.common.util;

import java.util.Locale;
import java.util.Random;

public class StringUtil {
    private static final Random RANDOM = new Random();

    /** The device language code, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** A number from min (included) to max (excluded). */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /** A number from 0 to bound (excluded). */
    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
