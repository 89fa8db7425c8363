/*
 * Static entry point for image loading. initWithConfig creates a Fresco-backed ImageImp once and
 * records thumbnail sizes of one third of the screen, which FaceImageView reads as its default
 * resize size. loadImage and loadBitmap pass straight to that implementation, so init must run
 * first. It also holds a shared, replaceable URI interceptor that FaceImageView falls back to when
 * a view has none of its own.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;

public final class FaceImage {
    private static ImageImp imageImp;
    /**
     * The default interceptor treats a string with no scheme as a local path. For example,
     * "/sdcard/a.jpg" becomes a file URI, while an http URL passes through unchanged.
     */
    private static FaceUriInterceptor uriInterceptor = new FaceUriInterceptor() {
        @Override
        public String intercept(FaceImageView imageView, String url) {

            final String scheme = Uri.parse(url).getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return Uri.fromFile(new File(url)).toString();
            }
            return url;
        }
    };

    /**
     * These stay 0 until initWithConfig runs, and FaceImageView skips resizing when either one is
     * 0.
     */
    static int thumbWidth, thumbHeight;

    public static FaceUriInterceptor getUriInterceptor() {
        return uriInterceptor;
    }

    public static void init(Context context) {
        initWithConfig(context, null);
    }

    public static void initWithConfig(Context context, Object config) {
        // Later calls are ignored, so the first context and config are the ones used.
        if (imageImp == null) {
            imageImp = new FrescoImp();
            imageImp.init(context, config);

            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            // For example, a 1080x1920 screen gives a 360x640 thumbnail size.
            thumbWidth = metrics.widthPixels / 3;
            thumbHeight = metrics.heightPixels / 3;
        }
    }

    public static void loadImage(String url, int width, int height, FaceImageCallback callback) {
        // imageImp is null until init or initWithConfig has run.
        imageImp.loadBitmap(url, width, height, callback);
    }

    public static void setUriInterceptor(FaceUriInterceptor interceptor) {
        uriInterceptor = interceptor;
    }

    public static void loadBitmap(String url, FaceImageCallback callback) {
        imageImp.loadBitmap(url, callback);
    }
}
