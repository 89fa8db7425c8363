/*
 * Thin wrappers that read a color or string resource by id from the context's Resources. getColor2
 * uses the deprecated getColor overload, which takes no theme.
 */
package vchat.common.util;

import android.content.Context;

public class ResUtil {
    @SuppressWarnings("deprecation")
    public static int getColor2(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static String getString3(Context context, int id) {
        return context.getResources().getString(id);
    }
}
