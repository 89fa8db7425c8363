/*
 * Draws progress as a stroke around the edge of the view, starting at top centre and running
 * clockwise, over a full outline in the background-bar colour, with an optional fill behind it and
 * optional percentage text in the middle. onDraw turns progress (0–100) into a length along the
 * perimeter. computeStop maps that length to a side and a coordinate on it, and a path is drawn
 * from top centre through each passed corner to that point. The setters update paints or fields,
 * and most of them invalidate to redraw.
 */
package vchat.common.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class SquareProgressView extends View {
    public enum Place {TOP, RIGHT, BOTTOM, LEFT}

    /**
     * Bar thickness in dp. strokeWidth holds the same value in pixels and is recomputed on every
     * draw.
     */
    private float widthInDp = 10f, strokeWidth = 0;
    private Paint progressPaint;
    private Paint backgroundBarPaint;
    private Paint maskPaint;
    private double progress;
    private Paint textPaint;
    private boolean showProgress = false;
    private boolean radius = false;
    private float cornerRadius = 10f;
    /**
     * The text size of 150 is in pixels, since it is passed straight to setTextSize.
     */
    private PercentStyle percentStyle =
            new PercentStyle(Paint.Align.CENTER, 150, true);
    private boolean showBackground = false;

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Set at the start of onDraw so that drawText can draw on it; it only has meaning during a
     * draw pass.
     */
    private Canvas currentCanvas;

    private void initPaints(Context context) {
        progressPaint = new Paint();
        progressPaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        progressPaint.setStrokeWidth(CalculationUtil.dpToPx(widthInDp, getContext()));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundBarPaint = new Paint();
        backgroundBarPaint.setColor(context.getResources().getColor(android.R.color.holo_red_dark));
        backgroundBarPaint.setStrokeWidth(CalculationUtil.dpToPx(widthInDp, getContext()));
        backgroundBarPaint.setAntiAlias(true);
        backgroundBarPaint.setStyle(Paint.Style.STROKE);

        // TRANSPARENT is 0x00000000, so raising the alpha to 128 gives half-opaque black: the
        // background fill is a 50% dark mask.
        maskPaint = new Paint();
        maskPaint.setColor(Color.TRANSPARENT);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAlpha(128);

        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(android.R.color.black));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        currentCanvas = canvas;
        super.onDraw(canvas);
        strokeWidth = CalculationUtil.dpToPx(widthInDp, getContext());
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Perimeter along the stroke's centre line: for a 200×200 px canvas and a 10 px stroke,
        // 800 − 40 = 760.
        float border = (width * 2) + (height * 2) - (4 * strokeWidth);
        float half_stroke = strokeWidth / 2;
        if (showBackground)
            drawBackground(canvas);
        if (isShowProgress())
            drawText(percentStyle);
        drawOutline(canvas);
        Path path = new Path();
        // Length for the current percent; for example, 25% of 760 is 190. The double becomes a
        // float by way of its string form.
        float current = border / 100 * Float.valueOf(String.valueOf(progress));
        DrawStop drawStop = computeStop(current, canvas);
        if (drawStop.place == Place.TOP) {
            // Draws a partial stretch on the top-right half while under 100%. Otherwise it draws
            // the full loop and returns along the top edge to the stop point.
            if (drawStop.distance > width / 2 && progress < 100) {
                path.moveTo(width / 2, half_stroke);
                path.lineTo(drawStop.distance, half_stroke);
            } else {
                path.moveTo((width / 2) + half_stroke, half_stroke);
                path.lineTo(width - half_stroke, (0 + half_stroke));
                path.lineTo(width - half_stroke, height - half_stroke);
                path.lineTo(0 + half_stroke, height - half_stroke);
                path.lineTo(0 + half_stroke, 0 + half_stroke);
                path.lineTo(drawStop.distance + half_stroke, half_stroke);
            }
            canvas.drawPath(path, progressPaint);
        }
        if (drawStop.place == Place.RIGHT) {
            path.moveTo(width / 2, half_stroke);
            path.lineTo(width - half_stroke, (0 + half_stroke));
            path.lineTo(width - half_stroke, (0 + drawStop.distance));

            canvas.drawPath(path, progressPaint);
        }
        if (drawStop.place == Place.BOTTOM) {
            path.moveTo(width / 2, half_stroke);
            path.lineTo(width - half_stroke, (0 + half_stroke));
            path.lineTo(width - half_stroke, height - half_stroke);
            path.lineTo(0 + drawStop.distance, height - half_stroke);

            canvas.drawPath(path, progressPaint);
        }
        if (drawStop.place == Place.LEFT) {
            path.moveTo(width / 2, half_stroke);
            path.lineTo(width - half_stroke, (0 + half_stroke));
            path.lineTo(width - half_stroke, height - half_stroke);
            path.lineTo(0 + half_stroke, height - half_stroke);
            path.lineTo(0 + half_stroke, drawStop.distance);
            canvas.drawPath(path, progressPaint);
        }
    }

    /**
     * Walks clockwise from top centre, subtracting each stretch until the rest fits: half the
     * width along the top, then height−stroke down the right, width−stroke along the bottom,
     * height−stroke up the left. Returns the side and a coordinate on it: x for top and bottom, y
     * for right and left, with bottom and left measured back from the far end. Example: a 200×200
     * canvas, 10 px stroke and 190 gives 190−100=90, which is ≤190, so RIGHT with y=100.
     */
    public DrawStop computeStop(float current, Canvas canvas) {
        DrawStop drawStop = new DrawStop();
        strokeWidth = CalculationUtil.dpToPx(widthInDp, getContext());
        int width = canvas.getWidth() / 2;
        if (current > width) {
            current = current - width;
        } else {
            drawStop.place = Place.TOP;
            drawStop.distance = current + width;
            return drawStop;
        }
        if (current > canvas.getHeight() - strokeWidth) {
            current = current - (canvas.getHeight() - strokeWidth);
        } else {
            drawStop.place = Place.RIGHT;
            drawStop.distance = current + strokeWidth;
            return drawStop;
        }
        if (current > canvas.getWidth() - strokeWidth) {
            current = current - (canvas.getWidth() - strokeWidth);
        } else {
            drawStop.place = Place.BOTTOM;
            drawStop.distance = (canvas.getWidth() - strokeWidth) - current;
            return drawStop;
        }
        if (current > canvas.getHeight() - strokeWidth) {
            current = current - (canvas.getHeight() - strokeWidth);
        } else {
            drawStop.place = Place.LEFT;
            drawStop.distance = (canvas.getHeight() - strokeWidth) - current;
            return drawStop;
        }
        // Here width holds half the canvas width, so an exact remainder of that puts the stop back
        // at top centre.
        if (current == width) {
            drawStop.place = Place.TOP;
            drawStop.distance = width;
            return drawStop;

        }
        drawStop.place = Place.TOP;
        drawStop.distance = current + strokeWidth;
        return drawStop;
    }

    /**
     * Traces the whole rectangle clockwise, starting just right of top centre. It is inset by half
     * the stroke so the stroke stays inside the canvas, and it uses strokeWidth as last computed
     * in onDraw.
     */
    private void drawOutline(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float stroke_half = strokeWidth / 2;
        Path path = new Path();
        path.moveTo((width / 2) + stroke_half, stroke_half);
        path.lineTo(width - stroke_half, (0 + stroke_half));
        path.lineTo(width - stroke_half, height - stroke_half);
        path.lineTo(0 + stroke_half, height - stroke_half);
        path.lineTo(0 + stroke_half, 0 + stroke_half);
        path.lineTo((width / 2) + stroke_half, stroke_half);
        canvas.drawPath(path, backgroundBarPaint);

    }

    /**
     * With rounded corners, the fill is drawn only on API 21 and up, where the float-coordinate
     * drawRoundRect exists. radius is never set to true in this class, so the plain rectangle is
     * the one drawn.
     */
    private void drawBackground(Canvas canvas) {
        if (isRounded()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, maskPaint);
            }
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        }
    }

    public boolean isRounded() {
        return radius;
    }

    /**
     * A text size of 0 means automatic: (height/10)*4 with integer division, so a height of 205
     * gives 20*4 = 80. Progress is formatted with no decimals (pattern ###, half-even rounding),
     * and the suffix is added when enabled. Offsetting the baseline by half of descent+ascent
     * centres the text vertically.
     */
    private void drawText(PercentStyle percentStyle) {
        textPaint.setTextAlign(percentStyle.getAlign());
        if (percentStyle.getTextSize() == 0)
            textPaint.setTextSize((currentCanvas.getHeight() / 10) * 4);
        else
            textPaint.setTextSize(percentStyle.getTextSize());
        String draw = new DecimalFormat("###").format(getProgress());
        draw = (percentStyle.isShowSuffix()) ? draw + this.percentStyle.getSuffix() : draw;
        textPaint.setColor(this.percentStyle.getColor());
        int yPos = (int) ((currentCanvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        currentCanvas.drawText(draw, currentCanvas.getWidth() / 2, yPos, textPaint);
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public PercentStyle getPercentStyle() {
        return percentStyle;
    }

    public double getProgress() {
        return progress;
    }

    public void setBackgroundBarColor(int color) {
        backgroundBarPaint.setColor(color);
        invalidate();
    }

    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setPercentStyle(PercentStyle percentStyle) {
        this.percentStyle = percentStyle;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Does not invalidate, so the change appears at the next redraw.
     */
    public void setShowBackgroundColor(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    /**
     * Takes whole dp and updates both stroke paints together.
     */
    public void setWidthInDp(int widthInDp) {
        this.widthInDp = widthInDp;
        progressPaint.setStrokeWidth(CalculationUtil.dpToPx(this.widthInDp, getContext()));
        backgroundBarPaint.setStrokeWidth(CalculationUtil.dpToPx(this.widthInDp, getContext()));
        invalidate();
    }

    /**
     * The result of computeStop: the side where the bar ends and the coordinate on that side.
     */
    private class DrawStop {
        private Place place;
        private float distance;

    }
}
