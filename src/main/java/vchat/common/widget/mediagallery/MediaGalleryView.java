/*
 * Shows a swipeable gallery of pictures and videos, one fragment per page, with a row of small
 * dots when there is more than one item. setData keeps the list and, if it is non-null, builds one
 * fragment entry per item, attaches a state-saving pager adapter and links the dot tabs to the
 * pager. addItem, removeItem and replaceItem then edit the fragment entries and the list at the
 * same index and rebuild the dots. A tap forwarded from a page opens a full-screen gallery
 * activity only in preview mode. setIsPreviewMode must come before setData for the flag to reach
 * the fragments, and setRatio before layout.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.entity.MediaGalleryInfo;

public class MediaGalleryView extends LinearLayout implements BaseMgFragment.IBaseMg {


    RelativeLayout rootLayout;
    MediaGalleryViewPager viewPager;
    SmartTabLayout tabLayout;
    MgFragmentPagerAdapterCompat pagerAdapter;
    FragmentPagerItems.Creator itemsCreator;
    /**
     * Dot views keyed by page position, filled as the tab layout creates each custom tab; a new
     * empty array is made on each setData.
     */
    private SparseArray<View> tabViews;
    FragmentPagerItems pagerItems;

    /**
     * Held by reference, not copied, so the edit methods change the caller's list, and the whole
     * list is passed on when a tap launches the gallery activity.
     */
    ArrayList<MediaGalleryInfo> mediaList = null;
    /**
     * Height-to-width factor used in onMeasure; 0 leaves the parent's height spec as it is.
     */
    private float ratio = 0;
    /**
     * Copied into each fragment's arguments under key_mode when its entry is built, and read again
     * on every tap.
     */
    private boolean previewMode = true;

    public MediaGalleryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MediaGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Requires mediaList to be non-null. Each item gets an empty title and arguments holding the
     * item and the preview flag, and isVideo picks the video or picture fragment. The dot row is
     * hidden for zero or one item, so a list of 1 shows no dots.
     */
    private void initPagerItems() {
        itemsCreator = FragmentPagerItems.with(getContext());
        int size = mediaList.size();
        for (int i = 0; i < size; i++) {
            MediaGalleryInfo info = mediaList.get(i);
            Bundle args = new Bundle();
            args.putParcelable("media_gallery_info", info);
            args.putBoolean("key_mode", previewMode);
            if (info.isVideo()) {
                itemsCreator.add("", MGVideoFragment.class, args);
            } else {
                itemsCreator.add("", MGPicFragment.class, args);
            }
        }

        tabViews = new SparseArray<>(size);
        if (mediaList.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }


    private void initViews() {
        // Inflates with this view as the parent, so the returned root is this LinearLayout and the
        // ids are found among its children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_mediagallery, this);

        viewPager = root.findViewById(R.id.viewpager);
        tabLayout = root.findViewById(R.id.viewpagertab);
        rootLayout = root.findViewById(R.id.mg_root);
    }

    /**
     * Walks keys 0 to size-1 of the sparse array and recolours each stored dot: white for the
     * selected position and gray for the rest. Positions with no stored dot are skipped.
     */
    private void updateIndicator(int position) {
        int size = tabViews.size();
        for (int i = 0; i < size; i++) {
            View view = tabViews.get(i);
            if (view != null) {
                if (i == position) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
                } else {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_bg));
                }
            }
        }
    }

    /**
     * Order matters: the items must exist before the adapter is made. The custom tab provider and
     * the listener must be set before tabLayout.setViewPager, because that call creates the tabs
     * through the provider, once per page.
     */
    private void setViewPager(FragmentManager fragmentManager) {
        initPagerItems();
        pagerItems = itemsCreator.create();
        pagerAdapter = new MgFragmentPagerAdapterCompat(fragmentManager, pagerItems);
        tabLayout.setCustomTabView((container, position, adapter) -> {
            // Each tab is a bare 6dp square with 4.5dp side margins. Its look comes only from the
            // circle background: white for page 0, which starts selected, and gray otherwise.
            View indicator = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(getContext(), 6f),
                    DensityUtil.dp2px(getContext(), 6f));
            lp.leftMargin = DensityUtil.dp2px(getContext(), 4.5f);
            lp.rightMargin = DensityUtil.dp2px(getContext(), 4.5f);
            indicator.setLayoutParams(lp);
            // Kept so that updateIndicator can recolour this dot when the page changes.
            tabViews.put(position, indicator);
            if (position == 0) {
                indicator.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
            } else {
                indicator.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_bg));
            }
            return indicator;
        });
        // Only page selection matters; the scroll callbacks are left empty.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * With a null list nothing is built, so pagerItems and pagerAdapter stay unset.
     */
    public void setData(ArrayList<MediaGalleryInfo> resPathList, FragmentManager fragmentManager) {
        mediaList = resPathList;
        if (mediaList != null) {
            setViewPager(fragmentManager);
        }
    }

    /**
     * The adapter sets this view as each page fragment's callback. In preview mode a tap launches
     * the gallery activity with the whole list and the tapped index and returns true to mark it
     * handled; otherwise it returns false.
     */
    @Override
    public boolean onItemClick(int pos) {
        if (previewMode) {
            MediaGalleryActivity.launch(getContext(), mediaList, pos);
            return true;
        }
        return false;
    }

    /**
     * Inserts the fragment entry and the item at the same index so that pages and mediaList stay
     * aligned; position must lie in 0..size. notifyDataSetChanged rebuilds every page because the
     * adapter reports all pages as changed. setViewPager then remakes the dots, and the pager
     * jumps back to page 0.
     */
    public void addItem(int position, MediaGalleryInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("media_gallery_info", info);
        args.putBoolean("key_mode", previewMode);
        if (info.isVideo()) {
            pagerItems.add(position, FragmentPagerItem.of("", MGVideoFragment.class, args));
        } else {
            pagerItems.add(position, FragmentPagerItem.of("", MGPicFragment.class, args));
        }
        mediaList.add(position, info);
        pagerAdapter.notifyDataSetChanged();
        // Rebuilding the tabs calls the custom tab provider again, which stores a new dot for each
        // position in tabViews.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        if (mediaList.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes at the same index from both lists. If this drops the list to one item, the dots are
     * hidden.
     */
    public void removeItem(int position) {
        pagerItems.remove(position);
        mediaList.remove(position);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        if (mediaList.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the entry in place. The count does not change, so the dot row's visibility is left
     * alone.
     */
    public void replaceItem(int position, MediaGalleryInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("media_gallery_info", info);
        args.putBoolean("key_mode", previewMode);
        if (info.isVideo()) {
            pagerItems.set(position, FragmentPagerItem.of("", MGVideoFragment.class, args));
        } else {
            pagerItems.set(position, FragmentPagerItem.of("", MGPicFragment.class, args));
        }
        mediaList.set(position, info);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d("kevin_media", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("kevin_media", "onDetachedFromWindow");
    }

    /**
     * A nonzero ratio forces the height to exactly width × ratio; for example, a width of 1080px
     * and a ratio of 0.75 give 810px. A ratio of 0 keeps the incoming height spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        heightMeasureSpec = (ratio != 0) ?
                MeasureSpec.makeMeasureSpec((int) (measureWidth * ratio), MeasureSpec.EXACTLY) :
                heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCurrentItem(int position) {
        if (viewPager != null)
            viewPager.setCurrentItem(position);
    }

    public void setIsPreviewMode(boolean isPreview) {
        this.previewMode = isPreview;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
