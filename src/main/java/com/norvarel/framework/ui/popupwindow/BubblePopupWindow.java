/*
 * Builds a speech-bubble popup whose text, icon, arrow and background are set through the nested
 * Builder, which writes straight into a window's fields. build() inflates the content view once
 * and attaches a one-time layout listener that sizes the bubble background from the measured text.
 * Showing through the four-argument showAsDropDown can post a delayed message to a
 * weak-referencing Handler, which dismisses the popup unless its content view has been detached.
 * dismiss() clears that pending message. The Builder needs a context before build(), because
 * inflation and every dp conversion use it.
 */
package com.norvarel.framework.ui.popupwindow;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.FrameWorkUI;
import com.norvarel.framework.ui.R;

import java.lang.ref.WeakReference;

/**
 * A PopupWindow whose fields are set only by Builder; both constructors are private, so instances
 * come only through Builder.
 */
public class BubblePopupWindow extends PopupWindow {

    /**
     * Colour passed unchanged into the BubbleBean handed to the background view.
     */
    private int bubbleColor;
    /**
     * Arrow side. The sizing code handles 1 to 4: 1 and 3 add 28dp of width and a 17dp left or
     * right container margin, while 2 and 4 add 24dp and a 3dp top or bottom margin. Any other
     * value leaves the bubble width and the margins as inflated.
     */
    private int arrowDirection;
    /**
     * Chooses a 5 s or 3 s auto-dismiss delay, whether the icon is shown, and a 240dp or 200dp cap
     * on bubble width.
     */
    private boolean longDuration;

    private CharSequence titleText;
    private CharSequence subtitleText;

    private int iconResId;
    /**
     * Given in dp and converted to pixels when the BubbleBean is filled.
     */
    private int arrowSize;
    /**
     * Zero means no resource was set. The full style then falls back to backgroundUrl, and the
     * simple style keeps the image from its layout.
     */
    private int backgroundResId;
    /**
     * Title and subtitle sizes are in sp; zero keeps the size from the layout.
     */
    private int titleTextSize;
    private int subtitleTextSize;
    private int bubbleRadius;

    /**
     * Read when the popup is shown, not in build(), so it can be changed on the built window
     * through its Builder before showing.
     */
    private boolean autoDismiss;
    /**
     * Kept current by the attach-state listener on the content view. The Handler reads it so it
     * never dismisses once the view has left its window.
     */
    private boolean detached;
    /**
     * When true, only tv_custom is shown with titleText; the icon, subtitle and sizing listener
     * are not used.
     */
    private boolean customView;
    private boolean simpleStyle;
    /**
     * Must be set before build(): initContentView inflates with it and passes it to
     * ScreenUtil.dip2px.
     */
    private Context context;
    private boolean useLargeIcon;
    private String backgroundUrl;

    /**
     * Created with the window. The no-argument Handler constructor binds to the Looper of the
     * thread that builds the window, so the dismiss runs on that thread.
     */
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {

        /**
         * Weak, so a pending delayed message does not keep the window reachable after it is
         * otherwise dropped.
         */
        private WeakReference<BubblePopupWindow> windowRef;

        private MyHandler(BubblePopupWindow window) {
            windowRef = new WeakReference<>(window);
        }

        @Override
        public void handleMessage(Message msg) {
            // The window is fetched again for each check, so a reference cleared between calls is
            // tolerated. Dismiss is skipped once the content view is detached.
            if (windowRef.get() != null && !windowRef.get().detached) {
                windowRef.get().dismiss();
            }
        }
    }

    private void scheduleAutoDismiss() {
        // Uses message code 0 and a delay of 5000 ms if longDuration is set, otherwise 3000 ms.
        // dismiss() removes the message by clearing all queued messages.
        handler.sendEmptyMessageDelayed(0, longDuration ? 5000 : 3000);
    }

