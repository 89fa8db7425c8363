/*
 * Highest-urgency dialog type for the manager. It always allows showing, has fixed priority
 * values, and cancels itself on cancelReal. On conflict, it decides the other dialog's outcome
 * from that dialog's priority level.
 */
package com.norvarel.qukan.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.qukan.pop.DialogConstraintImp;
import com.norvarel.qukan.pop.QKPageConfig;

public abstract class ForceDialog extends BaseDialog {

  @Override
  public void cancelReal() {
    cancel();
  }

  @Override
  public int getPriority() {
    return 1048577;
  }

  @Override
  public int getPriorityLevel() {
    return 5;
  }

  public abstract String sensorsFlowName();

  public abstract String sensorsFlowTargetUrl();

  @Override
  public boolean checkCanShow(QKPageConfig.TargetView targetPage) {
    return true;
  }

  @Override
  public DialogConstraintImp buildReal(Context context) {
    // No copy is built, so BaseDialog.showReal for a different context logs and returns without
    // showing.
    return null;
  }

  @Override
  public int fightOther(DialogConstraintImp other) {
    // ForceDialog 之间不存在优先级
    if (other.getClass().equals(ForceDialog.class)) {
      other.fightResult(3);
      return 2;
    }

    // 按对方的优先级决定对方的结果
    final int otherLevel = other.getPriorityLevel();
    // Levels 1–2 get result 3 (for a BaseDialog, cancel if showing) and 3–5 get result 1 (hide if
    // showing), both returning 2. Integer.MAX_VALUE gets result 2 and returns 1. Any other level
    // gets no call and returns 2.
    switch (otherLevel) {
      case 1:
      case 2:
        other.fightResult(3);
        return 2;
      case 3:
      case 4:
      case 5:
        other.fightResult(1);
        return 2;
      case Integer.MAX_VALUE:
        other.fightResult(2);
        return 1;
    }
    return 2;
  }

  public ForceDialog(@NonNull Context context) {
    super(context);
  }

  public ForceDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  public ForceDialog(
          @NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }
}
