/*
 * All the work happens in onCreate on the main thread: it reads the extras CropImageBuilder put,
 * crops and saves, sets the result and finishes without ever showing a layout.
 */
package vchat.common.photoprocess.crop.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

import vchat.common.util.SavePathUtils;

/**
 * Crops the source picture to the asked aspect ratio around its centre, scales it so its larger
 * side is at most the asked size, saves it as JPEG and returns the saved path. A source that can't
 * be read or saved ends the activity as cancelled.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String source = in.getStringExtra(CropImageBuilder.EXTRA_SOURCE);
        float aspect = in.getFloatExtra(CropImageBuilder.EXTRA_ASPECT, 1f);
        int maxSize = in.getIntExtra(CropImageBuilder.EXTRA_MAX_SIZE, 400);
        // An aspect of zero or less falls back to 1 (square), which keeps the division in crop()
        // defined.
        String saved = source == null ? null : crop(source, aspect <= 0 ? 1f : aspect, maxSize);
        if (saved == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(CropImageBuilder.EXTRA_SAVE_PATH, saved));
        }
        finish();
    }

    private String crop(String source, float aspect, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        // Start from the full width; if the height that width needs is more than the picture has,
        // fit the height instead. For example, 1000x600 at aspect 1 needs cropH 1000 > 600, so the
        // crop is 600x600 taken from x = 200.
        int cropH = Math.round(w / aspect);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * aspect);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        // Scaling only shrinks: 600x600 with maxSize 400 gives scale 0.667 and a 400x400 picture,
        // and a maxSize of 0 or less keeps the crop size.
        float scale = maxSize > 0 ? Math.min(1f, maxSize / (float) Math.max(cropW, cropH)) : 1f;
        Bitmap out = scale < 1f
                ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true)
                : cropped;
        File dir = new File(SavePathUtils.tempDir);
        // If the temp directory is missing and can't be made, the app's cache directory is used
        // instead.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getCacheDir();
        }
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
