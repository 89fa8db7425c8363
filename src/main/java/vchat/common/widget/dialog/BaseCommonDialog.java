package vchat.common.widget.dialog;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseCommonDialog extends AppCompatDialog {
    /**
     * Passes null as the context to the dialog superclass.
     */
    protected BaseCommonDialog() {
        super(null);
    }
}
