/*
 * Shows one gallery image, either as a tappable preview thumbnail or as a zoomable full view that
 * closes its activity on tap. init first picks the image URL: the thumbnail from mediaInfo, unless
 * the status is 1 or 3, in which case a bundled mipmap chosen by the current user's sex replaces
 * it. previewMode then decides which of the two image views is made visible and wired.
 */
package vchat.common.widget.mediagallery;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.FacePhotoView;
import com.kevin.core.imageloader.OnImageLoadedListener;

import vchat.common.R;
import vchat.common.manager.UserManager;

public class MGPicFragment extends BaseMgFragment {

    // image preview
    FaceImageView imageView;
    /**
     * Becomes true when the preview image reports it was set and false again on failure; clicks
     * are forwarded only while it is true.
     */
    boolean imageLoaded = false;
    // gallery
    FacePhotoView photoView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg_pic;
    }

    @Override
    protected void init(View mView) {
        super.init(mView);
        imageView = mView.findViewById(R.id.face_image_view);
        photoView = mView.findViewById(R.id.face_photo_view);
        String thumbnailUrl = mediaInfo.getThumbnail();
        if (1 == mediaInfo.getStatus() && getActivity() != null) {
            // A known user whose sex is not 2 gets the male art; no user, or sex 2, gets the
            // female art.
            if (UserManager.getInstance().getUser() != null && 2 != UserManager.getInstance().getUser().getSex()) {
                thumbnailUrl = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_male;
            } else {
                thumbnailUrl = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_female;
            }
        } else if (3 == mediaInfo.getStatus() && getActivity() != null) {
            if (UserManager.getInstance().getUser() != null && 2 != UserManager.getInstance().getUser().getSex()) {
                thumbnailUrl = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_male_fail;
            } else {
                thumbnailUrl = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_female_fail;
            }
        }
        if (previewMode) {
            imageView.setVisibility(View.VISIBLE);
            // Light grey placeholder shown until loading finishes.
            imageView.setPlaceholderDrawable(new ColorDrawable(0xfff5f5f5));
            imageView.setOnImageLoadedListener(new OnImageLoadedListener() {
                @Override
                public void onImageFail(Throwable t) {
                    imageLoaded = false;
                }

                @Override
                public void onImageSet(int width, int height) {
                    imageLoaded = true;
                }
            });
            imageView.setImageUrl(thumbnailUrl);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come before the thumbnail has loaded, or when no callback is set,
                    // are ignored.
                    if (imageLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });
        } else {
            photoView.setVisibility(View.VISIBLE);
            String url = thumbnailUrl;
            photoView.loadImage(url);
            // In the full view any tap on the photo finishes the hosting activity.
            photoView.setOnPhotoTapListener(new FacePhotoView.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(FacePhotoView faceImageView) {
                    Activity activity = getActivity();
                    if (activity != null) activity.finish();
                }
            });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
