/*
 * A ViewPager whose swipe paging can be switched off with setPagingEnabled; paging starts enabled.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Description: 禁止ViewPager滚动
 */
public class LoginViewPager extends androidx.viewpager.widget.ViewPager {

    private boolean pagingEnabled;

    public LoginViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is disabled, both touch methods return false without calling super, so
        // touches are neither intercepted nor consumed and reach the pages' children. Page changes
        // made in code are not affected.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
