/*
 * Image view that clips its drawable to a circle or rounded rectangle, can shrink the image inside
 * its borders, tints it with a mask colour, and strokes up to two borders. The constructor reads
 * the XML attributes and fixes the Porter-Duff mode. onSizeChanged derives the border rectangle
 * and clip rectangle from the view size. onDraw paints the image into an offscreen layer, erases
 * everything outside the clip shape, restores the layer and then strokes the borders on top. The
 * setters convert dp to px and recompute radii and the border rectangle before invalidating.
 */
package com.norvarel.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.R;

/**
 * @description <com.norvarel.framework.ui.view.CircleImageView
 * android:id="@+id/iv_icon"
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content"
 * app:is_circle="true"
 * app:is_cover_src="true"
 * app:border_width="1dp"
 * app:border_color="#FFFFFFFF"
 * app:inner_border_width="0dp"
 * app:inner_border_color="#FFFFFFFF"
 * app:corner_top_left_radius="20dp"
 * app:corner_top_right_radius="5dp"
 * app:corner_bottom_left_radius="25dp"
 * app:corner_bottom_right_radius="30dp" /
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * resetInnerBorder forces the inner border width to this value whenever the view is not a
     * circle.
     */
    private final int
            DEFAULT_INNER_BORDER_WIDTH = 0;

    private boolean
            isCoverSrc,
            isCircle;

    /**
     * Border colours start at -1, which as a colour int is opaque white. A maskColor of 0 means no
     * tint. cornerRadius, when positive, overrides the four per-corner radii.
     */
    private int
            innerBorderWidth,
            borderWidth,
            viewWidth,
            viewHeight,
            cornerRadius,
            maskColor, borderColor = -1, innerBorderColor = -1,
            cornerTopLeftRadius,
            cornerTopRightRadius,
            cornerBottomLeftRadius,
            cornerBottomRightRadius;

    /**
     * radius is the clip circle's radius. outerRadii shapes the border stroke and borderRadii
     * shapes the clip path. Each array holds x/y pairs for the corners in the order top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float
            radius,
            borderRadii[],
            outerRadii[];

    private Paint paint;
    private RectF borderRect, viewRect;
    private Path path, differencePath;
    private Xfermode xfermode;
    private Context context;

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.UICircleImageView, 0, 0);

        // Only attributes present in XML are visited, so any attribute left out keeps the field's
        // initial value.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);

            if (attr == R.styleable.UICircleImageView_is_cover_src) {
                isCoverSrc = typedArray.getBoolean(attr, isCoverSrc);
            } else if (attr == R.styleable.UICircleImageView_is_circle) {
                isCircle = typedArray.getBoolean(attr, isCircle);
            } else if (attr == R.styleable.UICircleImageView_border_width) {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == R.styleable.UICircleImageView_border_color) {
                borderColor = typedArray.getColor(attr, borderColor);
            } else if (attr == R.styleable.UICircleImageView_inner_border_width) {
                innerBorderWidth = typedArray.getDimensionPixelSize(attr, innerBorderWidth);
            } else if (attr == R.styleable.UICircleImageView_inner_border_color) {
                innerBorderColor = typedArray.getColor(attr, innerBorderColor);
            } else if (attr == R.styleable.UICircleImageView_corner_radius_uicicle) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, cornerRadius);
            } else if (attr == R.styleable.UICircleImageView_corner_top_left_radius) {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(attr, cornerTopLeftRadius);
            } else if (attr == R.styleable.UICircleImageView_corner_top_right_radius) {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(attr, cornerTopRightRadius);
            } else if (attr == R.styleable.UICircleImageView_corner_bottom_left_radius) {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(attr, cornerBottomLeftRadius);
            } else if (attr == R.styleable.UICircleImageView_corner_bottom_right_radius) {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(attr, cornerBottomRightRadius);
            } else if (attr == R.styleable.UICircleImageView_mask_color) {
                maskColor = typedArray.getColor(attr, maskColor);
            }
        }
        typedArray.recycle();

        outerRadii = new float[8];
        borderRadii = new float[8];
        borderRect = new RectF();
        viewRect = new RectF();
        paint = new Paint();
        path = new Path();
        // On API 27 and below, DST_IN is drawn with the shape itself, which keeps the image only
        // inside that shape. On later versions, DST_OUT is drawn with the view rectangle minus the
        // shape, which erases the outside. differencePath is allocated only for that second
        // branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            differencePath = new Path();
        }

        // The radii depend only on attributes, so they can be computed now. The rectangles need
        // the view size and wait for onSizeChanged.
        updateCornerRadii();
        resetInnerBorder();
    }

    /**
     * For a circle, the radius is half the shorter side, centred in the view. For example, at
     * 200x120 the radius is 60 and viewRect is (40, 0, 160, 120). In cover mode, viewRect becomes
     * the same object as borderRect, so later borderRect updates move it as well.
     */
    private void updateViewRect() {
        if (isCircle) {
            radius = Math.min(viewWidth, viewHeight) / 2f;
            viewRect.set(viewWidth / 2f - radius, viewHeight / 2f - radius,
                    viewWidth / 2f + radius, viewHeight / 2f + radius);
        } else {
            if (isCoverSrc) {
                viewRect = borderRect;
            } else {
                viewRect.set(0, 0, viewWidth, viewHeight);
            }
        }
    }

    /**
     * Clip radii are reduced by half the border width so that the clip follows the centre line of
     * the stroke. For example, cornerRadius 20 with borderWidth 4 gives outer 20 and clip 18 at
     * every corner.
     */
    private void updateCornerRadii() {
        if (isCircle) {
            return;
        }

        if (cornerRadius > 0) {
            for (int i = 0; i < outerRadii.length; i++) {
                outerRadii[i] = cornerRadius;
                borderRadii[i] = cornerRadius - borderWidth / 2f;
            }
            return;
        }

        outerRadii[0] = outerRadii[1] = cornerTopLeftRadius;
        outerRadii[2] = outerRadii[3] = cornerTopRightRadius;
        outerRadii[4] = outerRadii[5] = cornerBottomRightRadius;
        outerRadii[6] = outerRadii[7] = cornerBottomLeftRadius;

        borderRadii[0] = borderRadii[1] = cornerTopLeftRadius - borderWidth / 2f;
        borderRadii[2] = borderRadii[3] = cornerTopRightRadius - borderWidth / 2f;
        borderRadii[4] = borderRadii[5] = cornerBottomRightRadius - borderWidth / 2f;
        borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius - borderWidth / 2f;
    }

    /**
     * The per-corner setters pass true, which zeroes cornerRadius so the uniform radius no longer
     * overrides the corner they changed.
     */
    private void refreshCorners(boolean clearRadius) {
        if (clearRadius) {
            cornerRadius = 0;
        }
        updateCornerRadii();
        updateBorderRect();
        invalidate();
    }

    private void resetInnerBorder() {
        // the inner border is only drawn for circles
        if (!isCircle) {
            innerBorderWidth = DEFAULT_INNER_BORDER_WIDTH;
        }
    }

    /**
     * Each stroke is centred half its width inside its target radius. For example, with radius 60,
     * border 4 and inner border 2, the outer stroke is centred at 58 and covers 56 to 60, and the
     * inner stroke is centred at 55 and covers 54 to 56.
     */
    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                drawCircleBorder(canvas, borderWidth, borderColor,
                        radius - borderWidth / 2f);
            }

            if (innerBorderWidth > 0) {
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor,
                        radius - borderWidth - innerBorderWidth / 2f);
            }
        } else {
            if (borderWidth > 0) {
                drawRoundRectBorder(canvas, borderWidth, borderColor, borderRect, outerRadii);
            }
        }
    }

    private void drawRoundRectBorder(Canvas canvas, int border, int borderColor, RectF rect, float[] radii) {
        setupBorderPaint(border, borderColor);
        path.addRoundRect(rect, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawCircleBorder(Canvas canvas, int border, int borderColor, float radius) {
        setupBorderPaint(border, borderColor);
        path.addCircle(viewWidth / 2f, viewHeight / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    /**
     * The path is shared with onDraw, so it is reset here before each border shape is added.
     */
    private void setupBorderPaint(int border, int borderColor) {
        path.reset();
        paint.setStrokeWidth(border);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The rectangle is inset by half the stroke so that the whole stroke stays inside the view.
     * For example, 200x120 with border 4 gives (2, 2, 198, 118). Circles do not use this
     * rectangle.
     */
    private void updateBorderRect() {
        if (!isCircle) {
            borderRect.set(borderWidth / 2f, borderWidth / 2f, viewWidth - borderWidth / 2f,
                    viewHeight - borderWidth / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer limits the Porter-Duff erase to the image pixels inside viewRect and
        // leaves the content under the view untouched.
        canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG);

        // Without cover mode, the image shrinks around the centre to leave room for the borders.
        // For example, width 200 with border 4 and no inner border gives a scale of 192/200 =
        // 0.96.
        if (!isCoverSrc) {
            canvas.scale(1f * (viewWidth - borderWidth * 2 - innerBorderWidth * 2)
                            / viewWidth, 1f * (viewHeight - borderWidth * 2 - innerBorderWidth * 2)
                            / viewHeight,
                    viewWidth / 2f, viewHeight / 2f);
        }

        super.onDraw(canvas);

        // paint and path still carry the border stroke settings from the previous frame, so they
        // are cleared before the fill clip.
        paint.reset();
        path.reset();

        if (isCircle) {
            path.addCircle(viewWidth / 2f, viewHeight / 2f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(viewRect, borderRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(path, paint);
        } else {
            // differencePath receives viewRect, and then the clip shape is subtracted, leaving
            // only the region outside it for DST_OUT to clear.
            differencePath.addRect(viewRect, Path.Direction.CCW);
            differencePath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(differencePath, paint);
        }

        // Clearing the xfermode makes the mask colour paint normally over the clipped image
        // instead of erasing it.
        paint.setXfermode(null);

        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }

        // Borders are drawn after restore, outside the layer, so the erase step cannot cut into
        // them.
        canvas.restore();
        drawBorders(canvas);
    }

    /**
     * The view size is known only here. Both rectangles are rebuilt from it, and the border
     * rectangle is rebuilt before viewRect.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateBorderRect();
        updateViewRect();
    }

    /**
     * A colour change does not move any geometry, so redrawing is enough.
     */
    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * The width is given in dp and stored in px. The radii and the border rectangle both depend on
     * it, so they are recomputed, while any uniform corner radius is kept.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = ScreenUtil.dip2px(context,borderWidth);
        refreshCorners(false);
    }

    /**
     * refreshCorners(true) discards cornerRadius, so this corner and the other three stored
     * per-corner values apply from now on.
     */
    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = ScreenUtil.dip2px(context,cornerBottomLeftRadius);
        refreshCorners(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = ScreenUtil.dip2px(context,cornerBottomRightRadius);
        refreshCorners(true);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = ScreenUtil.dip2px(context,cornerRadius);
        refreshCorners(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = ScreenUtil.dip2px(context,cornerTopLeftRadius);
        refreshCorners(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = ScreenUtil.dip2px(context,cornerTopRightRadius);
        refreshCorners(true);
    }

    public void setInnerBorderColor(@ColorInt int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    /**
     * For a non-circle, resetInnerBorder immediately zeroes the value that was just set.
     */
    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = ScreenUtil.dip2px(context,innerBorderWidth);
        resetInnerBorder();
        invalidate();
    }

    /**
     * Passing 0 turns the tint off, and any other colour is filled over the clip shape.
     */
    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }
}
