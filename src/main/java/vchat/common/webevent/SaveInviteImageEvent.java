/*
 * Handles a page's request to store a picture. The JSON params name an image URL; a background
 * thread downloads it, decodes it and inserts it into the shared image store. A toast on the main
 * thread then reports success or failure. process returns null in every case, so the page gets no
 * result, and the outcome shows only through the toast.
 */
package vchat.common.webevent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import vchat.common.R;
import vchat.common.web.event.Event;
import vchat.common.widget.CommonToast;

/**
 * Saves the invite image the page names (net_img_path) to the gallery, then toasts the outcome.
 */
public class SaveInviteImageEvent extends Event {

    @Override
    public String process(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        final String netImgPath = optPath(params);
        // Empty params, params that are not JSON and a missing key all end here: nothing is saved
        // and no toast appears.
        if (TextUtils.isEmpty(netImgPath)) {
            return null;
        }
        // Network I/O stays off the main thread; the toast goes back to it.
        new Thread(() -> {
            boolean saved = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(netImgPath).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // saved is true only when the stream decoded to a bitmap and insertImage
                    // returned a non-null URI; a null bitmap skips the insert entirely.
                    saved = bitmap != null && MediaStore.Images.Media.insertImage(
                            getContext().getContentResolver(), bitmap, "invite_" + System.currentTimeMillis(), null) != null;
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The posted lambda can only capture effectively final variables, and saved is
            // reassigned above, so it is copied first.
            final boolean ok = saved;
            new Handler(Looper.getMainLooper()).post(() -> CommonToast.showShortToast(
                    ok ? R.string.common_text_save_success : R.string.common_text_save_failed));
        }).start();
        return null;
    }

    /**
     * Returns "" both for an absent key (the optString default) and for invalid JSON, so the
     * caller needs only one emptiness check.
     */
    private static String optPath(String params) {
        try {
            return new JSONObject(params).optString("net_img_path");
        } catch (Exception e) {
            return "";
        }
    }
}
