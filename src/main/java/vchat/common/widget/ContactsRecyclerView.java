/*
 * RecyclerView that, on each ACTION_MOVE touch, reports getScrollY() and whether the list is at
 * its top to the ScrollListener set through setScrollListener. Without a listener it behaves as a
 * plain RecyclerView, except that it clears the disallow-intercept request after each touch event.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ContactsRecyclerView extends RecyclerView {

    public ContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static String TAG = ContactsRecyclerView.class.getName();

    private ScrollListener scrollListener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollListener != null) {
            int firstVisiblePosition = -1; //第一个完全可见的item对应position；
            // The layout manager must be a LinearLayoutManager or a subclass; any other manager
            // throws ClassCastException here, and a missing one causes a NullPointerException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            scrollListener.onScrolled(getScrollY());
            // The list counts as at its top when no child is attached (an empty list) or item 0 is
            // completely visible.
            if (getChildAt(0) == null || firstVisiblePosition == 0) {
                if (ev.getRawY() > 0) {
                    scrollListener.onScrollTopChanged(true);
                } else {
                    scrollListener.onScrollTopChanged(true);
                }
            } else {
                scrollListener.onScrollTopChanged(false);
            }
        }
        boolean result = super.onTouchEvent(ev);
        // Called after super has handled the event, so the parent chain may intercept later events
        // even if handling this one disallowed it.
        requestDisallowInterceptTouchEvent(false);
        return result;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
