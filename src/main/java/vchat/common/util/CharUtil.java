/*
 * Validates nicknames. A name passes when it is non-empty, at most 10 UTF-16 chars long, and made
 * up either entirely of CJK unified ideographs or entirely of ASCII letters.
 */
package vchat.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CharUtil {

    private static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Tests each char separately against the ideograph range; an empty string has no chars to
     * fail, so it returns true.
     */
    public static boolean isAllChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            Matcher m = chinesePattern.matcher(String.valueOf(str.charAt(i)));
            if (!m.find()) {
                return false;
            }
        }
        return true;
    }
    public static boolean isValidNickname(String nickname) {
        // Mixed scripts fail; for example, "Tom张" matches neither branch. Length counts chars, so
        // ten ideographs are allowed.
        if (nickname != null && !"".equals(nickname) && (CharUtil.isAllChinese(nickname) || nickname.matches("^[A-Za-z]+$")) && nickname.length() <= 10) {
            return true;
        }

        return false;
    }
    private static Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
}
