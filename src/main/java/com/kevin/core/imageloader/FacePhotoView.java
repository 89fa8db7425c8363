/*
 * Displays a photo in a PhotoDraweeView subclass, loading it through the Fresco pipeline and
 * reporting each result to one OnImageLoadedListener. Both load paths decode at most half the
 * screen size, auto-rotate, optionally attach a postprocessor chosen by postprocessMode, and hand
 * Fresco the view's current controller. When the final image arrives, its size goes to the
 * inherited update method before the listener is told. Taps and long clicks are exposed only
 * through this class's own listener types: the inherited setters throw, and the wrapper setters
 * register through super so they bypass those throwing overrides.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kevin.core.imageloader.internal.photoview.PhotoDraweeView;
import com.kevin.core.imageloader.internal.processor.BlurPostprocessor;
import com.kevin.core.imageloader.internal.processor.ShadowPostprocessor;

import java.io.File;

/**
 * 加载图片的图片控件,Fresco实现
 */
public class FacePhotoView extends PhotoDraweeView {
    /**
     * Selects the postprocessor for each new request; 0 or any negative value means none, and only
     * values createPostprocessor recognises add one.
     */
    private int postprocessMode = 0;
    /**
     * Shared by both load methods; the controller listeners read it when a result arrives, so a
     * listener set after a load has started still receives that load's outcome.
     */
    private OnImageLoadedListener imageLoadedListener;
    /**
     * Kept apart from the wrappers registered with the parent; those wrappers read these fields
     * when an event occurs, so the listeners can be replaced or cleared without registering again.
     */
    private OnPhotoTapListener tapListener;
    private OnPhotoLongClickListener longClickListener;

    public FacePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 1: blur, 2: shadow, other modes have no postprocessor
    @Nullable
    private static BasePostprocessor createPostprocessor(Context context, int mode) {
        // A new postprocessor instance is built for every request rather than shared between
        // loads.
        switch (mode) {
            case 1:
                return new BlurPostprocessor(context);
            case 2:
                return new ShadowPostprocessor();
            default:
                return null;
        }
    }

    @Override
    public void setPhotoUri(Uri uri, @Nullable Context context) {
        super.setPhotoUri(uri, context);
    }

