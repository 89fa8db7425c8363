/*
 * Edit text with four draw modes. Normal draws the stock text with a 1 dp black shadow, and light
 * draws it with a configurable shadow. The two gradient modes skip super.onDraw and draw only the
 * text content through a StaticLayout: horizontal uses a width-wide gradient, vertical lays a
 * height-wide gradient over an offset shadow copy. colors and positions are used only by the
 * gradient modes and should be set before they draw.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.kevin.core.utils.DensityUtil;

public class FaceEditText extends AppCompatEditText {

    // 样式模式，普通颜色
    public static final int STYLE_MODE_NORMAL = 1;
    // 横向渐变
    public static final int STYLE_MODE_SHADOW_HORI = 2;
    // 纵向渐变
    public static final int STYLE_MODE_SHADOW_VER = 3;
    public static final int STYLE_MODE_LIGHT = 4;
    private int offset = 0;
    private int border = 0;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private LinearGradient mLinearGradient;
    private int shadowRadius;
    private int shadowColor;

    /**
     * 当前样式模式
     */
    private int CURRENT_STYLE_MODE = STYLE_MODE_NORMAL;

    private int[] colors;
    private float[] positions;
    private Shader.TileMode mode = Shader.TileMode.CLAMP;

    public FaceEditText(Context context) {
        super(context);
        init(context);
    }

    public FaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // offset shifts the shadow copy in vertical mode; border is the shadow radius in normal
        // mode.
        offset = DensityUtil.dp2px(context, 3);
        border = DensityUtil.dp2px(context, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        if (CURRENT_STYLE_MODE == STYLE_MODE_NORMAL) {
            setShadowLayer(border, 0f, 0f, Color.parseColor("#000000"));
            super.onDraw(canvas);
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_SHADOW_HORI) {
            int dx = mViewWidth;
            int dy = 0;
            // The gradient runs across the full measured width and is rebuilt on every draw.
            mLinearGradient = new LinearGradient(0, 0, dx, dy, colors, positions, mode);
            TextPaint mText = new TextPaint(getPaint());
            mText.setShader(mLinearGradient);
            String content = getText().toString();
            // The text wraps to the full width and is centered, drawn from the canvas origin with
            // no padding or scroll offset applied.
            StaticLayout staticLayout = new StaticLayout(content, mText, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0f, true);
            staticLayout.draw(canvas);
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_SHADOW_VER) {
            TextPaint mText = new TextPaint(getPaint());
            // The first pass draws the text with a near-zero-radius shadow in a fixed opaque
            // color, offset 3 dp right and down, giving a hard copy. The gradient pass then draws
            // on top of it.
            mText.setShadowLayer(0.01F, offset, offset, 0xff7834dc);
            String content = getText().toString();
            StaticLayout staticLayout = new StaticLayout(content, mText, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0f, true);
            staticLayout.draw(canvas);

            canvas.save();
            mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight, colors, positions, mode);
            TextPaint mText2 = new TextPaint(getPaint());
            mText2.setShader(mLinearGradient);
            String content2 = getText().toString();
            StaticLayout staticLayout2 = new StaticLayout(content2, mText2, mViewWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0f, true);
            staticLayout2.draw(canvas);
            canvas.restore();
        } else if (CURRENT_STYLE_MODE == STYLE_MODE_LIGHT) {
            // shadowRadius and shadowColor are 0 until their setters are called.
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
            super.onDraw(canvas);
        } else {
            // Any other mode value falls back to stock drawing.
            super.onDraw(canvas);
        }
    }

    /**
     * 设置渐变色
     *
     * @param colors
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * 设置TileMode
     *
     * @param mode
     */
    public void setMode(Shader.TileMode mode) {
        this.mode = mode;
    }

    /**
     * 设置positions
     *
     * @param positions
     */
    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    /**
     * 设置阴影颜色
     *
     * @param color
     */
    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    /**
     * 设置阴影半径
     *
     * @param radius
     */
    public void setShadowRadius(int radius) {
        this.shadowRadius = radius;
    }

    /**
     * 设置渲染样式
     *
     * @param styleMode 1 普通style、 2 横向线性渐变、3纵向线性渐变 4阴影
     */
    public void setStyleMode(int styleMode) {
        // Nothing is invalidated here, so the mode applies on the next draw. Horizontal mode drops
        // positions so the gradient spreads the colors evenly.
        this.CURRENT_STYLE_MODE = styleMode;
        if (styleMode == STYLE_MODE_SHADOW_HORI) {
            positions = null;
        }
    }
}
