/*
 * Click callback for a dialog button, typed to the dialog's own class and returning a boolean.
 */
package vchat.common.widget.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

public interface DialogBtnListener<T extends AppCompatDialog> {
    boolean onClick(@NonNull T dialog, View v);
}
