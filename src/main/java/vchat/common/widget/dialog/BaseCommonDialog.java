package vchat.common.widget.dialog;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseCommonDialog extends AppCompatDialog {
    /**
     * Uses the activity on top as the dialog's context.
     */
    protected BaseCommonDialog() {
        super(ActivityUtils.getTopActivity());
    }
}
