/*
 * Text view that shows left, top and right compound drawables at sizes taken from attributes, not
 * at the drawables' intrinsic sizes. The drawables and their sizes are read from the TextDrawable
 * attributes at construction, and each size defaults to 20dp. onMeasure sets each drawable's
 * bounds to its stored width and height, and onDraw passes the drawables to setCompoundDrawables,
 * which uses those bounds. The setters replace a drawable and invalidate the view, and the new
 * drawable is attached on the next draw.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.R;

public class DrawableTextView extends AppCompatTextView {

    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable topDrawable;

    /**
     * Sizes are in pixels and stay 0 for any side that has no drawable in XML.
     */
    private int leftDrawableWidth;
    private int leftDrawableHeight;
    private int rightDrawableWidth;
    private int rightDrawableHeight;
    private int topDrawableWidth;
    private int topDrawableHeight;


    private Context context;


    public DrawableTextView(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        loadAttributes(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(context, attrs);
    }

    private void loadAttributes(final Context context, final AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        leftDrawable =  a.getDrawable(R.styleable.TextDrawable_leftDrawable);
        rightDrawable = a.getDrawable(R.styleable.TextDrawable_rightDrawable);
        topDrawable =   a.getDrawable(R.styleable.TextDrawable_topDrawable);



        // Sizes are read only for sides that have an XML drawable. A drawable later set on a side
        // that was empty in XML keeps width and height 0, and onMeasure applies those as its
        // bounds.
        if (leftDrawable != null) {
            leftDrawableWidth =  a.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableWidth, dpToPx(context,20));
            leftDrawableHeight = a.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableHeight, dpToPx(context,20));
        }

        if (rightDrawable != null) {
            rightDrawableWidth =  a.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableWidth, dpToPx(context,20));
            rightDrawableHeight = a.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableHeight, dpToPx(context,20));
        }

        if (topDrawable!= null) {
            topDrawableWidth =  a.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableWidth, dpToPx(context,20));
            topDrawableHeight = a.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableHeight, dpToPx(context,20));
        }

    }

    public int dpToPx(final Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 20dp at
        // density 2.625 gives 52.5 + 0.5 = 53.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // setCompoundDrawables keeps whatever bounds each drawable already has, which is why
        // onMeasure sets them. The bottom slot is always cleared. Running this on every draw also
        // picks up drawables changed by the setters.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null); //设置左、上、右图标
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(leftDrawable != null) {
            // Bounds start at 0,0; the text view itself positions each drawable on its side.
            leftDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
        }
        if(rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
        }
        if(topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
        }
    }


    //设置顶部的图片
    public void setDrawable(Drawable drawable) {
        this.topDrawable = drawable;
        invalidate();
    }
    //左图
    public void setDrawableLeft(Drawable drawable) {
        this.leftDrawable= drawable;
        invalidate();
    }
    //右图
    public void setDrawableRight(Drawable drawable) {
        this.rightDrawable= drawable;
        invalidate();
    }
    //顶部图片
    public void setDrawableTop(int drawableId) {
        // The resource is resolved through the context saved in the constructor.
        this.topDrawable = context.getResources().getDrawable(drawableId);
        invalidate();
    }

    //左图
    public void setDrawableLeft(int drawableId) {
        this.leftDrawable= context.getResources().getDrawable(drawableId);
        invalidate();
    }

    //右图
    public void setDrawableRight(int drawableId) {
        this.rightDrawable= context.getResources().getDrawable(drawableId);
        invalidate();
    }



}
