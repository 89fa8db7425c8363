// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), not served here. Written
// from the callers. Nothing is measured: the connection is handed back as given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
