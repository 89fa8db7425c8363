/*
 * Plays a say-hi animation: a 160dp icon centred in this overlay wobbles for 1.5 s, then shrinks
 * to 40dp while flying onto a target view, after which the overlay hides and the listener gets the
 * item position. show() starts the wobble and hide(target, position) records where to fly. The two
 * calls may come in either order, and whichever finishes second starts the flight through
 * scaleAndTrans(). isEnded, isStoped, tempTarget and the stored target coordinates are the shared
 * state that links them. hideSelf() hides the overlay and notifies the listener at most once per
 * target.
 */
package vchat.faceme.message.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.utils.DensityUtil;

import vchat.faceme.message.R;

/**
 * Function:打招呼相关功能
 */
public class SayHiWidget extends FrameLayout {


    ImageView imageView;
    AnimatorSet animatorSet;
    int size;
    int targetSize;
    ISayhelloAnimation mSayhelloAnimationListener = null;
    int x, y, targetX, targetY;
    float max, min, scale;
    /**
     * Set when the wobble finishes; hide() starts the flight itself only when this is already
     * true.
     */
    boolean isEnded = false;
    /**
     * Set by scaleAndTrans() once the flight or its skip has begun, and reset by show().
     */
    boolean isStoped = false;
    int position;
    boolean isNeedTrans = true;
    /**
     * Target of the pending flight; while it is non-null, hideSelf() still owes the listener a
     * callback.
     */
    View tempTarget;

    public SayHiWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SayHiWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SayHiWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Consumes every touch, so views behind the overlay receive none while it is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.conversation_say_hi_anim);
        // Start size 160dp and end size 40dp, both in pixels; their ratio gives the final scale.
        size = DensityUtil.dp2px(context, 160f);
        targetSize = DensityUtil.dp2px(getContext(), 40f);
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        addView(imageView, lp);
    }


    /**
     * 播放打招呼动画
     */
    public void show(final boolean isNeedTrans) {
        setVisibility(VISIBLE);
        this.isNeedTrans=isNeedTrans;
        isEnded = false;
        isStoped = false;
        // Clears the scale and offset left by a previous flight, so the icon reappears full-size
        // and centred.
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);
        imageView.setTranslationX(0f);
        imageView.setTranslationY(0f);
        imageView.setPivotX(size / 2);
        // With the pivot 80% down the icon, the rotation swings around a low point rather than the
        // centre.
        imageView.setPivotY(size * 0.8f);
        // Two swings, each going to -20° and then +30° and back to 0, spread linearly over the
        // 1500 ms set below.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, -20f, 0f, 30f, 0f, -20f, 0f, 30f, 0f);
        rotation.setInterpolator(new LinearInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.play(rotation);
        animatorSet.setDuration(1500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }


            @Override
            public void onAnimationEnd(Animator animation) {
                isEnded = true;
                if (!isStoped) {
                    // Without a target yet, hide() starts the flight once it is called.
                    if (tempTarget != null) {
                        scaleAndTrans(isNeedTrans);
                    }
                } else {
                    // isStoped is true here only if scaleAndTrans ran before the wobble ended, so
                    // nothing is left but to hide.
                    hideSelf();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Marks the sequence stopped. It then hides at once when no movement is wanted, or runs a 500
     * ms combined shrink and move toward targetX/targetY.
     */
    private void scaleAndTrans(boolean isNeedTrans) {
        isStoped = true;
        if (!isNeedTrans) {
            hideSelf();
            return;
        }
        // A centre pivot keeps the icon's centre fixed while it shrinks, so the centre-to-centre
        // translation below lands it exactly on the target.
        imageView.setPivotX(imageView.getWidth() / 2);
        imageView.setPivotY(imageView.getHeight() / 2);
        final int[] startLoc = new int[2];
        imageView.getLocationOnScreen(startLoc);
        x = startLoc[0];
        y = startLoc[1];
        min = targetSize;
        max = size;
        // For example, 40dp / 160dp gives 0.25 at any screen density.
        scale = targetSize / max;
        // Moves the icon centre (x + max/2) onto the centre of a targetSize box at targetX.
        // targetX/targetY are what hide() last stored.
        ObjectAnimator scaleTransX = ObjectAnimator.ofFloat(imageView, "translationX",
                targetX + targetSize / 2f - (x + max / 2f));
        // Same centre-to-centre offset, vertically; min equals targetSize. For example, y=300,
        // max=480, targetY=1000, min=120 gives 1000+60-540 = 520 px down.
        ObjectAnimator scaleTransY = ObjectAnimator.ofFloat(imageView, "translationY",
                targetY + min / 2f - (y + max / 2f));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, scale);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleTransX).with(scaleTransY).with(scaleX).with(scaleY);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                hideSelf();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setDuration(500);
        set.start();
    }

    /**
     * Returns early if the overlay is already gone, so repeated calls do nothing. The visibility
     * change waits 32 ms. The listener gets the position only while a target is pending, and
     * clearing tempTarget stops a second notification.
     */
    private void hideSelf() {
        if (getVisibility() == GONE) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                SayHiWidget.this.setVisibility(View.GONE);
            }
        }, 32);
        if(tempTarget!=null){
            if(mSayhelloAnimationListener != null){
                mSayhelloAnimationListener.onAnimationEnd(position);
            }
            tempTarget =null;
        }

    }

    /**
     * Stores the position and the target's screen coordinates. A null target hides the overlay at
     * once with no callback. While the wobble is still running, the stored coordinates are used
     * when it ends. Otherwise the flight starts now, using the isNeedTrans value from the last
     * show().
     */
    public void hide(View targetView, int position) {
        SayHiWidget.this.position = position;
        if (targetView == null) {
            SayHiWidget.this.setVisibility(View.GONE);
            return;
        }
        final int[] endLoc = new int[2];
        this.tempTarget = targetView;
        tempTarget.getLocationOnScreen(endLoc);
        targetX = endLoc[0];
        targetY = endLoc[1];
        if (!isEnded) {
            return;
        }
        scaleAndTrans(isNeedTrans);
    }

    /**
     * Receives the position passed to hide() once the overlay hides after a flight.
     */
    public interface ISayhelloAnimation {
        void onAnimationEnd(int position);
    }

    public void setSayhelloAnimationListener(ISayhelloAnimation listener) {
        mSayhelloAnimationListener = listener;
    }


}
