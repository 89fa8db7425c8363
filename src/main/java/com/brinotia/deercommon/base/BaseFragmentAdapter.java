/*
 * Pager adapter backed by a mutable list of fragments and an optional title array; fragments are
 * appended with add and titles can be swapped at any time.
 */
package com.brinotia.deercommon.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    protected List<Fragment> mFragmentList;

    /**
     * 页面标题
     */
    protected String[] mTitles;


    public BaseFragmentAdapter(FragmentManager supportFragmentManager) {
        this(supportFragmentManager, null, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        // A null list becomes an empty list, so isEmpty stays false unless a subclass nulls
        // mFragmentList.
        mFragmentList = list == null ? new ArrayList<>() : list;
        mTitles = titles;
    }

    public void add(Fragment fragment) {
        if (isEmpty()) {
            mFragmentList = new ArrayList<>();
        }
        mFragmentList.add(fragment);
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return isEmpty() ? null : mFragmentList.get(position);
    }

    /**
     * Tests only for a null list, not for zero size.
     */
    public boolean isEmpty() {
        return mFragmentList == null;
    }

    public void setTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: with three titles, position 3 or above yields null instead of
        // throwing.
        return mTitles == null || position >= mTitles.length ? null : mTitles[position];
    }


}
