/*
 * Dialog base that cooperates with DialogManager: it reports visibility through isHide, lets the
 * manager register dismiss callbacks, and hides or cancels itself on conflict results.
 * setOnDismissListener always installs one internal listener on the platform dialog, which
 * forwards to the caller's listener and then to each manager listener. showReal either shows here
 * or hands a rebuilt copy for another context to the manager.
 */
package com.norvarel.qukan.dialog;

import android.app.Activity;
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

public abstract class BaseDialog extends AbsReportDialog implements DialogConstraintImp {
  private List<DialogConstraintImp.OnDismissListener> mManagerDismissListeners;
  /**
   * Fires the outer listener first, then manager listeners in registration order; mContext must be
   * an Activity for the cast whenever manager listeners exist.
   */
  protected DialogInterface.OnDismissListener mRealDismissListener =
      new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (mOutDismissListener != null) {
            mOutDismissListener.onDismiss(dialog);
          }
          if (mManagerDismissListeners != null
              && !mManagerDismissListeners.isEmpty()
              && dialog instanceof DialogConstraintImp) {
            for (int i = 0; i < mManagerDismissListeners.size(); i++) {
              mManagerDismissListeners
                  .get(i)
                  .onDismiss((Activity) mContext, (DialogConstraintImp) dialog);
            }
          }
        }
      };
  public Context mContext;

  public static interface BaseDialogCallBack {
  }

  public BaseDialogCallBack baseDialogCallBack;
  /**
   * Starts true and is cleared only by show; dismiss leaves it unchanged.
   */
  private boolean isHide = true;

  public void setBaseDialogCallBack(BaseDialogCallBack callBack) {
    baseDialogCallBack = callBack;
  }

  @Override
  public boolean isHide() {
    return this.isHide;
  }

  @Override
  public void hide() {
    super.hide();
    isHide = true;
  }

  @Deprecated
  @Override
  public void show() {
    // Cleared before the platform call, so it stays false even if showing throws and the exception
    // is swallowed.
    isHide = false;
    try {
      super.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismiss() {
    try {
      // Platform failures while closing are printed and swallowed, so callers never see them.
      super.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void addOnDismissListener(@Nullable DialogConstraintImp.OnDismissListener dismissListener) {
    if (mManagerDismissListeners == null) {
      mManagerDismissListeners = new ArrayList<>();
    }
    // Duplicates by equals are skipped, so one listener fires at most once per dismiss.
    if (!mManagerDismissListeners.contains(dismissListener)) {
      mManagerDismissListeners.add(dismissListener);
    }
    // Re-installs the internal listener while keeping the current outer one, so manager listeners
    // fire even if no outer listener was ever set.
    setOnDismissListener(mOutDismissListener);
  }

  @Override
  public void removeCusDismissListener(@Nullable DialogConstraintImp.OnDismissListener dismissListener) {
    if (mManagerDismissListeners != null) {
      mManagerDismissListeners.remove(dismissListener);
    }
  }

  protected void buildNews(BaseDialog news) {
    // The replacement shares this list object rather than a copy, so later adds or removes on
    // either dialog affect both.
    news.mManagerDismissListeners = this.mManagerDismissListeners;
    if (this.mOutDismissListener != null) {
      news.setOnDismissListener(this.mOutDismissListener);
    }
  }

  @Override
  public void showReal(Context context) {
    // Same context shows in place. Otherwise a copy is built for the new context: if that fails,
    // this dialog stays registered with the manager; if it succeeds, this dialog is removed and
    // the copy is queued for the new activity.
    if (context == mContext) {
      show();
    } else {
      DialogConstraintImp news = buildReal(context);
      if (news == null) {
        Logger.log("************build news one failed************");
        return;
      }
      DialogManager.getInstance().removeDialog(BaseDialog.this);
      DialogManager.requestShow((Activity) context, news);
    }
  }

  @Override
  public void fightResult(int fightResult) {
    switch (fightResult) {
      // Result 1 hides and result 3 cancels, each only while showing; other results are ignored.
      case 1:
        if (isShowing()) {
          hide();
        }
        break;
      case 3:
        if (isShowing()) {
          cancel();
        }
        break;
    }
  }

  protected DialogInterface.OnDismissListener mOutDismissListener;

  @Override
  public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
    // The platform always gets the internal listener; the argument, even null, only replaces the
    // outer one.
    super.setOnDismissListener(mRealDismissListener);
    this.mOutDismissListener = listener;
  }

  protected void sensorsConfirmClick() {
  }

  protected void sensorsCancelClick() {
  }

  public abstract void cancelReal();

  public BaseDialog(@NonNull Context context) {
    super(context);
    mContext = context;
  }

  public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    mContext = context;
  }

  public BaseDialog(
          @NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    mContext = context;
  }
}
