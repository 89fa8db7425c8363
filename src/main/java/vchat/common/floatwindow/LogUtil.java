/*
 * Writes error messages to the Android log under the FloatWindow tag.
 */
package vchat.common.floatwindow;

import android.util.Log;

class LogUtil {
    static void logError(String str) {
        Log.e("FloatWindow", str);
    }
}
