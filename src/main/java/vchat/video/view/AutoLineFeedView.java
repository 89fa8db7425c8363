/*
 * Lays out child views left to right in rows and wraps to a new row when the next child would pass
 * the right margin. onMeasure pads every child and measures it at its natural size, then counts
 * rows to get this view's height. onLayout repeats the same row breaks to place the children. A
 * child too wide for a row is squeezed to full row width, and if it is a TextView its text is cut
 * and ended with "...". Spacing and padding come from XML attributes or from the setters.
 */
package vchat.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vchat.video.R;

public class AutoLineFeedView extends ViewGroup {
    private int marginHor = 20;
    private int marginVertical = 20;
    private int paddingHor = 10;
    private int paddingVertical = 10;
    /**
     * Reset before each use in onLayout; holds the last cut length.
     */
    private int truncateIndex = 0;

    public AutoLineFeedView(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(context,attrs);
    }

    public AutoLineFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    /**
     * Dimensions are read in pixels and cast to int. Missing attributes keep 10 px padding and 20
     * px margins.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.AutoLineFeedView);
        
        paddingHor = (int) attributes.getDimension(R.styleable.AutoLineFeedView_padding_hor, 
                10);
        paddingVertical = (int) attributes.getDimension(R.styleable.AutoLineFeedView_padding_vertical,
                10);
        marginHor = (int) attributes.getDimension(R.styleable.AutoLineFeedView_margin_hor,
                20);
        marginVertical = (int) attributes.getDimension(R.styleable.AutoLineFeedView_margin_vertial,
                20);
        
        attributes.recycle();
    }

    public int getMargin_hor() {
        return marginHor;
    }

    public int getMargin_vertical() {
        return marginVertical;
    }

    public int getPadding_hor() {
        return paddingHor;
    }


    public int getPadding_vertical() {
        return paddingVertical;
    }
    
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Rows are counted from 1, and each child sits in a band of its own height plus
        // marginVertical. In row 2 with h 40 and a margin of 20, top is 120 and the child spans 80
        // to 120. preRight tracks the right edge of the last child.
        final int num = getChildCount();
        int preRight = 0;
        int preBottom = 1;
        final int maxWidth = r - l;
        for (int index = 0; index < num; index++) {
            final View view = getChildAt(index);
            int w = view.getMeasuredWidth();
            final int h = view.getMeasuredHeight();
            
            preRight += w + marginHor;
            // change line
            if (preRight > maxWidth - marginHor &&  index != 0) {
                preRight = w + marginHor;
                preBottom += 1;
            }
            
            // If the child is still past the limit after wrapping, it alone is wider than the row
            // minus both margins.
            if (preRight > maxWidth - marginHor) {
                if (view instanceof TextView) {
                    final TextView textview = (TextView) view;
                    
                    // Computed for each overflowing TextView from its own text length.
                    // With 40 chars, maxWidth 300, margins 20, padding 10 and w 500:
                    // 40*240/480-1 = 19 chars plus "...".
                    truncateIndex = 0;
                    if (truncateIndex == 0) {
                        final int length = textview.getText().toString().length();
                        truncateIndex = length * (maxWidth - 2 * marginHor - 2 * paddingHor) / (w - 2 * paddingHor) - 1;
                    }
                    
                    
                    
                    textview.setText(textview.getText().toString().substring(0, truncateIndex) + "...");
                }
                // The child is laid out narrower than it measured, with its right edge at the row
                // limit. Setting preRight to that limit forces the next child onto a new row.
                w = maxWidth - marginHor * 2;
                preRight = maxWidth - marginHor;
            }
            
            final int top = preBottom * (h + marginVertical);
            view.layout(preRight - w, top - h, preRight, top);
        }
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // get layout width
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        
        // UNSPECIFIED specs let each child take its natural size; wrapping is decided here, not by
        // the children.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        
        final int num = getChildCount();
        int preRight = 0;
        int preBottom = 1;
        int layoutHeight = 0;
        
        for (int index = 0; index < num; index++) {
            final View view = getChildAt(index);

            // Replaces each child's own padding with this view's padding.
            view.setPadding(paddingHor, paddingVertical, paddingHor, paddingVertical);
            view.measure(childWidthSpec, childHeightSpec);
            
            final int w = view.getMeasuredWidth();
            final int h = view.getMeasuredHeight();
            
            preRight += w + marginHor;
            // Uses the same break rule as onLayout, so both passes agree on the row count.
            if (preRight > widthSize - marginHor &&  index != 0) {
                preRight = w + marginHor;
                preBottom += 1;
            }
            // Height uses the current row count and the current child's height. With 3 rows of 40
            // px and a margin of 20 this is 180, and the final margin added below gives 200.
            layoutHeight = preBottom * (h + marginVertical);
        }
        
        setMeasuredDimension(widthSize, layoutHeight + marginVertical);
    }

    
    /**
     * The setters only store values; they take effect on the next measure and layout pass.
     */
    public void setMargin_hor(final int margin_hor) {
        this.marginHor = margin_hor;
    }

    public void setMargin_vertical(final int margin_vertical) {
        this.marginVertical = margin_vertical;
    }

    public void setPadding_hor(final int padding_hor) {
        this.paddingHor = padding_hor;
    }


    public void setPadding_vertical(final int padding_vertical) {
        this.paddingVertical = padding_vertical;
    }

    

    

}
