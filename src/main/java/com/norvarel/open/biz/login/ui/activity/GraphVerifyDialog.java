/*
 * Graphical captcha dialog. It fetches a Base64 image captcha for the given token and business
 * type and shows it scaled to the image view. Once the user has typed the full code into the round
 * password view, it requests an SMS captcha with that code and the image's captcha id. While that
 * request runs, a cycling "verifying" prompt is shown. On success the listener gets the SMS
 * captcha id and the dialog cancels; on an API error the input is cleared, a new image is fetched
 * and the error text is shown. Tapping the image or the refresh icon also fetches a new one.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvarel.framework.core.utils.ImageUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.base.LoginForceDialog;
import com.norvarel.open.biz.login.ui.util.LoginKeyboardManager;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.roundPwdView.RoundPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class GraphVerifyDialog extends LoginForceDialog {

  @BindView(R2.id.iv_code)
  ImageView ivCode;
  @BindView(R2.id.iv_refresh)
  ImageView ivRefresh;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.rl_view_container)
  RelativeLayout rlViewContainer;
  @BindView(R2.id.tv_prompt)
  TextView tvPrompt;
  @BindView(R2.id.iv_verify_close)
  ImageView ivVerifyClose;
  @BindView(R2.id.ll_graph_verification)
  LinearLayout llGraphVerification;
  @BindView(R2.id.rl_refresh)
  FrameLayout rlRefresh;
  @BindView(R2.id.rpv_normal)
  RoundPwdView rpvNormal;
  @BindView(R2.id.sv_root)
  FrameLayout svRoot;

  private LoginKeyboardManager keyboardManager;
  private LoginKeyboardManager.SoftKeyboardStateListener keyboardListener;

  private final String token;
  private final int bizType;
  /**
   * Id of the image now shown. It is set only when a decoded image is actually displayed, and
   * requestSmsCode sends it with the typed code.
   */
  private int captchaId;

  private Listener listener;
  /**
   * Non-null only while the verifying prompt is cycling; cancelPromptAnimator resets it.
   */
  private ValueAnimator promptAnimator;
  private final Activity activity;
  /**
   * Four frames of the verifying prompt: the same message with zero to three trailing dots, shown
   * in turn by startPromptAnimation.
   */
  private static String[] verifyingMessages = new String[]{
      "正在验证中,请稍后", "正在验证中,请稍后.", "正在验证中,请稍后..", "正在验证中,请稍后..."};

  public GraphVerifyDialog(final Activity context, String token, int bizType,
      Listener listener) {

    super(context, R.style.AlphaDialog);
    setContentView(R.layout.account_dialog_graph_verify);
    // Full-screen window with adjust-resize, so the soft keyboard shrinks the layout instead of
    // covering the input.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    ButterKnife.bind(this);

    this.token = token;
    this.bizType = bizType;
    this.listener = listener;
    this.activity = context;
    setCancelable(true);

    rpvNormal.setPasswordVisibility(true);

    // The first image request is posted rather than run at once, so it starts after the dialog's
    // views are attached. The success path skips the image while ivCode still has zero width or
    // height.
    tvPrompt.post(new Runnable() {
      @Override
      public void run() {
        requestImageCaptcha();
      }
    });
    rpvNormal.setOnPasswordChangedListener(new RoundPwdView.OnPasswordChangedListener() {
      @Override
      public void onInputFinished(String str) {
        startPromptAnimation();
        requestSmsCode(str);
      }

      @Override
      public void onPasswordChanged(String str) {
      }
    });
  }

  private Bitmap decodeBitmap(byte[] bArr) {
    // An empty array yields null without calling the decoder. BitmapFactory also returns null for
    // bytes it cannot decode, and the caller treats both cases the same.
    if (bArr.length != 0) {
      return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }
    return null;
  }

  private void stopRefreshAnimation() {
    ivRefresh.clearAnimation();
  }

  private void cancelPromptAnimator() {
    if (promptAnimator != null) {
      promptAnimator.cancel();
      promptAnimator = null;
    }
  }

  private void requestSmsCode(String captcha) {
    LoginKit.getInstance().sendSmsCaptcha(activity, token, bizType, captcha, captchaId, new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
      @Override
      public void onFailed(Throwable throwable) {
        // The prompt animation stops on every failure, so its update listener no longer overwrites
        // the error text set below.
        cancelPromptAnimator();

        if (throwable instanceof LoginApiException) {
          final LoginApiException apiException = (LoginApiException) throwable;
          rpvNormal.clearPassword();
          // getImageCode runs before the prompt is filled because requestImageCaptcha hides
          // tvPrompt; in the other order the error text would be hidden. The keyboard is then
          // reopened on the main thread after 500 ms.
          getImageCode();
          tvPrompt.setTextColor(getContext().getResources().getColor(R.color.red));
          tvPrompt.setText(apiException.getMessage());
          tvPrompt.setVisibility(View.VISIBLE);
          AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
            @Override
            public void run() {
              KeyboardUtil.openSoftKeyboard(rpvNormal);
            }
          }, 500, TimeUnit.MILLISECONDS);


        } else {
          // Non-API failures only show a toast; the typed code and the current image stay as they
          // are.
          LoginUiUtils.showToast(activity, "连接失败，请稍后重试");
        }
      }

      @Override
      public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {

        SmsCaptchaModel smsCaptchaModel = response.data;
        cancelPromptAnimator();

        // The toast is shown only when there is a listener to take the id, but the dialog is
        // cancelled in both cases.
        if (listener != null) {
          LoginUiUtils.showToast(activity, "验证码已发送");
          listener.onVerified(smsCaptchaModel.captchaId);
        }

        cancel();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  private void requestImageCaptcha() {

    tvPrompt.setVisibility(View.INVISIBLE);
    startRefreshAnimation();
    LoginKit.getInstance().getImageCaptcha(activity, token, bizType, new IRequestCallback<GeneralResponse<ImageCaptchaModel>>() {
      @Override
      public void onFailed(Throwable throwable) {
        stopRefreshAnimation();

        if (throwable instanceof LoginApiException) {
          LoginApiException apiException = (LoginApiException) throwable;
          // Error code -126 also notifies the login bridge's onCaptchaError, before the usual
          // network error display.
          if (apiException.code == -126) {
            LoginUiUtils.getLoginBridge().onCaptchaError(activity);
          }
          LoginUiUtils.showNetworkError(activity, throwable);
        } else {
          LoginUiUtils.showToast(activity, "连接失败，请稍后重试");
        }
      }

      @Override
      public void onSuccess(GeneralResponse<ImageCaptchaModel> response) {
        ImageCaptchaModel imageCaptchaModel = response.data;
        stopRefreshAnimation();
        String encodedImage = imageCaptchaModel.imageData;

        // The image arrives as Base64 text and is decoded to bytes and then to a Bitmap. If that
        // gives null, nothing is shown and captchaId keeps its old value.
        Bitmap bitmap = decodeBitmap(Base64.decode(encodedImage.getBytes(), Base64.DEFAULT));
        if (bitmap != null) {

          // Without a measured size there is nothing to scale to, so both the image and its id are
          // skipped.
          if (ivCode == null || ivCode.getWidth() <= 0 || ivCode.getHeight() <= 0) {
            return;
          }

          Bitmap scaled = ImageUtil.scaleBitmapWH(bitmap, ivCode.getWidth(), ivCode.getHeight());
          ivCode.setImageBitmap(scaled);
          captchaId = imageCaptchaModel.captchaId;
        }

      }

      @Override
      public void onCancel() {

      }
    });
  }

  private void startRefreshAnimation() {
    Animation rotateAnimation =
        AnimationUtils.loadAnimation(getContext(), R.anim.account_rotate_verify_refresh);
    ivRefresh.startAnimation(rotateAnimation);
  }

  private void startPromptAnimation() {
    // Animates an int from 0 to 4 over each 1000 ms cycle and repeats forever. Values 0 to 3 index
    // the four messages; the end value 4 is filtered out by the range check below.
    promptAnimator = ValueAnimator.ofInt(0, verifyingMessages.length);
    promptAnimator.setRepeatCount(ValueAnimator.INFINITE);
    promptAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();

        if (progress >= 0 && progress < verifyingMessages.length) {

          tvPrompt.setTextColor(getContext().getResources().getColor(R.color.green_d));
          tvPrompt.setText(verifyingMessages[progress]);
          tvPrompt.setVisibility(View.VISIBLE);
        }
      }
    });
    promptAnimator.setDuration(1000);
    promptAnimator.start();
  }

  private void releaseKeyboard() {
    if (keyboardManager == null) {
      return;
    }

    if (keyboardListener != null) {
      keyboardManager.setSoftKeyboardStateListener(keyboardListener);
    }

    keyboardManager = null;
  }

  @Override
  public void cancel() {
    // Both cancel and dismiss drop the keyboard manager reference before the dialog closes.
    releaseKeyboard();
    super.cancel();
  }

  @Override
  public void dismiss() {
    releaseKeyboard();
    super.dismiss();
  }

  @OnClick({R2.id.iv_code, R2.id.iv_refresh})
  public void getImageCode() {
    requestImageCaptcha();
    // The typed code is cleared whenever a new image is requested, so a code entered for the
    // previous image is not kept.
    rpvNormal.clearPassword();
  }

  @Override
  public void show() {
    super.show();
  }

  @OnClick(R2.id.iv_verify_close)
  public void onViewClicked() {
    cancel();
  }

  public interface Listener {
    /**
     * Receives the captcha id from the SMS captcha response, not the image captcha id.
     */
    void onVerified(int captchaId);
  }
}
