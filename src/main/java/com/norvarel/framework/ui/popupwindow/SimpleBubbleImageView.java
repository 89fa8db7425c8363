/*
 * Clips an image view's drawn content to a speech-bubble shape: a rounded rectangle body plus an
 * optional triangular arrow with a rounded tip on one side. setBubbleBean stores the corner
 * radius, arrow side, arrow alignment and arrow edge offset, then invalidates. onDraw draws the
 * image into an offscreen layer, builds the bubble path from those fields and the current size,
 * and erases everything outside the bubble with a Porter-Duff mask before restoring the layer.
 * Arrow depth and tip rounding are fixed at construction, and a zero edge offset gets a per-side
 * default when drawn.
 */
package com.norvarel.framework.ui.popupwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvarel.framework.core.utils.ScreenUtil;

/**
 * <p>
 * 制作气泡背景
 */
public class SimpleBubbleImageView extends AppCompatImageView {

    //箭头尖端圆角的偏移
    private int arrowCurve;

    //箭头的高度（气泡主体让出的距离）
    private int arrowInset;

    //箭头距边缘的偏移
    private int arrowSize;

    //箭头的位置类型 0 无 1 左 2 上 3 右 4 下
    private int arrowSide;

    //箭头的位置排序 0 起始 1 居中 其他 末端
    private int arrowAlign;

    /**
     * Eight radii, an x and y pair for each corner, handed to addRoundRect; every entry is
     * overwritten with cornerRadius on each draw.
     */
    private float[] cornerRadii;
    /**
     * Corner radius in pixels, taken from the bean with no dp conversion; the initial 0 gives
     * square corners.
     */
    private int cornerRadius;
    /**
     * Whole-view rectangle, used as the offscreen layer bounds and, on newer API levels, as the
     * area the bubble is subtracted from.
     */
    private RectF layerBounds;
    /**
     * Bubble body rectangle: the view bounds shrunk by arrowInset on the arrow side only.
     */
    private RectF bodyBounds;
    /**
     * Mask blend mode chosen once by API level, paired with the matching draw branch in onDraw.
     */
    private Xfermode xfermode;
    private Paint maskPaint;
    private Path bubblePath;
    /**
     * Allocated only on API 28 and above, which is the only branch in onDraw that uses it.
     */
    private Path clearPath;

    public SimpleBubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts dp to pixels for this view's context via ScreenUtil; the fixed arrow geometry and
     * the bean's arrow margin pass through it.
     */
    private int dipToPx(float dip) {
        return ScreenUtil.dip2px(getContext(), dip);
    }


    public SimpleBubbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Arrow depth (6dp) and tip rounding (2dp) are fixed here; only the edge offset, side and
        // alignment come from setBubbleBean.
        arrowInset = dipToPx(6f);
        arrowCurve = dipToPx(2f);

