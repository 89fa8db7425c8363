package com.norvarel.platform.datatracker;

import android.content.Context;

import java.util.Map;

/**
 * What the host app gives the data tracker: its HTTP transport, whether to track, the upload
 * strategy, the user, the clock, the report endpoints and keys, and the app's identity.
 */
public interface IDataTrackerProvider {

    void postRequest(String url, Map<String, String> headers, String body, HttpRequestCallback callback);

    boolean isEnabled(Context context);

    IStrategy getStrategy();

    String getUserId();

    long getCurrentTime();

    String getProduct();

    String getEventUrl();

    String getLogServerUrl();

    String getLogServerKey();

    String getInnoLogServerKey();

    String getInnoEventUrl();

    String getPackageName();

    boolean isDebug();

    String getChannel();
}
