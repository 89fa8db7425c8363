/*
 * Text view that resizes its left, top, right and bottom compound drawables to per-side sizes from
 * XML attributes. The constructor reads the eight dimensions, scales each drawable present at
 * inflation, and sets the drawables again so layout uses the new bounds. A side given only one
 * dimension keeps the drawable's aspect ratio; a side given neither keeps its intrinsic size.
 */
package vchat.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.video.R;

public class TextImageView extends AppCompatTextView {

    private int drawableRightWidth;
    private int drawableRightHeight;
    private int drawableLeftWidth;
    private int drawableLeftHeight;
    private int drawableTopWidth;
    private int drawableTopHeight;
    private int drawableBottomWidth;
    private int drawableBottomHeight;

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs once at construction, so drawables set later in code are not resized here.
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Missing attributes default to 0, meaning that size is not set; values are converted to
        // whole pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        drawableLeftWidth = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftWidth, 0);
        drawableLeftHeight = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftHeight, 0);
        drawableTopWidth = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0);
        drawableTopHeight = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0);
        drawableRightWidth = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableRightWidth, 0);
        drawableRightHeight = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableRightHeight, 0);
        drawableBottomWidth = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0);
        drawableBottomHeight = a.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0);
        a.recycle();

        applyDrawableSizes();
    }

    private void scaleDrawable(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }

        // Height over width of the intrinsic size, used to derive a missing dimension.
        float widthHeightRate = drawable.getIntrinsicHeight() * 1.0f / drawable.getIntrinsicWidth();

        Rect bounds = new Rect(0, 0, width, height);

        // No size given: the drawable keeps its intrinsic bounds.
        if (bounds.right == 0 && bounds.bottom == 0) {
            return;
        }
        drawable.setBounds(bounds);

        if (bounds.right == 0) {
            // Only height given: width = height / ratio; for example, a 40x20 drawable (ratio 0.5)
            // with height 30 becomes 60 wide.
            bounds.right = (int) (bounds.bottom / widthHeightRate);
            drawable.setBounds(bounds);
        }

        if (bounds.bottom == 0) {
            // Only width given: height = width x ratio, so the same drawable with width 60 becomes
            // 30 tall.
            bounds.bottom = (int) (bounds.right * widthHeightRate);
            drawable.setBounds(bounds);
        }
    }

    private void applyDrawableSizes() {
        // Ordered left, top, right, bottom, which the index checks below map to the attribute
        // pairs.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (i == 0) {
                scaleDrawable(drawables[i], drawableLeftWidth, drawableLeftHeight);
            } else if (i == 1) {
                scaleDrawable(drawables[i], drawableTopWidth, drawableTopHeight);
            } else if (i == 2) {
                scaleDrawable(drawables[i], drawableRightWidth, drawableRightHeight);
            } else if (i == 3) {
                scaleDrawable(drawables[i], drawableBottomWidth, drawableBottomHeight);
            }
        }
        // Set again so the view measures and pads with the new bounds; start and end drawables
        // stay as they were set, since setting absolute ones drops them.
        Drawable[] relative = getCompoundDrawablesRelative();
        if (relative[0] != null || relative[2] != null) {
            setCompoundDrawablesRelative(relative[0], drawables[1], relative[2], drawables[3]);
        } else {
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

}
