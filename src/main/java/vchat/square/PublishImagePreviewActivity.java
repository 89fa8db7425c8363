/*
 * Shows a full-screen pager over the image paths passed in "key_image_list", starting at
 * "key_select_item_index". The title reads "position/total" and follows the page. The delete
 * button removes the shown path from the list. The toolbar back, the system back, and deleting the
 * last image each return RESULT_OK with the remaining list under "key_image_list".
 */
package vchat.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;

import vchat.common.mvp.ForegroundActivity;
import vchat.square.adapter.ImagePreviewPagerAdapter;
import vchat.square.adapter.OnPageChangeListenerAdapter;

public class PublishImagePreviewActivity extends ForegroundActivity {

    private ViewPager viewPager;
    private ImagePreviewPagerAdapter pagerAdapter;
    private ArrayList<String> imagePaths;
    private int selectedIndex;
    private FaceToolbar toolbar;

    /**
     * Example: three paths with index 2 shown. Removing it gives newIndex = min(2, 3 - 2) = 1 and
     * the title "2/2". Deleting at index 0 keeps index 0. With one path left, the list is cleared
     * and the screen closes, returning an empty list.
     */
    private void deleteCurrentImage() {
        int selectItem = viewPager.getCurrentItem();
        int itemsSize = imagePaths.size();
        if (itemsSize <= 1) { // 删除整组
            imagePaths.clear();
            returnResult(true);
        } else { // 删除其中的一项
            imagePaths.remove(selectItem);
            int newIndex = Math.min(selectItem, itemsSize - 2);
            // Setting the adapter again makes the pager rebuild its pages, so the removed image no
            // longer shows.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(newIndex);
            toolbar.setTitle((newIndex + 1) + "/" + imagePaths.size());
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftImage(R.mipmap.nav_ic_back_white);
        // Returns the current list and finishes, so deletions count even when leaving by the
        // arrow.
        toolbar.leftClick(view -> returnResult(true));
        toolbar.setTitleColor(R.color.white);
        toolbar.setRightImage1(R.mipmap.image_preview_delete);
        toolbar.getRightImage2().setVisibility(View.GONE);
        toolbar.rightImage1Click(view -> deleteCurrentImage());
        toolbar.setTitle((selectedIndex + 1) + "/" + imagePaths.size());
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ImagePreviewPagerAdapter(imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(selectedIndex);
        viewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Titles are 1-based, so page 0 of 4 reads "1/4".
                toolbar.setTitle((position + 1) + "/" + imagePaths.size());
            }
        });
    }

    /**
     * 保存选中的结果并返回
     */
    private void returnResult(boolean close) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("key_image_list", imagePaths);
        setResult(RESULT_OK, intent);
        if (close) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_gallery;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        imagePaths = intent.getStringArrayListExtra("key_image_list");
        selectedIndex = intent.getIntExtra("key_select_item_index", 0);

        // The extras are read first because the toolbar title already needs selectedIndex and
        // imagePaths.size().
        initToolbar();
        initViewPager();
    }

    @Override
    public void onBackPressed() {
        // The result is set without finishing, so that super.onBackPressed can close the screen
        // with it attached.
        returnResult(false);
        super.onBackPressed();
    }
}
