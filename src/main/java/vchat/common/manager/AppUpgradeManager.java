/*
 * Downloads an app update APK and installs it. startUpgrade refuses while a download is running.
 * Otherwise it deletes any earlier file for the URL and starts a FileDownloader task into the
 * cache directory, with automatic retries. The task's NotificationListener creates a
 * NotificationItem per task and redraws its custom progress view on each status change. On
 * completion the listener installs the APK and clears the task reference. The downloadTask field
 * is the shared state through which checkDownloading, cancelDownload and the listener coordinate.
 */
package vchat.common.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.FileUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.io.File;
import java.text.DecimalFormat;

import vchat.common.R;
import vchat.common.widget.CommonToast;

/**
 * 升级管理类。
 * 增加三个功能：
 * 1、创建渠道，否则在android 8上不会显示
 * 2、Notification中加入当前进度
 * 3、实现下载提示，防止多次点击。
 */
public class AppUpgradeManager {

    /**
     * One helper is passed to every listener this manager creates.
     */
    private FileDownloadNotificationHelper<NotificationItem> notificationHelper;
    /**
     * The most recently started task. It becomes null after cancelDownload, which also runs on
     * completion.
     */
    private BaseDownloadTask downloadTask;

    @SuppressWarnings("ConstantConditions")
    private void startDownload(String url, File apkFile, int maxNumber) {
        NotificationManager notificationManager = (NotificationManager) KlCore.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("app_upgrade_channel", "vchat.common.manager",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(apkFile.getAbsolutePath());
        task.setAutoRetryTimes(maxNumber);
        task.setListener(new NotificationListener(notificationHelper, apkFile));
        task.start();
        downloadTask = task;
    }

    /**
     * Returns true only while the last task is still running; showTip adds a toast so repeated
     * taps are answered rather than starting a second download.
     */
    public boolean checkDownloading(boolean showTip) {
        if (downloadTask != null && downloadTask.isRunning()) {
            if (showTip) {
                CommonToast.showShortToast("新版本下载中...");
            }
            LogUtil.debug("AppUpgradeManager", "checkDownloading:true");
            return true;
        }
        LogUtil.debug("AppUpgradeManager", "checkDownloading:false");
        return false;
    }

    /**
     * The reference is cleared even when the task was not running, so the next startUpgrade always
     * starts a new task.
     */
    public void cancelDownload() {
        if (downloadTask != null && downloadTask.isRunning()) {
            downloadTask.cancel();
        }
        downloadTask = null;
    }

    /**
     * The file is named by the MD5 of the URL in the cache directory, so one URL always maps to
     * one path.
     */
    public File getApkFile(String url) {
        return new File(KlCore.getApplicationContext().getCacheDir(), MD5.md5(url));
    }

    public void startUpgrade(String url) {
        if (checkDownloading(true)) {
            return;
        }
        CommonToast.showShortToast("开始更新");
        File apkFile = getApkFile(url);
        boolean isDownloaded = apkFile.exists();
        LogUtil.debug("AppUpgradeManager", "onViewCreated() 点击立即更新 apk文件是否存在:" + isDownloaded);
        // A file left from an earlier attempt is removed, so every upgrade downloads from scratch
        // instead of reusing it.
        if (isDownloaded) {
            FileUtil.delete(apkFile);
        }
        // Allows three automatic retries.
        startDownload(url, apkFile, 3);
    }

    /**
     * 安装apk
     */
    public void installApk2(File downloadFile) {
        LogUtil.debug("AppUpgradeManager", "installApk() downloadFile== ${downloadFile.absolutePath}");
        // An install failure is reported by toast and log only; it is not rethrown.
        try {
            AppUtil.install(KlCore.getApplicationContext(), downloadFile.getAbsolutePath());
        } catch (Exception e) {
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.text_download_state_install_failed));
            LogUtil.error("AppUpgradeManager", "installApk() warning: ", e);
        }
    }

    public static AppUpgradeManager getInstance() {
        return AppUpgradeManager.Holder.INSTANCE;
    }

    /**
     * Private, so the only instance comes from Holder.
     */
    private AppUpgradeManager() {
        notificationHelper = new FileDownloadNotificationHelper();
    }

    /**
     * The notification is built once in the constructor around remoteViews. show then changes
     * remoteViews according to the status and posts the same notification again under the item id.
     */
    public static class NotificationItem extends BaseNotificationItem {

        /**
         * Ensures the total-size text is written only the first time progress is shown for this
         * item.
         */
        private boolean totalSizeShown;
        private DecimalFormat sizeFormat = new DecimalFormat("0.00");

        private RemoteViews remoteViews = new RemoteViews(KlCore.getApplicationContext()
                .getPackageName(), R.layout.notification_update_version);
        private final NotificationCompat.Builder builder = new NotificationCompat.Builder(KlCore.getApplicationContext(),
                "app_upgrade_channel");
        private Notification notification;

        @SuppressLint("RemoteViewLayout")
        public NotificationItem(int id, String title, String desc) {
            super(id, title, desc);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true);
            builder.setCustomContentView(remoteViews);
            notification = builder.build();
        }

        /**
         * Converts bytes to megabytes with two decimals: 5242880 gives "5.00M", and 1572864 gives
         * "1.50M".
         */
        private String formatSize(int size, DecimalFormat dilute) {
            float v = size / (1024 * 1024.0f);
            return dilute.format(v) + "M";
        }

        @Override
        public void show(boolean statusChanged, int status, boolean isShowProgress) {
            LogUtil.debug("AppUpgradeManager", "NotificationItem--show--status:" + status + ",total:" + getTotal() + ",soFar:" + getSofar());
            // Effects by status code: -4 shows an empty indeterminate bar. 1, 5 and 6 show an
            // indeterminate bar. -2 shows a determinate bar at the current progress. -1 only
            // toasts a failure. 3 updates the bar and size texts. Any other status just reposts
            // the notification.
            switch (status) {
                case -4:
                    remoteViews.setProgressBar(R.id.progress_bar, 0, 0, true);
                    break;
                case 1:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), true);
                    break;
                case -2:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), false);
                    break;
                case -1:
                    CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.text_download_state_failed));
                    break;
                case 5:
                case 6:
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), true);
                    break;
                case 3:
                    // The bar stays indeterminate while the total is unknown, that is, 0 or
                    // negative.
                    remoteViews.setProgressBar(R.id.progress_bar, getTotal(), getSofar(), getTotal() <= 0);
                    remoteViews.setTextViewText(R.id.tv_current_size, formatSize(getSofar(), sizeFormat));
                    if (!totalSizeShown) {
                        remoteViews.setTextViewText(R.id.tv_total_size, "/" + formatSize(getTotal(), sizeFormat));
                        totalSizeShown = true;
                    }
                    break;
            }
            // Runs for every status, including unmatched ones, so each status change reposts the
            // notification.
            getManager().notify(getId(), notification);
        }

        @Override
        public void updateStatus(int status) {
            super.updateStatus(status);
            LogUtil.debug("AppUpgradeManager", "NotificationItem--updateStatus--status:" + status + ",total:" + getTotal() + ",soFar:" + getSofar());
        }
    }

    private static class NotificationListener extends FileDownloadNotificationListener {

        /**
         * The file that will be installed once this listener's task completes.
         */
        private File apkFile;

        public NotificationListener(FileDownloadNotificationHelper helper, File apkFile) {
            super(helper);
            this.apkFile = apkFile;
        }

        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            return new NotificationItem(task.getId(), "最新版本下载中", "");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            AppUpgradeManager.getInstance().installApk2(apkFile);
            AppUpgradeManager.getInstance().cancelDownload();
        }
    }

    /**
     * Lazily creates the single AppUpgradeManager through its private constructor.
     */
    private static final class Holder {
        private static final AppUpgradeManager INSTANCE = new AppUpgradeManager();
    }
}
