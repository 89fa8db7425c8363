package com.norvarel.framework.core.utils;

import android.graphics.Bitmap;

public class ImageUtil {

    /**
     * The bitmap stretched to w x h; the original when either size is not positive.
     */
    public static Bitmap scaleBitmapWH(Bitmap bitmap, int w, int h) {
        if (bitmap == null || w <= 0 || h <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
