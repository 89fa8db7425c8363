/*
 * A two-level bitmap cache reached through one static instance. init must run before saveToDisk or
 * loadFromDisk, because both build files under dir, which is null until then. loadFromDisk puts
 * each decoded file into the memory LRU, while saveToDisk writes only to disk.
 */
package vchat.common.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap cache: a memory LRU sized to an eighth of the heap, backed by PNG files in one directory.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private final LruCache<String, Bitmap> memory =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private File dir;

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String cachePath) {
        // The context is not used. The result of mkdirs is ignored.
        dir = new File(cachePath, "combine_bitmap");
        dir.mkdirs();
    }

    public void putToMemory(String key, Bitmap bitmap) {
        memory.put(key, bitmap);
    }

    public Bitmap getFromMemory(String key) {
        return memory.get(key);
    }

    public void saveToDisk(String key, Bitmap bitmap) {
        // The key is used directly as the file name. The stream closes on every path, and an
        // IOException is only printed.
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap loadFromDisk(String key, BitmapFactory.Options options) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null) {
            memory.put(key, bitmap);
        }
        return bitmap;
    }
}
