/*
 * Buffers statistic events in a local database and uploads them in batches of up to 50. Each
 * onEvent call builds a NewReportEvent on one worker thread and saves it. post() re-arms a
 * one-minute timer on a handler thread and, if no upload is running, starts READ_AND_POST_ACTION
 * on DB_SCHEDULER. Each batch is POSTed as a JSON array; the response handler then calls
 * onPostSuccess, which deletes the batch and reads the next, or onPostFailed, which ends the
 * chain. isPosting lets only one chain start at a time, and every exit path of the chain must
 * clear it.
 */
package com.norvarel.qukan.lib.statistic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.qukan.basic.QkAppProps;
import com.norvarel.qukan.lib.Modules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

class DelayStatisticService implements StatisticService {
    /**
     * 60 * 1000 = 60000 ms, one minute; it is not final, so a change applies at the next
     * reSchedule.
     */
    public static int AUTO_POST_STEP = 60 * 1000;


    /**
     * Set by post() through compareAndSet; while it is true, another post() only logs and returns.
     */
    private AtomicBoolean isPosting = new AtomicBoolean(false);
    /**
     * A single thread with an unbounded queue, so events are built and saved one at a time, in
     * call order.
     */
    private ThreadPoolExecutor eventTransformWorker = new ThreadPoolExecutor(1, 1,
        24L, TimeUnit.HOURS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(@androidx.annotation.NonNull Runnable r) {
            Thread th = new Thread(r);
            th.setName("event_trans_worker_delay");
            return th;
        }
    });

    private Runnable READ_AND_POST_ACTION = new Runnable() {

        // Read when the service is built and may still be null then, so run() looks it up again.
        Application app = App.getCurrentApplication();

        @Override
        public void run() {
            if (app == null) {
                app = App.getCurrentApplication();
                if (app == null) {
                    isPosting.set(false);//事件重置
                    return;
                }
            }
            // Asks for 50 events per request; a store of 120 goes out as 50, 50 and 20 across
            // three chained runs.
            final List<NewReportEvent> entryList = StatisticDatabaseManager.instance(app).query(50);//读取50条
            if (entryList == null || entryList.isEmpty()) {
                onPostSuccess(entryList);
                return;
            }
            String body = null;
            try {
                JSONArray array = new JSONArray();
                for (NewReportEvent event : entryList) {
                    array.put(new JSONObject(event.toJson()));
                }
                body = array.toString();
            } catch (Exception e) {
                e.printStackTrace();
                onPostFailed(entryList, e);
                return;
            }
            if (!TextUtils.isEmpty(body)) {
                // Version headers come only from the first event, so a batch of mixed versions is
                // sent under that event's values.
                NewReportEvent event = entryList.get(0);
                HashMap<String, String> head = StatisticsUtil.getPostHead(event.getVersionCode(), event.getVersionName());
                String url;
                if (QkAppProps.isDebug()) {
                    url = StatisticsCfg.K_NEW_REPORT_URL;
                } else {
                    url = StatisticsCfg.URL_NEW_REPORT;
                }
                // The request completes asynchronously; isPosting stays true until the handler
                // calls onPostSuccess or onPostFailed.
                Modules.napi().post(url, head, body, new DelayStatisticPostHandler(DelayStatisticService.this,
                    entryList));
            } else {
                Logger.e(EventConstants.TAG, "build report events content failed, body = null");
                onPostFailed(entryList, new NullPointerException(""));
            }
        }
    };

    private HandlerThread handlerThread = new HandlerThread("event_post_scheduler", 1);
    private Handler scheduleHandler;

    /**
     * getLooper waits until the started thread has prepared its Looper, so scheduleHandler is
     * usable once the constructor returns.
     */
    DelayStatisticService() {
        handlerThread.start();
        scheduleHandler = new Handler(handlerThread.getLooper());
    }

    private void logReportInfo(NewReportEvent event) {
        if (App.initialized) {
            try {
                Logger.d(EventConstants.TAG, "Track: " + event.toJson());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only releases the flag: the batch stays in the database and is sent again on a later post(),
     * such as the next timer run.
     */
    final void onPostFailed(List<NewReportEvent> entryList, Throwable error) {
        isPosting.set(false);
    }

    /**
     * A non-empty list keeps isPosting set and continues the chain; a null or empty list means
     * nothing was read and ends it.
     */
    final void onPostSuccess(List<NewReportEvent> entryList) {
        //删除并继续读取
        Application app = App.getCurrentApplication();
        if (app == null) {
            isPosting.set(false);//事件重置
            return;
        }
        if (entryList == null || entryList.isEmpty()) {
            isPosting.set(false);
            return;
        }
        //删除后，再继续发送接下来的
        EventConstants.DB_SCHEDULER.createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                // The delete runs before the next read in the same task, so the next query starts
                // after these rows are removed.
                StatisticDatabaseManager.instance(app).getDeleteAction(entryList).run();
                READ_AND_POST_ACTION.run();
            }
        });

    }

    private synchronized void reSchedule() {
        // Removing all pending callbacks first keeps a single timer, and each post() pushes the
        // next automatic upload a full minute out.
        scheduleHandler.removeCallbacksAndMessages(null);
        scheduleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    post();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, AUTO_POST_STEP);
    }

    /**
     * Runs on eventTransformWorker; without an Application the event is logged but not stored.
     */
    private void realEvent(NewReportEvent event) {
        logReportInfo(event);
        Application app = App.getCurrentApplication();
        if (app == null) {
            return;
        }
        StatisticDatabaseManager.instance(app).saveLocal(event);
    }

    @Override
    public void onEvent(final int cmd, final int action, final int metric, final Map<String, Object> extra) {
        eventTransformWorker.execute(new Runnable() {
            @Override
            public void run() {
                realEvent(NewReportEvent.make(cmd, action, metric, extra));
            }
        });
    }

    @Override
    public void post() {
        reSchedule();
        // The timer above is re-armed even when this request is ignored because a chain is already
        // running.
        if (isPosting.compareAndSet(false, true)) {
            EventConstants.DB_SCHEDULER.createWorker().schedule(READ_AND_POST_ACTION);
        } else {
            Logger.d(EventConstants.TAG, "Try to post statistic when app is posting!!!ignore this request!!!");
        }
    }

    @Override
    public void onEvent(final int cmd, final int action, final Map<String, Object> extra) {
        eventTransformWorker.execute(new Runnable() {
            @Override
            public void run() {
                realEvent(NewReportEvent.make(cmd, action, extra));
            }
        });
    }

    @Override
    public void onEvent(final int cmd, final Map<String, Object> extra) {
        eventTransformWorker.execute(new Runnable() {
            @Override
            public void run() {
                realEvent(NewReportEvent.make(cmd, extra));
            }
        });
    }

    @Override
    public void onEvent(final NewReportEvent event) {
        eventTransformWorker.execute(new Runnable() {
            @Override
            public void run() {
                realEvent(event);
            }
        });
    }


}
