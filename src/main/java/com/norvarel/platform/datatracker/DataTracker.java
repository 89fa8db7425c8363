/*
 * Queues tracking records in two static lists, one per destination, and uploads them in batches
 * through the host-supplied provider. A request object collects fields, and track() passes a copy
 * to record. record stamps the time, user, product, package and channel from the provider and adds
 * the record to its queue. Reaching the strategy's flush count starts a flush on the calling
 * thread. init also starts a background timer that flushes both queues at the strategy's interval,
 * so smaller queues wait for it. Each queue is locked on itself, and the provider is read and
 * written under the class lock.
 */
package com.norvarel.platform.datatracker;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Event tracking: each request becomes one record that waits in a queue until the provider's
 * strategy uploads it (enough records pending, or the interval passed), as a JSON array posted
 * through the provider to its log server (newRequest/newEvent) or event server (newInnoEvent).
 * Nothing is recorded before init or while the provider says tracking is off.
 */
public class DataTracker {

    /**
     * One shared instance; Gson's toJson can be called from the timer and from callers at the same
     * time.
     */
    private static final Gson GSON = new Gson();
    private static Context appContext;
    private static IDataTrackerProvider provider;
    /**
     * Created once, on the first init. Later init calls swap the provider and context but keep the
     * first interval.
     */
    private static ScheduledExecutorService timer;
    private static final List<Map<String, Object>> logQueue = new ArrayList<>();
    private static final List<Map<String, Object>> innoQueue = new ArrayList<>();

    public static synchronized void init(Context context, IDataTrackerProvider trackerProvider) {
        // Keeps the application context so a passed Activity is not held, falling back to the
        // given context if that returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        provider = trackerProvider;
        if (timer == null) {
            // Guards zero or negative intervals, which scheduleWithFixedDelay rejects. For
            // example, 0 becomes 1 second.
            long interval = Math.max(1L, provider.getStrategy().getFlushIntervalSeconds());
            timer = Executors.newSingleThreadScheduledExecutor();
            // With a fixed delay, each run starts interval seconds after the previous flushAll
            // ends, so slow uploads push later runs back.
            timer.scheduleWithFixedDelay(DataTracker::flushAll, interval, interval, TimeUnit.SECONDS);
        }
    }

    public static DataTrackerRequest newRequest() {
        return new DataTrackerRequest();
    }

    /**
     * Same kind of request as newRequest, so it also goes to the log server.
     */
    public static DataTrackerRequest newEvent() {
        return new DataTrackerRequest();
    }

    public static InnoDataTrackerRequest newInnoEvent() {
        return new InnoDataTrackerRequest();
    }

    private static void record(Map<String, Object> fields, boolean inno) {
        IDataTrackerProvider p;
        synchronized (DataTracker.class) {
            p = provider;
        }
        // Before init the provider is null, so records are dropped, not held until init.
        if (p == null || !p.isEnabled(appContext)) {
            return;
        }
        // The copy means edits to the request after track() do not change the queued record, and
        // one request can be tracked again.
        Map<String, Object> rec = new HashMap<>(fields);
        // These shared fields overwrite any same-named field set on the request, such as a custom
        // time.
        rec.put("time", p.getCurrentTime());
        rec.put("member_id", p.getUserId());
        rec.put("product", p.getProduct());
        rec.put("package", p.getPackageName());
        rec.put("channel", p.getChannel());
        List<Map<String, Object>> queue = inno ? innoQueue : logQueue;
        boolean full;
        synchronized (queue) {
            queue.add(rec);
            // Counted inside the lock. With a flush count of 20, the 20th add starts a flush; a
            // count of 1 or less flushes on every record.
            full = queue.size() >= p.getStrategy().getFlushCount();
        }
        if (full) {
            // Called outside the queue lock, so postRequest runs on the tracking caller's thread.
            flush(p, inno);
        }
    }

    private static void flushAll() {
        IDataTrackerProvider p;
        synchronized (DataTracker.class) {
            p = provider;
        }
        if (p != null) {
            // The log queue is sent before the event queue on each tick.
            flush(p, false);
            flush(p, true);
        }
    }

