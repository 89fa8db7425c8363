/*
 * Starts file downloads with the FileDownloader library and relays progress, completion and errors
 * to an IMessageDownload callback. downloadFile logs the url and target path, attaches a listener
 * and starts the task at once. The listener forwards only the progress, completed and error
 * events.
 */
package vchat.common.im;

import com.kevin.core.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 消息文件下载管理
 */
public class MessageFileDownloadManager {

    /**
     * Any of these methods may run once per event; onProgress reports byte counts as int values.
     */
    public interface IMessageDownload {
        void onSuccess(String localPath);

        void onError(Throwable e);

        void onProgress(int sofar, int total);
    }

    public int downloadFile(String url, final String savePath, final IMessageDownload callback) {
        LogUtil.log("kevin_download", "start to downloadImage url:" + url);
        LogUtil.log("kevin_download", "save to file:" + savePath);

        // Returns the int id that start() gives back for the new task.
        return FileDownloader.getImpl()
                .create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    // pending, paused and warn events are not forwarded, so they produce no
                    // callback.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.log("kevin_download", "progress:=> sofar:" + soFarBytes + " total:" + totalBytes);
                        // callback may be null; each forwarding event checks it before use.
                        if (callback != null) {
                            callback.onProgress(soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.log("kevin_download", "completed");
                        if (callback != null) {
                            // onSuccess receives savePath as it was passed in, not a path read
                            // back from the task.
                            callback.onSuccess(savePath);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.log("kevin_download", "error");
                        e.printStackTrace();
                        if (callback != null) {
                            // The stack trace is printed first, and then the same Throwable goes
                            // to onError.
                            callback.onError(e);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }
}
