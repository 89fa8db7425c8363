/*
 * Wraps an Android ProgressDialog in a LoginBaseDialog so a progress dialog can be queued through
 * DialogManager. Show, cancel, dismiss, isShowing and the title, message and listener setters go
 * to the inner ProgressDialog, while the wrapper supplies the priority and conflict rules the
 * manager uses. Dismissals of the inner dialog come back through dismissListener and are reported
 * to dismissDispatcher with the wrapper itself.
 */
package com.norvarel.open.biz.login.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.qukan.pop.DialogConstraintImp;
import com.norvarel.qukan.pop.DialogManager;
import com.norvarel.qukan.pop.QKPageConfig;

public class LoginProgressDialog extends LoginBaseDialog {
    /**
     * Installed on the inner dialog only by setOnDismissListener in this class.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            notifyDismiss(dialog);
        }
    };
    private ProgressDialog progressDialog;

    /**
     * Passes this wrapper rather than the inner dialog, so the dispatcher sees the object that
     * DialogManager was given.
     */
    final void notifyDismiss(DialogInterface dialog) {
        dismissDispatcher.onDismiss(this);
    }

    public static LoginProgressDialog createAndShow(Context context, CharSequence title,
            CharSequence message, boolean indeterminate, boolean cancelable) {

        return createAndShowWithListener(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * context must be an Activity because it is cast for DialogManager.requestShow; any other
     * Context throws ClassCastException. The cancel listener goes straight to the inner dialog, so
     * passing null leaves none set.
     */
    public static LoginProgressDialog createAndShowWithListener(Context context,
            CharSequence title,
            CharSequence message,
            boolean indeterminate,
            boolean cancelable,
            @Nullable DialogInterface.OnCancelListener listener) {

        LoginProgressDialog loginProgressDialog = new LoginProgressDialog(context);
        loginProgressDialog.setTitle(title);
        loginProgressDialog.setMessage(message);
        loginProgressDialog.setIndeterminate(indeterminate);
        loginProgressDialog.setCancelable(cancelable);
        loginProgressDialog.progressDialog.setOnCancelListener(listener);
        DialogManager.requestShow((Activity) context, loginProgressDialog);

        return loginProgressDialog;
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public int getPriority() {
        return 1048577;
    }

    @Override
    public int getPriorityLevel() {
        return 5;
    }

    public void setIndeterminate(boolean indeterminate) {
        progressDialog.setIndeterminate(indeterminate);
    }

    public void setMessage(CharSequence message) {
        progressDialog.setMessage(message);
    }

    public LoginProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    @Override
    public void cancel() {
        progressDialog.cancel();
    }

    @Override
    public void dismiss() {
        progressDialog.dismiss();
    }

    /**
     * Another LoginProgressDialog is given 3 and this returns 2. Otherwise the other dialog's
     * level decides: levels 1–2 get 3 and levels 3–5 get 1, both returning 2; Integer.MAX_VALUE
     * gets 2 and returns 1; any other level returns 2 without calling fightResult.
     */
    @Override
    public int fightOther(DialogConstraintImp compare) {

        if (compare.getClass().equals(LoginProgressDialog.class)) {
            compare.fightResult(3);
            return 2;
        }

        switch (compare.getPriorityLevel()) {
            case 1:
            case 2:
                compare.fightResult(3);
                return 2;
            case 3:
            case 4:
            case 5:
                compare.fightResult(1);
                return 2;
            case Integer.MAX_VALUE:
                compare.fightResult(2);
                return 1;
        }
        return 2;
    }

    /**
     * Hides both the wrapper and the inner dialog, whereas show() touches only the inner one.
     */
    @Override
    public void hide() {
        super.hide();
        progressDialog.hide();
    }

    /**
     * Reports the inner dialog's state, since show() shows only the inner dialog.
     */
    @Override
    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    @Override
    public void setCancelable(boolean flag) {
        progressDialog.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        progressDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * The caller's listener is kept in externalDismissListener instead of going on the inner
     * dialog, which gets dismissListener.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        progressDialog.setOnDismissListener(dismissListener);
        externalDismissListener = listener;
    }

    @Override
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        progressDialog.setOnKeyListener(onKeyListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        progressDialog.setTitle(title);
    }

    @Override
    public void show() {
        progressDialog.show();
    }

    public LoginProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        progressDialog = new ProgressDialog(context, themeResId);
    }

    @Override
    public boolean checkCanShow(final QKPageConfig.TargetView targetView) {
        return true;
    }
}
