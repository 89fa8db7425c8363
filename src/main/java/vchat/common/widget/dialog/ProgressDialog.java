/*
 * A bare AppCompatDialog tied to whichever activity is on top when it is constructed.
 */
package vchat.common.widget.dialog;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;

public class ProgressDialog extends AppCompatDialog {

    protected ProgressDialog() {
        super(ActivityUtils.getTopActivity());
    }

}
