/*
 * Static file helpers built on java.io.File that report success as booleans and log through
 * Logger. deleteDirectory recurses through its tree and calls deleteFile for each regular file,
 * stopping at the first failure. createFile replaces any existing file with a fresh empty one.
 */
package vchat.common.util;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    public static boolean createFile(String fullPath) {
        File tempFile = new File(fullPath);

        // mkdir creates only the immediate parent, so this fails when a directory higher up is
        // also missing.
        if (!tempFile.getParentFile().exists() && !tempFile.getParentFile().mkdir()) {
            Logger.d("create file failed!");
            return false;
        }
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            tempFile.createNewFile();
            Logger.d("create new file:" + fullPath);
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.d("create file failed!");
            return false;
        }
        return true;
    }

    public static boolean deleteFile(String fileFullPath) {
        Logger.d("delete file: " + fileFullPath);

        boolean succeed = false;
        SecurityManager checker = new SecurityManager();

        // Null or empty paths, directories and missing files all leave succeed false. checkDelete
        // runs outside the try, so a SecurityException it throws propagates instead of returning
        // false.
        if (fileFullPath != null && !fileFullPath.equals("")) {
            File file = new File(fileFullPath);
            checker.checkDelete(file.toString());
            if (file.isFile()) {
                try {
                    Logger.i("DirectoryManager deleteFile", fileFullPath);
                    succeed = file.delete();
                }
                catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
        }

        return succeed;
    }


    public static boolean deleteDirectory(String dir) {
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);

        // A missing path or a plain file returns false without deleting anything.
        if ((!dirFile.exists()) || (!dirFile.isDirectory()))
            return false;
        boolean flag = true;
        File[] files = dirFile.listFiles();

        // Children are removed depth-first; the first failure stops the loop and leaves the
        // directory and its remaining entries in place.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
            }
            if (!flag)
                break;
        }

        if (!flag) {
            return false;
        }

        return dirFile.delete();
    }

    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f == null) {
            return 0;
        }

        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            // available() on a freshly opened FileInputStream gives the bytes left to read, which
            // is the file's length; a null or missing file reports 0.
            size = fis.available();

            fis.close();
        }
        return size;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExists(String filepath) {
        Logger.d("file path:" + filepath);
        File file = new File(filepath);
        return file.exists();
    }
}
