/*
 * Base for a tabbed page where a SmartTabLayout drives an RtlViewPager of child fragments.
 * Subclasses supply the tab titles, the page class and optional arguments for each index. init
 * builds the first set of pages, and addTabs can append more later. A custom tab view plus
 * resetTab restyle the selected tab. Clicks and swipes are reported through two hooks,
 * onTabClicked and onPageChanged. A click sets pendingPageIndex, so the page selection that
 * follows it does not also fire onPageChanged.
 */
package vchat.contacts.recommended;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.TabChildFragment;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.common.widget.rtlviewpager.RtlViewPager;
import vchat.contacts.R;

public abstract class RcmdBaseFragment<P extends ForegroundPresenter<?>> extends TabChildFragment<P> {
    /**
     * Built once in init from pagerItemsCreator; addTabs keeps adding items to the same creator
     * and then reattaches this adapter.
     */
    FragmentPagerAdapterCompat pagerAdapter;
    FragmentPagerItems.Creator pagerItemsCreator;
    protected RtlViewPager viewPager;
    protected SmartTabLayout tabLayout;
    /**
     * Titles of every tab in index order; addTabs replaces this with a longer array, and resetTab
     * and the tab view provider index into it.
     */
    String[] tabTitles;

    // set when a tab is clicked, so the following page selection is not reported as a swipe
    private Integer pendingPageIndex = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baserecommend;
    }

    @Override
    protected void init(View view) {
        // Binds the views before anything else, because the tab provider and the listeners below
        // use viewPager and tabLayout.
        viewPager = (RtlViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) view.findViewById(R.id.viewpagertab);
        pagerItemsCreator = FragmentPagerItems.with(getContext());

        // May be null; the pager then starts with no pages, and tabs arrive later through addTabs.
        String[] titles = this.getTabTitles();
        this.tabTitles = titles;
        if (titles != null) {
            int i = 0;
            for (String title : titles) {
                // The subclass hook is asked for the arguments by index, and that index is also
                // the one passed to getPageClass, so titles, classes and arguments line up
                // position by position.
                if (this.getPageArguments(i) != null) {
                    pagerItemsCreator.add(title, this.getPageClass(i), this.getPageArguments(i));
                } else {
                    pagerItemsCreator.add(title, this.getPageClass(i));
                }
                i++;
            }
        }

        pagerAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(), pagerItemsCreator.create());
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
                View contentView = LayoutInflater.from(RcmdBaseFragment.this.getContext()).inflate(R.layout.view_rcmdtab, parent, false);
                AppCompatTextView tabText = (AppCompatTextView) contentView.findViewById(R.id.tabText);
                tabText.setText(tabTitles[position]);
                // Only position 0 is drawn in the selected style at creation, matching the pager's
                // first page; resetTab restyles tabs after that.
                if (position == 0) {
                    tabText.setTextColor(0xFF212121);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    tabText.getPaint().setFakeBoldText(true);
                } else {
                    tabText.setTextColor(0xFF666666);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                return contentView;
            }
        });
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int index) {
                // Tapping the tab already shown does nothing, so neither the hook nor the swipe
                // suppression is triggered.
                if (viewPager.getCurrentItem() != index) {
                    pendingPageIndex = index;
                    RcmdBaseFragment.this.onTabClicked(index);
                }
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Restyling runs for every selection, whether it came from a tap or a swipe.
                resetTab(i);
                if (pendingPageIndex != null) {
                    pendingPageIndex = null;
                } else {
                    onPageChanged(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter must be set on the pager before setViewPager, which reads the pages from it
        // to build the tabs.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns null if called before init has created the adapter.
     */
    protected Fragment getPageFragment(int index) {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(index);
        }
        return null;
    }

    protected abstract Class<? extends Fragment> getPageClass(int index);

    /**
     * Default gives no arguments, so pages are added without a Bundle.
     */
    protected Bundle getPageArguments(int index) {
        return null;
    }

    protected abstract String[] getTabTitles();

    /**
     * Appends new tabs after the existing ones and requires strings to be non-null. For example,
     * old titles ["A"] and new ["B","C"] give ["A","B","C"], and the new pages are created with
     * indices 1 and 2.
     */
    protected void addTabs(String[] strings) {
        int oldLength = 0;
        if (this.tabTitles != null) {
            oldLength = this.tabTitles.length;
        }

        String[] titles = new String[oldLength + strings.length];
        for (int i = 0; i < titles.length; i++) {
            if (i < oldLength) {
                titles[i] = this.tabTitles[i];
            } else {
                titles[i] = strings[i - oldLength];
            }
        }
        // tabTitles is replaced before the page loop, so getPageArguments and the tab provider can
        // already read the new titles by index.
        this.tabTitles = titles;

        int len = oldLength;
        for (String title : strings) {
            if (this.getPageArguments(len) != null) {
                pagerItemsCreator.add(title, this.getPageClass(len), this.getPageArguments(len));
            } else {
                pagerItemsCreator.add(title, this.getPageClass(len));
            }
            len++;
        }
        // Reattaches the adapter and rebinds the tab strip so the pager and the tab row are set up
        // again after the additions.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Requires tabTitles to be set; an index outside 0..length-1 leaves every tab in the
     * unselected style. Unlike the creation path, the else branch also clears bold so a previously
     * selected tab goes back to normal.
     */
    protected void resetTab(int index) {
        int len = this.tabTitles.length;
        for (int i = 0; i < len; i++) {
            // The tab view is cast straight to AppCompatTextView, and null tabs are skipped.
            AppCompatTextView tabText = (AppCompatTextView) tabLayout.getTabAt(i);
            if (tabText == null) {
                continue;
            }
            if (i == index) {
                tabText.setTextColor(0xFF212121);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                tabText.getPaint().setFakeBoldText(true);
            } else {
                tabText.setTextColor(0xFF666666);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabText.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Hook for page selections not caused by a tab tap, such as swipes; it is empty by default.
     */
    protected void onPageChanged(int index) {
    }

    /**
     * Hook called only when the tapped tab differs from the current page; it is empty by default.
     */
    protected void onTabClicked(int index) {
    }
}
