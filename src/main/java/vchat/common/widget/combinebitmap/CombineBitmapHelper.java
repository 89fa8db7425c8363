/*
 * Process-wide helper that turns a CombineBitmap.Builder into a circular combined bitmap and
 * stores it in ImageCache, both in memory and on disk. Both combine and loadFromCache derive the
 * same MD5 key from the cache key, padding, spacing and background color, so a later lookup finds
 * what an earlier combine stored. The source bitmaps are not part of the key, so two builders with
 * equal key fields share one cache entry. Creating the singleton initialises ImageCache with the
 * application context and a cache directory before any lookup runs.
 */
package vchat.common.widget.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.kevin.core.app.KlCore;

import java.io.File;
import java.security.MessageDigest;

import vchat.common.imagecache.ImageCache;
import vchat.common.util.ImageUtil;

public class CombineBitmapHelper {
    private static final String TAG = CombineBitmapHelper.class.getSimpleName();

    /**
     * Emits two lowercase hex digits per byte. Masking with 0xFF keeps negative bytes positive,
     * and a single digit gets a leading zero, so byte 0x0A becomes "0a".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                ret.append("0");
                ret.append(hex);
            } else {
                ret.append(hex);
            }
        }
        return ret.toString();
    }

    /**
     * Prefers the external cache directory when storage is mounted and the directory exists, and
     * otherwise falls back to internal cache. Both paths get the same subfolder appended.
     */
    private static String getCachePath(Context context) {
        String cachePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = context.getExternalCacheDir();
            if (f != null) {
                cachePath = f.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath + File.separator + "combine_bitmap_cache";
    }

    /**
     * Any failure of the digest or the encoding yields an empty string instead of an exception.
     */
    private static String md5(String value) {
        String md5 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(value.getBytes("UTF-8"));
            byte[] result = digest.digest();
            md5 = toHex(result);
        } catch (Exception e) {
            return "";
        }

        return md5;
    }

    public static CombineBitmapHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * padding is passed as both width and height, so the grid is always square before it is
     * circle-cropped. Only a non-null result is cached, in memory and on disk under the same key.
     */
    private Bitmap combineAndCache(CombineBitmap.Builder builder, String key) {
        Bitmap bitmap = builder.layoutManager.layoutBitmaps(builder.padding, builder.padding,
                builder.spacing, builder.backgroundColor, builder.bitmaps);
        bitmap = ImageUtil.toCircleBitmap(bitmap);
        if (bitmap != null) {
            ImageCache.getInstance().putToMemory(key, bitmap);
            ImageCache.getInstance().saveToDisk(key, bitmap);
        }
        return bitmap;
    }

    /**
     * An empty or null cacheKey is replaced by "NULL", so a key "a" with padding 100, spacing 10
     * and color 0 hashes the text "a-100-10-0". Memory is checked first, then disk, and a disk
     * failure returns null instead of throwing.
     */
    public Bitmap loadFromCache(CombineBitmap.Builder builder) {
        String key = md5((TextUtils.isEmpty(builder.cacheKey) ? "NULL" : builder.cacheKey) + "-" + builder.padding + "-" +
                builder.spacing + "-" + builder.backgroundColor);
        Bitmap bitmap = ImageCache.getInstance().getFromMemory(key);
        if (bitmap != null) {
            Log.e(TAG, "load from memory:" + key);
            return bitmap;
        }

        try {
            return ImageCache.getInstance().loadFromDisk(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never reads the cache: each call with bitmaps recombines and overwrites the entry. It
     * returns null when no bitmaps were set.
     */
    public Bitmap combine(CombineBitmap.Builder builder) {
        String key = md5((TextUtils.isEmpty(builder.cacheKey) ? "NULL" : builder.cacheKey)
                + "-" + builder.padding + "-" + builder.spacing + "-" + builder.backgroundColor);
        if (builder.bitmaps != null) {
            return combineAndCache(builder, key);
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE, and with it the ImageCache setup, is created on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final CombineBitmapHelper INSTANCE = new CombineBitmapHelper();
    }

    private CombineBitmapHelper() {
        ImageCache.getInstance().init(KlCore.getApplicationContext(),
                getCachePath(KlCore.getApplicationContext()));
    }
}
