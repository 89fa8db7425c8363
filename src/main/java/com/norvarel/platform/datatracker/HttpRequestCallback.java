package com.norvarel.platform.datatracker;

/**
 * Outcome of one upload the provider sent for the tracker.
 */
public interface HttpRequestCallback {
    void onSuccess(String body, int httpCode);

    /** A failed request or a non-success status (cause null). */
    void onFailure(String message, Throwable cause);
}
