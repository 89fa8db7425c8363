/*
 * A state-saving fragment pager adapter that gives each page fragment its position and a callback
 * to the enclosing gallery view when the page is created. It also reports every page as changed,
 * so any data edit rebuilds all pages.
 */
package vchat.common.widget.mediagallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

public class MgFragmentPagerAdapterCompat extends FragmentStatePagerItemAdapter {
    public MgFragmentPagerAdapterCompat(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Looks two levels up from the pager for a MediaGalleryView. In any other view hierarchy
        // the fragment gets no position and no callback.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if(container.getParent() != null){
            View view = (View) container.getParent().getParent();
            if(view != null && view instanceof MediaGalleryView && fragment instanceof BaseMgFragment){
                ((BaseMgFragment) fragment).setCurrentPosition(position);
                ((BaseMgFragment) fragment).setCallback((MediaGalleryView) view);
            }
        }

       return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which is how
        // inserts, removals and replacements in MediaGalleryView become visible.
        return PagerAdapter.POSITION_NONE;
    }
}
