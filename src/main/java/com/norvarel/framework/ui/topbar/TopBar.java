/*
 * Top-bar container with left, centre and right LinearLayout slots inflated from one layout. The
 * three set*View methods record views in per-side lists, ignoring repeats, without adding them to
 * a container. Title and subtitle calls go to the first recorded centre view, and nothing happens
 * when no centre view is recorded. initView must run before any list is used, and both
 * constructors call it.
 */
package com.norvarel.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvarel.framework.ui.R;

import java.util.ArrayList;
import java.util.List;

public class TopBar extends RelativeLayout {

    private View topLine;

    public LinearLayout leftContainer;
    public LinearLayout centerContainer;
    public LinearLayout rightContainer;

    private List<View> leftViews;
    private List<View> centerViews;
    private List<View> rightViews;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Returns null when index is past the end. For example, with one centre view, index 1 fails
     * the check 1 < 2 and returns null. A negative index reaches the array lookup and throws.
     * Every view passed to setCenterView must be a TopCenterView, or this cast throws
     * ClassCastException.
     */
    public TopCenterView getCenterView(int index) {
        if (centerViews.size() == 0) {
            return null;
        }

        if (centerViews.size() < index + 1) {
            return null;
        }

        return (TopCenterView) centerViews.toArray()[index];
    }

    /**
     * The containers and lists are set up here and nowhere else. Any method that runs before this
     * point would find the lists null.
     */
    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fu_inc_top_bar, this);

        leftContainer = (LinearLayout) view.findViewById(R.id.ll_left_container);
        centerContainer = (LinearLayout) view.findViewById(R.id.ll_center_container);
        rightContainer = (LinearLayout) view.findViewById(R.id.ll_right_container);
        topLine = view.findViewById(R.id.v_top_line);

        leftViews = new ArrayList<>();
        centerViews = new ArrayList<>();
        rightViews = new ArrayList<>();
    }

    /**
     * contains compares with equals, so registering the same view twice keeps one entry and keeps
     * its original index.
     */
    public void setCenterView(View view) {
        if (!centerViews.contains(view)) {
            centerViews.add(view);
        }
    }

    public void setLeftView(View view) {
        if (!leftViews.contains(view)) {
            leftViews.add(view);
        }
    }

    /**
     * The listener returns false, so the long press is reported as not consumed and normal
     * handling goes on.
     */
    public void setOnLongClickEvent(WebView webView) {
        OnLongClickListener listener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (webView != null) {
                }
                return false;
            }
        };

        setOnLongClickListener(listener);
    }

    public void setRightView(View view) {
        if (!rightViews.contains(view)) {
            rightViews.add(view);
        }
    }

    /**
     * Only centre view 0 receives the subtitle. TopCenterView then turns the resource id into a
     * string.
     */
    public void setSubTitle(int resId) {
        TopCenterView topCenterView = getCenterView(0);

        if (topCenterView != null) {
            topCenterView.setSubTitle(resId);
        }
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    /**
     * Nothing happens when no centre view is registered, because getCenterView returns null.
     */
    public void setTitle(String title) {
        TopCenterView topCenterView = getCenterView(0);

        if (topCenterView != null) {
            topCenterView.setTitle(title);
        }
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void setSubTitle(String title) {
        TopCenterView topCenterView = getCenterView(0);

        if (topCenterView != null) {
            topCenterView.setSubTitle(title);
        }
    }
}
