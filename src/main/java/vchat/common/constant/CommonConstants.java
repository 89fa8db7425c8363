/*
 * Holds one statically shared, mutable map of string settings for the whole process.
 */
package vchat.common.constant;

import java.util.HashMap;

public class CommonConstants {
    public static HashMap<String, String> settings = new HashMap<>();
}
