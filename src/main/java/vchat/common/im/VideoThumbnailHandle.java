/*
 * Makes a JPEG thumbnail from the first frame of a local video file. extractThumbnail picks a
 * per-conversation path in the temp directory, and saveFrameAsJpeg decodes the frame with
 * MediaMetadataRetriever and writes it there. Both are synchronized on the class, so thumbnail
 * writes do not run concurrently.
 */
package vchat.common.im;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import vchat.common.util.FileUtils;
import vchat.common.util.SavePathUtils;

public class VideoThumbnailHandle {

  /**
   * The path is returned whether or not a frame was written; for a missing or empty video, nothing
   * is written to it here.
   */
  public static synchronized String extractThumbnail(String conversationId, String videoPath) throws Exception {

    String thumbPath = getThumbnailPath(conversationId);
    if (FileUtils.isFileExists(videoPath) && FileUtils.getFileSize(new File(videoPath)) > 0) {
      saveFrameAsJpeg(videoPath, thumbPath);
      LogUtil.d("kevin_msghandle", "取到视频第一帧做缩略图:" + thumbPath);
    }
    return thumbPath;
  }


  public static Bitmap getVideoFrame(String filePath, long atTime) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      Uri uri = Uri.fromFile(new File(filePath));
      retriever.setDataSource(KlCore.getApplicationContext(), uri);
      // atTime is in milliseconds and the retriever takes microseconds. Example: 0 ms asks for the
      // frame closest to the start, and OPTION_CLOSEST allows a frame that is not a key frame.
      Bitmap bitmap = retriever.getFrameAtTime(atTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
      if (null != bitmap) {
        return bitmap;
      }
      return null;
    } finally {
      try {
        // Release runs even when decoding throws, and errors from release itself are ignored.
        retriever.release();
      } catch (Exception e) {
      }
    }
  }

  public static final synchronized boolean saveFrameAsJpeg(String videoPath, String outPath) throws FileNotFoundException {
    Bitmap bitmap = null;
    try {
      // Any decode exception is swallowed and treated like a missing frame.
      bitmap = getVideoFrame(videoPath, 0);
    } catch (Exception e) {

    }
    // The output file is created before the null check, so it exists even when no frame was
    // decoded.
    if (!FileUtils.isFileExists(outPath))
      FileUtils.createFile(outPath);
    if (bitmap == null) {
      return false;
    }
    FileOutputStream out = new FileOutputStream(outPath);
    try {
      // Quality 100 is the highest JPEG setting, and opening the stream truncates any earlier
      // thumbnail at this path.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } finally {
      try {
        out.close();
      } catch (IOException e) {
      }
    }
    bitmap.recycle();
    return false;
  }


  public static String getThumbnailPath(String conversationId) throws IOException {
    File videosTmpDir = new File(SavePathUtils.getTempDir());
    if (!videosTmpDir.exists()) {
      videosTmpDir.mkdirs();
    }
    // The MD5 of the conversation id names the file, so every video in one conversation shares one
    // thumbnail path and each new extraction overwrites it.
    File file = new File(videosTmpDir, MD5.encrypt(conversationId) + ".jpg");
    // createNewFile leaves an existing file untouched.
    file.createNewFile();

    return file.getAbsolutePath();
  }
}
