/*
 * A Fresco drawee view that reads XML attributes into fields and builds its drawee hierarchy from
 * them in the constructor. The attributes cover scale types, placeholder and failure images,
 * rounding, border, resize size and post-processor. Every URL, path, file and resource setter ends
 * in setImageUri, which builds an ImageRequest from the current fields and installs a new
 * controller. Setters that touch the hierarchy act at once; resize, processor, progressive and
 * listener settings only take effect on the next setImageUri. Static helpers prefetch a URL into
 * the disk cache and look up its cached file.
 */
package com.kevin.core.imageloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kevin.core.R;
import com.kevin.core.imageloader.internal.processor.ShadowPostprocessor;
import com.kevin.core.utils.LogUtil;

import java.io.File;

public class FaceImageView extends SimpleDraweeView {

    /**
     * The integer from each scale-type attribute is used directly as an index here, so 0 means
     * FIT_XY and 5 means CENTER_CROP.
     */
    private static final ImageView.ScaleType[] scaleTypes = {
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
    };

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * 0 means no resource; a null URI then falls back to the failure image or to a built-in empty
     * drawable.
     */
    private int placeholderRes = 0;
    private int failureRes = 0;

    private ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_CROP;
    private ImageView.ScaleType failureScaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Only positive ratios are applied to the view, so 0 leaves the aspect ratio unset.
     */
    private float aspectRatio = 0f;
    private boolean asCircle = false;
    private boolean asRoundRect = false;
    private int roundRectRadius = 0;

    private int borderColor = 0;
    private int borderWidth = 0;
    /**
     * In the constructor this padding is applied only when a border width is also set.
     */
    private int roundingBorderPadding = 1;

    /**
     * Both default to FaceImage's thumbnail size, and a request is resized only when both values
     * are positive.
     */
    private int resizeWidth = 0;
    private int resizeHeight = 0;

    private boolean progressiveEnabled = true;

    /**
     * 1 selects a box blur using blurRadius, 2 selects a shadow post-processor, and any other
     * value applies none.
     */
    private int processorType = 0;
    private int blurRadius = 25;

    /**
     * The per-view interceptor; when it is null, setImageUrl uses the shared one from FaceImage.
     */
    private FaceUriInterceptor uriInterceptor;
    private OnImageLoadedListener imageLoadedListener;

    /**
     * Kept so that the fluent setters can change placeholder, rounding, border, fade and scale
     * type after construction.
     */
    private GenericDraweeHierarchy hierarchy;

    public FaceImageView(Context context) {
        this(context, null);
    }

