/*
 * Zoom and pan live in one Matrix, which onDraw applies to everything the drawee draws. The pinch,
 * scroll and double-tap handlers all change that matrix, then call fitBounds and invalidate.
 * update resets it when a new image arrives.
 */
package com.kevin.core.imageloader.internal.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco drawee that can be zoomed by pinch or double tap (between 1x and 3x) and panned while
 * zoomed. Single taps go to the OnPhotoTapListener, long presses to the long-click listener.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    /**
     * Only equal x and y scales and translations are applied to it, so MSCALE_X is the zoom
     * factor, and the identity matrix means 1x with no pan.
     */
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x, drags move nothing, but returning true still consumes them.
                if (getScale() > MIN_SCALE) {
                    matrix.postTranslate(-dx, -dy);
                    fitBounds();
                    invalidate();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        // This listener also delivers confirmed single taps, which is how photo taps reach
        // photoTapListener.
        gestureDetector.setOnDoubleTapListener(new DefaultDoubleTap());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous event, so successive events
                // compound.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setPhotoUri(Uri uri) {
        setPhotoUri(uri, null);
    }

    /**
     * Loads the uri and resets the zoom once the image arrives.
     */
    public void setPhotoUri(Uri uri, @Nullable Context context) {
        // Passing the old controller lets Fresco reuse it rather than build a new one.
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null) {
                            update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * A non-null replacement takes over single-tap confirmation too, so photoTapListener is then
     * no longer called.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultDoubleTap());
    }

    /**
     * Takes the size of the shown image and goes back to 1x.
     */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        matrix.reset();
        invalidate();
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, a parent such as a pager must not take drags meant for panning.
        if (getScale() > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The canvas is concatenated before super.onDraw so the image is drawn through the zoom;
        // restoreToCount then removes it, so the transform does not pile up from frame to frame.
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at 2x a factor of 2 asks for 4x, which is clamped to 3x, so postScale applies
        // 1.5.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        // Scaling about the focus point keeps that point fixed on screen.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        fitBounds();
        invalidate();
    }

    /**
     * Keeps the zoomed view covering its own bounds, so no gap opens at an edge.
     */
    private void fitBounds() {
        // Maps the view's own rectangle through the matrix to find where the content's edges now
        // fall.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // With scale at least 1, the mapped rectangle is at least as wide as the view, so at most
        // one side can leave a gap. Example: at 2x in a 100 px wide view, a right edge at 80 gives
        // dx = 20.
        if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private class DefaultDoubleTap implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The size check avoids dividing by zero. Example: a tap at (50, 200) in a 100 × 400
            // view reports (0.5, 0.5).
            if (photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
                photoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = getScale();
            // Below 3x, a double tap jumps straight to 3x (1.5x gives a factor of 2); at 3x it
            // returns to 1x.
            zoomBy(scale < MAX_SCALE ? MAX_SCALE / scale : MIN_SCALE / scale, e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Returning false leaves the events inside a double tap unconsumed here.
            return false;
        }
    }
}
