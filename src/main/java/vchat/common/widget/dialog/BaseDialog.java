package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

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

    /**
     * The dialogs built on this one look up views their content view holds, as a view's own
     * findViewById does (Kotlin callers read the result as present).
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
