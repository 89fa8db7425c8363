/*
 * Uses the same builder-then-build pattern as TipsDialog, with a fixed vertical layout,
 * DialogBtnView buttons styled by resource ids and text sizes, and a separate close listener. The
 * cancel button and the close icon each consult their own listener. Returning true from any
 * listener keeps the dialog open; otherwise OK dismisses the dialog and cancel or close cancels
 * it. Every built dialog ignores the back press and outside touches, so closing it depends on its
 * buttons or on the caller's code.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.widget.DialogBtnView;

public class VerticalTipsDialog extends BaseDialog {
    private TextView titleView;
    private TextView contentView;
    private DialogBtnView okButton;
    private DialogBtnListener<VerticalTipsDialog> okListener;

    private DialogBtnView cancelButton;
    private View closeButton;
    private DialogBtnListener<VerticalTipsDialog> cancelListener;

    /**
     * Kept separate from cancelListener so the close icon and the cancel button can react
     * differently. When it is null, a close click simply cancels the dialog.
     */
    private DialogBtnListener<VerticalTipsDialog> closeListener;

    public VerticalTipsDialog(Context context) {
        super(context);
        initViews();
    }

    public static TipsDialogBuilder builder() {
        return new TipsDialogBuilder();
    }

    private void handleCancelClick(View v) {
        if (cancelListener != null) {
            if (!cancelListener.onClick(this, v)) {
                cancel();
            }
        } else {
            cancel();
        }
    }

    /**
     * Mirrors handleCancelClick but consults only closeListener, so a cancelListener never sees
     * clicks on the close icon.
     */
    private void handleCloseClick(View v) {
        if (closeListener != null) {
            if (!closeListener.onClick(this, v)) {
                cancel();
            }
        } else {
            cancel();
        }
    }

    private void initViews() {
        //弹窗内容
        setContentView(R.layout.tip_dialog_vertical);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.btn_ok);
        closeButton = findViewById(R.id.iv_close);
        // Only the OK button is null-checked. The layout must provide btn_cancel and iv_close for
        // the listeners below, and build also calls okButton methods directly.
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                if (okListener != null) {
                    if (!okListener.onClick(VerticalTipsDialog.this, v)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(v -> handleCancelClick(v));

        closeButton.setOnClickListener(v -> handleCloseClick(v));

    }



    public static class TipsDialogBuilder {
        private DialogBtnListener cancelListener;
        private DialogBtnListener okListener;
        private DialogBtnListener closeListener;
        private CharSequence titleText = KlCore.getContext().getString(R.string.common_text_tips);
        private CharSequence contentText;
        private CharSequence okText = KlCore.getContext().getString(R.string.dialog_ok);
        private CharSequence cancelText = KlCore.getContext().getString(R.string.common_text_cancel);
        /**
         * -1 marks each drawable resource field as unset, and build then skips the matching setter
         * so the layout's drawable stays.
         */
        @DrawableRes
        private int okIconRes = -1;
        @DrawableRes
        private int okBackground = -1;
        @DrawableRes
        private int cancelBackground = -1;
        /**
         * Sizes default to 16 and are applied whenever they differ from -1, so a caller can pass
         * -1 to keep the size set in the layout.
         */
        private int okTextSize = 16;
        private int cancelTextSize = 16;
        /**
         * -1 is the default for both colors, yet build passes them to DialogBtnView
         * unconditionally, so how -1 is rendered is left to that view.
         */
        @ColorInt
        private int okTextColor = -1;
        @ColorInt
        private int cancelTextColor = -1;
        /**
         * When buttonsVisible is false, both cancel and close are hidden. closeVisible matters
         * only when a non-empty cancelText shows the cancel button.
         */
        private boolean buttonsVisible = true;
        private boolean closeVisible = false;

        TipsDialogBuilder() {

        }

        public TipsDialogBuilder setCancelBackground(@DrawableRes int background) {
            cancelBackground = background;
            return this;
        }

        public TipsDialogBuilder setCancelListener(DialogBtnListener<VerticalTipsDialog> listener) {
            this.cancelListener = listener;
            return this;
        }

        public TipsDialogBuilder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TipsDialogBuilder setCancelTextColor(@ColorInt int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public TipsDialogBuilder setContentText(@StringRes int resId) {
            this.contentText = KlCore.getContext().getString(resId);
            return this;
        }


        public TipsDialogBuilder setCancelTextSize(@ColorInt int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public TipsDialogBuilder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public TipsDialogBuilder setOkBackground(@DrawableRes int okBackground) {
            this.okBackground = okBackground;
            return this;
        }

        public TipsDialogBuilder setOkTextColor(@ColorInt int okTextColor) {
            this.okTextColor = okTextColor;
            return this;
        }

        public TipsDialogBuilder setOkTextSize( int okTextSize) {
            this.okTextSize = okTextSize;
            return this;
        }

        public TipsDialogBuilder setOkListener(DialogBtnListener<VerticalTipsDialog> listener) {
            this.okListener = listener;
            return this;
        }


        public TipsDialogBuilder setOkText(@StringRes int resId) {
            this.okText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setTitleText(@StringRes int resId) {
            this.titleText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setCloseListener(DialogBtnListener<VerticalTipsDialog> listener) {
            this.closeListener = listener;
            return this;
        }


        public TipsDialogBuilder setButtonsVisible(boolean visible) {
            this.buttonsVisible = visible;
            return this;
        }
        public TipsDialogBuilder setCloseVisible(boolean visible) {
            this.closeVisible = visible;
            return this;
        }


        /**
         * Unlike TipsDialog, build does not restyle the content when the title is missing; a null
         * title or content simply hides its view.
         */
        public VerticalTipsDialog build(Context context) {
            VerticalTipsDialog dialog = new VerticalTipsDialog(context);
            dialog.titleView.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
            if (titleText != null) {
                dialog.titleView.setText(titleText);
            }
            dialog.contentView.setVisibility(contentText == null ? View.GONE : View.VISIBLE);
            if (contentText != null) {
                dialog.contentView.setText(contentText);
            }
            if (!TextUtils.isEmpty(okText)) {
                dialog.okButton.setBtnText(okText);
            }

            if (okIconRes != -1) {
                dialog.okButton.setBtnIcon(okIconRes);
            }
            if (okBackground != -1) {
                dialog.okButton.setBtnBackground(okBackground);
            }
            // With the default of 16 this branch always runs unless a caller set the size to -1.
            if (okTextSize != -1) {
                dialog.okButton.setBtnTextSize(okTextSize);
            }
            dialog.okButton.setBtnTextColor(okTextColor);
            if (buttonsVisible) {
                // An empty cancel text swaps the cancel button for the close icon regardless of
                // closeVisible. For example, setCancelText("") with setCloseVisible(false) still
                // shows the close icon.
                if (TextUtils.isEmpty(cancelText)) {
                    dialog.closeButton.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setVisibility(View.GONE);
                } else {
                    if (closeVisible){
                        dialog.closeButton.setVisibility(View.VISIBLE);
                    }else{
                        dialog.closeButton.setVisibility(View.GONE);
                    }
                    dialog.cancelButton.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setBtnText(cancelText);
                }
                // Cancel styling is applied only inside this branch, so when buttonsVisible is
                // false the hidden cancel button keeps its layout style.
                if (cancelTextSize != -1) {
                    dialog.cancelButton.setBtnTextSize(cancelTextSize);
                }
                dialog.cancelButton.setBtnTextColor(cancelTextColor);
                if (cancelBackground != -1) {
                    dialog.cancelButton.setBtnBackground(cancelBackground);
                }
            } else {
                dialog.closeButton.setVisibility(View.GONE);
                dialog.cancelButton.setVisibility(View.GONE);
            }

            dialog.okListener = okListener;
            dialog.cancelListener = cancelListener;
            dialog.closeListener = closeListener;
            // The dialog is always non-cancelable whatever the builder holds, because this builder
            // offers no setCancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
