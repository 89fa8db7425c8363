/*
 * Sends each statistic event straight to the report endpoint as a one-element JSON array, without
 * storing it first. Every onEvent overload builds a NewReportEvent and passes it to
 * onEvent(NewReportEvent), which logs it and queues the upload on POSTER. A transport failure
 * hands the event to StatisticService.DELAY, which saves it for a later batch. post() does
 * nothing, since no events are buffered here.
 */
package com.norvarel.qukan.lib.statistic;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.qukan.lib.Modules;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;

class InstantStatisticService implements StatisticService {
    /**
     * One thread, so uploads are started in the order events arrive.
     */
    private Scheduler POSTER = Schedulers.from(Executors.newSingleThreadExecutor());

    private void logReportInfo(NewReportEvent event) {
        if (App.initialized) {
            try {
                Logger.d(EventConstants.TAG, "Track: " + event.toJson());
            } catch (Exception e) {
            }
        }
    }

    private void postImmediately(final NewReportEvent event, String versionCode, String versionName) throws JSONException {
        // Brackets give the body the same JSON-array shape as a delayed batch; a JSONException
        // from toJson propagates and nothing is sent.
        String body = "[" + event.toJson() + "]";
        HashMap<String, String> head = StatisticsUtil.getPostHead(versionCode, versionName);
        Modules.napi().post(StatisticsCfg.URL_NEW_REPORT, head, body, new StringRequestHandler() {
            @Override
            public void onCancel(@Nullable HttpRequest request) {
                throw new UnsupportedOperationException("WTF");
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String message, Throwable error) {
                Logger.d(EventConstants.TAG, "onFailed " + message);
                // The failed event goes to the delayed service, which stores it for its next batch
                // upload.
                StatisticService.DELAY.onEvent(event);
            }

            @Override
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String response) {
                // A non-2xx response is only logged; unlike onFailed, the event is not passed on
                // to DELAY.
                if (statusCode >= 200 && statusCode < 300) {
                    return;
                }
                Logger.d(EventConstants.TAG, "onFailed  statusCode:" + statusCode + ", response:" + response);
            }
        });
    }

    @Override
    public void onEvent(int cmd, int action, int metric, Map<String, Object> extra) {
        onEvent(NewReportEvent.make(cmd, action, metric, extra));
    }

    @Override
    public void post() {
    }

    @Override
    public void onEvent(int cmd, int action, Map<String, Object> extra) {
        onEvent(NewReportEvent.make(cmd, action, extra));
    }

    @Override
    public void onEvent(int cmd, Map<String, Object> extra) {
        onEvent(NewReportEvent.make(cmd, extra));
    }

    /**
     * Logging runs on the caller's thread; the upload is queued on POSTER.
     */
    @Override
    public void onEvent(final NewReportEvent event) {
        logReportInfo(event);
        POSTER.createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    // Version values are read from StatisticsUtil when the event is sent, whereas
                    // the batch path takes them from the first event.
                    String versionCode = StatisticsUtil.getGlobalVersionCode();
                    String versionName = StatisticsUtil.getGlobalVersionName();
                    postImmediately(event, versionCode, versionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
