/*
 * Lazily created singleton that forwards image loads to FaceImageView, optionally applying a
 * circular placeholder or a round-rect setting before the URL is set.
 */
package vchat.common.util;

import android.graphics.drawable.Drawable;

import com.kevin.core.imageloader.FaceImageView;

public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    /**
     * Double-checked locking creates the instance once; the class lock is taken only while
     * instance is still null.
     */
    public static ImageLoaderUtil getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtil();
                }
            }
        }
        return instance;
    }

    public void loadImage(String url, FaceImageView imageView) {
        imageView.setImageUrl(url);
    }

    public void loadImageWithPlaceholder(String url, FaceImageView imageView, Drawable placeholder) {
        imageView.setPlaceholderDrawable(placeholder);
        // Besides setting the placeholder, this variant also switches the view to circular
        // display.
        imageView.setAsCircle();
        imageView.setImageUrl(url);
    }

    public void loadImageWithResource(String url, FaceImageView imageView, int placeHolder) {
        imageView.setRoundRect(placeHolder);
        imageView.setImageUrl(url);
    }

}
