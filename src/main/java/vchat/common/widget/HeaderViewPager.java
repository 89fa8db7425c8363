/*
 * ViewPager for pages that contain their own scrolling views, working together with a
 * ScrollListener. It tracks the current StartFragment from the adapter, updating it on page
 * selection and on a first touch. On move events it reports that fragment's isAutoStart through
 * onScrollBottomChanged, and a page change reports false. Interception is refused when the current
 * fragment's shouldStart is true or a move is more vertical than horizontal, so vertical drags
 * stay with the page. Each dispatched event first clears any disallow-intercept request.
 */
package vchat.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vchat.common.base.view.StartFragment;

/**
 * 解决滑动冲突问题的ViewPager，注意这里不是复写ScrollView ViewPager,而是ViewPager的里面嵌套控件有需要滑动的View的时候
 */
@Deprecated
public class HeaderViewPager extends ViewPager {
   public static class HeadViewPagerAdapter extends FragmentPagerAdapter {
        private List<StartFragment> fragments;
        /**
         * Filled by instantiateItem; getFragment returns null for positions that have not been
         * instantiated yet.
         */
        private Map<Integer, StartFragment> fragmentMap = new HashMap<>();

        protected HeadViewPagerAdapter() {
            super(null);
        }

        public StartFragment getFragment(int position) {
            return fragmentMap.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as having no pages.
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            StartFragment fragment = (StartFragment) super.instantiateItem(container, position);
            fragmentMap.put(position, fragment);
            return fragment;
        }
    }

    private int lastX;
    private int lastY;


    private HeadViewPagerAdapter adapter;

    private StartFragment currentFragment;
    private ScrollListener scrollListener;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Scroller(getContext());
        initPageListener();
    }

    private void initPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (scrollListener != null) {
                    scrollListener.onScrollBottomChanged(false);
                }
                // Reads the fragment map, which gives null until the selected page has been
                // instantiated.
                currentFragment = adapter.getFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before every dispatch, so a child's earlier request to block parent interception
        // does not carry over to later events.
        requestDisallowInterceptTouchEvent(false); //需要清除并解除父类的拦截
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // super is still called first so the ViewPager's own drag tracking sees every event, even
        // when its result is overridden below.
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (currentFragment != null && currentFragment.shouldStart()) {
            intercept = false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;
                // Deltas are measured in raw screen coordinates between consecutive events, not
                // from the down point; a move from (100,200) to (104,215) gives deltaX 4 and
                // deltaY 15, so the pager does not intercept.
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);

                lastX = x;
                lastY = y;
                // On a tie, the result from super stands.
                if (deltaX < deltaY) {
                    intercept = false;
                }
                if (scrollListener != null && currentFragment != null) {
                    scrollListener.onScrollBottomChanged(currentFragment.isAutoStart());
                }

                break;
            default:
                break;
        }
        return intercept;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentFragment == null) {
            if (adapter == null) {
                return super.onTouchEvent(event);
            } else {
                // Falls back to the fragment at page 0 when no page has been selected yet.
                currentFragment = adapter.getFragment(0);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (scrollListener != null) {
                scrollListener.onScrollBottomChanged(currentFragment.isAutoStart());
            }
        }
        return super.onTouchEvent(event);
    }



    /**
     * Use this overload rather than ViewPager's, because only this one stores the adapter that
     * onPageSelected and onTouchEvent read.
     */
    public void setAdapter(@Nullable HeadViewPagerAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
