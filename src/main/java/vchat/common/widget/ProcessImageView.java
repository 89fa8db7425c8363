/*
 * Shows an image with an optional video play icon and overlays transfer progress on it.
 * setProgress shows a percentage label and a spinning icon for values strictly between 0 and 100
 * and hides both otherwise. For video instances, chosen by the isVideo styleable attribute at
 * inflation, the play icon and the percentage label swap visibility. The spin animation is created
 * lazily, discarded on stop and stopped when the view leaves the window; getIvContent exposes the
 * inner image view for loading the picture.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.R;

public class ProcessImageView extends FrameLayout {

    private FaceImageView ivContent;
    AppCompatImageView playView;
    /**
     * Assigned only in initView from the isVideo attribute; it gates every play-icon visibility
     * change.
     */
    private boolean isVideo = false;

    private ImageView progressIcon;
    private TextView progressText;
    /**
     * Created by startRotate when first needed and set back to null by stopRotate, so each run
     * after a stop gets a new animation.
     */
    private RotateAnimation rotateAnimation;


    public ProcessImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the returned view is this FrameLayout and the find calls search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_image_process,this,true);
        ivContent = (FaceImageView) view.findViewById(R.id.iv_content);
        // Attributes are resolved against the theme with the given default style attribute; a
        // missing isVideo attribute means false.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProcessImageView, defStyleAttr, 0);
        isVideo = typedArray.getBoolean(R.styleable.ProcessImageView_isVideo,false);

        playView = (AppCompatImageView) view.findViewById(R.id.iv_play);
        progressIcon = (ImageView) view.findViewById(R.id.iv_progress);
        progressText = (TextView) view.findViewById(R.id.tv_progress);


        playView.setVisibility(isVideo ? VISIBLE : GONE);

    }


    /**
     * Acts only when the visibility actually changes, so repeated progress updates don't keep
     * toggling the play icon. For videos, showing the label hides the play icon and hiding it
     * brings the icon back.
     */
    private void setProgressTextVisible(boolean visible) {
        if (visible) {
            if (progressText.getVisibility() != VISIBLE) {
                progressText.setVisibility(VISIBLE);
                if (isVideo) {
                    playView.setVisibility(GONE);
                }
            }
        } else {
            if (progressText.getVisibility() != GONE) {
                progressText.setVisibility(GONE);
                if (isVideo) {
                    playView.setVisibility(VISIBLE);
                }
            }
        }

    }

    /**
     * Builds an endless 1.5-second linear spin around the icon's centre that restarts on each
     * turn; fillAfter keeps the last frame applied. The hasStarted check stops a running spin from
     * being restarted on every progress tick.
     */
    public void startRotate () {

        if (progressIcon != null) {
            if (rotateAnimation == null) {
                rotateAnimation = new RotateAnimation(0, 360,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1500);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
            }
            progressIcon.setVisibility(VISIBLE);
            if (!rotateAnimation.hasStarted())
                progressIcon.startAnimation(rotateAnimation);
        }
    }

    /**
     * Cancels and clears the spin, then drops the animation object so the next startRotate builds
     * and starts a new one.
     */
    public void stopRotate() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();

            if (progressIcon != null && progressIcon.getAnimation() != null) {
                progressIcon.clearAnimation();
            }
            rotateAnimation = null;
        }

        if (progressIcon != null) {
            // startRotate makes the icon visible again.
            progressIcon.setVisibility(GONE);
        }
    }

    public FaceImageView getIvContent() {
        return ivContent;
    }



    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless spin before detaching so it does not keep running off-window.
        this.stopRotate();
        super.onDetachedFromWindow();
    }

    public void setPlayImageResource(int resId) {
        playView.setImageResource(resId);
    }

    public void setPlayViewResource(int resId){
        playView.setImageResource(resId);
    }

    public void setProgress(int progress) {
        // Only 1 to 99 counts as in progress; 0, 100 and values outside that range count as idle.
        // For example, setProgress(45) shows "45%" and spins, while setProgress(100) clears the
        // text, stops the spin and, for video, shows the play icon again.
        boolean show = progress > 0 && progress < 100;
        if (show) {
            progressText.setText(progress + "%");
            startRotate();
        } else {
            progressText.setText("");
            stopRotate();
        }

        setProgressTextVisible(show);
    }
}
