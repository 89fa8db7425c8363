/*
 * Delays onLazyLoad until the activity is created, the user-visible hint is true, and the parent,
 * if there is one, is a visible LazyLoadFragment. Loading happens at most once per instance. After
 * a load, child LazyLoadFragments that are marked visible are checked again, because they could
 * not load while this parent was hidden. Both onActivityCreated and setUserVisibleHint call
 * tryLoad, so the load happens on whichever of the two completes the conditions.
 */
package vchat.common.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinotia.deercommon.base.BaseFragment;
import com.brinotia.deercommon.basemvp.BasePresenter;

import java.util.List;

public abstract class LazyLoadFragment<T extends BasePresenter> extends BaseFragment<T> {

    private boolean activityCreated;
    private boolean userVisible;
    private boolean loaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLoad();
    }

    protected void onLazyLoad() {
    }

    private void notifyChildFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment f = (LazyLoadFragment) fragment;
                if (f.userVisible) {
                    f.tryLoad();
                }
            }
        }
    }

    /**
     * True with no parent. A parent that is not a LazyLoadFragment gives false, so children of
     * such fragments never load through tryLoad.
     */
    private boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        return parentFragment == null || parentFragment instanceof LazyLoadFragment
                && ((LazyLoadFragment) parentFragment).userVisible;
    }

    /**
     * loaded is set after onLazyLoad and never reset, so hiding and showing the fragment again
     * does not reload it.
     */
    public void tryLoad() {
        if (activityCreated && userVisible && isParentVisible() && !loaded) {
            onLazyLoad();
            loaded = true;
            notifyChildFragments();
        }
    }

}
