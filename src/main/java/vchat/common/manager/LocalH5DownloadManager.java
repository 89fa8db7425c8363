/*
 * Keeps a local H5 web package in step with the server. loadH5Package restores the installed
 * package's bean from preferences and points LocalH5Provider at its folder, then fetches the
 * remote bean in the background. Once storage permission is granted, handleRemoteBean compares md5
 * values and starts a zip download when they differ or the local folder is empty. On completion
 * the listener calls installDownloadedPackage, which checks the zip's md5, unzips it, deletes the
 * old folder, persists the new bean and repoints the provider. currentBean holds the installed
 * package and pendingBean the one being downloaded; every path is derived from the MD5 of the
 * download URL.
 */
package vchat.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;
import com.kevin.core.utils.PreferencesUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.LocalH5Bean;
import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.FileUtils;
import vchat.common.util.SavePathUtils;

public class LocalH5DownloadManager {

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialisation guarantees it is built once.
     */
    private static final class HOLDER {
        private static final LocalH5DownloadManager INSTANCE = new LocalH5DownloadManager();
    }

    public static LocalH5DownloadManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Bean of the installed package; loaded from preferences and replaced only after a successful
     * install.
     */
    LocalH5Bean currentBean;
    /**
     * Bean of the package being downloaded; read when the download completes to know which md5 and
     * paths to use.
     */
    LocalH5Bean pendingBean;

