/*
 * Static helpers for ZIP archives built on java.util.zip: listing entry names, extracting to a
 * directory in three variants, opening one entry as a stream, and compressing a file or folder
 * tree. The extract methods skip entries whose names contain "../", create parent folders as
 * needed and report the outcome as a boolean instead of throwing. Compression walks the source
 * recursively and names entries relative to the source's parent, so the source's own name becomes
 * the top level inside the archive.
 */
package com.norvarel.framework.core.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * 列出压缩文件列表
     */
    public static List<File> GetFileList(String fileName, boolean showDirectory, boolean showFile) throws Exception {

        // Entries become File objects built from their relative names only; nothing is created on
        // disk.
        List<File> listFiles = new ArrayList<File>();
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(fileName));
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String ss = entry.getName();

                if (entry.isDirectory()) {
                    // Directory entry names end in a slash, e.g. "res/img/" becomes "res/img".
                    ss = ss.substring(0, ss.length() - 1);//去掉"/"

                    File file = new File(ss);
                    if (showDirectory) {
                        listFiles.add(file);
                    }
                } else {
                    File file = new File(ss);
                    if (showFile) {
                        listFiles.add(file);
                    }
                }
            }
        } catch (Exception e) {
            // Open and read errors are logged, and the entries gathered so far are returned; only
            // the close in finally can throw to the caller.
            e.printStackTrace();
        } finally {
            if (zis != null)
                zis.close();
        }
        return listFiles;
    }

    /**
     * 解压ZIP文件
     */
    public static boolean UnZipFile(String zipFile, String descDir) {
        // An empty source or target returns false before the file system is touched.
        if (TextUtils.isEmpty(zipFile) || TextUtils.isEmpty(descDir)) {
            return false;
        }

        boolean flag = false;
        File pathFile;
        ZipInputStream zip = null;
        FileOutputStream out = null;
        ZipEntry zipEntry1 = null;
        try {
            zip = new ZipInputStream(new FileInputStream(zipFile));
            // ZipInputStream reads entries in sequence; each zip.read below returns only the
            // current entry's bytes and gives -1 at its end.
            while ((zipEntry1 = zip.getNextEntry()) != null) {
                String entryName = zipEntry1.getName();
                if (TextUtils.isEmpty(entryName)) {
                    continue;
                }
                //如果存在"../"子路径，则不解压， 直接剔除掉
                if (entryName.contains("../")) {
                    continue;
                }

                if (zipEntry1.isDirectory()) {
                    String name = zipEntry1.getName();
                    // Strips the trailing slash, e.g. "a/b/" makes the folder descDir/a/b.
                    name = name.substring(0, name.length() - 1);
                    pathFile = new File(descDir + File.separator + name);
                    pathFile.mkdirs();
                } else {
                    File desFile = new File(descDir + File.separator + zipEntry1.getName());
                    // Parent folders are created first, so a file entry works even if its
                    // directory entry comes later or is absent.
                    desFile.getParentFile().mkdirs();
                    // An existing file is deleted and recreated, so the entry's content replaces
                    // it.
                    if (desFile.exists()) {
                        desFile.delete();
                    }
                    desFile.createNewFile();
                    out = new FileOutputStream(desFile);
                    byte[] byteBuffer = new byte[1024];
                    int i = 0;
                    while ((i = zip.read(byteBuffer)) != -1) {
                        out.write(byteBuffer, 0, i);
                        out.flush();
                    }
                    out.close();
                }
            }
            // Reached only when every entry has been processed; any exception leaves the result
            // false.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Closes an output stream left open when an exception interrupted a copy.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return flag;
    }

    /**
     * Extracts like UnZipFile, but returns false at once for a missing archive, does not skip
     * entries with empty names, and deletes the archive itself when any step fails.
     */
    public static boolean UnZipFileDeleteWhenFail(String zipFile, String descDir) {
        if (TextUtils.isEmpty(zipFile) || TextUtils.isEmpty(descDir)) {
            return false;
        }

        boolean flag = false;
        File pathFile;
        ZipInputStream zip = null;
        FileOutputStream out = null;
        ZipEntry zipEntry1 = null;
        File zipFileObj = new File(zipFile);
        if (!zipFileObj.exists()) {
            return false;
        }
        try {
            zip = new ZipInputStream(new FileInputStream(zipFileObj));
            while ((zipEntry1 = zip.getNextEntry()) != null) {
                String name = null;
                //如果存在"../"子路径，则不解压， 直接剔除掉
                if (zipEntry1.getName().contains("../")) {
                    continue;
                }
                if (zipEntry1.isDirectory()) {
                    name = zipEntry1.getName();
                    name = name.substring(0, name.length() - 1);
                    pathFile = new File(descDir + File.separator + name);
                    pathFile.mkdirs();
                } else {
                    File desFile = new File(descDir + File.separator + zipEntry1.getName());
                    desFile.getParentFile().mkdirs();
                    if (desFile.exists()) {
                        desFile.delete();
                    }
                    desFile.createNewFile();
                    out = new FileOutputStream(desFile);
                    byte[] byteBuffer = new byte[1024];
                    int i = 0;
                    while ((i = zip.read(byteBuffer)) != -1) {
                        out.write(byteBuffer, 0, i);
                        out.flush();
                    }
                    out.close();
                }
            }
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Once the source archive is deleted, a later call returns false at the existence
            // check; files already written to descDir stay in place.
            if (zipFileObj.exists()) {
                zipFileObj.delete();
            }
            flag = false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return flag;
    }

    /**
     * 获取压缩文件
     *
     * @throws Exception
     */
    public static InputStream UpZip(String path, String entryname) throws Exception {
        // If the entry is missing, getEntry returns null and getInputStream then throws. The
        // ZipFile stays open, because closing it would also close the returned stream.
        ZipFile zf = new ZipFile(path);
        return zf.getInputStream(zf.getEntry(entryname));
    }

    /**
     * 压缩文件
     *
     * @throws Exception
     */
    private static void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {

        // Recursive worker: folderString is the fixed parent prefix with a trailing separator, and
        // fileString is the path below it, which is also used as the entry name.
        if (zipOutputSteam == null)
            return;
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            // E.g. folderString "/sdcard/" and fileString "logs/a.txt" read /sdcard/logs/a.txt
            // into the entry "logs/a.txt".
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];

            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            zipOutputSteam.closeEntry();
            inputStream.close();
        } else {
            String fileList[] = file.list();
            //若为空文件夹，压缩包内放置空目录
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //若不为空文件夹，则递归处理
            for (String fileName : fileList) {
                ZipFiles(folderString, fileString + File.separator + fileName, zipOutputSteam);
            }
        }

    }

    /**
     * 压缩具体文件
     * @param inputFileName
     *            输入文件路径，末尾不含{@link File#separator}
     * @param outputZipName
     *            压缩包完整路径
     * @throws Exception
     */
    public static void zipFile(String inputFileName, String outputZipName) throws Exception {
        // The output file is created before the input is examined, so it exists even if
        // compression then throws.
        ZipOutputStream zipoutputStream = new ZipOutputStream(new FileOutputStream(outputZipName));
        File baseFile = new File(inputFileName);
        // 父目录，带末尾分隔符
        String folderString = baseFile.getParent() + File.separator;
        // 文件或文件夹名
        String fileString = baseFile.getName();
        // 压缩输出到路径
        ZipFiles(folderString, fileString, zipoutputStream);
        // finish writes the archive's central directory, and close then releases the file.
        zipoutputStream.finish();
        zipoutputStream.close();
    }

    /**
     * ZIP解压缩
     * @param fileAbsolutePath 待解压文件的绝对路径
     * @param descDir   解压目标目录
     */
    public static boolean unZipFiles(String fileAbsolutePath, String descDir) {

        // Starts true and is cleared by any exception, including a failure to close a stream.
        boolean flag = true;
        File zipFile = new File(fileAbsolutePath);
        File pathFile = new File(descDir);
        // The target folder is created up front, so entries at the archive root already have their
        // parent.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            zip = new ZipFile(zipFile);
            // ZipFile reads the central directory, so entries come in that order and each stream
            // is opened on its own.
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                //如果存在"../"子路径，则不解压， 直接剔除掉
                if (zipEntryName.contains("../")) {
                    continue;
                }
                in = zip.getInputStream(entry);

                // 指定解压后的文件夹+当前zip文件的名称
                String outPath = (descDir + "/" + zipEntryName).replace("\\*", "/");
                //判断路径是否存在，不存在则创建文件路径
                File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
                // The parent folder is the text before the last '/', e.g. "descDir/x/y.txt" gives
                // "descDir/x".
                if (!file.exists()) {
                    file.mkdirs();
                }
                //判断文件全路径是否为文件夹,如果是则不需要解压
                if (new File(outPath).isDirectory()) {
                    // A directory entry such as "x/" gives "descDir/x/", whose text before the
                    // last '/' is the folder itself; mkdirs above creates it, so it is a directory
                    // here and is skipped.
                    continue;
                }

                out = new FileOutputStream(outPath);
                byte[] buf1 = new byte[4096];
                int len;
                // Keeps copying while read returns zero or more bytes; -1 ends the entry.
                while ((len = in.read(buf1)) >= 0) {
                    out.write(buf1, 0, len);
                }
                // Streams are closed and set to null for each entry, so the finally block only
                // closes what an exception left open.
                try {
                    in.close();
                    in = null;
                } catch (Exception e1) {
                    // 忽略关闭异常
                }
                try {
                    out.close();
                    out = null;
                } catch (Exception e1) {
                    // 忽略关闭异常
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            flag = false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    flag = false;
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    flag = false;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    flag = false;
                }
            }
        }
        return flag;
    }


}
