/*
 * Single-button notice whose one callback, IInterrupt.onCancel, fires when the user leaves it
 * either by the OK button or by a cancel. The builder writes content, button text, listener and
 * cancelability onto the views looked up in the constructor. The OK text defaults to the app's
 * generic OK string.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;

import vchat.common.R;

public class InterruptTipDialog extends BaseDialog {

    @Nullable
    private IInterrupt interruptListener = null;

    @Nullable
    private TextView okButton;

    @Nullable
    private TextView contentView;

    public interface IInterrupt {
        void onCancel();
    }

    public InterruptTipDialog(Context context) {
        super(context);
        initView();
    }

    public static InterruptTipsDialogBuilder builder() {
        return new InterruptTipsDialogBuilder();
    }

    /**
     * Looks up both views right away so the builder can fill them as soon as the dialog exists.
     */
    private void initView() {
        setContentView(R.layout.dialog_interrupt_tip);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            // Dismiss first, then notify; the listener runs with the dialog already closing.
            okButton.setOnClickListener((v) -> {
                dismiss();
                if (interruptListener != null) {
                    interruptListener.onCancel();
                }
            });
        }
    }

    /**
     * Back press and outside taps reach here when enabled, so the listener fires for those as well
     * as for the OK button.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (interruptListener != null) {
            interruptListener.onCancel();
        }
    }

    public static class InterruptTipsDialogBuilder {

        private CharSequence content;
        /**
         * Read from the application context when the builder is created, so that context must be
         * set up by then.
         */
        private CharSequence okText = KlCore.getApplicationContext().getString(R.string.dialog_ok);
        private IInterrupt listener;
        private boolean cancelable = true;

        InterruptTipsDialogBuilder() {
        }

        public InterruptTipDialog create(Context context) {
            InterruptTipDialog dialog = new InterruptTipDialog(context);
            // Null content hides the text view; an empty but non-null sequence keeps it visible
            // with no text.
            dialog.contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            if (content != null) {
                dialog.contentView.setText(content);
            }


            if (!TextUtils.isEmpty(okText)) {
                dialog.okButton.setText(okText);
            }
            dialog.interruptListener = listener;
            // One flag drives both settings. With cancelable false, neither back press nor outside
            // taps close the dialog, and only OK does.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public InterruptTipsDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public InterruptTipsDialogBuilder setOkText(CharSequence okText) {
            this.okText = okText;
            return this;
        }

        public InterruptTipsDialogBuilder setListener(IInterrupt listener) {
            this.listener = listener;
            return this;
        }

        public InterruptTipsDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
