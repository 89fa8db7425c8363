package vchat.common.util;

/**
 * Small data holders of the util classes.
 */
public class Model {

    /** An installed app: its label and package name. */
    public static class PhoneAppInfo {
        public String label;
        public String name;
    }
}
