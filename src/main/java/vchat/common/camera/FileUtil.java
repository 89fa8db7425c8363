/*
 * Builds a File named from the current time in milliseconds plus ".mp4" under the given directory,
 * creating any missing parent directories.
 */
package vchat.common.camera;

import java.io.File;

public class FileUtil {

    public static File createVideoFile(String dir) {
        String fileName = System.currentTimeMillis() + ".mp4";
        File newFile = new File(dir + File.separator, fileName);
        // Only the directories are created here; the file itself stays absent until something
        // writes to it.
        newFile.getParentFile().mkdirs();
        return newFile;
    }
}
