/*
 * Abstracts bitmap loading and loader setup behind an interface that FrescoImp implements.
 */
package com.kevin.core.imageloader;

import android.content.Context;

interface ImageImp {

    void loadBitmap(String uri, int width, int height, FaceImageCallback callback);

    void loadBitmap(String uri, FaceImageCallback callback);

    void init(Context context, Object param);

}