    /**
     * Only completion triggers work; errors and the other events just log or do nothing, so a
     * failed download leaves both beans and the installed files as they were.
     */
    final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.logDebug("kevin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl()
                    + "\r\n soFar:" + soFarBytes + " total:" + totalBytes);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.logDebug("kevin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl()
                    + "\r\n soFar:" + soFarBytes + " total:" + totalBytes + "\r\n paused");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtil.logDebug("kevin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl()
                    + "\r\n path:" + task.getPath() + "\r\n completed---");
            installDownloadedPackage(task.getPath());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtil.logDebug("kevin_h5", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n error");
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }
    };

    /**
     * The per-URL folder, which contains both the extract dir and the zip, so deleting it removes
     * a package entirely.
     */
    public String getPackageDir(LocalH5Bean h5Bean) {
        return SavePathUtils.localH5Dir + MD5.hash(h5Bean.getDownloadUrl());
    }

    public void loadH5Package(final Activity activity) {
        // Reset first, so with no saved JSON currentBean stays null and handleRemoteBean will
        // always download.
        currentBean = null;
        String json = PreferencesUtils.getString(KlCore.getApplicationContext(), PS_NAME);
        if (!TextUtils.isEmpty(json)) {
            currentBean = GsonUtil.fromJson(json, LocalH5Bean.class);
            //设置配置
            LocalH5Provider.getInstance().setLocalH5Bean(currentBean);
            //设置默认h5页面地址
            LocalH5Provider.getInstance().setBasePath(getExtractDir(currentBean));
        }
        if (currentBean != null) {
            LogUtil.logInfo("kevin_h5", "本地MD5=》md5:" + currentBean.getMd5() + "\n下载地址是：" + currentBean.getDownloadUrl());
        } else {
            LogUtil.logInfo("kevin_h5", "本地没有h5页面");
        }
        // The remote check runs in the background; its error handler is empty, so a network
        // failure keeps the restored package in use.
        RxTools2Kt.executeOnSingleThread(new IExec<LocalH5Bean>() {
            @Override
            public LocalH5Bean fetchValueSync() throws Exception {
                RestClientBuilder clientBuilder = RestClient.builder();
                clientBuilder.setUrl("/matche/common/commonApi/GetH5Package");
                return clientBuilder.buildSync(LocalH5Bean.class).execute();
            }

            @Override
            public void onGetValueSuccessful(LocalH5Bean remoteBean) {
                if (remoteBean != null) {
                    PermissionHelper permissionHelper = new PermissionHelper(activity);
                    // handleRemoteBean runs only as the permission helper's granted action,
                    // requested for the storage group, because downloading and unzipping write
                    // files.
                    permissionHelper.runIfGranted((action) -> {
                        handleRemoteBean(remoteBean);
                    });
                    permissionHelper.request("android.permission-group.STORAGE");
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    private void handleRemoteBean(LocalH5Bean remoteBean) {
        LogUtil.logInfo("kevin_h5", "网络md5=》md5:" + remoteBean.getMd5() + "\n下载地址是：" + remoteBean.getDownloadUrl());
        // Example: local md5 "a1" with remote "b2" gives true; remote "a1" gives false and falls
        // through to the folder check below.
        boolean needDownload = (currentBean == null || !currentBean.getMd5().equals(remoteBean.getMd5()));
        if (!needDownload) {
            //版本一致
            if (currentBean.getMd5().equals(remoteBean.getMd5())) {
                // The remote bean is saved even when md5s match, so other fields such as the URL
                // are refreshed. If the URL changed, the extract dir below points at the new URL's
                // folder, which is empty, forcing a download.
                saveBeanToPrefs(remoteBean);
                currentBean = remoteBean;
                String extractDir = getExtractDir(currentBean);
                File file = new File(extractDir);
                if (!file.exists() || !file.isDirectory() || file.list().length <= 0) {
                    needDownload = true;
                }
            }
        }
        if (needDownload) {
            // Set before starting so the completion callback verifies and installs this bean.
            pendingBean = remoteBean;
            startDownload(remoteBean);
        }
    }

    private void startDownload(LocalH5Bean h5Bean) {
        // With an empty URL nothing is downloaded, though pendingBean is already replaced.
        if (!TextUtils.isEmpty(h5Bean.getDownloadUrl())) {
            LogUtil.logInfo("kevin_h5", "版本不一致，开始下载");
            ArrayList<MultiDownloadBuilder.MultiDownload> downloads = new ArrayList<>();
            downloads.add(new MultiDownloadBuilder.MultiDownload(h5Bean.getDownloadUrl(), getZipPath(h5Bean)));
            MultiDownloadBuilder multiDownloadBuilder = MultiDownloadBuilder.newBuilder();
            multiDownloadBuilder.addDownloads(downloads);
            multiDownloadBuilder.setListener(downloadListener);
            multiDownloadBuilder.setSerial(false);
            multiDownloadBuilder.build().start();
        }
    }

    /**
     * Preference key under which the installed bean is stored as JSON.
     */
    private static final String PS_NAME = "preference_h5";

    private void saveBeanToPrefs(LocalH5Bean localH5Bean) {
        if (localH5Bean != null) {
            PreferencesUtils.putString(KlCore.getApplicationContext(), PS_NAME, GsonUtil.toJson(localH5Bean));
        }
    }

    /**
     * Returns false when the zip's md5 does not match the bean's (compared ignoring case) or on an
     * IOException; either way nothing is persisted and the zip stays on disk.
     */
    private boolean unzipPackage(LocalH5Bean h5Bean, String zipPath) {
        LogUtil.logInfo("kevin_h5", "准备解压");
        String extractPath = getExtractDir(h5Bean);
        LogUtil.logInfo("kevin_h5", "解压包：" + zipPath + "到：" + extractPath + " 目录");
        try {
            File zipFile = new File(zipPath);
            if (!fileMd5(zipFile).equalsIgnoreCase(h5Bean.getMd5())) {
                LogUtil.logInfo("kevin_h5", "md5不一致");
                return false;
            }
            File dir = new File(extractPath);
            if (!dir.exists()) dir.mkdirs();
            ZipUtils.unzipFile(zipFile, dir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.logInfo("kevin_h5", "失败了");
            return false;
        }

    }

    /**
     * Streams the file in 8 KB chunks and formats each digest byte as two lowercase hex digits, so
     * the 16-byte MD5 gives 32 characters. For example, byte -1 becomes 255 and then "ff". A
     * missing algorithm is rethrown as IOException so callers handle one type.
     */
    private static String fileMd5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Runs in the background; the boolean result is ignored by both handlers.
     */
    private void installDownloadedPackage(final String zipPath) {
        RxTools2Kt.executeOnSingleThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                boolean isOk = unzipPackage(pendingBean, zipPath);
                if (isOk) {
                    LogUtil.logInfo("kevin_h5", "解压完成了，路径是：" + getExtractDir(pendingBean));
                    // Deletes the previous package's folder only when its md5 differs from the new
                    // one and the folder is not the one just extracted into.
                    if (currentBean != null && !currentBean.getMd5().equals(pendingBean.getMd5())
                            && !getPackageDir(currentBean).equals(getPackageDir(pendingBean))) {
                        String oldDir = getPackageDir(currentBean);
                        LogUtil.logInfo("kevin_h5", "删除老的h5:" + oldDir);
                        FileUtils.deleteDirectory(oldDir);
                    }
                    // The bean is persisted and swapped in only after a verified extract, so a bad
                    // zip leaves the previous package active.
                    saveBeanToPrefs(pendingBean);
                    currentBean = pendingBean;
                    //设置配置
                    LocalH5Provider.getInstance().setLocalH5Bean(currentBean);
                    //设置默认h5页面地址
                    LocalH5Provider.getInstance().setBasePath(getExtractDir(currentBean));
                    //删除原压缩包
                    FileUtils.deleteFile(getZipPath(pendingBean));
                }
                return isOk;
            }

            @Override
            public void onGetValueSuccessful(Boolean aBoolean) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    /**
     * A fixed subfolder inside the per-URL package folder; this is the base path handed to
     * LocalH5Provider.
     */
    public String getExtractDir(LocalH5Bean h5Bean) {
        return SavePathUtils.localH5Dir + MD5.hash(h5Bean.getDownloadUrl()) + "/lacalh5";
    }

    /**
     * The zip sits inside the same package folder and its name includes the expected md5; it is
     * deleted after a successful install.
     */
    public String getZipPath(LocalH5Bean h5Bean) {
        return SavePathUtils.localH5Dir + MD5.hash(h5Bean.getDownloadUrl()) + "/h5local_" + h5Bean.getMd5() + ".zip";
    }
}
