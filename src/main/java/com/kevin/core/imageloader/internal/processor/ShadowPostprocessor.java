package com.kevin.core.imageloader.internal.processor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Darkens the lower half of the image with a gradient shadow, so text laid over it stays readable.
 */
public class ShadowPostprocessor extends BasePostprocessor {

    @Override
    public void process(Bitmap bitmap) {
        int h = bitmap.getHeight();
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, h / 2f, 0, h, 0x00000000, 0x99000000, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, h / 2f, bitmap.getWidth(), h, paint);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("shadow");
    }
}
