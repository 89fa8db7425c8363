/*
 * Builds a Fresco ImageDecoder that decodes like the default one but stamps each static bitmap
 * with the screen's density. It assembles the decoder's parts from a fresh default pipeline
 * config: a platform decoder, a bitmap factory with a leak tracker that does nothing, a bitmap
 * memory cache, and an animated factory that supplies GIF and WebP decoders when one is available.
 * FrescoImp installs the result into its pipeline config during init.
 */
package com.kevin.core.imageloader.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.SharedReference;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactoryProvider;
import com.facebook.imagepipeline.cache.BitmapCountingMemoryCacheFactory;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker;
import com.facebook.imagepipeline.decoder.DefaultImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;

import javax.annotation.Nullable;

/**
 * 将解码后位图的密度设置为屏幕密度的decoder
 */
public class CustomImageDecoder {

    public static ImageDecoder createImageDecoder(final Context context) {
        // This default config only supplies pools, executors and cache parameters; it is not the
        // config the pipeline is later initialised with.
        final ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context).build();

        // ImageDecoder requires PlatformDecoder and AnimatedFactory
        final PlatformDecoder platformDecoder = PlatformDecoderFactory.buildPlatformDecoder(
                config.getPoolFactory(),
                config.getExperiments().isGingerbreadDecoderEnabled());
        final PlatformBitmapFactory bitmapFactory = PlatformBitmapFactoryProvider.buildPlatformBitmapFactory(
                config.getPoolFactory(),
                platformDecoder,
                new CloseableReferenceFactory(new MyTrackListener()));
        // This memory cache is created solely to be passed to the animated factory.
        final CountingMemoryCache<CacheKey, CloseableImage> bitmapCache = BitmapCountingMemoryCacheFactory.get(
                config.getBitmapMemoryCacheParamsSupplier(),
                config.getMemoryTrimmableRegistry(),
                config.getBitmapMemoryCacheTrimStrategy());
        final AnimatedFactory factory = AnimatedFactoryProvider.getAnimatedFactory(
                bitmapFactory,
                config.getExecutorSupplier(),
                bitmapCache,
                config.getExperiments().shouldDownscaleFrameToDrawableDimensions());
        ImageDecoder gifDecoder = null;
        ImageDecoder webpDecoder = null;
        // Without an animated factory, both decoders stay null and DefaultImageDecoder receives
        // null for GIF and WebP.
        if (factory != null) {
            gifDecoder = factory.getGifDecoder(config.getBitmapConfig());
            webpDecoder = factory.getWebPDecoder(config.getBitmapConfig());
        }

        return new DefaultImageDecoder(gifDecoder, webpDecoder, platformDecoder) {
            @Override
            public CloseableImage decode(
                    EncodedImage encodedImage,
                    int length,
                    QualityInfo qualityInfo,
                    ImageDecodeOptions options) {
                CloseableImage closeableImage = super.decode(encodedImage, length, qualityInfo, options);

                // Only static bitmaps are changed; animated results pass through untouched.
                // Matching the display's densityDpi makes density-aware scaling a factor of 1: a
                // 300-pixel-wide bitmap with density 160 reports getScaledWidth(480) as 900, but
                // after this call it reports 300.
                if (closeableImage instanceof CloseableStaticBitmap) {
                    final Bitmap bitmap = ((CloseableStaticBitmap) closeableImage).getUnderlyingBitmap();
                    if (bitmap != null) {
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    }
                }

                return closeableImage;
            }
        };
    }

    /**
     * Leak tracker given to the bitmap factory that records nothing; isSet returning false reports
     * that no listener is attached.
     */
    static class MyTrackListener implements CloseableReferenceLeakTracker {
        @Override
        public void trackCloseableReferenceLeak(SharedReference<Object> reference, @Nullable Throwable stacktrace) {

        }

        @Override
        public void setListener(@Nullable Listener listener) {

        }

        @Override
        public boolean isSet() {
            return false;
        }
    }
}
