/*
 * Draws a vertical strip of index labels and reports which label a finger is on. setNavigators
 * supplies the labels and triggers a remeasure, which sizes the bar to its widest label and to
 * font height times label count times spacing. A touch maps its y position proportionally to a
 * label index, updates focusIndex and calls the listener. onDraw paints each label in an
 * equal-height row and draws the focused one bold over a filled circle.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.contacts.R;

public class IndexBar extends View {

    /**
     * Each callback receives the label under the finger. onTouchDown fires on press,
     * onLetterChanged fires whenever the focused index moves, including on release, and onTouchUp
     * fires on release or cancel.
     */
    public interface OnTouchingLetterChangeListener {
        void onTouchDown(String letter);

        void onLetterChanged(String letter);

        void onTouchUp(String letter);
    }

    /**
     * A value of -1 means no label is focused, because onDraw highlights only the row whose index
     * equals this value.
     */
    private int focusIndex;
    private List<String> navigators;
    private Paint letterPaint;
    private Paint focusPaint;
    private Paint circlePaint;

    /**
     * This is how far baselines are lifted above each row's bottom edge. Only measureHeight sets
     * it, so with an EXACTLY height spec it stays 0.
     */
    private float textOffset;
    private float letterSpacing;

    Rect textBounds;

    private OnTouchingLetterChangeListener listener;

    private void initAttrs(Context context, AttributeSet attrs) {
        // A do-nothing listener lets the touch code call back without null checks before a real
        // one is set.
        listener = getDummyListener();
        navigators = new ArrayList<>(0);
        focusIndex = -1;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContactsIndexBar);
        // The dimension comes back in pixels, so the default is 8 px. The letterColor attribute
        // ends up on letterPaint for normal labels, and focusLetterColor ends up on focusPaint for
        // the focused one.
        float textSize = ta.getDimension(R.styleable.ContactsIndexBar_letterSize, 8f);
        int focusTextColor = ta.getColor(R.styleable.ContactsIndexBar_letterColor, ContextCompat.getColor(getContext(), android.R.color.white));
        letterSpacing = ta.getFloat(R.styleable.ContactsIndexBar_letterSpacingExtra, 1.4f);
        int textColor = ta.getColor(R.styleable.ContactsIndexBar_focusLetterColor, ContextCompat.getColor(getContext(), android.R.color.white));
        ta.recycle();

        letterPaint = new Paint();
        letterPaint.setAntiAlias(true);
        letterPaint.setColor(focusTextColor);
        letterPaint.setTextSize(textSize);

        focusPaint = new Paint();
        focusPaint.setAntiAlias(true);
        focusPaint.setFakeBoldText(true);
        focusPaint.setTextSize(textSize);
        focusPaint.setColor(textColor);

        circlePaint = new Paint();
        circlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.common_color_primary_blue));

        textBounds = new Rect();
    }

    /**
     * Unless the parent fixes the height, the bar asks for font height × label count × spacing.
     * For example, a 10 px font height with 27 labels and 1.4 spacing gives 378 px, capped at
     * specSize under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            final Paint.FontMetrics fontMetrics = letterPaint.getFontMetrics();
            final float fontHeight = fontMetrics.bottom - fontMetrics.top;
            textOffset = fontMetrics.bottom * letterSpacing;
            int suggestedHeight = (int) (fontHeight * navigators.size() * letterSpacing);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(suggestedHeight, specSize);
            } else {
                result = suggestedHeight;
            }
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            // 根据绘制的文字内容进行最小宽度测量
            int suggestedWidth = getSuggestedMinWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(suggestedWidth, specSize);
            } else {
                result = suggestedWidth;
            }
        }
        return result;
    }

    private OnTouchingLetterChangeListener getDummyListener() {
        return new OnTouchingLetterChangeListener() {
            @Override
            public void onTouchDown(String letter) {

            }

            @Override
            public void onLetterChanged(String letter) {

            }

            @Override
            public void onTouchUp(String letter) {

            }
        };
    }

    /**
     * Only the label with the most characters is measured, and the first one wins on ties. The
     * +0.5 rounds to the nearest pixel, so an empty list measures 0 wide.
     */
    private int getSuggestedMinWidth() {
        String sample = "";
        for (String str : navigators) {
            if (sample.length() < str.length()) {
                sample = str;
            }
        }
        return (int) (letterPaint.measureText(sample) + 0.5d);
    }

    private int getLetterIndex(float yPos) {
        LogUtil.log("indexbar click ypos:" + yPos);
        // The index is y scaled by the label count over the view height: with height 270, 27
        // labels and y = 135 it is 13. Positions above or below the bar clamp to the first or last
        // label, and with no labels the clamp yields -1.
        int index = (int) (yPos / getHeight() * navigators.size());
        if (index >= navigators.size()) {
            index = navigators.size() - 1;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getY();
        final int oldIndex = focusIndex;
        final OnTouchingLetterChangeListener listener = this.listener;
        final int newIndex = getLetterIndex(y);
        LogUtil.log("indexbar click letter:" + newIndex);
        // The index is computed before this check but used only after it, so the -1 from an empty
        // list never reaches get.
        if (navigators.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            // A press reports the label but leaves focusIndex alone. So a tap on label 4 while
            // nothing is focused fires onLetterChanged at ACTION_UP (from -1 to 4), then
            // onTouchUp.
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(navigators.get(newIndex));
                break;
            // Moves fire onLetterChanged only when the index differs from the focused one, so
            // sliding within one row calls back once. The case order has no effect because every
            // branch ends in break.
            default:
                if (oldIndex != newIndex
                        && (newIndex >= 0 && newIndex < navigators.size())) {
                    LogUtil.log("indexbar click letter response:" + newIndex);
                    listener.onLetterChanged(navigators.get(newIndex));
                    focusIndex = newIndex;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (oldIndex != newIndex
                        && (newIndex >= 0 && newIndex < navigators.size())) {
                    LogUtil.log("indexbar click letter response:" + newIndex);
                    listener.onLetterChanged(navigators.get(newIndex));
                    focusIndex = newIndex;
                    invalidate();
                }
                listener.onTouchUp(navigators.get(newIndex));
                break;
        }
        return true;
    }

    public List<String> getNavigators() {
        return navigators;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int height = getHeight();
        final int width = getWidth();
        if (height == 0 || navigators.isEmpty()) return;

        // Integer division gives each label an equal row, and any leftover height stays empty at
        // the bottom. Each label is centered horizontally, with its baseline placed textOffset
        // above its row's bottom edge.
        final int unitHeight = height / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            final float xPos = width / 2 - letterPaint.measureText(navigators.get(i)) / 2;
            final float yPos = unitHeight * (i + 1);
            if (i == focusIndex) {
                // Only the first character's bounds size the circle: its radius is that glyph's
                // height, and it is centered half a glyph above the baseline.
                letterPaint.getTextBounds(navigators.get(focusIndex), 0, 1, textBounds);
                canvas.drawCircle(width / 2, yPos - textOffset - textBounds.height() / 2, textBounds.height(), circlePaint);
                canvas.drawText(navigators.get(i), xPos, yPos - textOffset, focusPaint);
            } else
                canvas.drawText(navigators.get(i), xPos, yPos - textOffset, letterPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * There is no range check, so an index outside the labels just highlights nothing. Setting it
     * does not call the listener.
     */
    public void setFocusIndex(int index) {
        focusIndex = index;
        invalidate();
    }

    /**
     * The list is kept rather than copied, so later changes to it show on the next measure or
     * draw. focusIndex is not reset, so an old index can point at a different label.
     */
    public void setNavigators(@NonNull List<String> navigators) {
        this.navigators = navigators;
        requestLayout();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
