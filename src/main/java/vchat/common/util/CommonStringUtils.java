/*
 * Cuts a string to fit a display-width budget, counting each CJK ideograph as 3 and every other
 * char as 1.
 */
package vchat.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CommonStringUtils {
    // 中文字符按3个宽度计算，其他非空字符按1个宽度计算
    public static String truncateByWidth(String strValue, int maxWidth) {
        StringBuilder subString = new StringBuilder();
        String regex = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        // Splitting on "" yields one string per UTF-16 char; an empty leading element, if one is
        // produced, adds no width.
        String[] sourceStrArray = strValue.split("");
        int stringWidth = 0;
        for (int i = 0; i < sourceStrArray.length; i++) {
            String sub = sourceStrArray[i];
            if (p.matcher(sub).find()) {
                stringWidth += 3;
            } else if (!TextUtils.isEmpty(sub)) {
                stringWidth += 1;
            }
            // Stops before the first char that would exceed the budget. For example, "ab中文" with
            // maxWidth 7 reaches widths 1, 2, 5 and then 8, so it returns "ab中".
            if (stringWidth > maxWidth) {
                break;
            }
            subString.append(sub);
        }
        return subString.toString();
    }
}
