/*
 * A FrameLayout that shows a bubble tooltip configured from XML attributes or setters. Every
 * property change rebuilds the whole content through updateView, which inflates a layout into this
 * view. It styles a background image and then shows either one custom text or an icon, title and
 * subtitle row. In the row case it also passes arrow and corner values to the background. A
 * one-shot global layout listener then sizes the background around the measured row, offset by
 * arrow side and capped in width. With auto-dismiss on, layout passes post this Runnable, which
 * hides the view after 3 or 5 seconds.
 */
package com.norvarel.framework.ui.popupwindow;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.FrameWorkUI;
import com.norvarel.framework.ui.R;

public class BubbleLayout extends FrameLayout implements Runnable {

    private int arrowIndex;
    /**
     * Passed to BubbleBean unconverted; the background view converts it from dip.
     */
    private int arrowMargin;
    /**
     * Arrow side as the layout listener handles it: 1 left, 2 top, 3 right, 4 bottom. Any other
     * value, including the default 0, gets no background sizing.
     */
    private int arrowPosition;
    private boolean bigPicture;
    private CharSequence subtitle;
    private int subtitleTextSize;
    private CharSequence title;
    private int titleTextSize;
    /**
     * When true, layout passes schedule run() to hide this view.
     */
    private boolean needAutoDismiss;
    private boolean pictureExist;
    private int iconResId;
    private int backgroundImageResId;
    /**
     * In dip; updateView converts it to pixels before putting it in the BubbleBean.
     */
    private int roundCorner;
    /**
     * When true, only tv_custom is shown, holding the title text. The row, the BubbleBean and the
     * layout listener are all skipped.
     */
    private boolean customPicture;

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read once here. Unset ints and resource ids default to 0, which
        // updateView treats as "keep the layout's own value" for text sizes and the background
        // image. Title and subtitle stay null when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        arrowPosition = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_arrow_position, 0);
        arrowMargin = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_arrow_margin, 0);
        arrowIndex = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_arrow_index, 0);
        pictureExist = typedArray.getBoolean(R.styleable.BubbleLayout_bubble_layout_picture_exist, false);
        bigPicture = typedArray.getBoolean(R.styleable.BubbleLayout_bubble_layout_is_big_picture, false);
        needAutoDismiss = typedArray.getBoolean(R.styleable.BubbleLayout_bubble_layout_need_auto_dismiss, false);
        title = typedArray.getString(R.styleable.BubbleLayout_bubble_layout_title);
        titleTextSize = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_title_text_size, 0);
        subtitle = typedArray.getString(R.styleable.BubbleLayout_bubble_layout_subtitle);
        subtitleTextSize = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_subtitle_text_size, 0);
        iconResId = typedArray.getResourceId(R.styleable.BubbleLayout_bubble_layout_icon_res_id, 0);
        roundCorner = typedArray.getInt(R.styleable.BubbleLayout_bubble_layout_round_corner, 0);
        backgroundImageResId = typedArray.getResourceId(R.styleable.BubbleLayout_bubble_layout_background_image_res_id, 0);
        customPicture = typedArray.getBoolean(R.styleable.BubbleLayout_bubble_layout_is_custom_picture, false);
        // The TypedArray goes back to the framework pool and must not be read after this, so every
        // attribute is copied into fields first.
        typedArray.recycle();
        updateView();
    }

    private void postAutoDismiss() {
        // Waits 5 s when the icon is shown and 3 s otherwise. Passing this makes run() hide the
        // view once the delay ends.
        postDelayed(this, pictureExist ? 5000L : 3000L);
    }

    /**
     * 更新 view
     */
    public void updateView() {
        // Inflating with attachToRoot adds children, so without removeAllViews each call would
        // stack another copy of the content. removeCallbacks also cancels any pending
        // auto-dismiss.
        removeAllViews();
        removeCallbacks(this);

        Context context = getContext();
        // With attachToRoot true, inflate returns this layout itself, so the findViewById calls
        // below search the freshly added content.
        View simpleBubblePopupWindow = LayoutInflater.from(context).inflate(R.layout.bubble_popupwindow_content_view_simple, this, true);
        SimpleBubbleImageView biv_background = (SimpleBubbleImageView) simpleBubblePopupWindow.findViewById(R.id.biv_background);

        // A global theme takes precedence; when one is set, backgroundImageResId is ignored.
        if (FrameWorkUI.getInstance().getTheme() != null) {
            FrameWorkUI.getInstance().getTheme().applyBubbleStyle();
        } else {
            if (backgroundImageResId != 0) {
                biv_background.setImageResource(backgroundImageResId);
            }
        }
        // The custom branch shows only the title text. No BubbleBean is given to the background,
        // so arrow and corner settings have no effect here.
        if (customPicture) {
            TextView tv_custom = (TextView) simpleBubblePopupWindow.findViewById(R.id.tv_custom);
            tv_custom.setVisibility(View.VISIBLE);
            tv_custom.setText(title);
        } else {
            View ll_container = simpleBubblePopupWindow.findViewById(R.id.ll_container);

            ll_container.setVisibility(View.VISIBLE);
            TextView tv_title = (TextView) simpleBubblePopupWindow.findViewById(R.id.tv_title);
            ImageView iv_icon = (ImageView) simpleBubblePopupWindow.findViewById(R.id.iv_icon);
            TextView tv_subtitle = (TextView) simpleBubblePopupWindow.findViewById(R.id.tv_subtitle);

            if (FrameWorkUI.getInstance().getTheme() != null) {
                FrameWorkUI.getInstance().getTheme().applyTitleStyle();
            } else {
                // A size of 0, the attribute default, keeps the layout's own text size. Nonzero
                // values are applied in sp.
                if (titleTextSize != 0) {
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }

                if (subtitleTextSize != 0) {
                    tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleTextSize);
                }
            }

            // GONE rather than INVISIBLE, so a hidden icon takes no room in the row.
            iv_icon.setVisibility(pictureExist ? View.VISIBLE : View.GONE);
            iv_icon.setImageResource(iconResId);

            // The layout listener below edits this same params object later, after updateView has
            // returned, and then reapplies it.
            final FrameLayout.LayoutParams layoutParamsBiv = (FrameLayout.LayoutParams) biv_background.getLayoutParams();
            // Only here is the title set on tv_title, and only when it is non-empty. The 75 dp
            // height set here is overwritten by the listener for arrow sides 1 to 4.
            if (bigPicture) {
                // 大图: 背景加高, 图标放大
                layoutParamsBiv.height  = ScreenUtil.dip2px(context, 75.0F);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_icon.getLayoutParams();
                layoutParams.width = ScreenUtil.dip2px(context, 44.0F);
                layoutParams.height  = ScreenUtil.dip2px(context, 44.0F);
                iv_icon.setLayoutParams(layoutParams);

                if (!TextUtils.isEmpty(title)) {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(title);
                }
            }

            BubbleBean bubbleBean = new BubbleBean();
            // roundCorner is converted from dip to pixels here, while arrowMargin goes in as raw
            // dip.
            bubbleBean.setRoundCorner(ScreenUtil.dip2px(context, roundCorner));
            bubbleBean.setArrowPosition(arrowPosition);
            bubbleBean.setArrowIndex(arrowIndex);
            bubbleBean.setArrowMargin(arrowMargin);
            biv_background.setBubbleBean(bubbleBean);
            tv_subtitle.setText(subtitle);

            // The row's measured width and height exist only after layout, so the background
            // sizing waits for a global layout listener.
            ll_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener removes itself on its first call, so it runs once per
                    // updateView. Below API 16 it stays registered and runs again on later layout
                    // passes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_container.getLayoutParams();

                    if (bigPicture) {
                        LinearLayout.LayoutParams layoutParamsLine = (LinearLayout.LayoutParams) iv_icon.getLayoutParams();
                        layoutParamsLine.setMargins(0, 0, ScreenUtil.dip2px(8.0F), 0);
                        iv_icon.setLayoutParams(layoutParamsLine);

                        // Left and right arrows add 28 dp to the width and 24 dp to the height,
                        // and inset the row 17 dp on the arrow's side. Top and bottom arrows add
                        // 24 dp to the width and 28 dp to the height, and inset the row 3 dp.
                        switch (arrowPosition) {
                            case 1://left
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParamsBiv.height = ll_container.getHeight() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParams.leftMargin = ScreenUtil.dip2px(context, 17.0F);
                                break;
                            case 2://top
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParamsBiv.height = ll_container.getHeight() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParams.topMargin = ScreenUtil.dip2px(context, 3.0F);
                                break;
                            case 3://right
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParamsBiv.height = ll_container.getHeight() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParams.rightMargin = ScreenUtil.dip2px(context, 17.0F);
                                break;
                            case 4://bottom
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParamsBiv.height = ll_container.getHeight() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParams.bottomMargin = ScreenUtil.dip2px(context, 3.0F);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Without bigPicture the background height follows the subtitle's measured
                        // height instead of the whole row's. It adds 20 dp for left and right
                        // arrows and 24 dp for top and bottom.
                        switch (arrowPosition) {
                            case 1:
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParamsBiv.height = tv_subtitle.getHeight() + ScreenUtil.dip2px(context, 20.0F);
                                layoutParams.leftMargin = ScreenUtil.dip2px(context, 17.0F);
                                break;
                            case 2:
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParamsBiv.height = tv_subtitle.getHeight() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParams.topMargin = ScreenUtil.dip2px(context, 3.0F);
                                break;
                            case 3:
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 28.0F);
                                layoutParamsBiv.height = tv_subtitle.getHeight() + ScreenUtil.dip2px(context, 20.0F);
                                layoutParams.rightMargin = ScreenUtil.dip2px(context, 17.0F);
                                break;
                            case 4:
                                layoutParamsBiv.width = ll_container.getWidth() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParamsBiv.height = tv_subtitle.getHeight() + ScreenUtil.dip2px(context, 24.0F);
                                layoutParams.bottomMargin = ScreenUtil.dip2px(context, 3.0F);
                                break;
                            default:
                                break;
                        }
                    }

                    // The width cap is 240 dp with an icon and 200 dp without one. When the cap
                    // applies, the row is resized to the background minus the margins set above.
                    // For example, with no icon, arrow 1 and a 230 dp background, the background
                    // becomes 200 dp, 24 dp taller, and the row becomes 183 dp wide.
                    if (pictureExist) {
                        if (layoutParamsBiv.width > ScreenUtil.dip2px(context, 240.0F)) {
                            layoutParamsBiv.width = ScreenUtil.dip2px(240.0F);
                            layoutParams.width = layoutParamsBiv.width - layoutParams.leftMargin - layoutParams.rightMargin;
                            layoutParams.height = layoutParamsBiv.height - layoutParams.topMargin - layoutParams.bottomMargin;
                        }
                    } else {
                        if (layoutParamsBiv.width > ScreenUtil.dip2px(context, 200.0F)) {
                            layoutParamsBiv.width = ScreenUtil.dip2px(context, 200.0F);
                            layoutParamsBiv.height = layoutParamsBiv.height + ScreenUtil.dip2px(24.0F);
                            layoutParams.width = layoutParamsBiv.width - layoutParams.leftMargin - layoutParams.rightMargin;
                            layoutParams.height = layoutParamsBiv.height - layoutParams.topMargin - layoutParams.bottomMargin;
                        }
                    }
                    // Both params objects were edited in place. setLayoutParams applies them and
                    // requests a new layout pass.
                    ll_container.setLayoutParams(layoutParams);
                    biv_background.setLayoutParams(layoutParamsBiv);
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needAutoDismiss) {
            postAutoDismiss();
        }
    }

    @Override
    public void run() {
        setVisibility(View.GONE);
    }

    /**
     * Each setter below stores its value and rebuilds all content through updateView. Setting
     * several properties therefore rebuilds once per call, and each rebuild cancels any pending
     * auto-dismiss.
     */
    public void setArrowIndex(int arrowIndex) {
        this.arrowIndex = arrowIndex;
        updateView();
    }

    public void setArrowMargin(int arrowMargin) {
        this.arrowMargin = arrowMargin;
        updateView();
    }

    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        updateView();
    }

    public void setBackgroundImageResId(int backgroundImageResId) {
        this.backgroundImageResId = backgroundImageResId;
        updateView();
    }

    public void setBigPicture(boolean bigPicture) {
        this.bigPicture = bigPicture;
        updateView();
    }

    public void setCustomPicture(boolean customPicture) {
        this.customPicture = customPicture;
        updateView();
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        updateView();
    }

    public void setNeedAutoDismiss(boolean needAutoDismiss) {
        this.needAutoDismiss = needAutoDismiss;
        updateView();
    }

    public void setPictureExist(boolean pictureExist) {
        this.pictureExist = pictureExist;
        updateView();
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        updateView();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        updateView();
    }

    public void setSubtitleTextSize(int subtitleTextSize) {
        this.subtitleTextSize = subtitleTextSize;
        updateView();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        updateView();
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        updateView();
    }
}
