/*
 * Shows a dialog with a title, content text and cancel, confirm and close controls, configured
 * through chained setters that only store values. onCreate copies those values into the views on
 * the first show, so setters called afterwards do not update a dialog already shown.
 * showWithOptions sets, before showing, the cancelable flag that onCreate uses to hide cancel and
 * close. After the first layout pass the window is widened to match its parent.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import javax.annotation.Nullable;

import vchat.common.R;

public class CommonDialog extends AppCompatDialog {
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    /**
     * The empty defaults mean onCreate clears the layout's text when no title or content was set.
     */
    private String title = "";
    private String content = "";
    private String cancelText;
    private String confirmText;
    private boolean cancelable = true;

    protected TextView contentView;
    protected TextView confirmButton;
    protected TextView cancelButton;
    protected AppCompatImageView closeButton;
    private TextView titleView;

    public CommonDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }

    private void initViews() {
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
    }

    public void showWithOptions(boolean cancelOnTouchOutside, boolean cancelable) {
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);
        super.show();
    }

    public interface CancelListener {
        void cancel();
    }

    public interface ConfirmListener {
        void confirm();
    }

    /**
     * A null or empty text keeps the layout's label; a null listener makes cancel only dismiss.
     */
    public CommonDialog setCancelAction(@Nullable String text, @Nullable CancelListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    /**
     * Unlike cancel, a confirm listener takes over dismissal; see the confirm click handler.
     */
    public CommonDialog setConfirmAction(@Nullable String text, ConfirmListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public CommonDialog setContentText(String s) {
        content = s;
        return this;
    }

    public CommonDialog setTitleText(String t) {
        title = t;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // content and title are applied as stored, including null if a setter received null.
        contentView.setText(content);
        titleView.setText(title);

        closeButton.setOnClickListener(v -> dismiss());

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // Cancel always dismisses, after calling the listener if there is one.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            }
            dismiss();
        });

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            // Confirm closes the dialog on its own only when it has no listener.
            // With a listener set, the listener has to dismiss.
            if (confirmListener == null) {
                dismiss();
            }
        });

        // Checked in onCreate, so only a value set by showWithOptions before the first show
        // counts; a plain show keeps both buttons.
        if (!cancelable) {
            cancelButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }

        // Window sizing waits for the content view's first layout. The listener removes itself
        // first, so the width and height are applied only once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        });

        super.onCreate(savedInstanceState);
    }

    private CommonDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }
}
