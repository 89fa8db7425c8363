package com.kevin.core.imageloader;

/**
 * @see FacePhotoView
 */

public interface OnImageLoadedListener {

    /*
       * @param width of the loaded image
       * @param height of the loaded image
       */
    void onImageSet(int width, int height);

    /**
     * Receives the pipeline's error when the final image fails to load.
     */
    void onImageFail(Throwable throwable);
}