    /** Uploads pending records in batches; a batch that fails is dropped, not retried. */
    private static void flush(IDataTrackerProvider p, boolean inno) {
        List<Map<String, Object>> queue = inno ? innoQueue : logQueue;
        // A batch size below 1 is treated as 1.
        int batchSize = Math.max(1, p.getStrategy().getBatchSize());
        while (true) {
            List<Map<String, Object>> batch;
            synchronized (queue) {
                if (queue.isEmpty()) {
                    return;
                }
                // Takes and removes the oldest records in one locked step, so concurrent flushes
                // never send the same record. For example, 25 pending with batch size 10 go out as
                // 10, 10 and 5 over three passes. Records added meanwhile are sent by this same
                // loop.
                int n = Math.min(batchSize, queue.size());
                batch = new ArrayList<>(queue.subList(0, n));
                queue.subList(0, n).clear();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("key", inno ? p.getInnoLogServerKey() : p.getLogServerKey());
            // The body is a JSON array with one object per record map; the callback ignores the
            // result.
            p.postRequest(inno ? p.getInnoEventUrl() : p.getLogServerUrl(), headers, GSON.toJson(batch),
                    new HttpRequestCallback() {
                        @Override
                        public void onSuccess(String body, int httpCode) {
                        }

                        @Override
                        public void onFailure(String message, Throwable cause) {
                        }
                    });
        }
    }

    /** A log-server record (the login kit's reports). */
    public static class DataTrackerRequest {
        /**
         * Keys overwrite earlier values, so calling page twice keeps the last value.
         */
        protected final Map<String, Object> fields = new HashMap<>();

        private DataTrackerRequest put(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public DataTrackerRequest page(String page) {
            return put("page", page);
        }

        public DataTrackerRequest action(String action) {
            return put("action", action);
        }

        public DataTrackerRequest businessId(String businessId) {
            return put("business_id", businessId);
        }

        public DataTrackerRequest type(String type) {
            return put("type", type);
        }

        public DataTrackerRequest platform(String platform) {
            return put("platform", platform);
        }

        public DataTrackerRequest feature(String feature) {
            return put("feature", feature);
        }

        /**
         * A nested map that Gson writes as a JSON object under extend_info.
         */
        public DataTrackerRequest extendInfo(Map<String, ?> extendInfo) {
            return put("extend_info", extendInfo);
        }

        /**
         * The set* methods are void aliases, so they cannot be chained like page or action.
         */
        public void setApp(String app) {
            put("app", app);
        }

        public void setMid(String mid) {
            put("mid", mid);
        }

        public void setPage(String page) {
            page(page);
        }

        public void setEvent(String event) {
            put("event", event);
        }

        public void setTopic(String topic) {
            put("topic", topic);
        }

        public void setPlatform(String platform) {
            platform(platform);
        }

        public void setExtras(Map<String, ?> extras) {
            extendInfo(extras);
        }

        public void track() {
            // Each call queues a fresh copy of the current fields.
            record(fields, false);
        }
    }

    /** An event-server record (the app's analytics: page shows, clicks, actions). */
    public static class InnoDataTrackerRequest {
        private final Map<String, Object> fields = new HashMap<>();

        private InnoDataTrackerRequest put(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public InnoDataTrackerRequest page(String page) {
            return put("page", page);
        }

        public InnoDataTrackerRequest action(String action) {
            return put("action", action);
        }

        public InnoDataTrackerRequest event(String event) {
            return put("event", event);
        }

        public InnoDataTrackerRequest platform(String platform) {
            return put("platform", platform);
        }

        public InnoDataTrackerRequest module(String module) {
            return put("module", module);
        }

        public InnoDataTrackerRequest referrer(String referrer) {
            return put("referrer", referrer);
        }

        public InnoDataTrackerRequest extendInfo(Map<String, ?> extendInfo) {
            return put("extend_info", extendInfo);
        }

        public void track() {
            record(fields, true);
        }

        /** Marks the record as a page shown; it is sent by track(). */
        public void onPageShow() {
            // Overwrites any action set earlier on this request.
            put("action", "page_show");
        }

        /** Marks the record as a page left; it is sent by track(). */
        public void onPageLeave() {
            put("action", "page_leave");
        }
    }
}
