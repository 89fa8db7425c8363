/*
 * Press-and-hold capture button that runs a small state machine and reports each state to a
 * PressListener. A down on the ring starts PREPARING and posts a long-press task that switches to
 * VIDEO; a quick release gives PICTURE instead. VIDEO ends in FINISH on release, when the hold
 * outlasts mTotalMills during a move, or when setProgress reaches the total. The ring grows to 1.2
 * while recording through an animator. Callers set the total first; after reset they must call
 * setPrepared(true) again before moves and releases are handled.
 */
package vchat.faceme.message.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.faceme.message.R;

public class CameraButton extends ConstraintLayout {

    public final static int PREPARING = 0;
    public final static int PICTURE = 1;
    public final static int VIDEO = 2;
    public final static int LOCKED = 4;
    public final static int FINISH = 8;

    public static final int LONG_CLICK_MILLS = ViewConfiguration.getLongPressTimeout();

    /**
     * Reported in place of a state when the button is unusable and a release lands on the ring.
     */
    public static final int HOME = 15;

    private boolean mUsable = true;

    /**
     * Maximum length, compared both with milliseconds since the press and with values passed to
     * setProgress. A value of 0 turns off the auto-finish in setProgress.
     */
    private float mTotalMills;

    private PressListener mListener;

    /**
     * Gates MOVE, UP and other actions; ACTION_DOWN is handled whatever this holds.
     */
    private boolean mPrepared = true;
    /**
     * -1 means idle: no press is in progress, or a release outside the ring aborted the press.
     */
    private int mCurrentState = -1;
    private int mPreState = -1;

    private long mPressedTime = 0;
    private AppCompatImageView mIvCam;
    private CircleProgressBar mCpb;
    private View mShadowView;

    private ValueAnimator mProgressVa;
    /**
     * Kept in step by the animator, so a new scale animation starts from wherever the last one
     * stopped.
     */
    private float mCurrentProgressScale = 1f;

    private ValueAnimator mLockVa;
    private boolean mLockBgShow = false;
    private float mCurrentLockAnim = 0;
    /**
     * Drives mCurrentLockAnim from 0 to 1, shrinking the camera icon to 1 minus that value.
     * Reaching 1 while the lock background is showing vibrates once.
     */
    private ValueAnimator.AnimatorUpdateListener mLockListener = animation -> {
        mCurrentLockAnim = (float) animation.getAnimatedValue();
        if (mCurrentLockAnim == 1) {
            if (mLockBgShow) {
                vibrate();
            }
        }

        mIvCam.setScaleX(1 - mCurrentLockAnim);
        mIvCam.setScaleY(1 - mCurrentLockAnim);
    };

    public CameraButton(Context context) {
        this(context, null);
    }

