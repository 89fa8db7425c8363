/*
 * Carries the result of one batched statistic POST back to the DelayStatisticService that sent it.
 * The batch travels with the handler, so the service can delete exactly those rows on success, or
 * only release its posting flag on failure or cancel.
 */
package com.norvarel.qukan.lib.statistic;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;

import java.util.List;

class DelayStatisticPostHandler extends StringRequestHandler {

    private final DelayStatisticService owner;
    /**
     * The exact events in this request, passed back unchanged so onPostSuccess deletes these rows
     * and no others.
     */
    final List entryList;

    DelayStatisticPostHandler(DelayStatisticService owner, List entryList) {

        this.owner = owner;
        this.entryList = entryList;
    }

    @Override
    public void onCancel(@Nullable HttpRequest request) {
        Logger.d(EventConstants.TAG, "onCancel");
        owner.onPostFailed(entryList, new Exception("Statistic request cancelled"));
    }

    @Override
    public void onFailed(@Nullable HttpRequest request, String message, Throwable error) {
        Logger.d(EventConstants.TAG, "onFailed " + message);
        owner.onPostFailed(entryList, error);
    }

    @Override
    public void onSuccess(@Nullable HttpRequest request, int statusCode, String response) {
        // A delivered response outside 2xx still counts as a failure, so the batch stays stored:
        // status 500 goes to onPostFailed, 204 to onPostSuccess.
        if (statusCode < 200 || statusCode >= 300) {
            Logger.d(EventConstants.TAG, "onFailed  statusCode:" + statusCode + ", response:" + response);
            owner.onPostFailed(entryList, new Exception("Statistic StatusCode: " + statusCode + ", failed"));
            return;
        }
        Logger.d(EventConstants.TAG, "onSuccess " + response);
        owner.onPostSuccess(entryList);
    }
}