    public FaceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read before the attributes, so XML resize values override these defaults.
        resizeWidth = FaceImage.thumbWidth;
        resizeHeight = FaceImage.thumbHeight;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FaceImageView);

            // The hasValue check keeps the CENTER_CROP default when the attribute is absent.
            if (a.hasValue(R.styleable.FaceImageView_FaceScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FaceScaleType, 0);
                scaleType = scaleTypes[index];
            }
            placeholderRes = a.getResourceId(R.styleable.FaceImageView_FacePlaceholder, placeholderRes);
            failureRes = a.getResourceId(R.styleable.FaceImageView_FaceFailure, failureRes);

            if (a.hasValue(R.styleable.FaceImageView_FacePlaceholderScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FacePlaceholderScaleType, 0);
                placeholderScaleType = scaleTypes[index];
            }
            if (a.hasValue(R.styleable.FaceImageView_FaceFailureScaleType)) {
                int index = a.getInt(R.styleable.FaceImageView_FaceFailureScaleType, 0);
                failureScaleType = scaleTypes[index];
            }

            aspectRatio = a.getFloat(R.styleable.FaceImageView_FaceRatio, aspectRatio);
            // setRatio ignores 0, so an absent ratio attribute changes nothing.
            setRatio(aspectRatio);

            asCircle = a.getBoolean(R.styleable.FaceImageView_FaceAsCircle, asCircle);
            asRoundRect = a.getBoolean(R.styleable.FaceImageView_FaceAsRoundRect, asRoundRect);
            roundRectRadius = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceRoundRectRadius, roundRectRadius);

            borderColor = a.getColor(R.styleable.FaceImageView_FaceBorderColor, borderColor);
            borderWidth = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceBorderWidth, borderWidth);
            roundingBorderPadding = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceRoundingBorderPadding, roundingBorderPadding);

            resizeWidth = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceResizeWidth, resizeWidth);
            resizeHeight = a.getDimensionPixelSize(R.styleable.FaceImageView_FaceResizeHeight, resizeHeight);

            processorType = a.getInt(R.styleable.FaceImageView_FaceProcessor, processorType);
            blurRadius = a.getInt(R.styleable.FaceImageView_FaceBlueRadus, blurRadius);

            // The TypedArray must not be read after recycle, so every attribute is read above this
            // line.
            a.recycle();
        }

        // 通过图片自定义状态渲染
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setActualImageScaleType(toFrescoScaleType(scaleType));
        
        if (placeholderRes != 0) {
            builder.setPlaceholderImage(placeholderRes, toFrescoScaleType(placeholderScaleType));
        }
        
        // Circle wins when both flags are set. Border and padding are applied only inside this
        // block, so a border attribute without circle or round-rect draws no border from the
        // constructor.
        if (asCircle || asRoundRect) {
            RoundingParams params = asCircle ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(roundRectRadius);
            if (borderWidth > 0) {
                params.setBorder(borderColor, borderWidth);
            }
            // Padding is applied only together with a border.
            if (roundingBorderPadding > 0 && borderWidth > 0) {
                params.setPadding(roundingBorderPadding);
            }
            builder.setRoundingParams(params );
        }

        if (failureRes != 0) {
            builder.setFailureImage(failureRes, toFrescoScaleType(failureScaleType));
        }

        // Only bitmap-backed drawables get the screen density set here; other drawable kinds are
        // left as they are.
        Drawable failureDrawable = builder.getFailureImage();
        if (failureDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) failureDrawable).getBitmap().setDensity(
                    context.getResources().getDisplayMetrics().densityDpi
            );
        }
        Drawable placeholderDrawable = builder.getPlaceholderImage();
        if (placeholderDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) placeholderDrawable).getBitmap().setDensity(
                    context.getResources().getDisplayMetrics().densityDpi
            );
        }

        // The hierarchy must exist before any fluent setter runs, since they all dereference it.
        hierarchy = builder.build();
        setHierarchy(hierarchy);
    }

    /**
     * MATRIX and any unlisted type throw, so neither can be passed to setFaceScaleType. The
     * constructor's lookup table never yields MATRIX.
     */
    private static ScalingUtils.ScaleType toFrescoScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case MATRIX:
                throw new RuntimeException("fresco doesn't support scale type 'MATRIX'");
            default:
                throw new RuntimeException("unsupported scale type: " + scaleType);
        }

    }

    /**
     * Fetches the image into Fresco's disk cache only, without decoding it. Callbacks run on the
     * UI thread through the immediate executor. On a finished result the listener gets the cached
     * file path, which can be null if the cache lookup finds nothing. A result that is not yet
     * finished, a failure or a cancellation all call onFailed.
     */
    public static void downloadImage(Context context, final String url, final IImageDownloadListener listener) {
        // 提交下载图片的请求
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // FULL_FETCH lets the request go to the network instead of stopping at the caches.
        builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        builder.setProgressiveRenderingEnabled(false);
        ImageRequest request = builder.build();
        // 订阅结果
        Fresco.getImagePipeline().prefetchToDiskCache(request, context).subscribe(new DataSubscriber() {
            @Override
            public void onNewResult(DataSource dataSource) {
                if (dataSource.isFinished()) {
                    LogUtil.d("downloadImage success");
                    String imgPath = getCachedImagePath(url);
                    if (listener != null) {
                        listener.onSuccess(imgPath);
                    }
                } else {
                    LogUtil.d("downloadImage failed");
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(DataSource dataSource) {
                LogUtil.d("downloadImage failed");
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onCancellation(DataSource dataSource) {
                if (listener != null) {
                    listener.onFailed();
                }
                LogUtil.d("downloadImage cancel");
            }

            @Override
            public void onProgressUpdate(DataSource dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Looks up the main disk cache with a key built from the parsed URI string and returns null
     * when there is no entry. The cast assumes the cache returns file-backed resources.
     */
    public static String getCachedImagePath(String url) {
        Uri uri = Uri.parse(url);
        SimpleCacheKey cacheKey = new SimpleCacheKey(uri.toString());
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
        if (resource != null) {
            return resource.getFile().getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * 后处理器实现
     * @param context
     * @return
     */
    private static BasePostprocessor createPostprocessor(Context context, int type, int blurRadius) {
        // Returns null for any type other than 1 or 2, and setImageUri checks for that null.
        switch (type) {
            case 1:
                return new IterativeBoxBlurPostProcessor(blurRadius);
            case 2:
                return new ShadowPostprocessor();
            default:
                return null;
        }
    }

    /**
     * 圆形图显示
     * @return FaceImageView
     */
    public FaceImageView setAsCircle() {
        asCircle = true;
        // This replaces the current rounding params, so any border set earlier is dropped; call
        // setBorder afterwards to keep a border.
        hierarchy.setRoundingParams(RoundingParams.asCircle());
        return this;
    }

    /**
     * 展示圆角矩形
     * @param radius 圆角角度
     * @return FaceImageView
     */
    public FaceImageView setRoundRect(int radius) {
        asRoundRect = true;
        roundRectRadius = radius;
        // Like setAsCircle, this discards an existing border.
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius));
        return this;
    }

    /**
     * 设置4个圆角角度
     * @param lt 左上的角度值
     * @param rt 右上的角度值
     * @param rb 右下的角度值
     * @param lb 左下的角度值
     * @return FaceImageView
     */
    public FaceImageView setCornerRadii(int lt, int rt, int rb, int lb) {
        asRoundRect = true;
        // Unlike setRoundRect, this leaves roundRectRadius unchanged and drops any existing
        // border.
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadii(lt,rt,rb,lb));
        return this;
    }

    /**
     * 设置边框信息
     * @param borderColor 边框颜色
     * @param borderWidth 边框的大小（width）
     * @return FaceImageView
     */
    public FaceImageView setBorder(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;

        // Reuses the current rounding so the border follows the circle or corners. With no
        // rounding set, zero-radius corners give a square border.
        RoundingParams params = hierarchy.getRoundingParams();
        if (params == null) {
            params = RoundingParams.fromCornersRadius(0);
        }
        params.setBorder(borderColor, borderWidth);
        hierarchy.setRoundingParams(params);
        return this;
    }

    /**
     * 设置渐进式加载是否开启
     * @param enabled boolean
     * @return FaceImageView
     */
    public FaceImageView setProgressiveEnabled(boolean enabled) {
        // Used only when the next request is built in setImageUri.
        this.progressiveEnabled = enabled;
        return this;
    }

    /**
     * 设置图片加载监听器
     * @param imageLoadedListener OnImageLoadedListener
     * @return FaceImageView
     */
    public FaceImageView setOnImageLoadedListener(OnImageLoadedListener imageLoadedListener) {
        // The controller listener is attached in setImageUri, so only a listener set before that
        // call receives events.
        this.imageLoadedListener = imageLoadedListener;
        return this;
    }

    /**
     * 设置渐入动画的时长
     * @param durationMs 动画的时长ms
     * @return FaceImageView
     */
    public FaceImageView setFadeDuration(int durationMs) {
        // Applies to later transitions of this hierarchy.
        hierarchy.setFadeDuration(durationMs);
        return this;
    }

    /**
     * 设置加载图片资源为文件
     * @param imageFile file
     */
    public void setImageFile(final File imageFile) {
        if (imageFile == null) {
            return;
        }
        setImageUri(Uri.fromFile(imageFile));
    }

    /**
     * 加载图片资源为网络图片
     * @param imageUrl 图片URL
     */
    public void setImageUrl(final String imageUrl) {
        // A null or empty URL goes to setImageUri(null), which shows the failure or empty image
        // instead of loading anything.
        if (TextUtils.isEmpty(imageUrl)) {
            setImageUri(null);
        } else {
            String targetUrl = imageUrl;

            // The view's own interceptor takes precedence over the shared one. With the shared
            // default, "/sdcard/a.jpg" becomes a file URI before parsing.
            if (uriInterceptor != null) {
                targetUrl = uriInterceptor.intercept(this, targetUrl);
            } else if (FaceImage.getUriInterceptor() != null) {
                targetUrl = FaceImage.getUriInterceptor().intercept(this, targetUrl);
            }

            setImageUri(Uri.parse(targetUrl));
        }
    }

    /**
     * 设置加载的图片资源为本地文件
     * @param imagePath 本地文件地址
     */
    public void setImagePath(final String imagePath) {
        // Unlike setImageUrl, a null path is ignored and the current image stays.
        if (imagePath == null) {
            return;
        }

        setImageFile(new File(imagePath));
    }

    /**
     * 设置加载图片URI地址
     * @param uri uri地址
     */
    public void setImageUri(Uri uri) {

        // The fallback goes through setImageResourceId, which calls back here with a non-null res
        // URI, so the recursion ends after one step.
        if (uri == null) {
            if (failureRes != 0) {
                setImageResourceId(failureRes);
            } else {
                setImageResourceId(R.drawable.core_image_empty);
            }

            return;
        }

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // With the default 360x640 thumbnail size, the decoded image is downsampled toward that
        // size rather than full resolution. Setting either value to 0 skips this.
        if (resizeWidth > 0 && resizeHeight > 0) {
            builder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
        }
        
        if (processorType > 0) {
            BasePostprocessor postprocessor = createPostprocessor(getContext(), processorType, blurRadius);
            if (postprocessor != null) {
                builder.setPostprocessor(postprocessor);
            }            
        }
        
        // The image is rotated according to its orientation metadata.
        builder.setRotationOptions(RotationOptions.autoRotate());
        builder.setProgressiveRenderingEnabled(progressiveEnabled);
        
        ImageRequest request = builder.build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the old controller lets Fresco reuse it instead of allocating a new one.
        controllerBuilder.setOldController(getController());
        controllerBuilder.setImageRequest(request);
        
        if (imageLoadedListener != null) {
            controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    // Re-checked because the listener field can be cleared after the request has
                    // started.
                    if (FaceImageView.this.imageLoadedListener != null) {
                        FaceImageView.this.imageLoadedListener.onImageFail(throwable);
                    }
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (FaceImageView.this.imageLoadedListener != null) {
                        // Reports 0x0 when no image info is available.
                        FaceImageView.this.imageLoadedListener.onImageSet(imageInfo == null ? 0 : imageInfo.getWidth(), imageInfo == null ? 0 : imageInfo.getHeight());
                    }
                }
            });
        }
        
        setController(controllerBuilder.build());
    }

    /**
     * 设置显示的图片资源ID
     * @param id 资源ID
     */
    public void setImageResourceId(int id) {
        // Builds a res-scheme URI whose path is the decimal resource id, so resources load through
        // the same request path as URLs.
        setImageUri(new Uri.Builder().scheme("res").path(String.valueOf(id)).build());
    }

    /** Same as setImageResourceId. */
    public void setImageRes(int id) {
        setImageResourceId(id);
    }

    /** Same as setImageResourceId. */
    public void loadImageResource(int id) {
        setImageResourceId(id);
    }

    /** Same as setImageUrl. */
    public void loadImage(String imageUrl) {
        setImageUrl(imageUrl);
    }

    /**
     * 设置加载默认的占位图片
     * @param res 图片资源ID
     * @return FaceImageView
     */
    public FaceImageView setPlaceholderRes(int res) {
        placeholderRes = res;
        // Updates the hierarchy at once; the stored id is kept only in placeholderRes.
        hierarchy.setPlaceholderImage(res);
        return this;
    }

    /**
     * 设置加载的占位图片
     * @param drawable 占位图的drawable对象
     * @return FaceImageView
     */
    public FaceImageView setPlaceholderDrawable(Drawable drawable) {
        // Does not change placeholderRes.
        hierarchy.setPlaceholderImage(drawable);
        return this;
    }

    /**
     * 设置加载图片，并模糊处理
     * @param url 图片路径
     * @param iterations 模糊迭代次数
     * @param blur 模糊力度
     */
    public void setImageWithBlur(String url, int iterations, int blur) {
        // Bypasses setImageUri, so no resize, rotation, progressive setting or load listener is
        // applied. An exception while building the request is printed, and the current image
        // stays.
        try {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blur));
            ImageRequest request = builder.build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(getController());
            controllerBuilder.setImageRequest(request);

            setController(controllerBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next setImageUri; 1 selects blur, 2 selects shadow, and other values
     * select none.
     */
    public FaceImageView setProcessor(int process) {
        processorType = process;
        return this;
    }

    /**
     * 设置长宽比
     * @param ratio float型的长宽比
     * @return FaceImageView
     */
    public FaceImageView setRatio(float ratio) {
        aspectRatio = ratio;
        // Non-positive ratios are stored but not applied, so a ratio set earlier stays in effect
        // on the view.
        if (ratio > 0) {
            setAspectRatio(ratio);
        }
        return this;
    }

    /**
     * 设置ImageView的缩放模式
     * @param scaleType 支持ScaleType里的枚举
     * @return FaceImageView
     */
    public FaceImageView setFaceScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        // Throws for MATRIX, through toFrescoScaleType.
        hierarchy.setActualImageScaleType(toFrescoScaleType(scaleType));
        return this;
    }

    /**
     * 重置图片大小
     * @param resizeWidth int图片重置后的宽
     * @param resizeHeight int图片重置后的高
     * @return FaceImageView
     */
    public FaceImageView setResizeSize(int resizeWidth, int resizeHeight) {
        // Takes effect on the next load; a value of 0 or less in either argument turns resizing
        // off.
        this.resizeWidth = resizeWidth;
        this.resizeHeight = resizeHeight;
        return this;
    }

    /**
     * downloadImage calls these on the UI thread.
     */
    public interface IImageDownloadListener{
        /**
         * 下载成功回调接口
         * @param path path
         */
        void onSuccess(String path);

        /**
         * 下载失败回调接口
         */
        void onFailed();
    }
}
