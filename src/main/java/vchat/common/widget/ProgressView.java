/*
 * Draws a horizontal progress bar directly on the canvas: a translucent, fully rounded background
 * across the whole view and a narrower rounded track filled with a tiled bitmap, whose width
 * follows progress from 0 to 1. onMeasure forces the height to 22 dp while the width follows the
 * parent's spec. Measuring and setProgress both recompute the track rectangle, and onDraw only
 * paints the two stored rectangles. setProgress can jump or animate; an animation feeds each frame
 * back through the non-animated path.
 */
package vchat.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;

/**
 * 進度條，背景全圓角，寬度可變，進度部分為圓角並以平鋪圖片繪製
 */
public class ProgressView extends View implements ValueAnimator.AnimatorUpdateListener {

    private int viewHeight;
    private int trackHeight;
    /**
     * Vertical gap from the view's top to the track's top, also used as the horizontal inset on
     * each side. For example, a 22 px view and a 16 px track give 11 - 8 = 3.
     */
    private int topOffset;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF backgroundRect;
    private RectF progressRect;
    private ValueAnimator animator;
    /**
     * Current fraction, 0 to 1, by which the track width is scaled.
     */
    private float progress;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        viewHeight = DensityUtil.dp2px(KlCore.getApplicationContext(), 22);
        trackHeight = DensityUtil.dp2px(KlCore.getApplicationContext(), 16);
        topOffset = (viewHeight / 2) - (trackHeight / 2);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundRect = new RectF();
        progressRect = new RectF();
        progress = 0;

        backgroundPaint.setColor(0x336656F5);
        BitmapDrawable drawable = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.progress_bar));
        // Scales the bitmap so its height matches trackHeight, keeping its aspect ratio, then
        // tiles it both ways. onDraw moves the canvas down by topOffset before drawing the track,
        // so the tiles line up with the track's top edge.
        float scale = trackHeight * 1f / drawable.getBitmap().getHeight();
        backgroundPaint.setColor(0x336656F5);
        Matrix matrix = new Matrix();
        BitmapShader shader = new BitmapShader(drawable.getBitmap(),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        progressPaint.setShader(shader);
    }

    /**
     * The track rectangle is kept with top 0 and shifted down in onDraw. Its width is the measured
     * width minus both insets, times progress: a 300 px view with a 3 px inset at 0.5 gives left 3
     * and right 3 + 294 × 0.5 = 150.
     */
    private void updateProgressRect() {
        progressRect.left = topOffset;
        progressRect.top = 0;
        progressRect.bottom = progressRect.top + trackHeight;

        float progressWidth = (getMeasuredWidth() - topOffset * 2) * progress;

        progressRect.right = progressRect.left + progressWidth;
    }

    /**
     * Stops any running animation and detaches this view as its listener before dropping the
     * reference.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    /**
     * Equal values are ignored, and values outside 0 to 1 are not clamped here. With anim, a 100
     * ms animator runs from the current value to the target, and this.progress changes only
     * through the update callbacks. A new animation cancels the old one and starts from wherever
     * the old one reached. Without anim, the value is set at once and the view is redrawn.
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress, boolean anim) {
        if (this.progress != progress) {
            if (anim) {
                cancelAnimator();
                animator = ValueAnimator.ofFloat(this.progress, progress);
                animator.addUpdateListener(this);
                animator.setDuration(100);
                animator.start();
            } else {
                this.progress = progress;
                updateProgressRect();
                invalidate();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame re-enters setProgress without animation, which stores the value, rebuilds the
        // rectangle and invalidates.
        float value = (float) animation.getAnimatedValue();
        setProgress(value, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background corner radius is the full view height and the track radius the full track
        // height.
        canvas.drawRoundRect(backgroundRect, viewHeight, viewHeight, backgroundPaint);
        // Shifts down so the track, stored with top 0, is drawn centred in the taller view, then
        // shifts back for any later drawing.
        canvas.translate(0, topOffset);
        canvas.drawRoundRect(progressRect, trackHeight, trackHeight, progressPaint);
        canvas.translate(0, -topOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super takes the width from the parent spec; the height is then replaced with viewHeight
        // whatever the spec says.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //重写View的Measure，规定高度为viewHeight，宽度自适应
        setMeasuredDimension(getMeasuredWidth(), viewHeight);

        // The background's left and top stay 0 from construction; only right and bottom follow the
        // measured size. The track is recomputed because its width depends on the measured width.
        backgroundRect.right = getMeasuredWidth();
        backgroundRect.bottom = getMeasuredHeight();
        updateProgressRect();
    }
}
