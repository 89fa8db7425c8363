/*
 * BaseDialog subclass whose protected constructor passes null to BaseDialog.
 */
package vchat.common.widget.dialog;

public class EditDialog extends BaseDialog {
    protected EditDialog() {
        super(null);
    }
}
