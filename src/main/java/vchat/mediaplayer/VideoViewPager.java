/*
 * Pager adapter that serves a fixed list of fragments by position and reports a count of zero when
 * the list is null.
 */
package vchat.mediaplayer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import vchat.common.base.view.BaseFragmentOlder;

public class VideoViewPager extends FragmentPagerAdapter {

    private List<BaseFragmentOlder> fragments;

    public VideoViewPager(@NonNull FragmentManager fm, List<BaseFragmentOlder> listFragment) {
        super(fm);
        // Stores the caller's list itself rather than a copy; getCount and getItem read it on each
        // call.
        fragments = listFragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
