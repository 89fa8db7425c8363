package com.kevin.core.imageloader.internal.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Blurs the decoded bitmap in place with three box-blur passes.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private static final int RADIUS = 15;
    private static final int PASSES = 3;

    public BlurPostprocessor(Context context) {
    }

    @Override
    public void process(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int i = 0; i < PASSES; i++) {
            blur(pixels, tmp, w, h, 1, w);
            blur(tmp, pixels, h, w, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * One box-blur pass along lines of length len (step between pixels), lines step apart.
     */
    private static void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur-" + RADIUS + "-" + PASSES);
    }
}
