/*
 * Holds preference key names that carry the "message_" prefix.
 */
package vchat.faceme.message.utily;

public class MessageSPKey {
    private static String KEY = "message_";

    public static final String KEY_EMOTYON_TAB_INDEX = KEY+"emotion_tab_index";
}
