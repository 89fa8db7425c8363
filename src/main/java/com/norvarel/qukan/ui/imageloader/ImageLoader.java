package com.norvarel.qukan.ui.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture from a URL into an ImageView: ImageLoader.with(context).asCircle().load(url)
 * .into(view). The download runs off the main thread; a picture that fails to load leaves the view
 * as it is.
 */
public class ImageLoader {

    private static final ExecutorService IO = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private boolean circle;
    private String url;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader asCircle() {
        circle = true;
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        final String source = url;
        view.setTag(source);
        IO.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // not loaded: the view keeps what it shows
            }
            final Bitmap loaded = bitmap;
            if (loaded == null) {
                return;
            }
            MAIN.post(() -> {
                // A view reused for another picture meanwhile is left alone.
                if (!source.equals(view.getTag())) {
                    return;
                }
                if (circle) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), loaded);
                    drawable.setCircular(true);
                    view.setImageDrawable(drawable);
                } else {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }
}
