/*
 * A NetworkImageView subclass that picks a Porter-Duff transfer mode by API level as it is built.
 * setBubbleBean reads a bean's corner, arrow and margin values, converts the margin from dip to
 * pixels, then requests a redraw. BubbleLayout converts the corner radius to pixels before it sets
 * the bean, so only the margin is converted here.
 */
package com.norvarel.framework.ui.popupwindow;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.qukan.ui.imageloader.view.NetworkImageView;

public class BubbleImageView extends NetworkImageView {

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dIndicator = dipToPx(6);
        int dIndicatorBaseLine = dipToPx(2);
        initXfermode();
    }

    /**
     * Converts a dip value to pixels for this view's context through ScreenUtil.
     */
    private int dipToPx(float dip) {
        return ScreenUtil.dip2px(getContext(), dip);
    }

    private void initXfermode() {
        RectF rect;
        RectF rectF;
        Paint paint;

        rect = new RectF();
        rectF = new RectF();
        PorterDuffXfermode porterDuffXfermode;
        paint = new Paint();
        Path shapePath = new Path();

        // API 27 (O_MR1) and lower use DST_IN, which keeps destination pixels only where the
        // source is drawn. Newer levels use DST_OUT, which keeps them only where the source is not
        // drawn, paired here with an inverted path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Set the Transfer mode to be porter duff and destination in
            porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            Path invertedPath = new Path();
        }
    }

    public void setBubbleBean(BubbleBean bubbleBean) {
        // 圆角度数
        int roundCorner = bubbleBean.getRoundCorner();
        // 指示器 (indicator)
        int arrowPosition = bubbleBean.getArrowPosition();
        int arrowIndex = bubbleBean.getArrowIndex();
        int arrowMargin = bubbleBean.getArrowMargin();
        // The arrow margin comes in as dip and is converted here, unlike roundCorner, which
        // arrives already in pixels.
        int dIndicatorMargin = dipToPx(arrowMargin);

        invalidate();
    }
}
