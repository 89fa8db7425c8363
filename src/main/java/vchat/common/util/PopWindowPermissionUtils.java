/*
 * Decides whether to ask the user for the overlay permission or a vendor-specific background-start
 * permission, shows one settings dialog, and opens the matching system settings screen on confirm.
 * Permission checks go through AppOpsManager by reflection or, for one vendor, through a content
 * provider query. Two static flags keep each prompt from showing again until resetPromptFlags
 * clears them. A SharedPreferences store named after the user id counts how often each prompt was
 * shown.
 */
package vchat.common.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

import vchat.common.manager.UserManager;
import vchat.common.widget.dialog.PopWindowSettingDialog;

public final class PopWindowPermissionUtils {
    /**
     * Static fields, so they stay set for the life of the process and start false after a restart.
     */
    private static boolean popupPromptShown;
    private static boolean backgroundPromptShown;


    public static boolean isVivo(){
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean shouldShowOverlayPrompt(Context context) {
        return !hasOverlayPermission(context) && !popupPromptShown;
    }

    public static boolean shouldShowBackgroundPrompt(Context context) {
        return !hasBackgroundPermission(context) && !backgroundPromptShown;
    }

    /**
     * The background prompt takes priority. When both permissions are missing, the dialog is built
     * for background and confirm opens app details, so the overlay prompt waits for a later call.
     * Returns false without showing anything when neither prompt is needed. The context must be a
     * FragmentActivity because of the cast used to show the dialog.
     */
    public static boolean showPermissionDialog(Context context, PopWindowPermissionUtils.IPermissionSettingWindow window) {
        boolean needbg = shouldShowBackgroundPrompt(context);
        boolean needPop = shouldShowOverlayPrompt(context);
        if (!(needbg || needPop)) {
            return false;
        }
        PopWindowSettingDialog popWindowSettingDialog = new PopWindowSettingDialog(needbg);
        popWindowSettingDialog.setConfirmListener(new PopWindowSettingDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // 打开设置
                if (needbg) {
                    openAppDetailsSettings(context);
                } else
                    openOverlaySettings(context);
            }

            @Override
            public void dismiss() {
                // The window callback is optional, and null simply skips the dismiss notification.
                if (window!=null) window.onDismiss();
            }
        });
        popWindowSettingDialog.show(
                ((FragmentActivity) context).getSupportFragmentManager()
        );
        // The counter is bumped only when a user is loaded, because its store is keyed by userId.
        // The shown flag below is set either way.
        if (UserManager.getInstance().getUserInfo() != null) {
            String uid = String.valueOf(UserManager.getInstance().getUserInfo().userId);
            String key = needbg
                    ? "key_start_in_background_permission"
                    : "key_show_pop_window_permission";
            /**
             * sp 当次启动中只增加一次请求次数
             */
            SPUtils.getInstance(uid).put(key, getPromptCount(needbg) + 1);
        }
        // Marking only the prompt that was actually shown lets the other prompt still appear on a
        // later call.
        if (needbg) backgroundPromptShown = true;
        else popupPromptShown = true;

        return true;
    }

    public static void resetPromptFlags() {
        backgroundPromptShown = false;
        popupPromptShown = false;
    }

    // 通过反射调用 AppOpsManager.checkOp 判断权限是否允许
    public static boolean checkAppOp(Context context, int op) {
        // Any reflection or lookup failure counts as not allowed. Only MODE_ALLOWED returns true,
        // so every other mode reads as denied.
        try {
            AppOpsManager manager = ((AppOpsManager) context.getSystemService("appops"));
            Method checkOpNoThrowMethod = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int result = (int) checkOpNoThrowMethod.invoke(manager, op, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Reads the stored count for the chosen prompt, defaulting to 0. It reads userId directly, so
     * it needs a loaded user.
     */
    private static int getPromptCount(boolean background) {
        String uid = String.valueOf(UserManager.getInstance().getUserInfo().userId);
        String key = background
                ? "key_start_in_background_permission"
                : "key_show_pop_window_permission";
        return SPUtils.getInstance(uid).getInt(key, 0);
    }

    public static boolean hasOverlayPermission(Context context) {
        // Below Android M the overlay permission is treated as granted. From M on, it is read
        // through checkAppOp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkAppOp(context, 24);
        }
        return true;
    }

    public static boolean hasBackgroundPermission(Context context) {
        // Only devices matched by isXiaomi or isVivo get a real check. Every other manufacturer
        // reports the background permission as granted.
        if (isXiaomi()) {
            return checkXiaomiBackgroundPermission(context);
        } else if (isVivo()) {
            return checkVivoBackgroundPermission(context);
        }
        return true;
    }

    /**
     * vivo 背景启动权限判断
     */
    private static boolean checkVivoBackgroundPermission(Context context) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String[] selectionArgs = new String[]{context.getPackageName()};
        Cursor cursor = null;
        try {
            // Queries this package's row in the vendor permission provider. A missing row or any
            // failure during the query returns false.
            cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
            if (cursor.moveToFirst()) {
                int currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                // 0 表示已允许后台弹界面
                return currentState == 0;
            }
        } catch (Exception ignore) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean checkXiaomiBackgroundPermission(Context context) {
        return checkAppOp(context, 10021);
    }

    public static void openOverlaySettings(Context context) {
        // Opens the overlay settings page for this package. A failure to start the activity
        // propagates to the caller, unlike in openAppDetailsSettings.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's details page. Failure to start the activity is
        // printed and ignored.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notified when the permission dialog is dismissed.
     */
    public interface IPermissionSettingWindow {
        void onDismiss();
    }
}
