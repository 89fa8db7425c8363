/*
 * Login dialog that may always be shown and, in queue conflicts, cancels or hides competing
 * dialogs according to their priority level. It cannot be moved to another activity: buildReal
 * returns null, so showReal with a different context only logs.
 */
package com.norvarel.open.biz.login.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvarel.qukan.pop.DialogConstraintImp;
import com.norvarel.qukan.pop.QKPageConfig;

public abstract class LoginForceDialog extends LoginBaseDialog {

    public LoginForceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView pageConfig) {
        return true;
    }

    @Override
    public int fightOther(DialogConstraintImp other) {
        // Another instance of the same class is cancelled. Levels 1 and 2 are cancelled and levels
        // 3 to 5 hidden, so another subclass of this class, which reports 5, is hidden. A level of
        // Integer.MAX_VALUE gets result 2, which leaves a LoginBaseDialog unchanged, and is the
        // only case that returns 1. Any other level returns 2 without notifying the other dialog.
        if (other.getClass().equals(getClass())) {
            other.fightResult(3);
            return 2;
        }
        int priorityLevel = other.getPriorityLevel();
        switch (priorityLevel) {
            case 1:
            case 2:
                other.fightResult(3);
                return 2;
            case 3:
            case 4:
            case 5:
                other.fightResult(1);
                return 2;
            default:
                if (priorityLevel == Integer.MAX_VALUE) {
                    other.fightResult(2);
                    return 1;
                }
                return 2;
        }
    }

    @Override
    public int getPriority() {
        return 0x100001;
    }

    @Override
    public int getPriorityLevel() {
        return 5;
    }
}
