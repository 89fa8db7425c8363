/*
 * A RelativeLayout that inflates view_banner into itself and shows one remote image in its
 * banner_image view. Every constructor ends in the three-argument one, so the layout is inflated
 * and bannerImage is set before any setter runs.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.kevin.core.imageloader.FaceImageView;

import vchat.contacts.R;

public class BannerView extends RelativeLayout {
    FaceImageView bannerImage;

    public BannerView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        View rootView = factory.inflate(R.layout.view_banner, this);
        bannerImage = rootView.findViewById(R.id.banner_image);
    }

    /**
     * Sets the placeholder before the URL so it is in place while the image loads.
     */
    public void setBannerImage(@DrawableRes int placeholder, String url) {
        bannerImage.setPlaceholderRes(placeholder);
        bannerImage.setImageUrl(url);
    }

    /**
     * Keeps whatever placeholder is already set.
     */
    public void setBannerUrl(String bannerUrl) {
        bannerImage.setImageUrl(bannerUrl);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
