/*
 * Shows a message dialog with a title, content text, a close icon and a single confirm button.
 * Views are looked up in the constructor, so the chained setters work before the dialog is shown.
 * Both buttons dismiss by default; setConfirmButton replaces the confirm handler with one that
 * runs the listener first. The cancelable flag, set through showWithOptions, lets onCreate hide
 * the close icon; onCreate also sizes the window to wrap its content and centres it.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.R;

public class CommonButtonDialog extends AppCompatDialog {
    private boolean cancelable = true;
    private TextView titleView;
    private TextView contentView;
    private AppCompatImageView closeButton;
    private Button confirmButton;

    public CommonButtonDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }

    private void initViews() {
        setContentView(R.layout.common_button_dialog);
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.iv_close);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.bt_confirm);

        closeButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> dismiss());
    }

    public CommonButtonDialog setContent(String s) {
        contentView.setText(s);
        return this;
    }

    public CommonButtonDialog setConfirmButton(String s, Listener listener) {
        confirmButton.setText(s);
        // Replaces the default dismiss handler. The listener is called without a null check, so it
        // must not be null.
        confirmButton.setOnClickListener(v -> {
            listener.confirm();
            dismiss();
        });
        return this;
    }

    public CommonButtonDialog setTitleText(String t) {
        titleView.setText(t);
        return this;
    }

    public void showWithOptions(boolean cancelOnTouchOutside, boolean cancelable) {
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);
        super.show();
    }

    public interface Listener {
        void confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs only on the first show, so changing cancelable afterwards neither hides
        // nor restores the close icon.
        if (!cancelable) {
            closeButton.setVisibility(View.GONE);
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        super.onCreate(savedInstanceState);
    }

    private CommonButtonDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }
}