        initObjects();
    }

    private void initObjects() {
        layerBounds = new RectF();
        bodyBounds = new RectF();
        maskPaint = new Paint();
        bubblePath = new Path();
        cornerRadii = new float[8];
        // API 27 and below mask by drawing the bubble itself with DST_IN, which keeps layer pixels
        // under the shape; later levels draw the area outside the bubble with DST_OUT, which
        // erases it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            clearPath = new Path();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layerBounds.set(0, 0, getWidth(), getHeight());
        // The offscreen layer confines the later Porter-Duff mask to the image pixels drawn into
        // it; without it the mask would act on whatever the canvas already holds.
        canvas.saveLayer(layerBounds, null, Canvas.ALL_SAVE_FLAG);
        // The image is drawn first so the mask below has content to cut.
        super.onDraw(canvas);

        for (int i = 0; i < cornerRadii.length; i++) {
            cornerRadii[i] = cornerRadius;
        }

        maskPaint.reset();
        bubblePath.reset();
        switch (arrowSide) {
            case 1:
                // A zero offset gets a 12dp default for left and right arrows; the default is
                // written back to the field, so it stays until setBubbleBean overwrites it.
                if (arrowSize == 0) {
                    arrowSize = dipToPx(12f);
                }
                // to1 is the tip's distance from the top. With arrowInset 6, arrowCurve 2 and
                // arrowSize 12 (dp): to1 = 18, and the path runs from (6,12) to (2,16), curves
                // through control point (0,18) to (2,20), then goes to (6,24). The base spans y
                // 12..24 on the body edge, and the tip sits at y 18.
                int to1 = arrowSize + arrowInset;
                // The body leaves an arrowInset-wide strip on the left for the arrow.
                bodyBounds.set(arrowInset, 0, getWidth(), getHeight());
                if (arrowAlign == 0) {
                    bubblePath.moveTo(arrowInset, arrowSize);
                    bubblePath.lineTo(arrowCurve, to1 - arrowCurve);
                    bubblePath.quadTo(0, to1, arrowCurve, to1 + arrowCurve);
                    bubblePath.lineTo(arrowInset, to1 + arrowInset);
                } else if (arrowAlign == 1) {
                    // Centred: the base spans arrowInset above and below the integer half height,
                    // with the tip at that midpoint.
                    bubblePath.moveTo(arrowInset, getHeight() / 2 - arrowInset);
                    bubblePath.lineTo(arrowCurve, getHeight() / 2 - arrowCurve);
                    bubblePath.quadTo(0, getHeight() / 2, arrowCurve, getHeight() / 2 + arrowCurve);
                    bubblePath.lineTo(arrowInset, getHeight() / 2 + arrowInset);
                } else {
                    // End: mirrors the start case from the bottom, so the base ends arrowSize
                    // above the bottom edge and the tip sits to1 above it.
                    bubblePath.moveTo(arrowInset, getHeight() - to1 - arrowInset);
                    bubblePath.lineTo(arrowCurve, getHeight() - to1 - arrowCurve);
                    bubblePath.quadTo(0, getHeight() - to1, arrowCurve, getHeight() - to1 + arrowCurve);
                    bubblePath.lineTo(arrowInset, getHeight() - arrowSize);
                }
                // The closed triangle is its own contour; the rounded body is added as a second
                // contour after the switch.
                bubblePath.close();
                break;
            case 2:
                // Top and bottom arrows default to 18dp from the edge instead of 12dp.
                if (arrowSize == 0) {
                    arrowSize = dipToPx(18f);
                }
                // Same construction as the left arrow with x and y swapped; with the defaults to2
                // = 24, so the base spans x 18..30 and the tip touches y 0 at x 24.
                int to2 = arrowSize + arrowInset;
                bodyBounds.set(0, arrowInset, getWidth(), getHeight());
                if (arrowAlign == 0) {
                    bubblePath.moveTo(arrowSize, arrowInset);
                    bubblePath.lineTo(to2 - arrowCurve, arrowCurve);
                    bubblePath.quadTo(to2, 0, to2 + arrowCurve, arrowCurve);
                    bubblePath.lineTo(to2 + arrowInset, arrowInset);
                } else if (arrowAlign == 1) {
                    bubblePath.moveTo(getWidth() / 2 - arrowInset, arrowInset);
                    bubblePath.lineTo(getWidth() / 2 - arrowCurve, arrowCurve);
                    bubblePath.quadTo(getWidth() / 2, 0, getWidth() / 2 + arrowCurve, arrowCurve);
                    bubblePath.lineTo(getWidth() / 2 + arrowInset, arrowInset);
                } else {
                    bubblePath.moveTo(getWidth() - to2 - arrowInset, arrowInset);
                    bubblePath.lineTo(getWidth() - to2 - arrowCurve, arrowCurve);
                    bubblePath.quadTo(getWidth() - to2, 0, getWidth() - to2 + arrowCurve, arrowCurve);
                    bubblePath.lineTo(getWidth() - arrowSize, arrowInset);
                }
                bubblePath.close();
                break;
            case 3:
                if (arrowSize == 0) {
                    arrowSize = dipToPx(12f);
                }
                int to3 = arrowSize + arrowInset;
                // Right arrow mirrors the left one against getWidth(); the body gives up the
                // rightmost arrowInset strip.
                bodyBounds.set(0, 0, getWidth() - arrowInset, getHeight());
                if (arrowAlign == 0) {
                    bubblePath.moveTo(getWidth() - arrowInset, arrowSize);
                    bubblePath.lineTo(getWidth() - arrowCurve, to3 - arrowCurve);
                    bubblePath.quadTo(getWidth(), to3, getWidth() - arrowCurve, to3 + arrowCurve);
                    bubblePath.lineTo(getWidth() - arrowInset, to3 + arrowInset);
                } else if (arrowAlign == 1) {
                    bubblePath.moveTo(getWidth() - arrowInset, getHeight() / 2 - arrowInset);
                    bubblePath.lineTo(getWidth() - arrowCurve, getHeight() / 2 - arrowCurve);
                    bubblePath.quadTo(getWidth(), getHeight() / 2, getWidth() - arrowCurve, getHeight() / 2 + arrowCurve);
                    bubblePath.lineTo(getWidth() - arrowInset, getHeight() / 2 + arrowInset);
                } else {
                    bubblePath.moveTo(getWidth() - arrowInset, getHeight() - to3 - arrowInset);
                    bubblePath.lineTo(getWidth() - arrowCurve, getHeight() - to3 - arrowCurve);
                    bubblePath.quadTo(getWidth(), getHeight() - to3, getWidth() - arrowCurve, getHeight() - to3 + arrowCurve);
                    bubblePath.lineTo(getWidth() - arrowInset, getHeight() - arrowSize);
                }
                bubblePath.close();
                break;
            case 4:
                if (arrowSize == 0) {
                    arrowSize = dipToPx(18f);
                }
                int to4 = arrowSize + arrowInset;
                // Bottom arrow mirrors the top one against getHeight(), with its tip touching the
                // bottom edge.
                bodyBounds.set(0, 0, getWidth(), getHeight() - arrowInset);
                if (arrowAlign == 0) {
                    bubblePath.moveTo(arrowSize, getHeight() - arrowInset);
                    bubblePath.lineTo(to4 - arrowCurve, getHeight() - arrowCurve);
                    bubblePath.quadTo(to4, getHeight(), to4 + arrowCurve, getHeight() - arrowCurve);
                    bubblePath.lineTo(to4 + arrowInset, getHeight() - arrowInset);
                } else if (arrowAlign == 1) {
                    bubblePath.moveTo(getWidth() / 2 - arrowInset, getHeight() - arrowInset);
                    bubblePath.lineTo(getWidth() / 2 - arrowCurve, getHeight() - arrowCurve);
                    bubblePath.quadTo(getWidth() / 2, getHeight(), getWidth() / 2 + arrowCurve, getHeight() - arrowCurve);
                    bubblePath.lineTo(getWidth() / 2 + arrowInset, getHeight() - arrowInset);
                } else {
                    bubblePath.moveTo(getWidth() - to4 - arrowInset, getHeight() - arrowInset);
                    bubblePath.lineTo(getWidth() - to4 - arrowCurve, getHeight() - arrowCurve);
                    bubblePath.quadTo(getWidth() - to4, getHeight(), getWidth() - to4 + arrowCurve, getHeight() - arrowCurve);
                    bubblePath.lineTo(getWidth() - arrowSize, getHeight() - arrowInset);
                }
                bubblePath.close();
                break;
            // No arrow: the body fills the view. This is also the state before setBubbleBean,
            // since arrowSide starts at 0.
            case 0:
                bodyBounds.set(0, 0, getWidth(), getHeight());
                break;
        }
        // Runs for every side, adding the rounded body to any arrow contour the switch built.
        bubblePath.addRoundRect(bodyBounds, cornerRadii, Path.Direction.CCW);

        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(xfermode);

        // Same API split as initObjects: on newer levels clearPath becomes the view rectangle
        // minus the bubble, and painting it with DST_OUT clears exactly the outside.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(bubblePath, maskPaint);
        } else {
            clearPath.reset();
            clearPath.addRect(layerBounds, Path.Direction.CCW);
            clearPath.op(bubblePath, Path.Op.DIFFERENCE);
            canvas.drawPath(clearPath, maskPaint);
        }

        maskPaint.setXfermode(null);
        // Restoring composites the masked layer back onto the view's canvas.
        canvas.restore();
    }

    /**
     * Stores the bubble settings and redraws; side and alignment use the codes listed on arrowSide
     * and arrowAlign, and only the arrow margin is converted from dp.
     */
    public void setBubbleBean(BubbleBean bubbleBean) {
        this.cornerRadius = bubbleBean.getRoundCorner();
        this.arrowSide = bubbleBean.getArrowPosition();
        this.arrowAlign = bubbleBean.getArrowIndex();
        // Replaces any default that onDraw stored earlier, so a result of 0 makes the next draw
        // pick the per-side default again.
        this.arrowSize = dipToPx(bubbleBean.getArrowMargin());
        invalidate();
    }
}
