/*
 * Performs blocking HTTP GET and HTTPS POST requests and returns the response body as a string, or
 * null on a non-200 status or any exception. Each method keeps its live connection in an instance
 * field while the call runs, so HttpRequester can read it through the getters and disconnect it
 * from another thread. The finally blocks disconnect and clear that field when the call ends.
 * Timeouts come from PrefsStore, falling back to 5000 ms when the stored value is zero or
 * negative.
 */
package com.unicom.xiaowo.login.http;

import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.util.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public final class HttpConnector {
    private HttpsURLConnection httpsConnection = null;
    private HttpURLConnection httpConnection = null;

    /**
     * Reads to end of stream in 1024-byte chunks, closes the stream and decodes the bytes with the
     * platform default charset; a read failure yields null rather than an exception.
     */
    private static String readStream(InputStream input) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int len = input.read(buf);
                if (len == -1) {
                    break;
                }
                bos.write(buf, 0, len);
            }
            bos.close();
            input.close();
            return new String(bos.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the body only for status 200; other statuses give null, and exceptions are logged
     * and also give null.
     */
    public final String get(String url, Network network) {
        try {
            URL netUrl = new URL(url);
            // Bind the request to the given network when the platform supports it
            if (network == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Without a Network or below API 21 the request takes the default route and is
                // wrapped for Firebase Performance monitoring; network-bound connections are not
                // wrapped.
                this.httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(netUrl.openConnection());
            } else {
                this.httpConnection = (HttpURLConnection) network.openConnection(netUrl);
            }
            // A stored timeout of 0 or less counts as unset: a stored 0 gives 5000 ms, a stored
            // 3000 gives 3000 ms.
            this.httpConnection.setConnectTimeout(PrefsStore.getConnectTimeout() > 0 ? PrefsStore.getConnectTimeout() : 5000);
            this.httpConnection.setReadTimeout(PrefsStore.getReadTimeout() > 0 ? PrefsStore.getReadTimeout() : 5000);
            this.httpConnection.setUseCaches(true);
            this.httpConnection.setRequestMethod("GET");
            this.httpConnection.setRequestProperty("Content-Type", "application/json");
            this.httpConnection.addRequestProperty("Connection", "close");
            this.httpConnection.connect();
            if (200 == this.httpConnection.getResponseCode()) {
                return readStream(this.httpConnection.getInputStream());
            }
            return null;
        } catch (Exception e) {
            UniAuthHelper.logError("requestGet error!", e);
            return null;
        } finally {
            if (this.httpConnection != null) {
                this.httpConnection.disconnect();
                this.httpConnection = null;
            }
        }
    }

    public final String post(String url, String message, HashMap<String, String> headers) {
        try {
            // The cast requires an https URL; a plain http URL throws here and the method returns
            // null through the catch.
            this.httpsConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            this.httpsConnection.setDoInput(true);
            this.httpsConnection.setDoOutput(true);
            this.httpsConnection.setUseCaches(false);
            this.httpsConnection.setInstanceFollowRedirects(true);
            this.httpsConnection.setRequestMethod("POST");
            this.httpsConnection.setReadTimeout(PrefsStore.getReadTimeout() > 0 ? PrefsStore.getReadTimeout() : 5000);
            this.httpsConnection.setConnectTimeout(PrefsStore.getConnectTimeout() > 0 ? PrefsStore.getConnectTimeout() : 5000);
            this.httpsConnection.setHostnameVerifier(new HostnameVerifierImpl());
            this.httpsConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            this.httpsConnection.addRequestProperty("Connection", "close");
            // Caller headers are applied after the defaults, so a caller-supplied Content-Type
            // replaces the form-encoded one.
            if (headers != null) {
                for (String name : headers.keySet()) {
                    this.httpsConnection.setRequestProperty(name, headers.get(name));
                }
            }
            this.httpsConnection.connect();
            // The body is written only when non-empty, using the platform default charset; a null
            // or empty message sends a POST with no body.
            if (!TextUtils.isEmpty(message)) {
                DataOutputStream dos = new DataOutputStream(this.httpsConnection.getOutputStream());
                dos.write(message.getBytes());
                dos.flush();
                dos.close();
            }
            if (200 == this.httpsConnection.getResponseCode()) {
                return readStream(this.httpsConnection.getInputStream());
            }
            return null;
        } catch (Exception e) {
            UniAuthHelper.logError("doHttpsPost error!", e);
            return null;
        } finally {
            if (this.httpsConnection != null) {
                this.httpsConnection.disconnect();
                this.httpsConnection = null;
            }
        }
    }

    /**
     * Returns the POST connection currently in flight, or null when none is; read by
     * HttpRequester.cancelHttpsPost.
     */
    public final HttpsURLConnection getHttpsConnection() {
        return this.httpsConnection;
    }

    public final HttpURLConnection getHttpConnection() {
        return this.httpConnection;
    }
}
