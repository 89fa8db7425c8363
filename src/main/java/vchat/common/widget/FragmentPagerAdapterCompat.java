/*
 * FragmentPagerItemAdapter that remembers the fragment currently instantiated at each position, so
 * getFragment can return a live page. instantiateItem records the fragment and destroyItem forgets
 * it. getFragment returns null for any position that is not currently instantiated.
 */
package vchat.common.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FragmentPagerAdapterCompat extends FragmentPagerItemAdapter {
    /**
     * getCount() here runs after the superclass constructor has finished, so it already counts the
     * pages passed in; the value is only a capacity hint.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>(getCount());

    public FragmentPagerAdapterCompat(FragmentManager fm, FragmentPagerItems _pages) {
        super(fm, _pages);
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