    public CameraButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 单击事件处达成后调用
     */
    private void clickStart(final MotionEvent event) {
        // Runs after the long-press timeout only if no MOVE or UP has cleared the handler. If the
        // press is still PREPARING, it becomes VIDEO, the ring grows and the state is reported.
        getHandler().postDelayed(() -> {
            if (mCurrentState == PREPARING && mListener != null) {
                if (mCurrentState == VIDEO) {
                    return;
                }
                mPreState = mCurrentState;
                mCurrentState = VIDEO;
                scaleProgress(true);
                refreshViews(event);
                mListener.pressed(mCurrentState);
            }
        }, LONG_CLICK_MILLS);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_camera_button, this);
        mIvCam =  findViewById(R.id.iv_camera);
        mCpb =  findViewById(R.id.cpb);
        mShadowView = findViewById(R.id.shadow);
    }

    /**
     * The shadow is visible only in LOCKED and hidden in every other state.
     */
    private void refreshViews(MotionEvent event) {
        if (mCurrentState == VIDEO) {
            touchCam(event);
            mShadowView.setVisibility(INVISIBLE);
        } else if (mCurrentState == LOCKED) {
            mShadowView.setVisibility(VISIBLE);
        } else if (mCurrentState == FINISH) {
            mShadowView.setVisibility(INVISIBLE);
        } else {
            mShadowView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 放大缩小进度条
     */
    private void scaleProgress(boolean show) {
        // Returns early only when the stored scale equals the target exactly. A finished grow
        // leaves 1.2f; a cancelled one leaves a value in between, which animates on.
        if (show) {
            if (mCurrentProgressScale == 1.2f) {
                return;
            }
            startProgressAnim(mCurrentProgressScale, 1.2f);
        } else {
            if (mCurrentProgressScale == 1.0f) {
                return;
            }
            startProgressAnim(mCurrentProgressScale, 1f);
        }
    }

    /**
     * One animator is reused, and a running one is cancelled first. Duration scales with the
     * distance left: showing from 0.4 runs 10 - 4 = 6 ms, hiding from 0.4 runs 4 ms.
     */
    private void startLockBg(boolean show) {
        if (mLockBgShow == show) {
            return;
        }
        mLockBgShow = show;
        if (mLockVa != null && mLockVa.isRunning()) {
            mLockVa.cancel();
        }
        if (mLockVa == null) {
            mLockVa = new ValueAnimator();
            mLockVa.addUpdateListener(mLockListener);
        }

        if (show) {
            mLockVa.setFloatValues(mCurrentLockAnim, 1);
            mLockVa.setDuration((long) (10 - 10 * mCurrentLockAnim));
        } else {
            mLockVa.setFloatValues(mCurrentLockAnim, 0);
            mLockVa.setDuration((long) (10 * mCurrentLockAnim));
        }
        mLockVa.start();
    }

    private void startProgressAnim(float pre, float cur) {
        if (mProgressVa != null && mProgressVa.isRunning()) {
            mProgressVa.cancel();
        }
        if (mProgressVa == null) {
            mProgressVa = new ValueAnimator();
            mProgressVa.addUpdateListener(animation -> {
                float curScale = (float) animation.getAnimatedValue();
                mCurrentProgressScale = curScale;
                mCpb.setScale(curScale, curScale);
            });
        }

        mProgressVa.setFloatValues(pre, cur);
        // 2000 ms per unit of scale change, so 1.0 to 1.2 takes 400 ms, and from 1.1 back to 1.0
        // takes 200 ms.
        mProgressVa.setDuration((long) (2000 * Math.abs(pre - cur)));
        mProgressVa.start();
    }

    /**
     * MotionEvent coordinates are relative to this layout, and the ring's left, top, right and
     * bottom are too, so both use the same frame. The bounds ignore the ring's scale.
     */
    private boolean touchCam(MotionEvent event) {
        return event.getX() >= mCpb.getLeft() && event.getX() <= mCpb.getRight() && event.getY() >= mCpb.getTop()
                && event.getY() <= mCpb.getBottom();
    }

    /**
     * Vibrates for 20 ms. Any failure, such as a missing service, is caught and printed.
     */
    private void vibrate() {
        Vibrator vibrator = null;
        try {
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the progress animator is cancelled and dropped; startProgressAnim builds a new one
        // on next use.
        if (mProgressVa != null && mProgressVa.isRunning()) {
            mProgressVa.cancel();
            mProgressVa = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch or the FINISH state returns false, leaving the event unconsumed.
        if (event.getPointerCount() > 1 || mCurrentState == FINISH) {
            return false;
        }
        // While unusable, every event is consumed and only an UP inside the ring reports HOME.
        if (!mUsable) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mListener != null) {
                    if (touchCam(event)) {
                        mListener.pressed(HOME);
                    }
                }
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press while LOCKED becomes FINISH; otherwise it becomes PREPARING. Either
                // state is reported at once.
                if (touchCam(event)) {
                    clickStart(event);
                    mPressedTime = System.currentTimeMillis();
                    if (mCurrentState == LOCKED) {
                        mCurrentState = FINISH;
                    } else {
                        mCurrentState = PREPARING;
                    }
                    if (mListener != null) {
                        mListener.pressed(mCurrentState);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move clears all pending handler tasks, the long-press task included.
                // Promotion to VIDEO then relies on the elapsed-time check on later moves inside
                // the ring.
                getHandler().removeCallbacksAndMessages(null);
                if (!mPrepared) {
                    return true;
                }
                if (touchCam(event)) {
                    // With a 500 ms timeout, a press at 1000 ms followed by a move at 1600 ms
                    // becomes VIDEO. mTotalMills is measured from the press, so the initial hold
                    // counts toward it.
                    if (mCurrentState == PREPARING && System.currentTimeMillis() - mPressedTime > LONG_CLICK_MILLS) {
                        mCurrentState = VIDEO;
                    } else if ((mCurrentState == VIDEO) && System.currentTimeMillis() - mPressedTime > (mTotalMills)) { // 录制中时间为最长时间，则拟制停止录制。
                        mCurrentState = FINISH;
                    }
                    if (mListener != null) {
                        // Reports only when the state differs from the last one recorded, so
                        // repeated moves don't fire again.
                        if (mPreState != mCurrentState) {
                            mListener.pressed(mCurrentState);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getHandler().removeCallbacksAndMessages(null);
                // The ring shrinks back to 1 on every release, even when touches are not prepared.
                startProgressAnim(mCurrentProgressScale, 1f);
                if (!mPrepared) {
                    return true;
                }
                // A release while still PREPARING gives PICTURE if it came before the timeout. If
                // later, it gives FINISH inside the ring, or outside disables touches and reports
                // -1.
                if (mCurrentState == PREPARING) {
                    // 没有录制视频
                    if (System.currentTimeMillis() - mPressedTime < LONG_CLICK_MILLS) {
                        // 拍照时间较短，拍照
                        mCurrentState = PICTURE;
                    } else {
                        if (!touchCam(event)) {
                            // 释放不在按钮范围内，拟制拍照和录制事件
                            setPrepared(false);
                            mCurrentState = -1;
                        } else {
                            mCurrentState = FINISH;
                        }
                    }
                } else if (mCurrentState == VIDEO) {
                    mCurrentState = FINISH;
                }
                // Every prepared release reports, including PICTURE, FINISH, -1 and an unchanged
                // state.
                if (mListener != null) {
                    mListener.pressed(mCurrentState);
                }
                break;
            default:
                if (!mPrepared) {
                    return true;
                }
                break;
        }

        // Runs after the switch so that a promotion made in the move branch also grows the ring;
        // VIDEO to LOCKED shrinks it back.
        if (mCurrentState == VIDEO && mPreState == PREPARING) { // 准备录制-->录制(自动触发)
            scaleProgress(true);
        } else if (mCurrentState == LOCKED && mPreState == VIDEO) { // 录制-->锁定
            scaleProgress(false);
        }
        // Stored so the next MOVE can tell whether the state changed.
        mPreState = mCurrentState;
        refreshViews(event);
        return true;
    }

    public void reset() {
        // The handler is absent while the view is detached, so it is checked before use.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        mCpb.setProgress(0);
        mCurrentState = -1;
        mCurrentProgressScale = 1f;
        mPreState = -1;
        // Clearing this makes MOVE and UP return early until setPrepared(true) is called.
        mPrepared = false;
        mCpb.setScale(1, 1);
        mShadowView.setVisibility(INVISIBLE);
    }

    public void setColors(@ColorInt int defaultColor, @ColorInt int progressColor) {
        mCpb.setColors(defaultColor, progressColor);
    }

    public void setCpbScale(float scaleX, float scaleY) {
        mCpb.setScale(scaleX, scaleY);
    }

    /**
     * 触摸事件是否有效
     */
    public void setPrepared(boolean prepared) {
        mPrepared = prepared;
    }

    public void setPressListener(PressListener listener) {
        mListener = listener;
    }

    /**
     * Once progress reaches the total (a listener set and a positive total), the state is forced
     * to FINISH and reported. This fires again on every later call at or beyond the total.
     */
    public void setProgress(float progress) {
        mCpb.setProgress(progress);

        if (mListener != null && mTotalMills > 0) {
            if (progress >= mTotalMills) {
                mCurrentState = FINISH;
                mListener.pressed(mCurrentState);
            }
        }
    }

    public void setTotalProgress(float totalMills) {
        mTotalMills = totalMills;
        // The same total becomes the ring's full-circle value.
        mCpb.setTotalProgress(totalMills);
    }

    public void setUsable(boolean usable) {
        this.mUsable = usable;
    }

    public interface PressListener {
        void pressed(int state);
    }
}
