/*
 * Draws a TextView's text in one of four styles chosen by setStyleMode. Normal mode and any
 * unknown value use the base drawing. Mode 2 paints the text through a left-to-right gradient.
 * Mode 3 draws a hard purple shadow copy and then a top-to-bottom gradient copy over it. Mode 4
 * adds a centred glow before the base drawing. The setters only store values, and onDraw reads
 * them on each pass, so the gradient modes need colors set before the view draws.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.core.utils.DensityUtil;

public class FaceTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Mode values compared in onDraw, where any other value falls through to the plain drawing.
     */
    public static final int STYLE_MODE_NORMAL = 1;
    public static final int STYLE_MODE_SHADOW_HORI = 2;
    public static final int STYLE_MODE_SHADOW_VER = 3;
    public static final int STYLE_MODE_LIGHT = 4;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private LinearGradient mLinearGradient;
    private int[] colors;
    private float[] positions;
    private android.graphics.Shader.TileMode mode = Shader.TileMode.CLAMP;
    private int CURRENT_STYLE_MODE = STYLE_MODE_NORMAL;
    private int shadowColor;
    private int shadowRadius;
    private int offset = 0;
    private int dy;

    public FaceTextView(Context context) {
        super(context);
        init(context);
    }

    public FaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // dy is half of 12dp in pixels, the downward shift used by both gradient modes, and offset
        // is 4dp, the shadow's x and y displacement.
        dy = DensityUtil.dp2px(context, 12) / 2;
        offset = DensityUtil.dp2px(context, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is re-read on every draw, so the gradient always spans the current measured
        // bounds rather than the text's own width.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        if (CURRENT_STYLE_MODE == STYLE_MODE_NORMAL) {
            super.onDraw(canvas);
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_SHADOW_HORI) {//横向渐变+下移6dp
            // A new shader runs from x 0 to the full width, so the color stops are spread across
            // the whole view, not just the glyphs.
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, colors, positions, mode);
            // The view's paint is copied so the shader does not stay on the paint that the base
            // TextView uses.
            TextPaint paint = new TextPaint(getPaint());
            paint.setShader(mLinearGradient);
            // The text is laid out again, centred at the view width; toString drops any spans, and
            // the TextView's own gravity and padding are not applied.
            StaticLayout staticLayout = new StaticLayout(getText().toString(), paint, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
            // The translation moves everything drawn after it down by dy pixels.
            canvas.translate(0, dy);
            staticLayout.draw(canvas);
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_SHADOW_VER) {//竖向渐变+阴影+下移6dp
            TextPaint shadowPaint = new TextPaint(getPaint());
            // A tiny blur radius gives a near-solid copy, shifted offset pixels right and down in
            // a fixed purple.
            shadowPaint.setShadowLayer(0.01f, offset, offset, 0xFF7834DC);
            StaticLayout shadowStaticLayout = new StaticLayout(getText().toString(), shadowPaint, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1, 0f, true);
            canvas.translate(0, dy);
            // The shadow copy is drawn first, so the gradient copy below lands on top and only the
            // shifted edge of the shadow shows.
            shadowStaticLayout.draw(canvas);

            // The vertical gradient runs from y 0 to the view height; it uses the canvas already
            // moved down by dy.
            mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight, colors, positions, mode);
            TextPaint paint = new TextPaint(getPaint());
            paint.setShader(mLinearGradient);
            StaticLayout staticLayout = new StaticLayout(getText().toString(), paint, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
            staticLayout.draw(canvas);
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_LIGHT) {
            // The glow has zero offsets and is set on the view's own paint, so it is centred on
            // the glyphs.
            setShadowLayer(shadowRadius, 0, 0, shadowColor);
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    public void setMode(android.graphics.Shader.TileMode mode) {
        this.mode = mode;
    }

    /**
     * No invalidate is made here, so the new mode only appears on the next redraw.
     */
    public void setStyleMode(int styleMode) {
        this.CURRENT_STYLE_MODE = styleMode;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }
}
