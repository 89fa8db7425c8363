/*
 * Drives the resend countdown on a captcha button. startCountdown can store the current time under
 * storageKey in SPUtils, then disables and selects the button and ticks once a second to show the
 * seconds left. On finish it restores the button, sets the captcha label and notifies the
 * listener. cancelCountdown stops a running countdown without running the finish steps.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.blankj.utilcode.util.SPUtils;

public class CaptchaCountdownTimer {

  private LoginBaseActivity activity;

  private TextView codeView;

  private String storageKey;
  private Listener listener;

  private CountDownTimer countDownTimer;

  public CaptchaCountdownTimer(LoginBaseActivity activity, TextView codeView,
      String storageKey, Listener listener) {
    this.activity = activity;
    this.codeView = codeView;
    this.storageKey = storageKey;
    this.listener = listener;
  }

  /**
   * The timestamp is saved before the view checks, so it is recorded even when no countdown
   * starts. The selected state marks a running countdown, so a second call while selected returns
   * without starting another timer.
   */
  public void startCountdown(final long millisInFuture, boolean isNewPicture) {
    if (isNewPicture) {
      SPUtils.getInstance().put(storageKey, System.currentTimeMillis());
    }

    if (codeView == null) {
      return;
    }

    if (codeView.isSelected()) {
      return;
    }

    codeView.setSelected(true);
    codeView.setEnabled(false);
    countDownTimer = new CountDownTimer(millisInFuture, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Seconds are truncated, so 59,999 ms left shows 59. Ticks that arrive while the page is
        // not resumed skip the text update.
        long second = millisUntilFinished / 1000;
        if (activity.isPageResumed()) {
          codeView.setText(second + "s后重发");
        }
      }

      @Override
      public void onFinish() {
        codeView.setSelected(false);
        codeView.setEnabled(true);
        codeView.setText(R.string.login_get_captcha);
        if (listener != null) {
          listener.onCountdownFinished();
        }
        countDownTimer = null;
      }
    };
    countDownTimer.start();
  }

  /**
   * Cancelling does not run onFinish, so the button keeps its disabled, selected state and a later
   * startCountdown returns early until that state is cleared.
   */
  public void cancelCountdown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public interface Listener {

    void onCountdownFinished();
  }
}
