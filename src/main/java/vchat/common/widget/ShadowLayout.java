/*
 * Draws a rounded rectangle behind its children, inset by the shadow size. Its fill is transparent
 * but its paint carries a shadow layer, so only the shadow shows. The same 4dp is used as padding
 * on every side, which keeps children inside the rectangle and leaves the margin for the blur. The
 * 22dp radius rounds the rectangle.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kevin.core.utils.DensityUtil;

/**
 * A FrameLayout that draws a soft rounded shadow behind its content. The padding leaves room for
 * the shadow, so the child sits inside it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float radius;
    private final float shadowSize;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowSize = DensityUtil.dp2px(context, 4f);
        radius = DensityUtil.dp2px(context, 22f);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowSize, 0, shadowSize / 2, 0x33000000);
        // On hardware-accelerated views a paint shadow layer on shapes may not render, so this
        // view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; without this line the shadow would never be drawn.
        setWillNotDraw(false);
        int pad = (int) shadowSize;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize);
        if (bounds.width() > 0 && bounds.height() > 0) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
