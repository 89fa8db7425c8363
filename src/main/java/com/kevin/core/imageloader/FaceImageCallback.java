package com.kevin.core.imageloader;

import android.graphics.Bitmap;

/**
 * 图片加载成功回调通知
 */

public interface FaceImageCallback {
    /**
     * 图片加载成功后回调
     * @param bitmap bitmap对象
     */
    void onBitmapLoaded(Bitmap bitmap);
}
