/*
 * Creates each page on demand as a FacePhotoView that loads one path, and uses that view itself as
 * the page key. isViewFromObject is therefore an identity check, and destroyItem removes the same
 * view.
 */
package vchat.square.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kevin.core.imageloader.FacePhotoView;

import java.util.List;

/**
 * One zoomable page per image path. The list is shared with the caller, so removals there show
 * after the adapter is set again.
 */
public class ImagePreviewPagerAdapter extends PagerAdapter {

    private final List<String> imagePaths;

    public ImagePreviewPagerAdapter(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FacePhotoView photoView = new FacePhotoView(container.getContext(), null);
        photoView.loadImage(imagePaths.get(position));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so notifyDataSetChanged rebuilds them all and a removed
        // path leaves no stale page behind.
        return POSITION_NONE;
    }
}
