package com.kevin.core.imageloader.internal.photoview;

import android.view.View;

/**
 * A tap on the photo; x and y are the tap point as fractions (0..1) of the view's width and height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);
}
