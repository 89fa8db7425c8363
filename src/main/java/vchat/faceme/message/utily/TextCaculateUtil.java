/*
 * Trims text so that it, plus the width of ellipis, fits within the screen width less sub. It
 * finds the first index where the running width reaches the limit, drops as many characters as
 * ellipis has, and appends "...".
 */
package vchat.faceme.message.utily;

import android.graphics.Paint;
import android.widget.TextView;

import vchat.common.util.DisplayUtil;

public class TextCaculateUtil {
    public static String adaptText(TextView textView, String oldText, String ellipis,int sub) {
        Paint paint = textView.getPaint();
        int totalWidth = DisplayUtil.getScreenWidth(textView.getContext()) - sub;
        if (totalWidth <= 0) {
            return oldText;
        }

        float width = paint.measureText(ellipis);

        int inde = 0;

        for (int i = 0; i != oldText.length(); i++) {
            width += paint.measureText(String.valueOf(oldText.charAt(i)));

            if (width >= totalWidth) {
                inde = i;
                break;
            }

        }

        // With a three-character ellipis and the limit reached at index 20, the result is
        // substring(0, 17) plus "...". Text that fits, or a cut that would be zero or less, comes
        // back unchanged.
        if (inde != 0 && inde - ellipis.length() > 0) {
            return oldText.substring(0, inde - ellipis.length()) + "...";
        } else {
            return oldText;
        }


    }
}
