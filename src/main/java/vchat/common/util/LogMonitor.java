/*
 * Keeps per-tag diagnostic logs in day-stamped files, can forward each line as an IM message,
 * uploads the log folder on outcome statuses and prunes old files. getEngine hands out one
 * MonitorEngin per tag, cached for the singleton's life. logStatus appends the line on a single
 * background thread. Then, if the remote config selects this tag and user, the line goes to the
 * configured receiver, and a SUCCESS or FAILED status may start uploadLog. Each write then asks
 * for a cleanup, which lastCleanTime throttles. Config and user data are read fresh from
 * ConfigManager and UserManager on every call.
 */
package vchat.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.AppRuntime;
import com.kevin.core.utils.IMonitorEngin;
import com.kevin.core.utils.LogStatus;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.ZipUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.im.ImMessageUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

/**
 * @Description 日志收集工具, 还有缓存清理等
 */

public class LogMonitor {
    /**
     * Static formatters shared by all engines; file lines carry only minute and second because the
     * file name already holds the day.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    /**
     * Tag to engine, filled lazily by getEngine.
     */
    ConcurrentHashMap<String, IMonitorEngin> engines = new ConcurrentHashMap<>();
    //上次清理日志的时间
    private static long lastCleanTime;
    /**
     * Names log files and parses them back in deleteExpiredLogs, so both sides must keep the same
     * pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, with no explicit
     * locking.
     */
    private static final class HOLDER {
        private static final LogMonitor instance = new LogMonitor();
    }

    public static final LogMonitor getInstance() {
        return HOLDER.instance;
    }

    /**
     * Inner, non-static class so it can use the outer getLogDir, dateFormat, uploadLog and
     * scheduleCleanup.
     */
    public class MonitorEngin implements IMonitorEngin {
        String engineName;
        /**
         * Fixes the day in the file name, so an engine keeps writing to the file of its creation
         * day even after midnight.
         */
        long createTime;

        public MonitorEngin(String engineName) {
            this.engineName = engineName;
            this.createTime = System.currentTimeMillis();
        }

        /**
         * The true flag appends, so each call adds one newline-terminated line.
         */
        private void appendToFile(String fileName, String message) {
            FileIOUtils.writeFileFromString(fileName, message + "\n", true);
        }