    private void initContentView() {
        // The simple and full styles inflate different layouts. Both branches below look up the
        // same ids: biv_background, tv_custom, ll_container, tv_title, iv_icon and tv_subtitle.
        final View v = LayoutInflater.from(context).inflate(simpleStyle ? R.layout.bubble_popupwindow_content_view_simple : R.layout.bubble_popupwindow_content_view, null);
        // Tracks attachment so the Handler can tell whether the popup's content is still on
        // screen.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                detached = false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                detached = true;
            }
        });

        // Simple-style branch. It matches the full-style branch below except for the background
        // view type and the lack of a URL fallback.
        if (simpleStyle) {
            final SimpleBubbleImageView bubbleIv = v.findViewById(R.id.biv_background);
            if (FrameWorkUI.getInstance().getTheme() != null) {
                FrameWorkUI.getInstance().getTheme().getBubbleViewTheme();
            }
            // With no resource set, the background keeps whatever image the simple layout gives
            // it.
            if (backgroundResId != 0) {
                bubbleIv.setImageResource(backgroundResId);
            }

            // Custom mode reuses titleText as the only text and adds no layout listener, so the
            // bubble keeps its inflated size.
            if (customView) {
                TextView tvCustom = (TextView) v.findViewById(R.id.tv_custom);
                tvCustom.setVisibility(View.VISIBLE);
                tvCustom.setText(titleText);
            } else {
                // Made visible here, so the container takes part in layout and its global-layout
                // listener fires.
                final View container = v.findViewById(R.id.ll_container);
                container.setVisibility(View.VISIBLE);
                final TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
                final ImageView iconIv = (ImageView) v.findViewById(R.id.iv_icon);
                final TextView subtitleTv = (TextView) v.findViewById(R.id.tv_subtitle);
                if (FrameWorkUI.getInstance().getTheme() != null) {
                    FrameWorkUI.getInstance().getTheme().getTitleViewTheme();
                }
                if (titleTextSize != 0) {
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }

                if (subtitleTextSize != 0) {
                    subtitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleTextSize);
                }

                // The icon is visible only for long-duration bubbles. With it GONE, the container
                // width measured later excludes it.
                iconIv.setVisibility(longDuration ? View.VISIBLE : View.GONE);
                // The icon is set even when hidden. A zero iconResId is passed as is.
                iconIv.setImageResource(iconResId);

                // The cast requires the background's parent in the layout to be a FrameLayout.
                // These params are captured here and changed again inside the layout listener.
                final FrameLayout.LayoutParams bubbleParams = (FrameLayout.LayoutParams) bubbleIv.getLayoutParams();
                // Large-icon mode fixes the bubble height at 75dp and the icon at 44dp square. The
                // title appears only in this mode, and only when titleText is non-empty.
                if (useLargeIcon) {
                    bubbleParams.height = ScreenUtil.dip2px(context, 75);
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
                    iconParams.width = ScreenUtil.dip2px(context, 44);
                    iconParams.height = ScreenUtil.dip2px(context, 44);
                    iconIv.setLayoutParams(iconParams);

                    if (!TextUtils.isEmpty(titleText)) {
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(titleText);
                    }
                }

                // Arrow size is converted from dp to pixels here, while colour, radius and
                // direction pass through unchanged.
                BubbleBean bean = new BubbleBean();
                bean.setArrowSize(ScreenUtil.dip2px(context, arrowSize));
                bean.setArrowDirection(arrowDirection);
                bean.setBubbleColor(bubbleColor);
                bean.setBubbleRadius(bubbleRadius);
                bubbleIv.setBubbleBean(bean);
                // The subtitle is set before layout so its measured height is ready when the
                // listener runs.
                subtitleTv.setText(subtitleText);

                // size the bubble background around the measured content
                container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed on its first call on API 16 and later, so the
                        // sizing runs once. On older versions it stays registered and runs on
                        // every global layout.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // The cast requires the container's parent to be a FrameLayout. The margin
                        // set below moves the text away from the arrow side.
                        final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                        // In large-icon mode, the height comes from the whole container (icon and
                        // title included), plus 24dp for arrows 1 and 3 or 28dp for arrows 2 and
                        // 4. The icon also gets an 8dp right margin here.
                        if (useLargeIcon) {
                            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
                            iconParams.setMargins(0, 0, ScreenUtil.dip2px(8), 0);
                            iconIv.setLayoutParams(iconParams);

                            // Example with arrow 1: a 150dp-wide container gives a 178dp bubble
                            // with a 17dp left margin on the container.
                            switch (arrowDirection) {
                                case 1:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.leftMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 2:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 28);
                                    containerParams.topMargin = ScreenUtil.dip2px(context, 3);
                                    break;
                                case 3:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.rightMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 4:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 28);
                                    containerParams.bottomMargin = ScreenUtil.dip2px(context, 3);
                            }
                        } else {
                            // Without a large icon, the height follows the subtitle alone:
                            // subtitle height plus 20dp for arrows 1 and 3, or plus 24dp for
                            // arrows 2 and 4.
                            switch (arrowDirection) {
                                case 1:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 20);
                                    containerParams.leftMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 2:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.topMargin = ScreenUtil.dip2px(context, 3);
                                    break;
                                case 3:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 20);
                                    containerParams.rightMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 4:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.bottomMargin = ScreenUtil.dip2px(context, 3);
                            }
                        }

                        // Long bubbles are capped at 240dp wide with no added height. The
                        // container is then forced to fill the bubble minus its margins so its
                        // text wraps inside.
                        if (longDuration) {
                            if (bubbleParams.width > ScreenUtil.dip2px(context, 240)) {
                                bubbleParams.width = ScreenUtil.dip2px(240);
                                containerParams.width = bubbleParams.width - containerParams.leftMargin - containerParams.rightMargin;
                                containerParams.height = bubbleParams.height - containerParams.topMargin - containerParams.bottomMargin;
                            }
                        } else {
                            // Short bubbles are capped at 200dp and gain 24dp of height for the
                            // wrapped line. Example with arrow 1: a 190dp container gives 218dp,
                            // which is cut to 200dp, and the container becomes 200dp less its left
                            // margin (17dp) and its right margin.
                            if (bubbleParams.width > ScreenUtil.dip2px(context, 200)) {
                                bubbleParams.width = ScreenUtil.dip2px(context, 200);
                                bubbleParams.height += ScreenUtil.dip2px(24);
                                containerParams.width = bubbleParams.width - containerParams.leftMargin - containerParams.rightMargin;
                                containerParams.height = bubbleParams.height - containerParams.topMargin - containerParams.bottomMargin;
                            }
                        }

                        // Both params objects were changed in place; these calls make the views
                        // lay out again with the new sizes.
                        container.setLayoutParams(containerParams);
                        bubbleIv.setLayoutParams(bubbleParams);
                    }
                });
            }
        } else {
            // Full-style branch. Its background view also accepts a URL image.
            final BubbleImageView bubbleIv = v.findViewById(R.id.biv_background);
            if (FrameWorkUI.getInstance().getTheme() != null) {
                FrameWorkUI.getInstance().getTheme().getBubbleViewTheme();
            }
            // With no resource id, the background loads from backgroundUrl; otherwise the resource
            // wins and the URL is ignored.
            if (backgroundResId != 0) {
                bubbleIv.setImageResource(backgroundResId);
            } else {
                bubbleIv.setImage(backgroundUrl);
            }

            // As in the simple branch, custom mode shows only tv_custom and leaves sizing to the
            // layout.
            if (customView) {
                TextView tvCustom = (TextView) v.findViewById(R.id.tv_custom);
                tvCustom.setVisibility(View.VISIBLE);
                tvCustom.setText(titleText);
            } else {
                final View container = v.findViewById(R.id.ll_container);
                container.setVisibility(View.VISIBLE);
                final TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
                final ImageView iconIv = (ImageView) v.findViewById(R.id.iv_icon);
                final TextView subtitleTv = (TextView) v.findViewById(R.id.tv_subtitle);
                if (FrameWorkUI.getInstance().getTheme() != null) {
                    FrameWorkUI.getInstance().getTheme().getTitleViewTheme();
                }
                if (titleTextSize != 0) {
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }

                if (subtitleTextSize != 0) {
                    subtitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleTextSize);
                }

                // Same rule as the simple branch: the icon shows only for long duration, which
                // changes the width measured later.
                iconIv.setVisibility(longDuration ? View.VISIBLE : View.GONE);
                iconIv.setImageResource(iconResId);

                final FrameLayout.LayoutParams bubbleParams = (FrameLayout.LayoutParams) bubbleIv.getLayoutParams();
                // Same large-icon rules as the simple branch: 75dp bubble height, a 44dp icon, and
                // a title only when titleText is non-empty.
                if (useLargeIcon) {
                    bubbleParams.height = ScreenUtil.dip2px(context, 75);
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
                    iconParams.width = ScreenUtil.dip2px(context, 44);
                    iconParams.height = ScreenUtil.dip2px(context, 44);
                    iconIv.setLayoutParams(iconParams);

                    if (!TextUtils.isEmpty(titleText)) {
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(titleText);
                    }
                }

                // This BubbleBean is filled the same way as in the simple branch.
                BubbleBean bean = new BubbleBean();
                bean.setArrowSize(ScreenUtil.dip2px(context, arrowSize));
                bean.setArrowDirection(arrowDirection);
                bean.setBubbleColor(bubbleColor);
                bean.setBubbleRadius(bubbleRadius);
                bubbleIv.setBubbleBean(bean);
                subtitleTv.setText(subtitleText);

                // size the bubble background around the measured content
                container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener detaches after its first run on API 16 and later, so later
                        // relayouts keep the computed size.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                        // Same per-direction padding as the simple branch: container height in
                        // large-icon mode, subtitle height otherwise.
                        if (useLargeIcon) {
                            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
                            iconParams.setMargins(0, 0, ScreenUtil.dip2px(8), 0);
                            iconIv.setLayoutParams(iconParams);

                            switch (arrowDirection) {
                                case 1:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.leftMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 2:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 28);
                                    containerParams.topMargin = ScreenUtil.dip2px(context, 3);
                                    break;
                                case 3:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.rightMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 4:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = container.getHeight() + ScreenUtil.dip2px(context, 28);
                                    containerParams.bottomMargin = ScreenUtil.dip2px(context, 3);
                            }
                        } else {
                            switch (arrowDirection) {
                                case 1:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 20);
                                    containerParams.leftMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 2:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.topMargin = ScreenUtil.dip2px(context, 3);
                                    break;
                                case 3:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 28);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 20);
                                    containerParams.rightMargin = ScreenUtil.dip2px(context, 17);
                                    break;
                                case 4:
                                    bubbleParams.width = container.getWidth() + ScreenUtil.dip2px(context, 24);
                                    bubbleParams.height = subtitleTv.getHeight() + ScreenUtil.dip2px(context, 24);
                                    containerParams.bottomMargin = ScreenUtil.dip2px(context, 3);
                            }
                        }

                        // Same caps as the simple branch: 240dp for long duration with no added
                        // height; otherwise 200dp plus 24dp of height.
                        if (longDuration) {
                            if (bubbleParams.width > ScreenUtil.dip2px(context, 240)) {
                                bubbleParams.width = ScreenUtil.dip2px(240);
                                containerParams.width = bubbleParams.width - containerParams.leftMargin - containerParams.rightMargin;
                                containerParams.height = bubbleParams.height - containerParams.topMargin - containerParams.bottomMargin;
                            }
                        } else {
                            if (bubbleParams.width > ScreenUtil.dip2px(context, 200)) {
                                bubbleParams.width = ScreenUtil.dip2px(context, 200);
                                bubbleParams.height += ScreenUtil.dip2px(24);
                                containerParams.width = bubbleParams.width - containerParams.leftMargin - containerParams.rightMargin;
                                containerParams.height = bubbleParams.height - containerParams.topMargin - containerParams.bottomMargin;
                            }
                        }

                        // The container is applied before the background; both have already been
                        // updated in place.
                        container.setLayoutParams(containerParams);
                        bubbleIv.setLayoutParams(bubbleParams);
                    }
                });
            }
        }

        // The content view is set only after all views are configured. The size listener runs
        // later, once the popup has been shown and laid out.
        setContentView(v);
    }

    /**
     * The base dismiss runs first. Then every queued message and callback on this Handler is
     * dropped (a null token matches all), so a later auto-dismiss cannot fire for a popup that was
     * closed by hand.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only this overload schedules auto-dismiss, and each call posts another delayed message, even
     * if one is already pending.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (autoDismiss) {
            scheduleAutoDismiss();
        }
    }

    /**
     * Private, so only Builder can create windows.
     */
    private BubblePopupWindow() {
    }

    private BubblePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * Each setter writes straight into one window created in the constructor. Calling build()
     * twice inflates and sets a second content view on that same window.
     */
    public static class Builder {
        BubblePopupWindow window;

        /**
         * WRAP_CONTENT on both axes lets the popup take its size from the bubble once the listener
         * has resized it.
         */
        public Builder() {
            window = new BubblePopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Takes effect when the popup is shown, not when it is built.
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            window.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Used both at build time (icon visibility) and later (sizing cap and dismiss delay).
         */
        public Builder setLongDuration(boolean longDuration) {
            window.longDuration = longDuration;
            return this;
        }

        /**
         * See arrowDirection for the four handled values.
         */
        public Builder setArrowDirection(int direction) {
            window.arrowDirection = direction;
            return this;
        }

        /**
         * In dp; converted to pixels during build().
         */
        public Builder setArrowSize(int size) {
            window.arrowSize = size;
            return this;
        }

        public Builder setBubbleColor(int color) {
            window.bubbleColor = color;
            return this;
        }

        public Builder setBubbleRadius(int radius) {
            window.bubbleRadius = radius;
            return this;
        }

        /**
         * Zero leaves the choice to the layout's own image or the URL fallback.
         */
        public Builder setBackgroundResId(int backgroundResId) {
            window.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * Required before build().
         */
        public Builder setContext(Context context) {
            window.context = context;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            window.subtitleText = subtitle;
            return this;
        }

        /**
         * Shown in the title view only in large-icon mode; in custom mode it is the custom view's
         * text.
         */
        public Builder setTitle(CharSequence title) {
            window.titleText = title;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            window.iconResId = iconResId;
            return this;
        }

        /**
         * In sp; zero keeps the layout's text size.
         */
        public Builder setTitleTextSize(int size) {
            window.titleTextSize = size;
            return this;
        }

        public Builder setSubtitleTextSize(int size) {
            window.subtitleTextSize = size;
            return this;
        }

        /**
         * When true, build() skips the title, icon and subtitle setup and the sizing listener.
         */
        public Builder setCustomView(boolean customView) {
            window.customView = customView;
            return this;
        }

        public Builder setSimpleStyle(boolean simpleStyle) {
            window.simpleStyle = simpleStyle;
            return this;
        }

        /**
         * Switches the sizing to follow the whole container and enlarges the icon and bubble.
         */
        public Builder setUseLargeIcon(boolean useLargeIcon) {
            window.useLargeIcon = useLargeIcon;
            return this;
        }

        /**
         * Inflates and configures the content view from the fields set so far, so setters that
         * change the view's content must be called before this.
         */
        public BubblePopupWindow build() {
            window.initContentView();
            return window;
        }
    }
}
