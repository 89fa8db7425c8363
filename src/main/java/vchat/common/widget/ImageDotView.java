/*
 * Shows an image with a dot that follows the view's selected state. Both constructors inflate the
 * layout and set the image from the src attribute. setSelected then shows or hides the dot.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.R;

/**
 * 图片加小圆点的组合控件，选中时显示圆点
 */
public class ImageDotView extends LinearLayout {

    private AppCompatImageView imageView;
    private AppCompatImageView dotView;

    public ImageDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public ImageDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    /**
     * Must run before any attribute is applied, since the image and dot views are looked up here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_image_dot_view, this);
        imageView = findViewById(R.id.image);
        dotView = findViewById(R.id.dot);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageDotView);
        imageView.setImageDrawable(array.getDrawable(R.styleable.ImageDotView_src));
    }

    private void setDotVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE, so the dot keeps its space and the layout does not
        // shift when selection changes.
        dotView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Takes a drawable resource id, despite the parameter name.
     */
    public void setImageView(int imageView) {
        this.imageView.setImageResource(imageView);
    }

    @Override
    public void setSelected(boolean b) {
        super.setSelected(b);
        setDotVisible(b);
    }
}
