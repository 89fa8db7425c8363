/*
 * String key constants for web page options: URL, default title, screen orientation, cookie,
 * bundle, user agent, secure flag and top-bar visibility. The fields are static but not final.
 */
package vchat.common.web.constant;

public class WebConstant {
        public static String keyUrl="key_url";
        public static String keyDefaultWebTitle = "key_defaultwebtitle";
        public static String keyScreenOrientation="key_screenorientation";
        public static String keyCookie="key_cookie";
        public static String keyBundle="key_bundle";
        public static String keyUserAgent = "key_useragent";
        public static String keySecure = "key_secure";
        public static String keyShowTopBar = "key_show_topbar";
}
