/*
 * Circular view that first counts down whole seconds and then shows a progress ring. While
 * countDownTime is above zero, onDraw draws a full ring in the progress colour with the number
 * centred in it. countDownTick, started when the view is attached, lowers that number once per
 * second until it reaches 0. After that, onDraw draws a full ring in the base colour plus a
 * clockwise arc from the top, sized by progress/totalProgress. Callers supply those two values
 * through setTotalProgress and setProgress.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import vchat.common.R;

public class CountDownProgressBar extends View {
    /**
     * Starts at 3, so a newly attached view shows 3, 2 and 1 over three seconds before switching
     * to the progress ring.
     */
    private int countDownTime = 3;            //显示的倒计时秒数
    private Paint basePaint;                //进度条底色
    private Paint progressPaint;            //进度条
    private Paint textPaint;                //文字画笔
    private RectF arcRect;                  //绘制的圆区域矩形
    private int baseColor;                  //进度条底色
    private int progressColor;              //进度条颜色
    private float strokeWidth;              //进度条宽度
    private float progress;                 //进度条当前值
    private float totalProgress;            //进度条最大值

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseColor = ContextCompat.getColor(getContext(), R.color.common_white);
        progressColor = ContextCompat.getColor(getContext(), R.color.common_progress_red);
        // The stroke width (5dp in pixels) also insets the arc rectangle by half its value, so the
        // stroke is not clipped at the view's edges.
        strokeWidth = SizeUtils.dp2px(5);
        initPaints();
    }

    private void initPaints() {
        if (basePaint == null) {
            basePaint = new Paint();
        }
        basePaint.setAntiAlias(true);
        basePaint.setDither(true);
        basePaint.setColor(baseColor);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        basePaint.setStrokeWidth(strokeWidth);

        if (progressPaint == null) {
            progressPaint = new Paint();
        }
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressPaint.setStrokeWidth(strokeWidth);

        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(baseColor);
        textPaint.setTextSize(SizeUtils.dp2px(40));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

    }

    private void setCountDownTime(int time) {
        countDownTime = time;
        // postInvalidate allows the redraw to be requested from off the UI thread as well.
        postInvalidate();
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    // Counts down one second at a time while attached; at 0 the progress arc takes over.
    private final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            setCountDownTime(countDownTime - 1);
            if (countDownTime > 0) {
                // Reschedules only while the count is above zero, so the tick stops itself; from 3
                // the ticks set 2, 1 and 0, and no fourth post is made.
                postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattach with time still left resumes from the current value, not from 3; once the
        // count is 0, no tick is posted.
        if (countDownTime > 0) {
            postDelayed(countDownTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getHandler() != null) {
            // A null token removes all pending callbacks and messages on the handler that
            // getHandler returns, including countDownTick.
            getHandler().removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    //处理文字绘制时居中问题
    @Override
    protected void onDraw(Canvas canvas) {
        if (arcRect == null) {
            // The rectangle is computed once, on the first draw, from the size at that moment; a
            // later size change keeps the old rectangle.
            arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        }
        if (countDownTime > 0) {
            canvas.drawArc(arcRect, 0, 360, false, progressPaint);      //绘制整圈
            String drawText = countDownTime + "";
            Rect textBound = new Rect();
            textPaint.getTextBounds(drawText, 0, 1, textBound);
            // The baseline is moved down by half the glyph height to centre the digit; for
            // example, a 100px-tall view and a 40px glyph put the baseline at 50 + 20 = 70.
            canvas.drawText(drawText, getWidth() / 2, getHeight() / 2 + textBound.height() / 2, textPaint);
        } else {
            canvas.drawArc(arcRect, 0, 360, false, basePaint);      //绘制底色
            if (progress > 0 && totalProgress > 0) {
                // The arc starts at -90 degrees, the top, and sweeps the progress fraction of 360
                // plus one degree; progress 25 of a total of 100 sweeps 91 degrees.
                canvas.drawArc(arcRect, -90, (progress / totalProgress) * 360 + 1, false, progressPaint);   //绘制进度
            }
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setTotalProgress(float total) {
        this.totalProgress = total;
        // The current progress is set again only to trigger a redraw with the new total.
        setProgress(progress);
    }

}
