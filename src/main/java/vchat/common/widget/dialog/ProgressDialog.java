package vchat.common.widget.dialog;

import androidx.appcompat.app.AppCompatDialog;

public class ProgressDialog extends AppCompatDialog {

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected ProgressDialog() {
        super(null);
    }

}
