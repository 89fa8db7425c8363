/*
 * Collects URL and path pairs plus options, then builds a MultiDownloadManager that at once turns
 * them into FileDownloader tasks and runs them as one queue set, either serially or in parallel.
 * The manager reads its options from the builder when it starts: the caller's FileDownloadListener
 * if one was set, otherwise a logging default, along with serial mode, the retry count and
 * auto-start. Each task is tagged with its URL. pause() stops the tasks bound to the listener the
 * queue used.
 */
package vchat.common.manager;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class MultiDownloadBuilder {
    /**
     * False runs the tasks together, and true runs them one after another.
     */
    boolean serial = false;
    boolean autoStart = true;
    FileDownloadListener listener;
    /**
     * Passed to setAutoRetryTimes, where 0 means no automatic retry. There is no setter, so it
     * stays 0.
     */
    int retryTimes = 0;
    /**
     * Insertion order is kept, and in serial mode the tasks run in this order.
     */
    List<MultiDownload> downloads = new ArrayList<>();

    public MultiDownloadBuilder() {
    }

    public static MultiDownloadBuilder newBuilder() {
        return new MultiDownloadBuilder();
    }

    /**
     * Building starts the downloads at once, because the manager's constructor calls start().
     */
    public MultiDownloadManager build() {
        return new MultiDownloadManager(this);
    }

    public MultiDownloadBuilder setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public MultiDownloadBuilder addDownload(String url, String path) {
        MultiDownload download = new MultiDownload(url, path);
        this.downloads.add(download);
        return this;
    }

    public MultiDownloadBuilder setSerial(boolean serial) {
        this.serial = serial;
        return this;
    }

    /**
     * Appends the elements; the list passed in is not itself kept.
     */
    public MultiDownloadBuilder addDownloads(ArrayList<MultiDownload> downloads) {
        this.downloads.addAll(downloads);
        return this;
    }

    /**
     * An inner class, so MultiDownloadBuilder.this is the builder that created it. build() also
     * passes that same builder as the argument, so both references name one object.
     */
    public class MultiDownloadManager {
        MultiDownloadBuilder builder;

        /**
         * Only logs progress, completion, pause and error. It is used when no listener was set.
         */
        final FileDownloadListener defaultListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtil.print("kevin_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes);
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtil.print("kevin_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n completed");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtil.print("kevin_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes + "\r\n paused");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtil.print("kevin_multidl", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n error");
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };


        public MultiDownloadManager(MultiDownloadBuilder builder) {
            this.builder = builder;
            // Because start() runs here, a manager is already queued when build() returns.
            start();
        }

        FileDownloadQueueSet queueSet;

        public void start() {

            // pause() makes the same choice, so both act on one listener as long as
            // builder.listener is not changed after building.
            FileDownloadListener listener = builder.listener != null ? builder.listener : defaultListener;
            queueSet = new FileDownloadQueueSet(listener);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            List<MultiDownload> downloads = builder.downloads;
            int size = downloads.size();
            for (int i = 0; i < size; i++) {
                MultiDownload download = downloads.get(i);
                BaseDownloadTask task = FileDownloader.getImpl().create(download.url);
                // The tag is the URL, so listeners can read it back with getTag().
                task.setTag(download.url);
                // A null or empty path leaves the task's path unset.
                if (!TextUtils.isEmpty(download.getPath())) {
                    task.setPath(download.getPath());
                }
                tasks.add(task);
            }

            // Set on the queue set before the tasks are handed over, so it applies to every task
            // in this batch.
            queueSet.setAutoRetryTimes(MultiDownloadBuilder.this.retryTimes);
            if (builder.serial) {
                queueSet.downloadSequentially(tasks);
            } else {
                queueSet.downloadTogether(tasks);
            }
            // The queue starts the tasks it was given.
            if (MultiDownloadBuilder.this.autoStart) {
                queueSet.start();
            }
        }

        public void pause() {
            // FileDownloader pauses all tasks bound to this listener, including tasks from other
            // managers that share the same listener.
            FileDownloader.getImpl().pause(builder.listener != null ? builder.listener : defaultListener);
        }
    }

    /**
     * One URL and target path pair; the path may be empty.
     */
    public static class MultiDownload {
        String url;
        String path;

        public MultiDownload(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