        /**
         * The file write runs first on the single thread; forwarding, upload and cleanup happen
         * only in the success callback after it.
         */
        private void sendLogMessage(LogStatus code, String message) {
            RxTools2Kt.executeOnSingleThread(new IExec<Object>() {
                @Override
                public Object fetchValueSync() throws Exception {
                    MonitorEngin.this.writeLogLine(message);
                    return null;
                }

                @Override
                public void onGetValueSuccessful(Object o) {
                    // Everything below is skipped unless this engine is monitored, but the cleanup
                    // request at the end runs either way.
                    if (MonitorEngin.this.isMonitored()) {
                        // Non-null here because isMonitored returned false when logMonitor was
                        // null.
                        ConfigInfo.LogMonitorConfig config = ConfigManager.getInstance().getConfig().logMonitor;
                        long uid = UserManager.getInstance().getUserInfo().userId;
                        String name = UserManager.getInstance().getUserInfo().nickname;
                        Date date = new Date();
                        // The IM copy carries a full month-day-time stamp, unlike the mm:ss file
                        // line.
                        String logMessage = "[" + dateTimeFormat.format(date) + "]" + message;
                        ImMessageUtily.getInstance()
                                .sendLogMonitor(config.receive_targetId, uid, name, MonitorEngin.this.engineName, logMessage, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                        // Only SUCCESS and FAILED can start an upload; NORMAL and any other status
                        // never do.
                        if (code != LogStatus.NORMAL) {
                            if (code == LogStatus.SUCCESS || code == LogStatus.FAILED) {
                                if (canUploadLog()) {
                                    if (shouldUpload(code)) {
                                        //自动上传
                                        LogMonitor.this.uploadLog(code);
                                    }
                                }
                            }
                        }
                    }
                    //清理缓存
                    scheduleCleanup();
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                }
            });
        }

        /**
         * With upload_all set, both SUCCESS and FAILED upload. Otherwise only FAILED does, so
         * SUCCESS with upload_all false returns false.
         */
        private boolean shouldUpload(LogStatus status) {
            if (ConfigManager.getInstance().getConfig().logMonitor != null
                    && ConfigManager.getInstance().getConfig().logMonitor.upload_all) {
                return true;
            }
            return status == LogStatus.FAILED;
        }

        /**
         * Dereferences logMonitor only after isMonitored has confirmed it is non-null.
         */
        private boolean canUploadLog() {
            return isMonitored() && ConfigManager.getInstance().getConfig().logMonitor.upload_log;
        }

        /**
         * Locks on this engine; different tags write to different files.
         */
        private synchronized void writeLogLine(String message) {
            String logFilePath = getLogFilePath();
            if (!TextUtils.isEmpty(logFilePath)) {
                Date date = new Date();
                // Example line: "07:42/<process>/GOOGLE_PAY:paid".
                String logMessage = timeFormat.format(date) + "/" + AppRuntime.getCurProcessName() + "/" + engineName + ":" + message;
                File logFile = new File(logFilePath);
                appendToFile(logFile.getPath(), logMessage);
            }
        }

        /**
         * Every check below must pass.
         */
        public boolean isMonitored() {
            ConfigInfo.LogMonitorConfig logMonitor = ConfigManager.getInstance().getConfig().logMonitor;
            if (logMonitor == null) {
                return false;
            }
            if (!logMonitor.monitor_enable) {
                return false;
            }
            if (TextUtils.isEmpty(logMonitor.receive_targetId)) {
                return false;
            }
            List<String> tags = logMonitor.tags;
            if (tags == null || tags.size() <= 0) {
                return false;
            }
            List<String> trackTags = tags;
            if (!trackTags.contains(engineName)) {
                return false;
            }
            String ryId = UserManager.getInstance().getUserInfo().ryId;
            // The receiving account itself is never monitored, so it does not send lines to
            // itself.
            if (logMonitor.receive_targetId.equals(ryId)) {
                return false;
            }
            // all_catch covers every user and skips the sender_uids list.
            if (logMonitor.all_catch) {
                return true;
            }
            long longValue = UserManager.getInstance().getUserInfo().userId;
            // A null uid list means no user is selected.
            List<Long> trackUids = logMonitor.sender_uids;
            if (trackUids != null) {
                return trackUids.contains(longValue);
            }
            return false;
        }

        /**
         * Entry point that runs the file write and the conditional forwarding.
         */
        @Override
        public void logStatus(LogStatus code, String message) {
            sendLogMessage(code, message);
        }

        /**
         * Passes this engine along with the tag and status to LogUtil.logMonitor.
         */
        @Override
        public void logWithStatus(String message, LogStatus code) {
            LogUtil.logMonitor(this, code, engineName, message);
        }

        /**
         * Returns null when there is no application context. Example name: tag GOOGLE_PAY gives
         * "GOOGLE_PAY_mlog_yyyy-MM-dd.log" in the monitorlog folder.
         */
        public String getLogFilePath() {
            Context context = KlCore.getApplicationContext();
            if (context == null) {
                return null;
            }
            File file = getLogDir(context);
            if (file == null) {
                return null;
            }
            Date date = new Date(createTime);
            String name = engineName + "_mlog_" + dateFormat.format(date) + ".log";
            File logFile = new File(file, name);
            return logFile.getPath();
        }

        /**
         * Uses NORMAL, which sendLogMessage never turns into an upload.
         */
        @Override
        public void log(String message) {
            logWithStatus(message, LogStatus.NORMAL);
        }

    }

    /**
     * Queued on the thread keyed by LogMonitor.class, the same key uploadLog uses.
     */
    private void scheduleCleanup() {
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                deleteExpiredLogs();
                return "";
            }

