/*
 * Shows a centred fragment dialog with a message and confirm and cancel buttons. It is created
 * through Builder, which copies the message, button texts and listener into a new instance. The
 * views are filled in onViewCreated, and both buttons route to the dialog's own onClick, which
 * tells the listener which button was pressed. Clicks do not dismiss the dialog themselves.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.mvp.CenterFragmentDialog;

public class ConfirmDialog extends CenterFragmentDialog implements View.OnClickListener {
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private OnClickListener clickListener;

    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;

    public interface OnClickListener {
        void onButtonClick(ConfirmDialog dialog, View v, int button);
    }

    @Override
    public void onClick(View v) {
        // Reports 1 for the confirm button and 2 for any other view, which here can only be the
        // cancel button. With no listener, nothing happens.
        if (this.clickListener != null)
            this.clickListener.onButtonClick(this, v, v == this.confirmButton ? 1 : 2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_dialog, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = view.findViewById(R.id.content);
        this.confirmButton = view.findViewById(R.id.btn_confirm);
        this.cancelButton = view.findViewById(R.id.btn_cancel);

        contentView.setText(this.message);
        // Null or empty texts keep the labels from the layout.
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(this.cancelText);
        }
        if (confirmText != null && confirmText.length() > 0) {
            confirmButton.setText(this.confirmText);
        }

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public static class Builder {
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private OnClickListener clickListener;

        /**
         * Each build call creates a new dialog from the builder's current values, so one builder
         * can produce several dialogs.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.message = message;
            dialog.cancelText = cancelText;
            dialog.confirmText = confirmText;
            dialog.clickListener = clickListener;
            return dialog;
        }

        /**
         * Resource ids are resolved at once against the application context, so the text is fixed
         * when the setter runs.
         */
        public Builder setConfirmText(int id) {
            confirmText = KlCore.getApplicationContext().getString(id);
            return this;
        }

        public Builder setMessage(int id) {
            message = KlCore.getApplicationContext().getString(id);
            return this;
        }

        public Builder setClickListener(OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }
    }
}
