/*
 * Decides whether the app may draw overlay windows, choosing a check by Android version.
 * hasOverlayPermission is the entry point. On API 26 it probes by adding and removing a real
 * overlay view. On API 23 and later it asks Settings, and below that it queries AppOpsManager
 * through reflection. The view probe and the AppOps query answer false when they throw instead of
 * passing the error on.
 */
package vchat.common.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

class PermissionUtil {

    /**
     * checkOp is reached by reflection. Any failure, such as a null service or a failed invoke,
     * leaves the result false, and so does any mode other than 0.
     */
    static boolean hasOverlayPermissionByAppOps(Context context) {
        boolean granted = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            // op 24 is the system alert window operation; 0 means allowed
            Object invoke = AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{24, Integer.valueOf(Binder.getCallingUid()), context.getApplicationContext().getPackageName()});
            if (((Integer) invoke).intValue() == 0) {
                granted = true;
            }
        } catch (Exception ignored) {
        }
        return granted;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean canAddOverlayView(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager == null) {
                return false;
            }
            View view = new View(context);
            // try adding an invisible overlay window to see whether the permission is really granted
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            view.setLayoutParams(layoutParams);
            // If addView throws, the catch logs the error and answers false. Otherwise the view is
            // removed at once so no window stays on screen.
            windowManager.addView(view, layoutParams);
            windowManager.removeView(view);
            return true;
        } catch (Exception e) {
            LogUtil.logError("hasPermissionForO e:" + e.toString());
            return false;
        }
    }

    static boolean hasOverlayPermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 26 uses the view probe. Every other version from 23 up uses
        // Settings.canDrawOverlays.
        if (sdkInt == Build.VERSION_CODES.O) {
            return canAddOverlayView(context);
        }
        if (sdkInt >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return hasOverlayPermissionByAppOps(context);
    }
}
