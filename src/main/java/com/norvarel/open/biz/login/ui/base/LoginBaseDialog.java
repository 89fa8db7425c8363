/*
 * Base dialog that takes part in the app's dialog queue. It answers queue decisions by hiding or
 * cancelling itself, records whether it is hidden, and can be re-shown on another activity through
 * a rebuilt copy. Every platform dismiss goes through one internal dispatcher. The dispatcher
 * first calls the single listener set through setOnDismissListener, then each queue listener added
 * through addOnDismissListener.
 */
package com.norvarel.open.biz.login.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.qukan.pop.DialogConstraintImp;
import com.norvarel.qukan.pop.DialogManager;

import java.util.ArrayList;
import java.util.List;

public abstract class LoginBaseDialog extends Dialog implements DialogConstraintImp {

    protected DialogInterface.OnDismissListener externalDismissListener;
    public Context hostContext;
    /**
     * Queue listeners receive hostContext cast to Activity, so a dialog that has such listeners
     * must be built with an Activity context.
     */
    protected DialogInterface.OnDismissListener dismissDispatcher = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (externalDismissListener != null) {
                externalDismissListener.onDismiss(dialog);
            }
            if (dismissListeners != null && !dismissListeners.isEmpty() && dialog instanceof DialogConstraintImp) {
                for (int i = 0; i < dismissListeners.size(); i++) {
                    dismissListeners.get(i).onDismiss((Activity) hostContext, (DialogConstraintImp) dialog);
                }
            }
        }
    };
    private List<DialogConstraintImp.OnDismissListener> dismissListeners;
    /**
     * Starts true, becomes false in show and becomes true again in hide.
     */
    private boolean hidden = true;

    public LoginBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.hostContext = context;
    }

    @Override
    public void addOnDismissListener(@Nullable DialogConstraintImp.OnDismissListener onDismissListener) {
        if (this.dismissListeners == null) {
            this.dismissListeners = new ArrayList<>();
        }

        // Duplicates are ignored, so a listener added twice is still called once per dismiss.
        if (!this.dismissListeners.contains(onDismissListener)) {
            this.dismissListeners.add(onDismissListener);
        }

        // Re-applying the current external listener installs the dispatcher on the platform dialog
        // without replacing that listener.
        setOnDismissListener(this.externalDismissListener);
    }

    @Override
    public void dismiss() {
        try {
            // Failures from the platform dismiss are printed instead of propagated.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fightResult(int result) {
        // Result 1 hides the dialog and 3 cancels it, each only while it is showing. 2 and any
        // other value leave the dialog as it is.
        switch (result) {
            case 1:
                if (isShowing()) {
                    hide();
                }
                break;
            case 2:
            default:
                break;
            case 3:
                if (isShowing()) {
                    cancel();
                }
                break;
        }
    }

    @Override
    public void hide() {
        super.hide();
        hidden = true;
    }

    @Override
    public boolean isHide() {
        return hidden;
    }

    @Override
    public void removeCusDismissListener(@Nullable DialogConstraintImp.OnDismissListener onDismissListener) {
        if (this.dismissListeners != null) {
            this.dismissListeners.remove(onDismissListener);
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // The platform dialog always holds the dispatcher, and the argument is only stored. This
        // is how both kinds of listener run on a single dismiss.
        super.setOnDismissListener(this.dismissDispatcher);
        this.externalDismissListener = listener;
    }

    @Override
    @Deprecated
    public void show() {
        hidden = false;
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReal(Context context) {
        // With the same context this dialog is shown directly. For another context, a copy from
        // buildReal replaces this dialog in the queue; if buildReal returns null, the failure is
        // only logged.
        if (context == hostContext) {
            show();
        } else {
            DialogConstraintImp build = buildReal(context);
            if (build == null) {
                Logger.log("************build news one failed************");
            } else {
                DialogManager.getInstance().removeDialog(this);
                DialogManager.requestShow((Activity) context, build);
            }
        }
    }
}
