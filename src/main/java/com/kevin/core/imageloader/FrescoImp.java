/*
 * Implements ImageImp on Fresco: init sets up the global pipeline, either with an OkHttp network
 * layer plus the density-setting decoder or with a caller-supplied config, and loadBitmap fetches
 * a decoded bitmap and passes it to a FaceImageCallback. Results are delivered on a thread pool
 * that the first load creates, keeps in the executor field and reuses for later loads. init must
 * run before any loadBitmap call, because the fetch goes through Fresco's global pipeline.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kevin.core.imageloader.decoder.CustomImageDecoder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

final class FrescoImp implements ImageImp {

    private Executor executor;

    @Override
    public void loadBitmap(String uri, int width, int height, FaceImageCallback callback) {
        final ImageRequestBuilder irb = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
        // Resizing applies only when both sides are positive; the two-argument overload passes 0
        // and 0, so it requests no resize.
        if (width > 0 && height > 0) {
            irb.setResizeOptions(new ResizeOptions(width, height));
        }
        irb.setRotationOptions(RotationOptions.autoRotate());

        ImageRequest imageRequest = irb.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseBitmapDataSubscriber() {

            @Override
            protected void onFailureImpl(
                    DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Failure, a null bitmap and a throwable from createBitmap all reach the callback
                // as null, so callers must check for null.
                callback.onBitmapLoaded(null);
            }

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    callback.onBitmapLoaded(null);
                } else {
                    try {
                        // The pipeline's bitmap is only valid inside this callback, so the
                        // callback receives the bitmap returned by createBitmap instead.
                        final Bitmap bCopy = Bitmap.createBitmap(bitmap);
                        callback.onBitmapLoaded(bCopy);
                    } catch (Throwable t) {
                        callback.onBitmapLoaded(null);
                    }
                }
            }
        };
        if (executor == null) {
            // With zero core threads and an unbounded queue, ThreadPoolExecutor starts a worker
            // only when none is running, so callbacks run one at a time on a single thread that
            // stops after 60 idle seconds.
            executor = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>());
        }
        dataSource.subscribe(dataSubscriber, executor);
    }

    @Override
    public void loadBitmap(String uri, FaceImageCallback callback) {
        loadBitmap(uri, 0, 0, callback);
    }

    @Override
    public void init(Context context, Object param) {
        ImagePipelineConfig config;
        if (param == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            final ImagePipelineConfig.Builder builderConfig =
                    OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient);
            final ImageDecoder imageDecoder = CustomImageDecoder.createImageDecoder(context);
            builderConfig.setImageDecoder(imageDecoder);
            // Downsampling lets resize options shrink non-JPEG images as well, by decoding with a
            // sample size.
            builderConfig.setDownsampleEnabled(true);
            config = builderConfig.build();
        } else {
            // Any non-null param must be an ImagePipelineConfig, otherwise the cast throws
            // ClassCastException.
            config = (ImagePipelineConfig) param;
        }
        Fresco.initialize(context, config);
    }
}
