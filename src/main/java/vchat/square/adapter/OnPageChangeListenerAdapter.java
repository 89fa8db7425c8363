/*
 * Gives empty bodies for all three ViewPager page callbacks, so a listener that needs only page
 * selection overrides just that method.
 */
package vchat.square.adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener that does nothing; override only the callbacks needed.
 */
public class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
