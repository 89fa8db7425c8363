/*
 * Tracks which page fragments are currently alive and gives each of them the current user. The map
 * is keyed by page position: instantiateItem adds a fragment and destroyItem removes it. setUser
 * stores the user and pushes it to every live page, and pages created later receive the stored
 * user as they are instantiated.
 */
package vchat.contacts.detailv2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vchat.common.greendao.user.User;
import vchat.contacts.detailv2.components.IComponentCommunicate;
import vchat.square.fragment.UserDynamicListFragment;

public class ContactsDetailFragmentPagerAdapter extends FragmentPagerItemAdapter {

    private User currentUser;
    private SparseArray<Fragment> fragments;

    public ContactsDetailFragmentPagerAdapter(FragmentManager fragmentManager, FragmentPagerItems pages) {
        super(fragmentManager, pages);
        // Sized from getCount, which the super constructor makes available; pages absent from the
        // array read back as null.
        fragments = new SparseArray<>(getCount());
    }

    private void bindUserToFragment(Fragment fragment) {
        // With no user yet, nothing is bound; setUser later reaches every page alive at that time.
        if (currentUser != null) {
            if (fragment instanceof IComponentCommunicate) {
                ((IComponentCommunicate) fragment).updateUser2(currentUser);
            }

            if (fragment instanceof UserDynamicListFragment) {
                ((UserDynamicListFragment) fragment).setUser(currentUser);
            }
        }
    }


    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void setUser(User user) {
        currentUser = user;
        // Every position is visited, and pages not instantiated yield null, which both instanceof
        // checks reject, so they are skipped.
        for (int i = 0; i < getCount(); i++) {
            bindUserToFragment(getFragment(i));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry stops setUser from updating a fragment the pager has let go.
        fragments.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        // Binding here covers pages created or re-attached after setUser ran.
        bindUserToFragment(fragment);
        return fragment;
    }
}
