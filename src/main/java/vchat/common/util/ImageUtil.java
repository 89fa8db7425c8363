/*
 * Bitmap helpers for chat images. compressImage picks a JPEG quality from the file size and a
 * target size from getImageSize, then saveBitmap writes the output of decodeSampledBitmap. That
 * method subsamples the source using calculateInSampleSize, scales it to the exact target size and
 * applies the EXIF rotation. Separate helpers render a Drawable into a Bitmap and crop a Bitmap to
 * a circle.
 */
package vchat.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 根据图片原始尺寸和目标尺寸按比例计算压缩比例，超过1表示要进行压缩，保证图片压缩后不会小于最小分辨率
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: 4000x3000 with a 1000x750 target gives halves of 2000x1500. 2000/2 and 1500/2
        // still meet the target, so the size becomes 4; then 2000/4=500 falls below 1000 and the
        // loop stops at 4. Any overshoot starts at 2, so 1100x800 for the same target yields 2 and
        // decodes to 550x400, below the target.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2;

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static synchronized File compressImage(File imageFile) {
        // Files under 50000 bytes are returned unchanged, with no copy made.
        if (imageFile.length() < 50000) {
            return imageFile;
        }
        // Compress and rotate the image
        final File compressDir = new File(SavePathUtils.getTempDir());
        final Long currentTime = System.currentTimeMillis();
        // The output name is the current time in milliseconds plus .jpg, inside the temp
        // directory.
        File outFile = new File(compressDir, currentTime + ".jpg");
        File compressedFile = outFile;
        // Quality falls as the input grows: over 2 MiB gives 10, over 1 MiB gives 15, over 512 KiB
        // gives 30, otherwise 40. For example, a 700 KiB file gets 30.
        int qualityLevel = 40;
        if (imageFile.length() > 2 * 1024 * 1024) {
            qualityLevel = 10;
        } else if (imageFile.length() > 1024 * 1024) {
            qualityLevel = 15;
        } else if (imageFile.length() > 512 * 1024) {
            qualityLevel = 30;
        }
        try {
            // The target dimensions are the chat display size, so the output is resized as well as
            // recompressed. On IOException the returned File is still the planned output path.
            int[] size = ImageUtil.getImageSize(imageFile.getPath());
            compressedFile = ImageUtil.saveBitmap(imageFile, size[0], size[1], Bitmap.CompressFormat.JPEG, qualityLevel, outFile.getPath());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return compressedFile;
    }

    /**
     * 对图片进行压缩
     */
    static File saveBitmap(File imageFile, float dstWidth, float dstHeight, Bitmap.CompressFormat format, int quality, String dstPath) throws IOException {
        Bitmap compressedBitmap = null;
        File outFile = new File(dstPath);
        File folder = outFile.getParentFile();

        // mkdirs creates the whole missing parent chain.
        if (!folder.exists()) {/*create compress directory*/
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // The finally block flushes and closes the stream whether decoding succeeds or throws.
            out = new FileOutputStream(dstPath);
            compressedBitmap = decodeSampledBitmap(imageFile, dstWidth, dstHeight);
            compressedBitmap.compress(format, quality, out);
        } finally {
            if (null != out) {
                out.flush();
                out.close();
            }
        }

        return new File(dstPath);
    }

    /**
     * 根据压缩后的图片宽度 dstWidth 和高度 dstHeight 对图片进行压缩
     */
    static Bitmap decodeSampledBitmap(File imageFile, float dstWidth, float dstHeight) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, so the sample size can be chosen
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        options.inSampleSize = calculateInSampleSize(options, (int) dstWidth, (int) dstHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // bitmap from orignal image
        Bitmap fromFileBitmap = null;
        try {
            fromFileBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // bitmap will output
        Bitmap outBitmap = null;
        try {
            outBitmap = Bitmap.createBitmap((int) dstWidth, (int) dstHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // An out-of-memory error during either allocation becomes an IOException; the decoded
        // source is recycled first so it is not kept.
        if (fromFileBitmap == null || outBitmap == null) {
            if (fromFileBitmap != null) {
                fromFileBitmap.recycle();
            }
            throw new IOException("Unable to decode image: " + imageFile.getAbsolutePath());
        }


        // resize
        float scaleWidth = dstWidth / options.outWidth;
        float scaleHeight = dstHeight / options.outHeight;
        float px = dstWidth / 2;
        float py = dstHeight / 2;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleWidth, scaleHeight, px, py);

        Canvas canvas = new Canvas(outBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on (px, py), the same pivot the matrix scales around, so
        // after scaling it covers the whole output canvas.
        canvas.drawBitmap(fromFileBitmap, px - fromFileBitmap.getWidth() / 2, py - fromFileBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        fromFileBitmap.recycle();
        fromFileBitmap = null;

        // 根据图片EXIF信息对图片进行旋转
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Only the 90, 180 and 270 degree tags rotate; any other value keeps an identity
            // matrix. If the EXIF data cannot be read, the unrotated bitmap is returned.
            int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
            Matrix m = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                m.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                m.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                m.postRotate(270);
            }
            outBitmap = Bitmap.createBitmap(outBitmap, 0, 0, outBitmap.getWidth(), outBitmap.getHeight(), m, true); // rotating bitmap
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outBitmap;
    }

    /**
     * 获取聊天中图片的显示尺寸，长边限制在最大值内，短边按原图的比例缩放
     */
    public static int[] getImageSize(final String filePath) {

        int realMinWidth = SizeUtils.dp2px(249);
        int realMinHeight = SizeUtils.dp2px(300);

        // A missing file is treated as 50x50, which yields a 50x50 result.
        int[] originSize = new int[]{50, 50};

        if (com.kevin.core.utils.FileUtils.isFileExists(filePath)) {
            // The array returned by ImageUtils.getSize is overwritten in place and returned.
            originSize = ImageUtils.getSize(filePath);
        }
        int originHeight = originSize[1];
        int originWidth = originSize[0];

        // Landscape or square images cap the width at 249dp, and portrait ones cap the height at
        // 300dp. The cap only shrinks; the other side keeps the ratio using integer division. With
        // dp2px(249)=747, 2000x1000 becomes 747x373, while 400x200 stays 400x200.
        if (originWidth >= originHeight) {

            realMinWidth = (realMinWidth > originWidth) ? originWidth : realMinWidth;
            originSize[0] = realMinWidth;
            originSize[1] = realMinWidth * originHeight / originWidth;

        } else {

            realMinHeight = (realMinHeight > originHeight) ? originHeight : realMinHeight;
            originSize[0] = originWidth * realMinHeight / originHeight;
            originSize[1] = realMinHeight;

        }

        return originSize;

    }


    public static Bitmap drawableToBitmap(final Drawable drawable) {
        // Drawables without an intrinsic size report a non-positive value and are drawn at 50dp on
        // that side.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : SizeUtils.dp2px(50);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : SizeUtils.dp2px(50);
        // Only drawables reporting OPAQUE get the 16-bit RGB_565 config; all others keep alpha
        // with ARGB_8888. setBounds leaves the passed drawable with these bounds after the call.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    public static Bitmap toCircleBitmap(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The radius is half the longer side, so for non-square input the circle spans the whole
        // short side and only the corners are clipped. For example, 200x100 gives radius 100
        // centred at (100, 50).
        float r = Math.max(bm.getWidth(), bm.getHeight()) / 2f;
        canvas.drawCircle(bm.getWidth() / 2, bm.getHeight() / 2, r, paint);
        // output is always a new bitmap, so the input is recycled here and callers must not use bm
        // afterwards.
        if (!bm.equals(output) && !bm.isRecycled()) {
            bm.recycle();
        }
        return output;
    }
}
