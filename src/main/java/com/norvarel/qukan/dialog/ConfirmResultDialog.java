package com.norvarel.qukan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.qukan.common.R;

/**
 * Result dialog with a title icon, title, description and confirm / cancel buttons; any of its
 * buttons closes it.
 */
public class ConfirmResultDialog extends Dialog {
    ImageView mDcrImgTitle;
    ImageView mDcrImgClose;
    TextView mDcrTextTitle;
    TextView mDcrTextDesc;
    Button mDuBtnConfirm;
    Button mDuBtnCancel;
    View mDuViewBtnDiving;
    View mDuViewBtnTopDiving;

    public ConfirmResultDialog(Context context) {
        super(context, R.style.AlphaDialog);
        setContentView(R.layout.dialog_confirm_result);
        new ConfirmResultDialog_ViewBinding(this, getWindow().getDecorView());
        setCancelable(false);
    }

    public void onClick(View view) {
        cancel();
    }
}