    /**
     * LoadImage,notice:this method will take effect the new option of resize and postprocessor method(if you have set
     *
     * @param path local path(absolute path or uri path) or network path
     */
    public void loadImage(String path) {
        // A null path is ignored silently: no request is made, the listener is not called and the
        // controller stays as it was.
        if (path == null) {
            return;
        }

        String imagePath = path;
        Uri pathUri = Uri.parse(path);
        if (TextUtils.isEmpty(pathUri.getScheme())) {
            File file = new File(path);
            pathUri = Uri.fromFile(file);
            imagePath = pathUri.toString();
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        //限制所解析的图片为最大尺寸
        ImageRequestBuilder irb = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imagePath));
        // The decode target is half the screen in each dimension; on a 1080x1920 screen that is
        // 540x960, so larger sources are decoded at reduced size.
        irb.setResizeOptions(new ResizeOptions(screenWidth / 2, screenHeight / 2));
        if (postprocessMode > 0) {
            BasePostprocessor processor = createPostprocessor(getContext(), postprocessMode);
            if (processor != null) {
                irb.setPostprocessor(processor);
            }
        }
        // Applies the EXIF orientation so that rotated camera photos display upright.
        irb.setRotationOptions(RotationOptions.autoRotate());
        ImageRequest imageRequest = irb.build();

        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(imageRequest);
        DraweeController oldController = getController();
        // Passing the previous controller lets Fresco reuse it for the new request instead of
        // starting from a fresh one.
        builder.setOldController(oldController);
        BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // Failures reach the listener with the pipeline's Throwable; nothing is retried
                // here.
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageFail(throwable);
                }

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // A final image without info is not forwarded, so neither update nor onImageSet
                // runs for it.
                if (imageInfo == null) {
                    return;
                }
                // These are the decoded bitmap's dimensions, which the resize options may have
                // made smaller than the source file.
                update(imageInfo.getWidth(), imageInfo.getHeight());
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageSet(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        };
        builder.setControllerListener(baseControllerListener);
        setController(builder.build());
    }

    /**
     * LoadImage with thumbnail path
     *
     * @param originPath  origin path
     * @param thumbPath   thumb path
     */
    public void loadImageWithThumbnail(String originPath, String thumbPath) {
        // A null or empty origin path is ignored, even when a thumbnail path is given.
        if (TextUtils.isEmpty(originPath)) {
            return;
        }
        // Only this branch converts scheme-less file paths, through loadImage; the thumbnail
        // branch parses both strings as given.
        if (TextUtils.isEmpty(thumbPath)) {
            loadImage(originPath);
        } else {
            if (TextUtils.isEmpty(originPath)) {
                return;
            }
            loadImageWithThumbnail(Uri.parse(originPath), Uri.parse(thumbPath));
        }
    }

    /**
     * Loads originUri with the same options as loadImage and fetches thumbUri as a low-resolution
     * request that Fresco shows until the full image is set; the thumbnail request gets no resize,
     * rotation or postprocessor options.
     */
    public void loadImageWithThumbnail(Uri originUri, Uri thumbUri) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        //限制所解析的图片为最大尺寸
        ImageRequestBuilder irb = ImageRequestBuilder.newBuilderWithSource(originUri);
        irb.setResizeOptions(new ResizeOptions(screenWidth / 2, screenHeight / 2));
        if (postprocessMode > 0) {
            BasePostprocessor processor = createPostprocessor(getContext(), postprocessMode);
            if (processor != null) {
                irb.setPostprocessor(processor);
            }
        }
        irb.setRotationOptions(RotationOptions.autoRotate());
        ImageRequest imageRequest = irb.build();
        //用于加载小图的ImageRequest
        ImageRequest requestThumbnail = ImageRequest.fromUri(thumbUri);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(imageRequest);
        // The low-res image is only a placeholder: onFinalImageSet below fires for the final
        // image, so onImageSet reports the origin's decoded size, never the thumbnail's.
        builder.setLowResImageRequest(requestThumbnail);
        DraweeController oldController = getController();
        builder.setOldController(oldController);
        BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageFail(throwable);
                }

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null) {
                    return;
                }
                update(imageInfo.getWidth(), imageInfo.getHeight());
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageSet(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        };
        builder.setControllerListener(baseControllerListener);
        setController(builder.build());
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        // Replacing the double-tap listener is refused with an unchecked exception, so this class
        // offers callers no double-tap hook.
        throw new RuntimeException("请勿调用此方法");
    }

    public void setOnImageLoadedListener(OnImageLoadedListener imageLoadedListener) {
        this.imageLoadedListener = imageLoadedListener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        // Callers must use setOnPhotoLongClickListener instead; a plain View long-click listener
        // is refused with an exception.
        throw new RuntimeException("请勿调用此方法");
    }

    public void setOnPhotoLongClickListener(OnPhotoLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        // Registers through super to skip the throwing override above; the listener's return value
        // decides whether the long click is consumed, and with no listener set the wrapper returns
        // false.
        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (FacePhotoView.this.longClickListener != null) {
                    return FacePhotoView.this.longClickListener.onPhotoLongClick(FacePhotoView.this);
                }
                return false;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener tapListener) {
        this.tapListener = tapListener;
        // Adapts the internal tap callback by dropping the x and y coordinates and passing only
        // this view; it registers through super for the same reason as the long-click wrapper.
        super.setOnPhotoTapListener(new com.kevin.core.imageloader.internal.photoview.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (FacePhotoView.this.tapListener != null) {
                    FacePhotoView.this.tapListener.onPhotoTap(FacePhotoView.this);
                }
            }
        });
    }

    @Override
    public void setOnPhotoTapListener(com.kevin.core.imageloader.internal.photoview.OnPhotoTapListener onPhotoTapListener) {
        // Only the wrapper that takes this class's own OnPhotoTapListener may install a tap
        // handler.
        throw new RuntimeException("请勿调用此方法");
    }

    @Override
    public void setPhotoUri(Uri uri) {
        super.setPhotoUri(uri);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(FacePhotoView photoView);
    }

    /**
     * Return true to consume the long click, as with View.OnLongClickListener.
     */
    public interface OnPhotoLongClickListener {
        boolean onPhotoLongClick(FacePhotoView photoView);
    }
}
