package vchat.common.widget.dialog;

import android.content.Context;

import vchat.common.R;
import vchat.common.util.MobileInfoUtils;

/**
 * Asks the user to let the app start by itself; "allow" opens the phone's auto-start settings.
 */
public class PermissionDialog extends CommonButtonDialog {

    public PermissionDialog(Context context) {
        super(context);
        setTitleText(context.getString(R.string.common_request_permission_use));
        setContent(context.getString(R.string.common_permission_notice_first_connect));
        setConfirmButton(context.getString(R.string.common_text_allow),
            () -> MobileInfoUtils.openAutoStartSettings(context));
    }
}
