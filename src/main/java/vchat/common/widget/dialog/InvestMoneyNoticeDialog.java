/*
 * Two-button confirmation with an extra toggle, drawn as an icon plus a tappable label. The
 * checked flag is shared by the icon and label handlers and is passed to whichever button callback
 * runs, after which the dialog dismisses. The builder fills only the title, the content and the
 * two callbacks. Taps outside are turned off each time the dialog is shown.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.utils.TextUtils;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.R;

public class InvestMoneyNoticeDialog extends AppCompatDialog {

    @Nullable
    InvestOnOkListener okListener;

    @Nullable
    InvestOnCancelListener cancelListener;

    @Nullable
    TextView okButton;

    @Nullable
    TextView cancelButton;

    @Nullable
    TextView titleView;

    @Nullable
    TextView contentView;

    @Nullable
    FaceImageView blockIcon;

    @Nullable
    TextView blockContentView;

    /**
     * Starts false and flips on each tap of the icon or the label; the icon image is swapped to
     * match each time.
     */
    Boolean checked = false;

    public InvestMoneyNoticeDialog(Context context) {
        super(context, R.style.common_dialog);
        initView();
    }

    public static InvestDialogBuilder builder() {
        return new InvestDialogBuilder();
    }

    private void initView() {
        setContentView(R.layout.common_dialog_invest_money);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        blockIcon = findViewById(R.id.dialog_block);
        if (blockIcon != null) {
            // The starting image is the unselected one, matching checked false.
            blockIcon.setImageResource(R.drawable.dialog_invest_notice_unselect);
            blockIcon.setOnClickListener((v) -> {
                // Toggle: false becomes true and swaps in the selected image, true becomes false
                // and swaps back.
                if (checked) {
                    checked = false;
                    blockIcon.setImageResource(R.drawable.dialog_invest_notice_unselect);
                } else {
                    checked = true;
                    blockIcon.setImageResource(R.drawable.dialog_invest_notice_select);
                }
            });
        }
        blockContentView = findViewById(R.id.dialog_block_content);
        if (blockContentView != null) {
            blockIcon.setImageResource(R.drawable.dialog_invest_notice_unselect);
            // Same toggle as the icon, so tapping the text beside it changes the same flag and the
            // same image.
            blockContentView.setOnClickListener((v) -> {
                if (checked) {
                    checked = false;
                    blockIcon.setImageResource(R.drawable.dialog_invest_notice_unselect);
                } else {
                    checked = true;
                    blockIcon.setImageResource(R.drawable.dialog_invest_notice_select);
                }
            });
        }
        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            okButton.setOnClickListener((v) -> {
                if (okListener != null) {
                    // The callback gets the flag value at the moment of the tap, before dismiss.
                    okListener.onOk(this, v, checked);
                }
                dismiss();
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener((v) -> {
                if (cancelListener != null) {
                    // Cancel reports the flag too, so the caller learns the toggle state whichever
                    // button is pressed.
                    cancelListener.onCancel(this, v, checked);
                }
                dismiss();
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show on every show, so it overrides the value create took from the
        // builder.
        setCanceledOnTouchOutside(false);
    }

    public static class InvestDialogBuilder {

        private String title;
        private String content;

        private InvestOnOkListener okListener;
        private InvestOnCancelListener cancelListener;

        /**
         * Applied by create; show later turns outside taps off regardless.
         */
        private boolean cancelable = true;

        public InvestDialogBuilder() {
        }

        public InvestMoneyNoticeDialog create(Context context) {
            InvestMoneyNoticeDialog dialog = new InvestMoneyNoticeDialog(context);
            // An empty title or content leaves the layout's own text in place.
            if (!TextUtils.isEmpty(title)) {
                dialog.titleView.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {

                dialog.contentView.setText(content);
            }
            if (okListener != null) {
                dialog.okListener = okListener;
            }
            if (cancelListener != null) {
                dialog.cancelListener = cancelListener;
            }
            dialog.setCanceledOnTouchOutside(this.cancelable);
            return dialog;
        }


        public InvestDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public InvestDialogBuilder setCancelListener(InvestOnCancelListener onCancelListener) {
            this.cancelListener = onCancelListener;
            return this;
        }

        public InvestDialogBuilder setOkListener(InvestOnOkListener onOkListener) {
            this.okListener = onOkListener;
            return this;
        }

        public InvestDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public interface InvestOnOkListener {
        /**
         * checked comes from the dialog's field, which starts false and is only ever set to true
         * or false.
         */
        void onOk(InvestMoneyNoticeDialog dialog, View v, Boolean checked);
    }

    public interface InvestOnCancelListener {
        void onCancel(InvestMoneyNoticeDialog dialog, View v, Boolean checked);
    }
}
