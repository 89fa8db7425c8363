package vchat.common.helper;

import android.content.Context;

import vchat.common.R;
import vchat.common.widget.dialog.TipsDialog;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager;

/**
 * Tells the user the diamonds are not enough and offers the recharge dialog.
 */
public class RechargeTipsDialogHelper {

    /**
     * @param from where the recharge starts from, passed on to the recharge dialog
     */
    public static void show(Context context, String from) {
        TipsDialog.builder()
            .setContentText(R.string.diamond_no_enough_tips)
            .setOkText(R.string.get_diamonds)
            .setCancelable(true)
            .setOkListener((dialog, v) -> {
                RechargeDiamondsDialogManager.Companion.getInstance()
                    .show(from, null, context, false);
                return false;
            })
            .build(context)
            .show();
    }

    public static void showRechargeTipsDialog(Context context, String from) {
        show(context, from);
    }
}
