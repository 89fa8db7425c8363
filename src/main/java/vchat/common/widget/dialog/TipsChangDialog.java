/*
 * Tip dialog with an optional title, optional content, an OK button, and either a cancel button or
 * a close icon. Callers get a TipsDialogBuilder from createBuilder, set its fields and call
 * create. create builds the dialog, sets visibility and text, copies the listeners, and turns off
 * cancelling by back press or outside touch. A button listener returns true to keep the dialog
 * open; if it returns false, or there is no listener, OK dismisses and cancel or close cancels.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kevin.core.app.KlCore;

import vchat.common.R;

public class TipsChangDialog extends BaseDialog {
    private TextView titleView;
    private TextView okButton;
    private TextView cancelButton;
    private View closeButton;
    private DialogBtnListener<TipsChangDialog> okListener;
    private DialogBtnListener<TipsChangDialog> cancelListener;
    private TextView contentView;

    /**
     * Views are bound in the constructor so the builder can set them right after it creates the
     * dialog.
     */
    public TipsChangDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.tip_change_dialog);

        this.titleView = (TextView) findViewById(R.id.dialog_title);
        this.contentView = findViewById(R.id.content);

        this.okButton = (TextView) findViewById(R.id.btn_ok);
        this.closeButton = findViewById(R.id.iv_close);

        // OK is null-checked, but btn_cancel and iv_close below are not, so the layout must
        // contain both of those.
        if (null != this.okButton) {
            this.okButton.setOnClickListener(v -> {
                if (null != okListener) {
                    if (!okListener.onClick(TipsChangDialog.this, v)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            });
        }

        this.cancelButton = (TextView) findViewById(R.id.btn_cancel);
        this.cancelButton.setOnClickListener(v -> onButtonClicked(v));

        this.closeButton.setOnClickListener(v -> onButtonClicked(v));
    }

    /**
     * Shared by the cancel button and the close icon; calling cancel() rather than dismiss() also
     * fires any cancel listener registered on the Dialog.
     */
    private void onButtonClicked(View v) {
        if (null != cancelListener) {
            if (!cancelListener.onClick(TipsChangDialog.this, v)) {
                cancel();
            }
        } else {
            cancel();
        }
    }

    public static TipsDialogBuilder createBuilder() {
        return new TipsDialogBuilder();
    }

    public static class TipsDialogBuilder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence okText;
        private CharSequence cancelText;
        private boolean showCancel;
        private DialogBtnListener okListener, cancelListener;

        /**
         * Package-private, so outside code starts from createBuilder; the title and button texts
         * default to resource strings, and the cancel control is shown.
         */
        TipsDialogBuilder() {
            title = KlCore.getContext().getString(R.string.common_text_tips);
            okText = KlCore.getContext().getString(R.string.dialog_ok);
            cancelText = KlCore.getContext().getString(R.string.common_text_cancel);
            showCancel = true;
        }

        public TipsDialogBuilder setOkListener(DialogBtnListener<TipsChangDialog> okListener) {
            this.okListener = okListener;
            return this;
        }

        public TipsDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public TipsDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public TipsChangDialog create(Context context) {
            TipsChangDialog dialog = new TipsChangDialog(context);

            dialog.titleView.setVisibility(null == title ? View.GONE : View.VISIBLE);

            if (null != title) {
                dialog.titleView.setText(title);

            } else {

                // With no title, the content text is drawn in the title colour instead.
                dialog.contentView.setTextColor(context.getResources().getColor(R.color.common_text_color_dialog_title));
            }

            dialog.contentView.setVisibility(null == content ? View.GONE : View.VISIBLE);
            if (null != content) {
                dialog.contentView.setText(content);
            }

            // A null or empty OK text keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(okText)) {
                dialog.okButton.setText(okText);
            }

            if (showCancel) {

                // An empty cancel text replaces the cancel button with the close icon; a non-empty
                // one shows the button with that text.
                if (TextUtils.isEmpty(cancelText)) {
                    dialog.closeButton.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setVisibility(View.GONE);
                } else {
                    dialog.closeButton.setVisibility(View.GONE);
                    dialog.cancelButton.setVisibility(View.VISIBLE);

                    dialog.cancelButton.setText(cancelText);
                }

            } else {
                dialog.closeButton.setVisibility(View.GONE);
                dialog.cancelButton.setVisibility(View.GONE);
            }

            // Listeners are copied at create time, so later changes to the builder do not reach
            // dialogs already made.
            dialog.okListener = okListener;
            dialog.cancelListener = cancelListener;

            // With both flags off, only the OK, cancel and close controls, or code calling
            // dismiss, can close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setCancelable(false);

            return dialog;
        }

    }

}
