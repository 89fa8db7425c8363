/*
 * A FrameLayout that inflates an icon-and-label layout, styles it from XML attributes, and sizes
 * itself to one of three fixed squares. The constructor reads the attributes and derives sizeType,
 * then initViews inflates the children and applies icon size, text and margins. onMeasure turns
 * sizeType into the view's size. When movable, onTouchEvent drags the view with the finger and, on
 * release, stores startX and starts an ObjectAnimator. The animator drives setDistance through the
 * "distance" property to slide the view toward the right screen edge.
 */
package com.norvarel.framework.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.FrameWorkUI;
import com.norvarel.framework.ui.R;

public class FloatingButton extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvAction;
    /**
     * 0 means no text, which is the default because the constructor only assigns it when text is
     * non-empty; 1 means text; 2 means text with size "big". It selects the icon size in initViews
     * and the view size in onMeasure.
     */
    private int sizeType;
    /**
     * Text size in sp; 0 means unset and leaves the layout's size unchanged.
     */
    private int textSize;
    /**
     * Used as a color resource id through getResources().getColor; 0 means unset.
     */
    private int textColor;
    /**
     * Top margin of the label in dp, converted to pixels with dip2px in initViews.
     */
    private float textMarginTop;

    private Drawable iconDrawable;
    private String text;
    private boolean movable;//是否可滑动
    private ObjectAnimator animator;//动画属性
    /**
     * Display width in pixels, captured in initViews; setDistance uses it to place the right end
     * of the slide.
     */
    private int screenWidth;
    /**
     * Raw screen x of the finger on ACTION_UP; setDistance starts the slide from here.
     */
    private float startX;//动画起始横坐标

    public FloatingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingButton);
        iconDrawable = a.getDrawable(R.styleable.FloatingButton_src);
        text = a.getString(R.styleable.FloatingButton_text);
        movable = a.getBoolean(R.styleable.FloatingButton_movable, false);
        textSize = a.getInt(R.styleable.FloatingButton_button_text_size, 0);
        textColor = a.getInt(R.styleable.FloatingButton_button_text_color, 0);
        textMarginTop = a.getFloat(R.styleable.FloatingButton_button_text_margin_top, 0);
        // The size attribute is read only when there is text; without text it is ignored and
        // sizeType stays 0.
        if (!TextUtils.isEmpty(text)) {
            String size = a.getString(R.styleable.FloatingButton_size);
            if ("big".equals(size)) {
                sizeType = 2;
            } else {
                sizeType = 1;
            }
        }

        a.recycle();
        initViews();
    }

    private void startSlideAnimation() {
        // The animator is built once and reused, animating distance from 0 to 1 over 300ms with
        // deceleration; a second release restarts it from 0.
        if (animator == null)
            animator = ObjectAnimator.ofFloat(this, "distance", 0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.floating_button_content, this, true);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvAction = (TextView) findViewById(R.id.tv_action);
        // When a global theme exists it takes over, and the textSize and textColor attributes are
        // not applied at all.
        if (FrameWorkUI.getInstance().getTheme() != null) {
            FrameWorkUI.getInstance().getTheme().applyTheme();
        } else {
            if (textSize != 0) tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColor != 0) tvAction.setTextColor(getResources().getColor(textColor));
        }

        // The icon and label become VISIBLE only when supplied; otherwise they keep the visibility
        // set in floating_button_content.
        if (iconDrawable != null) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageDrawable(iconDrawable);
        }
        if (!TextUtils.isEmpty(text)) {
            tvAction.setVisibility(VISIBLE);
            tvAction.setText(text);
        }
        if (textMarginTop != 0) {
            // The cast requires the label's parent in floating_button_content to be a
            // LinearLayout; any other parent type would throw ClassCastException here, and the
            // same holds for the icon below.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAction.getLayoutParams();
            lp.setMargins(0, ScreenUtil.dip2px(textMarginTop), 0, 0);
            tvAction.setLayoutParams(lp);
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        // The icon is 24dp with no text or with big text, and 22dp with normal text.
        switch (sizeType) {
            case 0:
                lp.width = ScreenUtil.dip2px(24);
                lp.height = ScreenUtil.dip2px(24);
                break;
            case 1:
                lp.width = ScreenUtil.dip2px(22);
                lp.height = ScreenUtil.dip2px(22);
                break;
            case 2:
                lp.width = ScreenUtil.dip2px(24);
                lp.height = ScreenUtil.dip2px(24);
                break;
        }
        ivIcon.setLayoutParams(lp);
    }

    // 由属性动画 "distance" 调用
    @SuppressWarnings("unused")
    public void setDistance(float distance) {
        // The left edge is startX plus distance times the gap left before a 16dp right margin, and
        // the top and bottom stay unchanged. For example, with screenWidth 1080, startX 400, 16dp
        // = 48px and width 150, the gap is 1080-400-48-150 = 482. Distance 0 gives left 400, and
        // distance 1 gives left 882, right 1032, which sits 48px from the edge.
        layout((int) (startX + ((screenWidth - startX - ScreenUtil.dip2px(16) - getWidth()) * distance))
                , getTop(),
                (int) (startX + ((screenWidth - startX - ScreenUtil.dip2px(16) - getWidth()) * distance) + getWidth()),
                getBottom());
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are replaced, so the view is always square: 44dp, 54dp or 60dp for
        // sizeType 0, 1 or 2.
        switch (sizeType) {
            //无文字
            case 0: {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(44), MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(44), MeasureSpec.EXACTLY);
                break;
            }
            //有文字
            case 1:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(54), MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(54), MeasureSpec.EXACTLY);
                break;
            //有大文字
            case 2:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(60), MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(60), MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //实现可拖动的效果
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When movable, every event is consumed here and super is never called. When not movable,
        // default handling applies.
        if (movable) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            ViewParent parent = getParent();
            // Stops an ancestor such as a scrolling container from intercepting the drag once the
            // gesture has started.
            parent.requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Centres the view horizontally on the finger's raw x and puts its bottom edge
                    // at the raw y. For example, width 150 at rawX 500 gives left 425 and right
                    // 575.
                    layout(rawX - getWidth() / 2, rawY - getHeight(), rawX + getWidth() / 2, rawY);
                    break;
                case MotionEvent.ACTION_UP:
                    // startX must be set before the animation starts, because the first
                    // setDistance call reads it.
                    startX = event.getRawX();
                    startSlideAnimation();
                    break;
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
