/*
 * Shows a dialog explaining a missing code, styled from the login provider; its confirm button
 * only dismisses it.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.base.LoginForceDialog;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;

public class NotGetCaptchaDialog extends LoginForceDialog {

    TextView tipsText;

    Button confirmButton;

    public NotGetCaptchaDialog(Context context) {
        this(context, R.style.AlphaDialog);
    }

    public NotGetCaptchaDialog(Context context, int themeRes) {
        super(context, themeRes);
        // A transparent ColorDrawable replaces the window background so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setContentView(R.layout.dialog_not_get_captcha);
        tipsText = findViewById(R.id.tv_tips);
        confirmButton = findViewById(R.id.btn_confirm);
        // Provider values override the layout only when set: a zero resource id or empty text
        // keeps the layout's defaults.
        int bgRes = LoginUiUtils.getLoginProvider().getButtonBgRes();
        if(bgRes != 0){
            confirmButton.setBackgroundResource(bgRes);
        }
        String tipsTxt = LoginUiUtils.getLoginProvider().getTipsText();
        if(tipsTxt != null && !tipsTxt.equals("")){
            tipsText.setText(tipsTxt);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });

    }

    /**
     * Package-visible hook for the confirm button; it just closes the dialog.
     */
    void onConfirmClick(View v) {
        dismiss();
    }
}
