/*
 * Starts the system video-capture activity with output going to a new timestamped file under a
 * caller-chosen directory, exposed through a FileProvider URI. The file's absolute path is kept in
 * the static lastVideoPath, and getLastVideo rebuilds a File from it once the caller gets its
 * result. recordVideo also stores the request code in the static requestCode and fixes quality at
 * 1. Both statics are shared by every caller, so a second capture overwrites the path of the
 * first.
 */
package vchat.common.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;

public class IntentUtil {

    /**
     * Only recordVideo updates this; direct calls to startVideoCapture leave it unchanged.
     */
    public static int requestCode = 20003;
    public static String lastVideoPath = "";

    public static String recordVideo(Activity activity, String dir, int limit_size, int code) {
        requestCode = code;
        return startVideoCapture(activity, dir, code, 1, limit_size);
    }


    @SuppressLint("NewApi")
    public static String startVideoCapture(Activity activity, String dir, int code, int quality, int limit_size) {
        // If any of the three permissions is missing, it returns null without launching anything
        // or asking for permission, so callers must handle null.
        if (!PermissionUtils.isGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO})) {
            return null;
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // 前置camera
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        // 标注打开前置
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);

        File videoFile = FileUtil.createVideoFile(dir);
        Uri videoUri;

        // The authority must match a FileProvider declared as "<package>.provider". getUriForFile
        // throws IllegalArgumentException when the file lies outside that provider's configured
        // paths.
        String authority = activity.getPackageName() + ".provider";
        videoUri = FileProvider.getUriForFile(activity, authority, videoFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);

        // 录制的视频最大时间（秒）
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, limit_size);
        // 录制的视频质量（0-1）
        quality = quality < 0 ? 0 : quality;
        // Together with the line above, this clamps quality to 0..1; for example, 5 becomes 1 and
        // -2 becomes 0.
        quality = quality > 1 ? 1 : quality;
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);

        activity.startActivityForResult(intent, code);
        // The path is recorded after the activity is started, and the file stays empty until the
        // camera app writes to it.
        lastVideoPath = videoFile.getAbsolutePath();
        return lastVideoPath;
    }

    /**
     * Returns null if no capture has started; otherwise it returns a File for the last path. When
     * needSave is true, it broadcasts a media-scanner request for that file.
     */
    public static File getLastVideo(Activity activity, boolean needSave) {

        if (!TextUtils.isEmpty(lastVideoPath)) {
            File file = new File(lastVideoPath);
            if (needSave) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                activity.sendBroadcast(intent);
            }
            return file;
        }
        return null;
    }
}
