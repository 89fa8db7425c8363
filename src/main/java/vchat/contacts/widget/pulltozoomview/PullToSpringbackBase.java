/*
 * Wraps a view created by a subclass inside a LinearLayout and turns a downward drag, begun while
 * canPullDown is true, into a resisted negative pull offset that subclasses apply.
 * onInterceptTouchEvent watches each gesture and claims it once the drag qualifies. After that,
 * onTouchEvent passes each move to onPullMoved and, on release, calls onPullReleased. The touch
 * fields downY, lastY, lastX, pulling and zooming are shared by the two touch methods. Subclasses
 * supply the wrapped view, the pull-down test, the header setter and the offset and release
 * handling, and a registered OnPullZoomListener receives the same offsets.
 */
package vchat.contacts.widget.pulltozoomview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import vchat.contacts.R;

/**
 * 代理 ListView ScrollView 等控件达到下拉弹回的放大效果
 */
public abstract class PullToSpringbackBase<T extends View> extends LinearLayout implements IPullToSpringback<T> {

    // 下拉的View
    protected T pullRootView;

    // 上面显示的 View
    protected View headerView;

    // 阻尼比例
    private static final float RESISTANCE = 0.3f;

    // 规定触发下拉事件的最小滑动距离
    private int touchSlop;
    // 是否启用下拉放大
    private boolean zoomEnabled = true;
    // 是否启用视差效果
    private boolean parallax = true;
    // 是否正在下拉放大
    private boolean zooming = false;
    /**
     * Y of the down that began the gesture; onPullMoved measures the whole pull from here, so the
     * offset includes the distance moved before touchSlop was passed.
     */
    private float downY;
    /**
     * Position of the previous event. The intercept test compares each move against it, and it is
     * refreshed when a pull starts and on each handled move.
     */
    private float lastY;
    private float lastX;
    // 是否新的一个手势
    private boolean pulling = false;
    // 头部的View是否正在显示
    protected boolean headerShown;

    /**
     * When true, both touch methods return false at once, which disables pulling just as
     * zoomEnabled false does.
     */
    private boolean hideHeader = false;// 隐藏头部的View

    private OnPullZoomListener pullZoomListener;
    /**
     * Only stored here through its setter; it is protected so subclasses can report scroll state
     * to it.
     */
    protected IScrollStateChangedListener stateChangedListener;

    public PullToSpringbackBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化
     */
    private void initView(Context context, AttributeSet attrs) {

        this.setGravity(Gravity.CENTER);

        // The vertical move must exceed this system distance before a pull can start.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The context must be an Activity, because it is cast to one to read the display metrics;
        // any other context throws ClassCastException.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

        // Runs from the base constructor, so a subclass override executes before that subclass's
        // own field initializers and constructor body.
        pullRootView = createPullRootView(context,attrs);

        // 初始化view
        if (attrs != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
            int headerViewId = typedArray.getResourceId(R.styleable.PullToZoomView_headerView, 0);
            // A resource id of 0 means the attribute is absent; only a positive id inflates a
            // header, otherwise headerView stays null.
            if(headerViewId > 0){
                // Inflated with no parent, so layout attributes on the header's root are not
                // turned into layout params.
                headerView = inflater.inflate(headerViewId, null, false);
            }
            // 默认开启视差效果
            parallax = typedArray.getBoolean(R.styleable.PullToZoomView_isHeaderParallax, true);

            // 自定义属性
            applyAttributes(typedArray);

            // applyAttributes is called before recycle, so subclasses must read every attribute
            // they need inside that call.
            typedArray.recycle();
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(pullRootView, layoutParams);
    }


    public boolean getHideHeader() {
        return hideHeader;
    }

    public boolean getZoomEnabled() {
        return zoomEnabled;
    }

    public boolean getParallax() {
        return parallax;
    }

    public boolean getZooming() {
        return zooming;
    }

    /**
     * 获取顶部显示的View
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * 设置顶部的View
     */
    public abstract void setHeaderView(View headerView);

    public T getPullRootView() {
        return pullRootView;
    }

    /**
     * 创建核心View
     * <p>
     * 例如：ListView、ScrollView.....
     */
    protected abstract T createPullRootView(Context context, AttributeSet attrs);

    /**
     * 能否下拉展示头部的View
     */
    protected abstract boolean canPullDown();

    // 以下事件，用于判断何时处理事件，何时拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // With zoom disabled or the header hidden, the layout never intercepts, and the child
        // keeps every touch.
        if (!getZoomEnabled() || getHideHeader()) {
            return false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (canPullDown()) {
                    // The start point is recorded only when canPullDown is true at the down.
                    lastY = downY = event.getY();
                    lastX = event.getX();
                    pulling = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(!pulling){
                    if (canPullDown()) {
                        final float deltaY = event.getY() - lastY;
                        final float deltaX = event.getX() - lastX;
                        final float absDiff = Math.abs(deltaY);
                        // Starts a pull only on a mostly vertical downward move. For example, with
                        // touchSlop 8, deltaY 12 and deltaX 5 passes, while deltaY -12 (upward) or
                        // deltaX 15 fails.
                        if (absDiff > touchSlop && absDiff > Math.abs(deltaX) && deltaY >= 1.0f) {
                            if (canPullDown()) {
                                lastY = event.getY();
                                lastX = event.getX();
                                pulling = true;
                            }
                        }
                    }
                }
                break;
        }
        // Once this returns true, the child loses the rest of the gesture and the remaining events
        // go to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        if (!getZoomEnabled() || getHideHeader()) {
            return false;
        }

        // A down that touches a screen edge is not handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                if (canPullDown()) {
                    lastY = downY = event.getY();
                    lastX = event.getX();
                    // Returning true on a down keeps the rest of this gesture coming here when no
                    // child took it.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    // zooming is set only after a move has been handled while pulling, so a pull
                    // released without any movement fires no release callbacks.
                    if (getZooming()) {
                        onPullReleased();
                        if (this.pullZoomListener != null)
                            this.pullZoomListener.onPullRelease();
                        this.zooming = false;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (pulling) {
                    lastY = event.getY();
                    lastX = event.getX();
                    onPullMoved();

                    // Set after the offset is applied, so that release later notifies
                    // onPullReleased and the listener.
                    this.zooming = true;
                    return true;
                }
                break;
            }
        }
        return false;

    }

    /**
     * 应用下拉效果
     */
    protected abstract void applyPullOffset(int offset);

    /**
     * 下拉释放
     */
    protected abstract void onPullReleased();

    /**
     * 下拉移动
     */
    private void onPullMoved(){
        // The offset is never positive. For example, downY 100 and lastY 160 give min(-60, 0) =
        // -60, and round(-60 × 0.3) = -18; dragging back above downY gives 0.
        float y = Math.min(downY - lastY, 0f);
        int offset = Math.round(y * RESISTANCE);
        applyPullOffset(offset);
        if (pullZoomListener != null) {
            // The listener receives the same offset that applyPullOffset just applied.
            pullZoomListener.onPullZoom(offset);
        }
    }

    // 以下提供代理状态与开放接口
    public interface IScrollStateChangedListener {
        void onScrollStateChanged(boolean start);
    }

    public interface OnPullZoomListener {
        void onPullZoom(int offset);
        void onPullRelease();
    }

    public void setStateChangedListener(IScrollStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.pullZoomListener = listener;
    }
}
