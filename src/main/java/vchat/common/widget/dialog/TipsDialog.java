/*
 * Builds and shows a two-button tip dialog. TipsDialogBuilder collects the title, content, button
 * texts, colors, backgrounds, listeners and a cancelable flag, and build creates the TipsDialog
 * and pushes those values onto its views. The constructor inflates the layout and wires the click
 * handlers, so the views exist before build touches them. The OK button runs okListener, while the
 * cancel button and the close icon both run cancelListener. A listener that returns true keeps the
 * dialog open; otherwise OK dismisses the dialog and cancel or close cancels it.
 */
package vchat.common.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;

import vchat.common.R;

public class TipsDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView okButton;
    private DialogBtnListener<TipsDialog> okListener;

    private TextView cancelButton;
    private View closeButton;
    private DialogBtnListener<TipsDialog> cancelListener;

    /**
     * -1 means no custom layout was given, and initViews then inflates R.layout.tip_dialog.
     */
    private int layoutRes = -1;

    public TipsDialog(Context context, int layout) {
        super(context);
        layoutRes = layout;
        initViews();
    }

    /**
     * The cancel button and the close icon share this handler, so both report to the same
     * cancelListener. It calls cancel() rather than dismiss(), unlike the OK path, so an
     * OnCancelListener set on the dialog also fires before it closes.
     */
    private void handleButtonClick(View v) {
        if (cancelListener != null) {
            if (!cancelListener.onClick(this, v)) {
                cancel();
            }
        } else {
            cancel();
        }
    }

    public static TipsDialogBuilder builder() {
        return new TipsDialogBuilder();
    }

    private void initViews() {
        //弹窗内容
        setContentView(layoutRes == -1 ? R.layout.tip_dialog : layoutRes);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.btn_ok);
        closeButton = findViewById(R.id.iv_close);
        // Only the OK button is null-checked here, but build later calls setText on it whenever
        // okText is non-empty.
        if (okButton != null) {
            // A listener that returns true consumes the click and keeps the dialog on screen; a
            // listener that returns false, or no listener, dismisses it.
            okButton.setOnClickListener(v -> {
                if (okListener != null) {
                    if (!okListener.onClick(TipsDialog.this, v)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            });
        }
        // A custom layout must contain views with the ids btn_cancel and iv_close, because their
        // click listeners are set without a null check.
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(v -> handleButtonClick(v));

        closeButton.setOnClickListener(v -> handleButtonClick(v));

    }

    public static class TipsDialogBuilder {
        private DialogBtnListener<TipsDialog> cancelListener;
        private DialogBtnListener<TipsDialog> okListener;
        /**
         * Defaults are resolved from KlCore's context when the builder is created, so a title, OK
         * text and cancel text appear unless overwritten. A null title or content hides that view
         * in build.
         */
        private CharSequence titleText = KlCore.getContext().getString(R.string.common_text_tips);
        private CharSequence contentText;
        private CharSequence okText = KlCore.getContext().getString(R.string.dialog_ok);
        private CharSequence cancelText = KlCore.getContext().getString(R.string.common_text_cancel);
        /**
         * -1 leaves the cancel button's visibility to the cancelable and cancelText rules in
         * build; any other value is applied last and overrides them.
         */
        private int cancelVisibility = -1;
        private boolean cancelable = true;
        private Drawable cancelBackground;
        private Drawable okBackground;
        /**
         * 0 means unset for both text colors, and build then keeps the layout's color, so a color
         * value of exactly 0 is never applied.
         */
        private int cancelTextColor;
        private int okTextColor;
        private int layoutRes = -1;

        TipsDialogBuilder() {

        }

        public TipsDialogBuilder setCancelBackground(Drawable background) {
            cancelBackground = background;
            return this;
        }

        public TipsDialogBuilder setCancelListener(DialogBtnListener<TipsDialog> listener) {
            this.cancelListener = listener;
            return this;
        }

        public TipsDialogBuilder setCancelText(@StringRes int resId) {
            this.cancelText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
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

        public TipsDialogBuilder setCancelVisibility(int cancelVisibility) {
            this.cancelVisibility = cancelVisibility;
            return this;
        }

        public TipsDialogBuilder setContentText(@StringRes int resId) {
            this.contentText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public TipsDialogBuilder setLayoutRes(int res) {
            layoutRes = res;
            return this;
        }

        public TipsDialogBuilder setOkBackground(Drawable okBackground) {
            this.okBackground = okBackground;
            return this;
        }

        public TipsDialogBuilder setOkListener(DialogBtnListener<TipsDialog> listener) {
            this.okListener = listener;
            return this;
        }

        public TipsDialogBuilder setOkText(@StringRes int resId) {
            this.okText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setOkText(CharSequence okText) {
            this.okText = okText;
            return this;
        }

        public TipsDialogBuilder setTitleText(@StringRes int resId) {
            this.titleText = KlCore.getContext().getString(resId);
            return this;
        }

        public TipsDialogBuilder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The order of steps matters. Visibility from cancelable and cancelText is set first, then
         * colors and backgrounds, and then the cancelVisibility override. With cancelable true and
         * an empty cancelText, the close icon replaces the cancel button. With cancelable false,
         * both are hidden and the dialog also ignores the back press and outside touches.
         */
        @SuppressLint("WrongConstant")
        public TipsDialog build(Context context) {
            TipsDialog dialog = new TipsDialog(context, layoutRes);
            dialog.titleView.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
            if (titleText != null) {
                dialog.titleView.setText(titleText);
            } else {
                // Without a title, the content text takes the title color, so the only visible
                // text is styled as the heading.
                dialog.contentView.setTextColor(context.getResources().getColor(R.color.common_text_color_dialog_title));
            }
            dialog.contentView.setVisibility(contentText == null ? View.GONE : View.VISIBLE);
            if (contentText == null) {
            } else {
                dialog.contentView.setText(contentText);
            }
            // An empty or null okText keeps whatever text the layout gives the OK button.
            if (!TextUtils.isEmpty(okText)) {
                dialog.okButton.setText(okText);
            }
            if (cancelable) {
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

            if (okTextColor != 0) {
                dialog.okButton.setTextColor(okTextColor);
            }
            if (cancelTextColor != 0) {
                dialog.cancelButton.setTextColor(cancelTextColor);
            }

            if (okBackground != null) {
                dialog.okButton.setBackground(okBackground);
            }
            if (cancelBackground != null) {
                dialog.cancelButton.setBackground(cancelBackground);
            }

            // This runs after the cancelable branch, so setCancelVisibility(View.VISIBLE) shows
            // the cancel button even when cancelable is false. It changes only the cancel button,
            // never the close icon.
            if (cancelVisibility != -1) {
                dialog.cancelButton.setVisibility(cancelVisibility);
            }
            // The listeners are copied at build time, so changing the builder afterwards does not
            // affect a dialog that was already built.
            dialog.okListener = okListener;
            dialog.cancelListener = cancelListener;
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
