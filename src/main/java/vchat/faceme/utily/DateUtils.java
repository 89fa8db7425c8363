package vchat.faceme.utily;

/**
 * Date and time text helpers.
 */
public class DateUtils {

    /**
     * Pads a number below 10 with a leading zero: 5 gives "05", 12 gives "12".
     */
    public static String fillZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
