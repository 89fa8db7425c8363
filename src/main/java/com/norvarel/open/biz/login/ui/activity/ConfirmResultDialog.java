/*
 * Modal result dialog with an optional icon, title, description and up to two buttons; callers set
 * the content through chainable setters after construction. The confirm button reports
 * RESULT_CONFIRM, and the cancel button or the close icon report RESULT_CANCEL, to the registered
 * listener. The dialog then cancels itself. The back key cannot close it, and show moves the
 * centred window slightly upward.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.base.LoginForceDialog;

public class ConfirmResultDialog extends LoginForceDialog {

    @BindView(R2.id.dcr_img_title)
    protected ImageView mDcrImgTitle;
    @BindView(R2.id.dcr_img_close)
    protected ImageView mDcrImgClose;
    @BindView(R2.id.dcr_text_title)
    TextView mDcrTextTitle;
    @BindView(R2.id.dcr_text_desc)
    protected TextView mDcrTextDesc;

    @BindView(R2.id.du_btn_confirm)
    Button mDuBtnConfirm;
    @BindView(R2.id.du_btn_cancel)
    Button mDuBtnCancel;
    @BindView(R2.id.du_view_btn_diving)
    View mDuViewBtnDiving;
    @BindView(R2.id.dcr_view_btn_top_diving)
    protected View mDuViewBtnTopDiving;

    /**
     * Optional; when it is null, clicks still close the dialog but report nothing.
     */
    private ResultClickListener clickListener;

    public ConfirmResultDialog(Context context) {
        this(context, R.style.AlphaDialog);
    }

    /**
     * initViews must run before any setter is used, because the view fields are only filled by the
     * bind call inside it.
     */
    public ConfirmResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
        // Not cancelable, so the back key and touches outside do not close it. The user closes it
        // only through the buttons or the close icon.
        setCancelable(false);
    }

    void initViews() {
        setContentView(R.layout.account_dialog_confirm_result);
        ButterKnife.bind(this);
    }

    public void setResultClickListener(ResultClickListener listener) {
        clickListener = listener;
    }

    /**
     * Empty or null text hides the cancel button and the divider and gives the confirm button a
     * background that fills the row. A later non-empty text sets the label but does not make those
     * views visible again.
     */
    @Deprecated
    public ConfirmResultDialog setCancelText(String text) {
        if (TextUtils.isEmpty(text)) {
            mDuBtnCancel.setVisibility(View.GONE);
            mDuViewBtnDiving.setVisibility(View.GONE);
            mDuBtnConfirm.setBackgroundResource(R.drawable.account_selector_confirm_result);
        }
        mDuBtnCancel.setText(text);
        return this;
    }

    /**
     * Empty or null text hides the description so no blank line is left; the text is set in both
     * cases.
     */
    public ConfirmResultDialog setDescText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mDcrTextDesc.setVisibility(View.VISIBLE);
        } else {
            mDcrTextDesc.setVisibility(View.GONE);
        }
        mDcrTextDesc.setText(text);
        return this;
    }

    /**
     * Mirror of setCancelText: empty text hides the confirm button and the divider and gives the
     * cancel button the full-row background.
     */
    @Deprecated
    public ConfirmResultDialog setConfirmText(String text) {
        if (TextUtils.isEmpty(text)) {
            mDuBtnConfirm.setVisibility(View.GONE);
            mDuViewBtnDiving.setVisibility(View.GONE);
            mDuBtnCancel.setBackgroundResource(R.drawable.account_selector_confirm_result);
        }
        mDuBtnConfirm.setText(text);
        return this;
    }

    public ConfirmResultDialog setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mDcrTextTitle.setVisibility(View.VISIBLE);
        } else {
            mDcrTextTitle.setVisibility(View.GONE);
        }
        mDcrTextTitle.setText(text);
        return this;
    }

    public ConfirmResultDialog setTitleIcon(@DrawableRes int resId) {
        mDcrImgTitle.setImageResource(resId);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @OnClick({R2.id.du_btn_confirm, R2.id.dcr_img_close, R2.id.du_btn_cancel})
    public void onClick(View view) {
        // Any id other than the confirm button, that is the close icon or the cancel button,
        // counts as cancel.
        int result;
        if (view.getId() == R.id.du_btn_confirm) {
            result = ResultClickListener.RESULT_CONFIRM;
        } else {
            result = ResultClickListener.RESULT_CANCEL;
        }

        // The listener is told first and the dialog is closed afterwards, so the callback runs
        // while the dialog is still showing.
        if (clickListener != null) {
            clickListener.onResult(result);
        }
        cancel();
    }

    @Override public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            // A negative margin moves the centred window up by 5% of the container height, for
            // example 100 px on a container 2000 px tall.
            windowParams.verticalMargin = -0.05f;

            window.setAttributes(windowParams);
        }
    }

    public interface ResultClickListener {
        int RESULT_CONFIRM = 0;
        int RESULT_CANCEL = 1;

        /**
         * The argument is one of the two constants above, not a boolean.
         */
        void onResult(int isConfirm);
    }
}
