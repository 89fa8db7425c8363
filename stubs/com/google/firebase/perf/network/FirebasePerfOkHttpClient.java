// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), not served here. Written
// from the callers. Nothing is measured: the call is enqueued as given.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
