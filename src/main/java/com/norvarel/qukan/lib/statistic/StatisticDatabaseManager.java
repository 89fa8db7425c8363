/*
 * Buffers statistic events in a SQLite "logs" table, reads them back in batches and deletes them
 * once handled. saveLocal adds an event to the shared saveQueue and schedules a task on
 * EventConstants.DB_SCHEDULER. That task drains the queue and hands the batch to
 * internalSaveLocal, which inserts it in one transaction or, on failure, sends every event through
 * StatisticService.NOW. query returns up to count stored rows, rebuilt as NewReportEvent objects
 * whose dbId is the row _id, and deleteLocal later schedules removal of those rows by that _id.
 * Each non-main process gets its own database file, named after its process name.
 */
package com.norvarel.qukan.lib.statistic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.ProcessUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class StatisticDatabaseManager {

    /**
     * Shared between callers of saveLocal and the scheduler tasks, and always touched under its
     * own monitor. One task may drain events queued by several calls.
     */
    private final List<NewReportEvent> saveQueue = new LinkedList<>();

    private StatisticDatabaseHelper databaseHelper;

    private static volatile StatisticDatabaseManager instance;

    /**
     * Returned by getDeleteAction for a null or empty list, so callers always get a non-null
     * Runnable.
     */
    private static Runnable EMPTY_ACTION = new Runnable() {
        @Override
        public void run() {
            // do nothing
        }
    };

    private StatisticDatabaseManager(Context context) {
        databaseHelper = new StatisticDatabaseHelper(context, getDbName(context));
    }

    /**
     * Parses data as a JSON object and sets "logId" on it. If data is not a valid JSON object, the
     * original string is returned unchanged.
     */
    private String addLogIdToData(String logId, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.putOpt("logId", logId);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The main process uses the base name. Another process appends the text after the last colon
     * of its process name, so a process named "app:push" uses "statistic_all_new_log.db_push". An
     * empty process name, or one without a colon, falls back to the base file.
     */
    private String getDbName(Context context) {
        String dbName = "statistic_all_new_log.db";
        if (ProcessUtil.runInMainProcess(context)) {
            return dbName;
        }
        // 不在主进程内的, 按进程名区分数据库
        String process = App.getProcessName(context);
        if (TextUtils.isEmpty(process)) {
            return dbName;
        }
        String processSuffix = getProcessNameSuffix(process);

        if (!TextUtils.isEmpty(processSuffix)) {
            dbName = "statistic_all_new_log.db" + "_" + processSuffix;
        }
        return dbName;
    }

    @NonNull
    private String getProcessNameSuffix(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return "";
        }
        String processSuffix = "";
        if (processName.contains(":")) {

            try {
                // If the colon is the last character, the suffix is empty and getDbName keeps the
                // base name.
                int processIndex = processName.lastIndexOf(":");
                processSuffix = processName.substring(processIndex + 1, processName.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processSuffix;
    }

    /**
     * For example, log id "abc" and row id 42 give "abc|42".
     */
    private String getRealLogId(String logId, long dbId) {
        return logId + "|" + dbId;
    }

    /**
     * Double-checked locking on the volatile field. The context is used only by the first
     * successful call, and later contexts are ignored.
     */
    public static StatisticDatabaseManager instance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (StatisticDatabaseManager.class) {
            if (instance == null) {
                instance = new StatisticDatabaseManager(context);
            }
        }
        return instance;
    }

    private void internalSaveLocal(List<NewReportEvent> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = null;
        SQLiteStatement sqLiteStatement = null;
        try {
            sqLiteDatabase = databaseHelper.getWritableDatabase();
            if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
                return;
            }

            // The seven columns are bound by position 1 to 7 in this order in the loop below.
            String sql = String.format("INSERT INTO %s(%s, %s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    "logs",
                    "log_id",
                    "cmd",
                    "action_time",
                    "version_name",
                    "version_code",
                    "network_type",
                    "data");

            // Compiled once and reused for every event. Each bind call overwrites the value left
            // by the previous event before executeInsert.
            sqLiteStatement = sqLiteDatabase.compileStatement(sql);
            sqLiteDatabase.beginTransaction();


            for (NewReportEvent event : events) {
                sqLiteStatement.bindString(1, event.getLogId());
                sqLiteStatement.bindLong(2, event.getCmd());
                sqLiteStatement.bindLong(3, event.getActionTime());
                sqLiteStatement.bindString(4, event.getVersionName());
                // The version code is stored as text, and query reads it back as a string.
                sqLiteStatement.bindString(5, String.valueOf(event.getVersionCode()));
                sqLiteStatement.bindString(6, event.getNetworkType());
                // The serialized event goes into the data column, which query later reads back and
                // tags with logId.
                sqLiteStatement.bindString(7, event.toJson());
                sqLiteStatement.executeInsert();
                Logger.log("TAG6666", "video finish new new");
            }
            // endTransaction here commits, after which inTransaction is false, so the finally
            // block does not end the transaction a second time.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (Exception ignore) {
            Logger.log("TAG6666", "video finish new new error");
            postToImmediate(events);
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen() && sqLiteDatabase.inTransaction()) {
                sqLiteDatabase.endTransaction();
            }
            safeClose(sqLiteStatement);
            // The database is closed after every batch, and the helper reopens it on the next
            // getWritableDatabase call.
            safeClose(sqLiteDatabase);
        }
    }

    /**
     * 数据库存储失败(基本是受限或写入异常) 使用NOW上报
     */
    private void postToImmediate(List<NewReportEvent> events) {
        for (NewReportEvent event : events) {
            StatisticService.NOW.onEvent(event);
        }
    }

    // 释放SQLiteStatement
    private static void safeClose(SQLiteStatement sqLiteStatement) {
        if (sqLiteStatement != null) {
            try {
                sqLiteStatement.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 释放SQLiteDatabase
    private static void safeClose(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase != null) {
            try {
                sqLiteDatabase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>
     * Delete specific events from database.
     *
     * @param events delete specific events
     */
    void deleteLocal(final List<NewReportEvent> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        // The delete runs on a DB_SCHEDULER worker, not on the caller's thread.
        EventConstants.DB_SCHEDULER.createWorker().schedule(getDeleteAction(events));
    }

    /**
     * Only builds the action and does not schedule it. Callers may run or schedule the returned
     * Runnable themselves.
     */
    Runnable getDeleteAction(final List<NewReportEvent> events) {
        if (events == null || events.isEmpty()) {
            return EMPTY_ACTION;
        }
        return new Runnable() {
            @Override
            public void run() {
                long[] ids = idSet(events);
                if (ids == null || ids.length == 0) {
                    return;
                }
                // Arrays.toString gives "[3, 7, 9]", and stripping the brackets yields "DELETE
                // FROM logs WHERE _id in (3, 7, 9);".
                String tmpStr = Arrays.toString(ids);
                String deleteSql = String.format("DELETE FROM %s WHERE %s in (%s);", "logs", "_id", tmpStr.substring(1, tmpStr.length() - 1));
                Logger.log("Statistic", "Execute Delete sql " + deleteSql);
                SQLiteDatabase sqLiteDatabase = null;
                try {
                    sqLiteDatabase = databaseHelper.getWritableDatabase();
                    if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
                        return;
                    }
                    sqLiteDatabase.execSQL(deleteSql);
                } catch (Exception exp) {
                    exp.printStackTrace();
                } finally {
                    safeClose(sqLiteDatabase);
                }
            }

            // Only the first element is null-checked. Each id comes from getDbId, which for events
            // built by query is the row _id.
            private long[] idSet(List<NewReportEvent> events) {
                if (events == null || events.isEmpty() || events.get(0) == null) {
                    return new long[0];
                }
                long[] ids = new long[events.size()];
                for (int i = 0; i < events.size(); i++) {
                    ids[i] = events.get(i).getDbId();
                }
                return ids;
            }
        };
    }


    /**
     * Selects only rows whose version_name equals the smallest version_name in the table, oldest
     * _id first, at most count rows. With 80 such rows and count 50, the 50 lowest _id rows are
     * returned. It returns null, not an empty list, when the database is unavailable, the table is
     * empty or any error occurs.
     */
    List<NewReportEvent> query(int count) {
        String querySql = "SELECT * FROM logs"
                + "\nwhere version_name=(select version_name from logs order by version_name limit 1)"
                + "\nORDER BY _id"
                + "\nLIMIT " + count;

        Logger.log("Statistic", "Execute Query sql " + querySql);
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        try {
            sqLiteDatabase = databaseHelper.getReadableDatabase();
            if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
                return null;
            }
            cursor = sqLiteDatabase.rawQuery(querySql, null);
            if (cursor == null || cursor.isClosed()) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            // 32 is only the initial capacity; the list grows to as many rows as the cursor
            // yields.
            List<NewReportEvent> result = new ArrayList<>(32);
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String logId = cursor.getString(cursor.getColumnIndex("log_id"));
                int cmd = cursor.getInt(cursor.getColumnIndex("cmd"));
                long actionTime = cursor.getLong(cursor.getColumnIndex("action_time"));
                String versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                String versionCode = cursor.getString(cursor.getColumnIndex("version_code")) ;
                String networkType = cursor.getString(cursor.getColumnIndex("network_type"));
                String data = cursor.getString(cursor.getColumnIndex("data"));

                // Only the JSON in data gets the combined "log_id|_id" value; the event's own
                // logId keeps the raw column value.
                String realLogId = getRealLogId(logId, id);
                data = addLogIdToData(realLogId, data);
                NewReportEvent event = new NewReportEvent(id, cmd, logId, versionName, versionCode, actionTime, networkType, data);
                result.add(event);
            } while (cursor.moveToNext());
            return result;
        } catch (Throwable exp) {
            exp.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            safeClose(sqLiteDatabase);
        }
        return null;
    }


    /**
     * Every call schedules a task, but the first task to run drains everything queued so far.
     * Three quick calls may produce one batch of three and two tasks that find the queue empty and
     * return.
     */
    void saveLocal(final NewReportEvent event) {
        synchronized (saveQueue) {
            saveQueue.add(event);
        }
        EventConstants.DB_SCHEDULER.createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                List<NewReportEvent> toSave;
                synchronized (saveQueue) {
                    if (saveQueue.isEmpty()) {
                        return;
                    }
                    // Copying and clearing under the lock lets the disk insert run outside it, so
                    // callers adding events are not blocked by the write.
                    toSave = new LinkedList<>(saveQueue);
                    saveQueue.clear();
                }
                if (toSave.isEmpty()) {
                    return;
                }
                internalSaveLocal(toSave);
            }
        });

    }

}
