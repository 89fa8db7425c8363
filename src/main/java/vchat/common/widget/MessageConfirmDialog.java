/*
 * Shows a modal confirmation dialog with a title, an optional second line and OK and Cancel
 * buttons. Callers get a builder from builder(), chain its setters, then call create(context).
 * create builds the dialog, binds its views and copies over only the values that were set, so the
 * layout's own texts stay otherwise. A click on either button runs that button's listener, if one
 * was given, and then dismisses the dialog.
 */
package vchat.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.utils.TextUtils;

import vchat.common.R;

public class MessageConfirmDialog extends AppCompatDialog {

    TextView titleView;
    TextView okButton;
    TextView cancelButton;
    /**
     * Set only by the builder; when it stays null, a click just dismisses the dialog.
     */
    OnOkListener okListener;
    OnCancelListener cancelListener;
    TextView subtitleView;


    public MessageConfirmDialog(Context context) {
        super(context, R.style.common_dialog);
        initView();
    }

    public static MessageConfirmDialogBuilder builder() {
        return new MessageConfirmDialogBuilder();
    }

    /**
     * Runs in the constructor, so the views exist before create() writes to them; the null checks
     * mean a layout without a button still inflates, and that button simply gets no handler.
     */
    private void initView() {
        setContentView(R.layout.common_confirm_dialog);
        titleView = findViewById(R.id.title_message);
        subtitleView = findViewById(R.id.title_message2);
        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                // The listener runs before dismiss(), while the dialog is still showing; dismissal
                // happens whether or not a listener exists.
                if (okListener != null) {
                    okListener.onOkClick(v);
                }
                dismiss();
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancelClick(v);
                }
                dismiss();
            });
        }
    }

    public interface OnOkListener {
        void onOkClick(View v);
    }

    public interface OnCancelListener {
        void onCancelClick(View v);
    }

    public static class MessageConfirmDialogBuilder {

        private String title;
        private String subtitle;
        private String okText;
        private String cancelText;
        private OnOkListener onOkListener;
        private OnCancelListener onCancelListener;

        public MessageConfirmDialog create(Context context) {
            MessageConfirmDialog dialog = new MessageConfirmDialog(context);
            // Null or empty strings are skipped, so for example an unset okText keeps the button
            // label from the layout.
            if (!TextUtils.isEmpty(title))
                dialog.titleView.setText(title);
            // The subtitle view is made visible only here, when a non-empty subtitle is present.
            if (!TextUtils.isEmpty(subtitle)) {
                dialog.subtitleView.setVisibility(View.VISIBLE);
                dialog.subtitleView.setText(subtitle);
            }
            if (!TextUtils.isEmpty(okText))
                dialog.okButton.setText(okText);
            if (!TextUtils.isEmpty(cancelText))
                dialog.cancelButton.setText(cancelText);

            if (onOkListener != null)
                dialog.okListener = onOkListener;
            if (onCancelListener != null)
                dialog.cancelListener = onCancelListener;
            return dialog;
        }

        public MessageConfirmDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public MessageConfirmDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public MessageConfirmDialogBuilder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public MessageConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageConfirmDialogBuilder setOnOkListener(OnOkListener onOkListener) {
            this.onOkListener = onOkListener;
            return this;
        }
    }
}
