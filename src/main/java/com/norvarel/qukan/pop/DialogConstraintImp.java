package com.norvarel.qukan.pop;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A dialog that DialogManager queues and shows by priority. fightOther compares a waiting dialog
 * with the one showing: 1 queue it, 2 queue and show it now, anything else drop it; fightResult
 * tells a dialog the outcome that concerns it (e.g. 1 hide, 3 cancel).
 */
public interface DialogConstraintImp {

    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    @interface FightState {
    }

    int getPriority();

    int getPriorityLevel();

    boolean checkCanShow(QKPageConfig.TargetView targetView);

    void showReal(Context context);

    DialogConstraintImp buildReal(Context context);

    @FightState
    int fightOther(DialogConstraintImp other);

    void fightResult(int result);

    void hide();

    boolean isHide();

    void addOnDismissListener(@Nullable OnDismissListener listener);

    void removeCusDismissListener(@Nullable OnDismissListener listener);

    interface OnDismissListener {
        void onDismiss(Activity activity, DialogConstraintImp dialog);
    }
}
