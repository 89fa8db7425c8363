/*
 * Shows one gift category as swipeable pages of eight gifts, each page a GiftChildPageFragment,
 * with a row of dot tabs marking the current page. The category comes from the gifts_tab_id
 * argument: -1 means the gift package and is loaded with getGiftPackage, and any other id is
 * loaded with getGifts. The presenter answers through onGetGiftsSuccess, which builds the pages,
 * or through onNoGifts and onNoGiftPackage. Child pages report taps through itemClick, which maps
 * each tap to a gift in the full list and passes it up to the enclosing gift fragment.
 */
package vchat.faceme.message.view.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kevin.core.utils.DensityUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import vchat.common.entity.GiftBean;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.faceme.message.R;
import vchat.faceme.message.room.LiveRoomGiftFragment;

public class GiftCategoryFragment extends ForegroundFragment<GiftCategoryContract.Presenter> implements GiftCategoryContract.View {

    ViewPager mViewPager;
    SmartTabLayout mSmartTabLayout;
    ConstraintLayout mEmptyLayout;

    ArrayList<GiftBean> mGifts;

    /**
     * Category id read from the arguments. -1 selects the gift package, and the id is passed on to
     * every page and, as a flag, to the parent in itemClick.
     */
    int mId = 0;
    FragmentPagerAdapterCompat mAdapter;

    /**
     * Dot tab views keyed by page index, filled in as SmartTabLayout creates each tab so that
     * resetTab can recolour them.
     */
    private SparseArray<View> mTabViewList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_category;
    }

    @Override
    protected void init(View root) {
        mId = getArguments().getInt("gifts_tab_id",0);
        mViewPager = (ViewPager) root.findViewById(R.id.category_viewpager);
        mSmartTabLayout = (SmartTabLayout) root.findViewById(R.id.category_viewpagertab);
        mEmptyLayout = (ConstraintLayout) root.findViewById(R.id.empty_layout);
        if(mId == -1){
            mPresenter.getGiftPackage();
        }else{
            mPresenter.getGifts(mId);
        }
    }

    /**
     * positon is an absolute index into mGifts, which child pages compute as page*8 plus their own
     * position. It must match the page size used in setViewPager. The second argument tells the
     * parent whether the gift came from the package.
     */
    public void itemClick(int positon){
        Fragment fragment = getParentFragment();
        if(fragment != null && fragment instanceof GiftFragment){
            ((GiftFragment)fragment).notifyAllPage(mGifts.get(positon),mId == -1);
        }else if(fragment != null && fragment instanceof LiveRoomGiftFragment){
            ((LiveRoomGiftFragment)fragment).notifyAllPage(mGifts.get(positon),mId == -1);
        }
    }

    @Override
    public void onGetGiftsSuccess(@NonNull ArrayList<GiftBean> gifts) {
        mGifts = gifts;
        setViewPager();
    }

    @Override public void onNoGifts() {
    }

    /**
     * Only the package case shows the empty layout; onNoGifts leaves the view as it is.
     */
    @Override public void onNoGiftPackage() {
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected GiftCategoryPresenter createPresenter() {
        return new GiftCategoryPresenter();
    }

    /**
     * Makes the selected page's dot white and all others gray. Keys are page indexes 0..n-1, so
     * the loop index is also the SparseArray key.
     */
    private void resetTab(int position) {
        int count = mTabViewList.size();
        for (int i = 0; i < count; i++) {
            View view = mTabViewList.get(i);
            if (view != null) {
                if (i == position) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
                } else {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_40ccc_bg));
                }
            }
        }
    }

    private void setViewPager() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        if(mGifts != null){
            // eight gifts per page
            int number = mGifts.size()/8 + (mGifts.size()%8 > 0 ? 1:0);
            for(int i = 0; i< number ; i++){
                ArrayList temp = new ArrayList();
                // The end of the slice is clamped to the list size, so with 17 gifts page 2 takes
                // subList(16, 17), a single gift.
                int b = i*8 + 8 > mGifts.size() ? mGifts.size():i*8 + 8;
                // Each page gets its own ArrayList holding its slice, along with its page index
                // and the category id.
                temp.addAll(mGifts.subList(i*8,b));
                Bundle bundle = new Bundle();
                bundle.putInt("gift_page",i);
                bundle.putInt("gifts_tab_id",mId);
                bundle.putParcelableArrayList("gifts",temp);
                creator.add("",GiftChildPageFragment.class,bundle);
            }

        mTabViewList = new SparseArray<>(number);
        mAdapter =  new FragmentPagerAdapterCompat(getChildFragmentManager(),creator.create());

            // Each tab is a 4dp dot with 4dp side margins. Only the first starts white, matching
            // the pager's starting page.
            mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
                    View view = new View(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 4), DensityUtil.dp2px(getContext(), 4));
                    lp.leftMargin = DensityUtil.dp2px(getContext(), 4);
                    lp.rightMargin = DensityUtil.dp2px(getContext(), 4);
                    view.setLayoutParams(lp);
                    mTabViewList.put(position, view);
                    if (position == 0) {
                        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
                    } else {
                        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_40ccc_bg));
                    }
                    return view;
                });
            mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
                @Override
                public void onPageSelected(int position) {
                    resetTab(position);
                }
                @Override
                public void onPageScrollStateChanged(int state) { }
            });
            mViewPager.setAdapter(mAdapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
        // Only the package tab shows the empty layout for a missing or empty list. An empty
        // regular category gets zero pages and no empty view.
        if(mId == -1){
            if(mGifts == null || mGifts.size() <= 0)
                mEmptyLayout.setVisibility(View.VISIBLE);
        }

    }
}
