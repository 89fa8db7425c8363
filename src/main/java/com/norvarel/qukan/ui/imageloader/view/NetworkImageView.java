package com.norvarel.qukan.ui.imageloader.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kevin.core.imageloader.FaceImageView;

/**
 * ImageView base of the kit's picture views (BubbleImageView, the dialog builders' image).
 */
public class NetworkImageView extends AppCompatImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the picture at url once it has been fetched into the image cache. */
    public void setImage(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        FaceImageView.downloadImage(getContext(), url, new FaceImageView.IImageDownloadListener() {
            @Override
            public void onSuccess(String path) {
                if (path != null) {
                    setImageBitmap(BitmapFactory.decodeFile(path));
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
