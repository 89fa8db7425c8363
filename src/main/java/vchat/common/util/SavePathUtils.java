/*
 * Defines the external-storage directory layout for chat media and builds hashed file paths inside
 * it. Most folders hang off baseDir, whose folder name starts with a dot in release builds and has
 * no dot otherwise. The path helpers hash a key with MD5, spread files over three directory
 * levels, and create those directories as a side effect.
 */
package vchat.common.util;

import android.os.Environment;
import android.text.TextUtils;

import com.kevin.core.utils.BuildTypeUtil;

import io.rong.imlib.MD5;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SavePathUtils {

    /**
     * baseDir
     */
    public static final String baseDir = android.os.Environment.getExternalStorageDirectory().toString() + (BuildTypeUtil.isRelease() ?  "/.matche" : "/matche");
    /**
     * me
     */
    public static final String meDir = baseDir + "/message/me/";
    /**
     * me_merge
     */
    public static final String meMergeDir = baseDir + "/message/me_merge/";
    /**
     * sticker
     */
    public static final String stickerDir = baseDir + "/message/sticker/";
    /**
     * video
     */
    public static final String videoDir = baseDir + "/message/video/";


    /**
     * image
     */
    public static final String imageDir = baseDir + "/message/image/";
    /**
     * Points at the shared camera folder in external storage, outside baseDir, and does not change
     * with the build type.
     */
    public static final String dcimCameraDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
    /**
     * voice
     */
    public static final String voiceDir = baseDir + "/message/voice/";
    /**
     * slide
     */
    public static final String slideDir = baseDir + "/slide";

    /**
     * camera
     */
    private static final String cameraDir = baseDir + "/camera";
    /**
     * temp
     */
    public static final String tempDir = baseDir + "/message/temp/";
    /**
     * crop
     */
    public static final String cropImageDir = baseDir + "/crop/image/";

    /**
     * 关键词特效根目录
     */
    public static final String keywordEffectDir = baseDir + "/keywordeffect/";

    /**
     * 本地HTML5（网页的目录）
     */
    public static final String localH5Dir = baseDir + "/localh5/";

    /**
     * Agora
     */
    public static final String agoraDir = baseDir + "/agora/";

    /**
     * @return 用key的md5值前六位建多级目录后的文件路径
     */
    public static String voicePath(String key, String suffix) {
        return buildFilePath(voiceDir, key, suffix);
    }

    /**
     * @return 用key的md5值前六位建多级目录后的文件路径
     */
    public static String imagePath(String key, String suffix) {
        return buildFilePath(imageDir, key, suffix);
    }

    /**
     * @return 用key的md5值前六位建多级目录后的文件路径
     */

    public static String videoPath(String key, String suffix) {
        return buildFilePath(videoDir, key, suffix);
    }

    /**
     * @return 用key的md5值前六位建多级目录后的文件路径
     */
    public static String cropImagePath(String key, String suffix) {
        return buildFilePath(cropImageDir, key, suffix);
    }

    /**
     * @param key 取md5后每两位建一级目录，共三级
     * @return root/xx/xx/xx/md5 + suffix
     */
    private static String buildFilePath(String root, String key, String suffix) {
        // Example: a hash starting ab12cd with suffix .x gives root + ab/12/cd/ + full hash + .x.
        // The suffix is appended as given, so it must include its own dot.
        String keyMd5;
        StringBuilder dirBuilder = new StringBuilder();
        //加密key
        keyMd5 = MD5.encrypt(key);
        //build dir
        if (!TextUtils.isEmpty(keyMd5)) {
            // Reads the first six characters in three two-character steps, which a hex MD5 string
            // always provides.
            for (int i = 0; i < 6; i += 2) {
                dirBuilder.append(keyMd5.substring(i, i + 2)).append("/");
            }
        }
        //build file path
        String filePath = root + dirBuilder.toString();
        // Directories are created eagerly, so the caller can write to the returned path without
        // creating folders itself.
        File file = new File(filePath);
        //目录不存在
        if (!file.exists()) {
            //建立目录
            file.mkdirs();
        }

        return filePath + keyMd5 + suffix;
    }

    /**
     * 格式为 yyyy/MM/dd
     *
     * @return sdcard/.hellow/thumb/yyyy/MM/dd
     */
    public static String getThumbDir() {
        // Uses a separate hellow root rather than baseDir, with one folder per year, month and day
        // of the current time. A fixed locale keeps the formatting independent of device settings.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String specificData = dataFormat.format(date);
        File file = new File(Environment.getExternalStorageDirectory() + (BuildTypeUtil.isRelease() ? "/.hellow" : "/hellow") + "/thumb/" + specificData + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getCameraDir() {
        return cameraDir;
    }

    public static String[] getMessageDirs() {

        // Returns a new array each call, holding meDir followed by tempDir.
        return new String[]{meDir, tempDir};
    }

    public static String getTempDir() {
        return tempDir;
    }
}
