/*
 * Circular progress ring: a full circle in the default color, plus an arc from the top in the
 * progress color sized by current over total. setScale divides the stroke width by the view's
 * scale so the line keeps about the same on-screen thickness as the ring grows.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import vchat.faceme.message.R;

public class CircleProgressBar extends View {
    private int mDefaultColor;
    private float mTotalProgress;
    private float mCurrentProgress;
    private Paint mDefaultPaint;
    private Paint mProgressPaint;
    private RectF mRectO;

    /**
     * Field initializers run before the constructor body, so mDefaultColor already holds this
     * color when init builds the default paint.
     */
    private int mDefaultBackColor = mDefaultColor = ContextCompat.getColor(getContext(), R.color.common_white);
    private int mProgeressColor = ContextCompat.getColor(getContext(), R.color.common_progress_red);

    private float mStrokeWidth = SizeUtils.dp2px(5);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (mDefaultPaint == null) {
            mDefaultPaint = new Paint();
        }
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setDither(true);
        mDefaultPaint.setColor(mDefaultColor);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeCap(Paint.Cap.ROUND);
        mDefaultPaint.setStrokeWidth(mStrokeWidth);
        if (mProgressPaint == null) {
            mProgressPaint = new Paint();
        }
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setDither(true);
        mProgressPaint.setColor(mProgeressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.SQUARE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Built lazily from the size at first draw and inset by half the stroke so it stays inside
        // the bounds. A later size or stroke change does not rebuild it.
        if (mRectO == null) {
            mRectO = new RectF(mStrokeWidth / 2, mStrokeWidth / 2, getWidth() - mStrokeWidth / 2,
                    getHeight() - mStrokeWidth / 2);
        }
        canvas.drawArc(mRectO, 0, 360, false, mDefaultPaint);
        canvas.save();

        // Progress 3000 of 10000 sweeps 108 + 1 degrees clockwise from -90, the top. A zero or
        // negative value on either side draws no arc.
        if (mCurrentProgress > 0 && mTotalProgress > 0) {
            // 多画1度 防止-90度的时候不完整
            canvas.drawArc(mRectO, -90, 360 * mCurrentProgress / mTotalProgress + 1, false, mProgressPaint);
        }

        canvas.restore();
    }

    public void setColors(@ColorInt int defaultColor, @ColorInt int progressColor) {
        mDefaultColor = defaultColor;
        mDefaultBackColor = defaultColor;
        mDefaultPaint.setColor(mDefaultColor);
        mProgeressColor = progressColor;
        mProgressPaint.setColor(mProgeressColor);
        invalidate();
    }

    /**
     * 外部调用设置当前进度
     */
    public void setProgress(float progress) {
        mCurrentProgress = progress;
        invalidate();
    }

    public void setScale(float x, float y) {
        // Only x is used for both axes. At scale 1.2 the stroke becomes about 4.17 dp, which the
        // 1.2 view scale brings back to about 5 dp.
        mStrokeWidth = SizeUtils.dp2px(5) / x;
        mDefaultPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        setScaleY(x);
        setScaleX(x);
        invalidate();
    }

    public void setTotalProgress(float totalProgress) {
        mTotalProgress = totalProgress;
        // Re-applies the current progress so the ring redraws against the new total.
        setProgress(mCurrentProgress);
    }
}