            @Override
            public void onGetValueSuccessful(Object o) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        }, LogMonitor.class);
    }


    /**
     * Prefers app-specific external storage when it is mounted or not removable. It falls back to
     * the internal files folder, so it never returns null.
     */
    private File getLogDir(Context context) {
        boolean state = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable();

        File dirFile = null;
        if (state) {
            dirFile = context.getExternalFilesDir("monitorlog");
        }
        if (dirFile == null) {
            dirFile = new File(context.getFilesDir(), "monitorlog");
        }
        return dirFile;
    }

    /**
     * 清理过期的日志
     */
    private void deleteExpiredLogs() {
        long now = System.currentTimeMillis();
        // Runs at most once per 5 hours (18,000,000 ms). abs() also throttles when the clock moved
        // backwards.
        if (Math.abs(lastCleanTime - now) <= 5 * 60 * 60 * 1000L) {
            return;
        }
        try {
            Context context = KlCore.getApplicationContext();
            File dirFile = getLogDir(context);
            if (dirFile != null && dirFile.isDirectory() && dirFile.exists()) {
                String[] files = dirFile.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        if (!TextUtils.isEmpty(name)) {
                            try {
                                // Strips everything up to "_mlog_" and the ".log" suffix. For
                                // example, "GOOGLE_PAY_mlog_yyyy-MM-dd.log" becomes the date part.
                                // If parsing throws, the error is logged and the file is kept.
                                name = name.substring(name.indexOf("_mlog_") + 6).replace(".log", "");
                                Date date = dateFormat.parse(name);
                                long fileTime = date.getTime();
                                // The parsed date is that day's midnight, so a file is deleted
                                // once more than 24h (86,400,000 ms) has passed since then, that
                                // is, from the next day on.
                                if (Math.abs(now - fileTime) > 24 * 60 * 60 * 1000) {
                                    return true;
                                }
                            } catch (Exception e) {
                                LogUtil.logException("devlog", "[cached]", e);
                            }
                        }
                        return false;
                    }
                });
                if (files != null) {
                    for (String fileName : files) {
                        try {
                            File file = new File(dirFile, fileName);
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
        // Set even when listing or deleting failed, so a failed pass also waits out the 5-hour
        // window.
        lastCleanTime = now;

    }


    private String getTagName(LogMonitorTag tag) {
        return tag.name();
    }


    /**
     * Uploads with the current millis as a label. A non-empty URL is reported to the server with
     * the status name, and the returned URL is logged.
     */
    private void uploadLog(LogStatus status) {
        RxTools2Kt.executeOnClassThread(new IExec<String>() {
            @Override
            public String fetchValueSync() throws Exception {
                String url = UploadManager.instance.uploadMonitorLog(String.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(url)) {
                    try {
                        RestClientBuilder builder = RestClient.builder();
                        builder.setUrl("/matche/user/userApi/monitorLog");
                        builder.addParam("log_url", url);
                        builder.addParam("status", status.name());
                        builder.buildSync(BaseResponse.class).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Deletes the whole log folder whether or not the upload or report succeeded,
                    // so later lines start new files.
                    FileUtils.deleteDirectory(LogMonitor.this.getLogDir(KlCore.getApplicationContext()).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return url;
            }

            @Override
            public void onGetValueSuccessful(String o) {
                LogUtil.logMessage("demo_monitor", o);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        }, LogMonitor.class);
    }

    /**
     * Creates the engine on the first request for a tag; later calls reuse it, with its createTime
     * and file day.
     */
    public IMonitorEngin getEngine(String tag) {
        if (!engines.containsKey(tag)) {
            engines.put(tag, new MonitorEngin(tag));
        }
        return engines.get(tag);
    }

    /**
     * Uses the enum constant's name as the tag, for example GOOGLE_PAY.
     */
    public IMonitorEngin getEngineByTag(LogMonitorTag tag) {
        return getEngine(getTagName(tag));
    }

    public File zipLogs() {
        File dirFile = getLogDir(KlCore.getApplicationContext());
        // The zip sits beside the log folder, not inside it, so it is not zipped into itself.
        File destFile = new File(dirFile.getParentFile(), "monitorlog.zip");
        try {
            ZipUtil.zipFolder(dirFile, destFile, null);
        } catch (Exception e) {
            LogUtil.logException("devlog", "[cached]", e);
        }
        // Returned even when zipping threw, so the file may be missing or left over from an
        // earlier run.
        return destFile;
    }
}
