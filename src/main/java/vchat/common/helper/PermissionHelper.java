/*
 * Wraps the PermissionUtils group request. request() cuts each group string down to the library's
 * group name, asks for those groups, and routes the library's callback to whichever success or
 * fail listener is set when the result arrives. Each success setter writes one shared field and
 * each fail setter another, so the last call wins; requestPermissions, requestPermission and
 * checkPermissions only call request(). buildPermissionMessage and getPermissionTips build the
 * prompt text, and goToSettings closes a dialog and then opens the app's settings page.
 */
package vchat.common.helper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions by group ("android.permission-group.CAMERA", STORAGE, MICROPHONE,
 * ...). The success listener runs once every permission of the groups is granted (at once when
 * they already are); otherwise the fail listener runs.
 */
public class PermissionHelper {

    public interface PermissionSuccessListener {
        /**
         * @param permission the groups asked for, comma-joined
         */
        void play(String permission);
    }

    public interface PermissionFailListener {
        /**
         * @param deniedForever permissions denied for good (only the settings can grant them)
         * @param denied        the other denied permissions
         * @param requestCode   the code of this request
         */
        void deny(String deniedForever, String denied, int requestCode);
    }

    /**
     * Every fail callback reports this 0, since request() takes no code of its own per call.
     */
    private static final int REQUEST_CODE = 0;

    private final Activity activity;
    private PermissionSuccessListener successListener;
    private PermissionFailListener failListener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * This and the seven other success setters, like the five fail setters, all assign the same
     * field; calling two of them keeps only the last listener.
     */
    public void setSuccessListener(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setPermissionSuccessListener(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setOnSuccessListener(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setOnGrantedListener(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setOnGranted(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void onGranted(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void runIfGranted(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setListener(PermissionSuccessListener listener) {
        successListener = listener;
    }

    public void setFailListener(PermissionFailListener listener) {
        failListener = listener;
    }

    public void setPermissionFailListener(PermissionFailListener listener) {
        failListener = listener;
    }

    public void setOnDeniedListener(PermissionFailListener listener) {
        failListener = listener;
    }

    public void setOnDenied(PermissionFailListener listener) {
        failListener = listener;
    }

    public void onDenied(PermissionFailListener listener) {
        failListener = listener;
    }

    public void request(String... groups) {
        // asked keeps the full group strings as passed, e.g.
        // "android.permission-group.CAMERA,android.permission-group.MICROPHONE", not the shortened
        // names.
        final String asked = TextUtils.join(",", groups);
        PermissionUtils.permissionGroup(toConstants(groups))
            .callback(new PermissionUtils.FullCallback() {
                @Override public void onGranted(List<String> granted) {
                    // The listener fields are read when the result arrives, not when request() is
                    // called, so a listener set after request() but before the answer still runs;
                    // with no listener set, the result is ignored.
                    if (successListener != null) {
                        successListener.play(asked);
                    }
                }

                @Override public void onDenied(List<String> deniedForever, List<String> denied) {
                    if (failListener != null) {
                        // Both lists are joined with commas, and an empty list gives an empty
                        // string.
                        failListener.deny(TextUtils.join(",", deniedForever),
                            TextUtils.join(",", denied), REQUEST_CODE);
                    }
                }
            })
            .request();
    }

    public void requestPermissions(String... groups) {
        request(groups);
    }

    public void requestPermission(String... groups) {
        request(groups);
    }

    public void checkPermissions(String... groups) {
        request(groups);
    }

    /**
     * A line for the permission dialog naming the groups, e.g. "存储、相机".
     */
    public String buildPermissionMessage(String... groups) {
        List<String> names = new ArrayList<>();
        for (String group : groups) {
            names.add(groupName(group));
        }
        // For the STORAGE and CAMERA groups, in that order, this returns "请在设置中开启存储、相机权限"; with no
        // groups it returns "请在设置中开启权限".
        return "请在设置中开启" + TextUtils.join("、", names) + "权限";
    }

    public String getPermissionTips(String... groups) {
        return buildPermissionMessage(groups);
    }

    public void dismissDialog(Dialog dialog) {
        // Dismisses only a non-null dialog that is showing, so passing null or an already closed
        // dialog does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog and opens this app's page in the system settings.
     */
    public void goToSettings(Dialog dialog) {
        dismissDialog(dialog);
        PermissionUtils.launchAppDetailsSettings();
    }

    /** "android.permission-group.CAMERA" becomes the library's group name "CAMERA". */
    private static String[] toConstants(String[] groups) {
        String[] result = new String[groups.length];
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            // lastIndexOf returns -1 for a string without a dot, so substring(0) keeps it whole
            // and a bare name such as "CAMERA" passes through unchanged.
            result[i] = group.substring(group.lastIndexOf('.') + 1);
        }
        return result;
    }

    private static String groupName(String group) {
        switch (group.substring(group.lastIndexOf('.') + 1)) {
            case "STORAGE":
                return "存储";
            case "CAMERA":
                return "相机";
            case "MICROPHONE":
                return "麦克风";
            case "LOCATION":
                return "位置";
            case "PHONE":
                return "电话";
            default:
                // Unknown groups fall back to the full string as passed, prefix included, so
                // "android.permission-group.SMS" appears in the message as it is.
                return group;
        }
    }
}
