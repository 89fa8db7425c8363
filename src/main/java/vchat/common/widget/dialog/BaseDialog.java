package vchat.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;

import vchat.common.R;

/**
 * Base of the app's plain dialogs: no title, the app's dialog theme. A null context means the
 * activity on top.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context != null ? context : ActivityUtils.getTopActivity(), R.style.common_dialog);
    }
}
