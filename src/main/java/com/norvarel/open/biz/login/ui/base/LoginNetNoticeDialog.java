/*
 * Shows a notice dialog whose text cycles through four frames of a status word with zero to three
 * trailing dots. The constructor inflates the layout and may swap in a background image from the
 * login provider. show() then starts a repeating ValueAnimator that rewrites the text on each
 * frame, picking the frame set by state. Cancel, cancelReal, dismiss and window detach each stop
 * the animator.
 */
package com.norvarel.open.biz.login.ui.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.qukan.common.R;
import com.norvarel.qukan.dialog.BaseDialog;
import com.norvarel.qukan.pop.DialogConstraintImp;
import com.norvarel.qukan.pop.QKPageConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginNetNoticeDialog extends BaseDialog {
    /**
     * Frames are picked by the animated value modulo 4, so each array needs at least four entries.
     */
    private String[] connectingTexts = new String[]{"连接中", "连接中.", "连接中..", "连接中..."};
    private String[] jumpingTexts = new String[]{"跳转中", "跳转中.", "跳转中..", "跳转中..."};
    /**
     * Read in show() and on every animation frame: TYPE_AUTH selects jumpingTexts and any other
     * value selects connectingTexts.
     */
    private int state = 0;
    private TextView textContent;
    private ValueAnimator animator;

    public LoginNetNoticeDialog(Context context) {
        this(context, R.style.TransDialog);
    }

    /**
     * stopAnimation runs first so a second show() replaces the running animator instead of adding
     * another. ofInt(0, 4) over 1000 ms yields values 0 to 4, and the modulo folds 4 back to frame
     * 0, so 0,1,2,3,4 map to frames 0,1,2,3,0 in an endless loop.
     */
    private void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofInt(0, 4);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int counts = (int) animation.getAnimatedValue();
                if (state == TYPE.TYPE_AUTH) {
                    textContent.setText(jumpingTexts[counts % 4]);
                } else {
                    textContent.setText(connectingTexts[counts % 4]);
                }
            }
        });
        animator.setDuration(1000L);
        animator.start();
    }

    /**
     * textContent must be bound here before show() starts the animator, which writes to it on
     * every frame. A resource id of 0 from the provider keeps the layout's own background.
     */
    private void initViews() {
        setContentView(R.layout.dialog_net_notice);
        textContent = findViewById(R.id.dialognn_text_content);
        int imgRes = LoginUiUtils.getLoginProvider().getNetNoticeBgRes();
        if (imgRes != 0) {
            ImageView viewBg = findViewById(R.id.dialognn_img_bg);
            viewBg.setImageResource(imgRes);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void cancel() {
        stopAnimation();
        super.cancel();
    }

    @Override
    public void cancelReal() {
        cancel();
    }

    @Override
    public void dismiss() {
        stopAnimation();
        super.dismiss();
    }

    /**
     * Reports 2 to the other dialog and returns 3, whatever dialog it is compared with.
     */
    @Override
    public int fightOther(DialogConstraintImp compare) {
        compare.fightResult(2);
        return 3;
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView targetView) {
        return true;
    }

    @Override
    protected void sensorsCancelClick() {

    }

    @Override
    protected void sensorsConfirmClick() {

    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public int getPriorityLevel() {
        return 1;
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * In state 0, TYPE_PROGRESS or TYPE_AUTH the dots animate; any other state shows the layout's
     * static text.
     */
    @Override
    public void show() {
        if (state == 0 || state == TYPE.TYPE_PROGRESS ||
                state == TYPE.TYPE_AUTH) {
            startAnimation();
        }
        super.show();
    }

    public LoginNetNoticeDialog(Context context, int theme) {
        super(context, theme);
        initViews();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int TYPE_PROGRESS = 2;
        int TYPE_AUTH = 3;
    }
}
