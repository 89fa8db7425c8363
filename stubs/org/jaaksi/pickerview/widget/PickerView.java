// Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), not served here. Written from
// the callers: a wheel that shows visibleItemCount rows of itemSize dp, the selected one in the
// middle, and snaps to a row when a drag ends. setTextSize takes the out and center sizes in dp,
// setColor the center and out colors. Its data (setItems, setSelectedPosition,
// getSelectedPosition, setOnSelectedListener) is what a picker built on BasePicker fills it with.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the selected item centred with its neighbours above and below, each row itemSizeDp times
 * density pixels tall, and measures itself as visibleItemCount rows. A drag moves the rows by
 * scrollOffset, and once the offset passes half a row the selection steps one item and the offset
 * shifts back by a row, stopping at the first and last item. On release or cancel the offset jumps
 * back to zero with no animation or fling, and the listener gets the selected position unless the
 * list is empty.
 */
public class PickerView extends View {

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> items = new ArrayList<>();
    private int visibleItemCount = 5;
    private int itemSizeDp = 50;
    private float outTextSizeDp = 14;
    private float centerTextSizeDp = 18;
    private int centerColor = Color.BLACK;
    private int outColor = Color.GRAY;
    private ICenterDecoration centerDecoration;
    private OnSelectedListener listener;
    private int selected;
    private float scrollOffset;
    private float lastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setItemSize(int itemSizeDp) {
        this.itemSizeDp = itemSizeDp;
        requestLayout();
    }

    public void setTextSize(int outTextSizeDp, int centerTextSizeDp) {
        this.outTextSizeDp = outTextSizeDp;
        this.centerTextSizeDp = centerTextSizeDp;
        invalidate();
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    public void setCenterDecoration(ICenterDecoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setItems(List<? extends CharSequence> newItems) {
        items.clear();
        items.addAll(newItems);
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private float itemPx() {
        return itemSizeDp * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemPx() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemPx();
        float centerTop = (getHeight() - item) / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) continue;
            float top = centerTop + i * item + scrollOffset;
            boolean center = i == 0;
            paint.setColor(center ? centerColor : outColor);
            paint.setTextSize((center ? centerTextSizeDp : outTextSizeDp) * density);
            float baseline = top + item / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index).toString(), getWidth() / 2f, baseline, paint);
        }
        if (centerDecoration != null) {
            centerDecoration.drawIndicator(this, canvas, 0, (int) centerTop, getWidth(), (int) (centerTop + item));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float item = itemPx();
                // Whole rows scrolled past the center move the selection.
                while (scrollOffset > item / 2 && selected > 0) {
                    selected--;
                    scrollOffset -= item;
                }
                while (scrollOffset < -item / 2 && selected < items.size() - 1) {
                    selected++;
                    scrollOffset += item;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (listener != null && !items.isEmpty()) listener.onSelected(this, selected);
                return true;
            default:
                return true;
        }
    }
}
