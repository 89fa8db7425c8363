/*
 * Builds a generic two-button alert from one layout. The constructor inflates the layout and wires
 * the buttons, and FaceDialogBuilder collects texts, flags and callbacks. Its create(Context) then
 * writes them straight onto the view fields of a freshly built dialog. The view and listener
 * fields are package-visible so the builder can set them directly. Each button runs its optional
 * callback and then dismisses, so callers never close the dialog themselves.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.utils.TextUtils;

import vchat.common.R;

public class FaceCommonDialog extends AppCompatDialog {

    /**
     * Set by the builder only when one was supplied; while null, the OK button just dismisses.
     */
    @Nullable
    OnOkListener okListener;

    @Nullable
    OnCancelListener cancelListener;

    @Nullable
    TextView okButton;

    @Nullable
    TextView cancelButton;

    @Nullable
    TextView titleView;

    @Nullable
    View twoLayout;

    @Nullable
    TextView titleOneView;

    @Nullable
    EditText editText;

    @Nullable
    TextView contentView;

    /**
     * Called before the dialog dismisses, so the callback can still read the dialog's views, such
     * as the edit field.
     */
    public interface OnOkListener {
        void ok(FaceCommonDialog dialog, View v);
    }

    public interface OnCancelListener {
        void onCancel(FaceCommonDialog dialog, View v);
    }

    /**
     * initView runs here so every view field is looked up before create(Context) starts writing to
     * them.
     */
    public FaceCommonDialog(Context context) {
        super(context, R.style.common_dialog);
        initView();
    }

    public static FaceDialogBuilder builder() {
        return new FaceDialogBuilder();
    }

    /**
     * Each lookup returns null if the layout lacks that id; the button wiring below checks for
     * this.
     */
    private void initView() {
        setContentView(R.layout.common_face_dialog);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.content);
        titleOneView = findViewById(R.id.title_one);
        twoLayout = findViewById(R.id.two_layout);
        editText = findViewById(R.id.edit);
        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            // Callback first, then dismiss: the listener sees the dialog still showing and can
            // read editText before it closes.
            okButton.setOnClickListener((v) -> {
                if (okListener != null) {
                    okListener.ok(this, v);
                }
                dismiss();
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener((v) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(this, v);
                }
                dismiss();
            });
        }
    }

    /**
     * Every value keeps its default unless a setter is called; empty strings are treated like
     * unset ones and leave the layout's own text in place.
     */
    public static class FaceDialogBuilder {

        private String okText;
        private boolean hideCancel;
        private String cancelText;
        private String title;
        private String content;
        private OnOkListener okListener;
        private OnCancelListener cancelListener;
        private String titleOne;
        private boolean editMode;
        /**
         * Defaults to true, so a tap outside closes the dialog unless changed.
         */
        private boolean cancelOutside = true;

        public FaceDialogBuilder() {
        }

        public FaceCommonDialog create(Context context) {
            FaceCommonDialog dialog = new FaceCommonDialog(context);
            if (!TextUtils.isEmpty(title)) {
                dialog.titleView.setText(title);
            }
            // The content view is made visible only when text is given, so an unset content leaves
            // the layout's own visibility.
            if (!TextUtils.isEmpty(content)) {
                dialog.contentView.setVisibility(View.VISIBLE);
                dialog.contentView.setText(content);
            }

            // A one-line title replaces the two-part title block: twoLayout is hidden and
            // titleOneView is shown with the text.
            if (!TextUtils.isEmpty(titleOne)) {
                dialog.twoLayout.setVisibility(View.GONE);
                dialog.titleOneView.setVisibility(View.VISIBLE);
                dialog.titleOneView.setText(titleOne);
            }
            // Runs after the content step, so edit mode wins. With content "x" and editMode true,
            // the edit field appears and the content view is hidden again.
            if (editMode) {
                dialog.editText.setVisibility(View.VISIBLE);
                dialog.contentView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(okText)) {
                dialog.okButton.setText(okText);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                dialog.cancelButton.setText(cancelText);
            }
            if (okListener != null) {
                dialog.okListener = okListener;
            }
            if (cancelListener != null) {
                dialog.cancelListener = cancelListener;
            }
            if (hideCancel) {
                dialog.cancelButton.setVisibility(View.GONE);
            }
            // Applied at create time; with the builder's default, outside taps dismiss the dialog.
            dialog.setCanceledOnTouchOutside(this.cancelOutside);
            return dialog;
        }

        public FaceDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public FaceDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public FaceDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public FaceDialogBuilder setHideCancel(boolean hideCancel) {
            this.hideCancel = hideCancel;
            return this;
        }

        public FaceDialogBuilder setEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public FaceDialogBuilder setOkListener(OnOkListener onOkListener) {
            this.okListener = onOkListener;
            return this;
        }

        public FaceDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
