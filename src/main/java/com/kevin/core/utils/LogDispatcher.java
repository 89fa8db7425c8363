/*
 * Routes the app's log calls through a replaceable interceptor. Each level method checks the
 * interceptor and, in debug mode, prefixes the message with the process, thread and source
 * position of the original caller. It then hands the message to the interceptor. The default
 * interceptor writes to the Android log and also passes every non-verbose, non-empty message to a
 * single background logger, which appends timestamped lines to hourly files and prunes old ones.
 * Monitor records skip the Android log and go to their monitor engine on that same background
 * thread. The depth arguments count stack frames up to the wanted caller, so the length of the
 * call chain matters.
 */
package com.kevin.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.FileIOUtils;
import com.kevin.core.app.KlCore;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LogDispatcher {
    /**
     * Allowed priorities are the Android levels plus 8. Only the monitor path passes 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, 8})
    @interface Level {

    }

    /**
     * Assigned only here. Every entry point returns silently if it is null. Its shouldSkip decides
     * filtering, and its isDebugMode decides whether caller info is added.
     */
    private static LogUtilInterceptor interceptor = new DefaultLogUtilInterceptor();

    static void monitor(IMonitorEngin mIMonitorEngin, LogStatus status, String tag, @NonNull String msg) {
        // Counting from buildCallerInfo, the frames are buildCallerInfo, prefixMessage, monitorAt,
        // monitor, LogUtil.logMonitor, the caller of logMonitor, and then that caller's own caller
        // at index 6. This is one frame further up than defaultStackDepth reaches for the other
        // levels.
        int depth = 6;
        monitorAt(mIMonitorEngin, status, tag, msg, depth);
    }

    /**
     * This indexes the stack trace taken in buildCallerInfo: 0 is buildCallerInfo, 1
     * prefixMessage, 2 the xxxAt method, 3 the short form such as debug, 4 the LogUtil wrapper,
     * and 5 the code that called LogUtil. Adding or removing a wrapper layer shifts which frame
     * gets reported.
     */
    private static int defaultStackDepth = 5;

    static void debug(String tag, String msg) {
        debugAt(tag, msg, defaultStackDepth);
    }


    /**
     * Every level method follows the same shape: return if there is no interceptor or the level is
     * skipped, then prefix, then print.
     */
    static void debugAt(String tag, String msg, int depth) {
        if (interceptor == null) {
            return;
        }
        if (interceptor.shouldSkip(Log.DEBUG)) {
            return;
        }
        msg = prefixMessage(msg, depth);
        interceptor.print(Log.DEBUG, tag, msg);
    }


    /**
     * Caller info is prepended only in debug mode, giving for example
     * "[process:main|thread:main|(Foo.java:42)|bar]:hello". Otherwise msg comes back unchanged and
     * no stack trace is built.
     */
    private static String prefixMessage(String msg, int depth) {
        if (interceptor != null && interceptor.isDebugMode()) {
            msg = buildCallerInfo(depth) + ":" + msg;
        }
        return msg;
    }


    static void error(String tag, @NonNull String msg, Throwable tr) {
        errorAt(tag, msg, tr, defaultStackDepth);
    }

    /**
     * depth must be below the stack height, or s[depth] throws. The sub-process name keeps only
     * the text after its first colon, so "com.app:push" becomes "push". A null name, or one ending
     * in a colon that leaves "", is reported as "main".
     */
    static private String buildCallerInfo(int depth) {
        StackTraceElement[] s = new Exception().getStackTrace();
        StackTraceElement caller = s[depth];
        String pname = AppRuntime.getSubProcessName();
        if (pname != null) {
            int index = pname.indexOf(":");
            if (index > -1) {
                pname = pname.substring(Math.min(index + 1, pname.length()));
            }
        }
        if (TextUtils.isEmpty(pname)) {
            pname = "main";
        }
        StringBuffer buffer = new StringBuffer("[").append("process:").append(pname).append("|").append("thread:").append(Thread.currentThread().getName()).append("|");
        buffer.append("(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(")|").append(caller.getMethodName()).append("]");
        return buffer.toString();

    }

    static void errorAt(String tag, @NonNull String msg, Throwable tr, int depth) {
        if (interceptor == null) {
            return;
        }
        if (interceptor.shouldSkip(Log.ERROR)) {
            return;
        }
        // The stack trace is appended before prefixMessage runs, so the caller info lands in front
        // of both the message and the trace.
        msg = msg + '\n' + Log.getStackTraceString(tr);

        msg = prefixMessage(msg, depth);
        interceptor.print(Log.ERROR, tag, msg);
    }


    static void info(String tag, String msg) {
        infoAt(tag, msg, defaultStackDepth);
    }

    static void infoAt(String tag, @NonNull String msg, int depth) {
        if (interceptor == null) {
            return;
        }
        if (interceptor.shouldSkip(Log.INFO)) {
            return;
        }
        msg = prefixMessage(msg, depth);
        interceptor.print(Log.INFO, tag, msg);
    }


    static void monitorAt(IMonitorEngin mIMonitorEngin, LogStatus status, String tag, @NonNull String msg, int depth) {
        if (interceptor == null) {
            return;
        }
        // Level 8 goes to reportMonitor instead of print, so these records never reach the Android
        // log or the normal file path.
        if (interceptor.shouldSkip(8)) {
            return;
        }
        msg = prefixMessage(msg, depth);
        interceptor.reportMonitor(mIMonitorEngin, status, 8, tag, msg);
    }


    static void verbose(String tag, String msg) {
        verboseAt(tag, msg, defaultStackDepth);
    }

    static void warn(String tag, @NonNull String msg) {
        warnAt(tag, msg, defaultStackDepth);
    }


    static void verboseAt(String tag, @NonNull String msg, int depth) {
        if (interceptor == null) {
            return;
        }
        if (interceptor.shouldSkip(Log.VERBOSE)) {
            return;
        }
        msg = prefixMessage(msg, depth);
        interceptor.print(Log.VERBOSE, tag, msg);
    }

    static void warnAt(String tag, @NonNull String msg, int depth) {
        if (interceptor == null) {
            return;
        }
        if (interceptor.shouldSkip(Log.WARN)) {
            return;
        }
        msg = prefixMessage(msg, depth);
        interceptor.print(Log.WARN, tag, msg);
    }


    /**
     * Builds the zip synchronously on the calling thread; see zipLogs.
     */
    static File exportLogs() {
        return DebugLogger.getInstance().zipLogs();
    }

    static void syncTime(long serverTime){
    }

    private static class DefaultLogUtilInterceptor implements LogUtilInterceptor {
        @SuppressLint("LogTagMismatch")
        @Override
        public void print(@Level int priority, String tag, String msg) {
            // INFO and any unlisted value fall to default and are printed with Log.i.
            switch (priority) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.DEBUG:
                    // When the tag is not loggable at DEBUG, the line is still emitted, raised to
                    // Log.i, so debug messages are not dropped here.
                    if (Log.isLoggable(tag, Log.DEBUG)) {
                        Log.d(tag, msg);
                    } else {
                        Log.i(tag, msg);
                    }
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                default:
                    Log.i(tag, msg);
                    break;
            }
            // Verbose and empty messages stay out of the file. Everything else is queued for the
            // background file writer after the Android log call.
            if (!TextUtils.isEmpty(msg) && priority != Log.VERBOSE) {
                DebugLogger.getInstance().log(tag, msg);
            }
        }

        @Override
        public boolean shouldSkip(int level) {
            // Filters nothing, so every level reaches print or reportMonitor.
            return false;
        }

        @Override
        public void reportMonitor(IMonitorEngin mIMonitorEngin, LogStatus status, int level, String tag, String msg) {
            DebugLogger.getInstance().enqueueMonitor(mIMonitorEngin, status, tag, msg);
        }

        @Override
        public boolean isDebugMode() {
            return BuildTypeUtil.isDebug();
        }
    }

    interface LogUtilInterceptor {
        boolean shouldSkip(@Level int level);

        boolean isDebugMode();

        void print(@Level int level, String tag, String msg);

        void reportMonitor(IMonitorEngin mIMonitorEngin, LogStatus status, int level, String tag, String msg);
    }

    /**
     * Lazily created singleton that owns one HandlerThread named "logger". File writes, cleanup
     * and monitor callbacks all run on it, in the order their messages were sent.
     */
    private static class DebugLogger {

        private static DebugLogger instance;
        private Handler handler;
        /**
         * Both formats are used only from the logger thread, in writeLog and cleanOldLogs, because
         * SimpleDateFormat keeps mutable state. cleanOldLogs parses file names back with
         * fileNameFormat, so the naming and parsing patterns must stay in step.
         */
        private static SimpleDateFormat fileNameFormat = new SimpleDateFormat(
                "yyyy-MM-dd-HH", Locale.US);
        private static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss",
                Locale.US);

        /**
         * Starts at 0, so the first write after process start always runs a cleanup.
         */
        private static long lastCleanupTime = 0;

        private DebugLogger() {
            HandlerThread mLogThread = new HandlerThread("logger");
            mLogThread.start();
            handler = new Handler(mLogThread.getLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    // Code 1 writes the line to file. Code 2 calls the monitor engine, and any
                    // exception it throws is swallowed inside the handler.
                    switch (msg.what) {
                        case 1:
                            if (msg.obj != null && msg.obj instanceof LoggerObj) {
                                LoggerObj item = (LoggerObj) msg.obj;
                                writeLog(item);
                            }
                            break;
                        case 2:
                            try {
                                if (msg.obj != null && msg.obj instanceof LoggerObj) {
                                    LoggerObj item = (LoggerObj) msg.obj;
                                    if (item.monitor != null) {
                                        item.monitor.logStatus(item.status, item.message);
                                    }
                                }
                            } catch (Exception e) {
                            }
                            break;
                    }
                }
            };
        }

        /**
         * In debug builds, a missing application context throws on the caller's thread. In other
         * builds the line is queued anyway, and writeLog drops it later. Passing false for sync
         * selects message code 1, the file write.
         */
        private void enqueue(String tag, String msg, boolean sync) {
            Context context = KlCore.getApplicationContext();
            if (BuildTypeUtil.isDebug() && context == null) {
                throw new NullPointerException(
                        "KlCore.getApplicationContext()==null ,这个一定是在进程还没有初始化好的时候的问题，查！");
            }
            LoggerObj loggerObj = new LoggerObj();
            loggerObj.tag = tag;
            loggerObj.message = msg;
            Message data = handler.obtainMessage(sync ? 0 : 1);
            data.obj = loggerObj;
            data.sendToTarget();
        }

        private void writeToFile(String filePath, String log) {
            // Appends one line per call, with the newline added here.
            FileIOUtils.writeFileFromString(filePath, log + '\n', true);
        }

        public static DebugLogger getInstance() {
            if (instance == null) {
                synchronized (DebugLogger.class) {
                    if (instance == null) {
                        instance = new DebugLogger();
                    }
                }
            }
            return instance;
        }

        /**
         * Uses the app's external "log" directory when storage is mounted or not removable. If
         * that call yields null, it falls back to the internal files "log" directory. A null
         * context throws.
         */
        private static File getLogDir(Context context) {
            File sdcard = null;
            File root = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                sdcard = context.getExternalFilesDir("log");
            }
            // 优先存在SDcard上。如果不存在SDcard，则存在packages目录下的package里
            if (sdcard == null) {
                sdcard = new File(context.getFilesDir(), "log");
            }

            root = sdcard;
            return root;
        }

        /**
         * Runs the same context check as enqueue. The record carries the engine and status so that
         * handleMessage case 2 can call logStatus on the logger thread.
         */
        private void enqueueMonitor(IMonitorEngin mIMonitorEngin, LogStatus status, String tag, String msg) {
            Context context = KlCore.getApplicationContext();
            if (BuildTypeUtil.isDebug() && context == null) {
                throw new NullPointerException(
                        "KlCore.getApplicationContext()==null ,这个一定是在进程还没有初始化好的时候的问题，查！");
            }
            LoggerObj loggerObj = new LoggerObj();
            loggerObj.tag = tag;
            loggerObj.message = msg;
            loggerObj.monitor = mIMonitorEngin;
            loggerObj.status = status;
            Message data = handler.obtainMessage(2);
            data.obj = loggerObj;
            data.sendToTarget();
        }

        @WorkerThread
        private void writeLog(LoggerObj item) {
            // Without a context no directory can be resolved, so the line is dropped.
            Context context = KlCore.getApplicationContext();
            if (context == null) {
                return;
            }
            String processName = AppRuntime.getCurProcessName();
            Date now = new Date();
            String tag = item.tag;
            String log = item.message;
            File rootDir = getLogDir(context);
            if (rootDir == null) {
                return;
            }
            // Each hour gets its own file: "Chat", then the hour stamp from fileNameFormat, then
            // ".log". Each line reads minutes:seconds/process/tag:message, for example
            // "05:09/com.app/Net:ok".
            String subName = "Chat";
            File f = new File(rootDir,
                    subName + fileNameFormat.format(now) + ".log");
            writeToFile(f.getPath(), timeFormat.format(now) + "/" + processName
                    + "/" + tag + ":" + log);
            // Called after every write, but it only does work once the interval has passed.
            cleanOldLogs();
        }

        private static class LoggerObj {
            String tag;
            String message;
            IMonitorEngin monitor;
            LogStatus status;
        }

        // 每隔5小时检查一次，删除一天以前的日志文件
        private void cleanOldLogs() {
            final long now = System.currentTimeMillis();
            // Using abs means a clock set backwards also triggers a run. The limit 300*60*1000 is
            // 18,000,000 ms.
            long time = Math.abs(lastCleanupTime - now);
            if (time > 300 * 60 * 1000) {
                String prefix = "Chat";
                try {
                    File dir = getLogDir(KlCore.getApplicationContext());
                    if (dir != null && dir.isDirectory() && dir.exists()) {
                        String[] list = dir.list(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                if (!TextUtils.isEmpty(name)) {
                                    try {
                                        // Stripping the prefix and suffix recovers the hour stamp.
                                        // A file stamped more than 86,400,000 ms away from now, in
                                        // either direction, is selected. Names that fail to parse
                                        // are kept and reported through LogUtil.error, which
                                        // itself queues another log line.
                                        String d = name.replace(prefix, "").replace(".log", "");
                                        Date date = fileNameFormat.parse(d);
                                        long time = date.getTime();
                                        if (Math.abs(now - time) > 1000 * 60 * 60 * 24) {
                                            return true;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error("zhangsan", "[cached]", e);
                                    }
                                }
                                return false;
                            }
                        });
                        if (list != null) {
                            for (String filepath : list) {
                                try {
                                    File f = new File(dir, filepath);
                                    f.delete();
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Recorded even when listing or deleting failed, so a failed cleanup is only
                // retried after the next interval.
                lastCleanupTime = now;
            }
        }

        /**
         * Runs on the caller's thread, not the logger thread, so lines still queued may be missing
         * from the zip. The archive is written next to the log directory as log.zip. On failure
         * the error is logged and the same File is still returned, even though it may not exist.
         */
        private File zipLogs() {
            Context context = KlCore.getApplicationContext();
            File logFolder = getLogDir(context);
            File logZip = new File(logFolder.getParentFile(), "log.zip");
            try {
                ZipUtil.zipFolder(logFolder, logZip, null);
            } catch (Exception e) {
                LogUtil.error("zhangsan", "[cached]", e);
            }
            return logZip;
        }


        /**
         * Entry point used by the default interceptor. It always queues an asynchronous file
         * write.
         */
        public void log(String tag, String msg) {
            enqueue(tag, msg, false);
        }
    }
}
