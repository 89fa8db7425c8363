/*
 * Sends a Request2 over HttpURLConnection and turns the reply into a Response2. execute builds the
 * connection, copies the request headers, sets the method (writing a body for POST, PUT and
 * PATCH), then reads the status, message and headers and wraps the reply stream as a
 * ResponseBody2. Headers and the method have to be set before getResponseCode, because that call
 * sends the request and connection properties can no longer be changed afterwards. A subclass can
 * override openConnection to control how connections are created.
 */
package com.meizu.cloud.pushsdk.http;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.meizu.cloud.pushsdk.net.log.Logger2;
import com.meizu.cloud.pushsdk.net.io.BufferedSink;
import com.meizu.cloud.pushsdk.net.io.BufferedSource;
import com.meizu.cloud.pushsdk.net.io.Streams;
import com.meizu.cloud.pushsdk.net.ssl.SslSocketFactoryHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpTransport implements Transport{

    /**
     * Applied only in buildConnection, and only to SSL requests whose URL starts with one fixed
     * https host prefix.
     */
    SslSocketFactoryHolder sslSocketFactory = new SslSocketFactoryHolder(null);

    /**
     * Returns null if the connection was not opened for input; buildConnection always enables
     * input, so bodies built from execute are never null here.
     */
    private static ResponseBody2 getResponseBody(final HttpURLConnection conn) throws IOException {
        if (!conn.getDoInput()) {
            return null;
        }
        // A 2xx code reads the normal input stream, and any other code reads the error stream,
        // e.g. 204 uses getInputStream and 404 uses getErrorStream.
        final BufferedSource source = Streams.bufferSource(Streams.source((isSuccessful(conn.getResponseCode())) ? conn.getInputStream() : conn.getErrorStream()));
        return new ResponseBody2() {
            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }

    /**
     * Maps the request's integer method code, 0 to 5, to an HTTP verb; an unknown code throws
     * IllegalStateException before anything is sent.
     */
    static void writeRequestMethod(HttpURLConnection conn, Request2 request)
            throws IOException {
        String method;
        switch (request.method()) {
            case 0:
                method = "GET";
                break;
            // Body-carrying verbs set the method first and then write the body, returning early so
            // the method is not set a second time.
            case 1:
                method = "POST";
                conn.setRequestMethod(method);
                writeRequestBody(conn,request);
                return;
            case 2:
                method = "PUT";
                conn.setRequestMethod(method);
                writeRequestBody(conn,request);
                return;
            case 3:
                method = "DELETE";
                break;
            case 4:
                method = "HEAD";
                break;
            case 5:
                method = "PATCH";
                conn.setRequestMethod(method);
                writeRequestBody(conn,request);
                return;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
        conn.setRequestMethod(method);
    }

    private HttpURLConnection buildConnection(Request2 request) throws IOException {
        String rawUrl = request.url().toString();
        HttpURLConnection conn = this.openConnection(new URL(rawUrl));
        // Connect and read each time out after 60 seconds.
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        // The https prefix check keeps the HttpsURLConnection cast to https URLs only.
        if (request.requiresSsl()&&rawUrl.startsWith("https://api-push.meizu.com")) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection)conn;
            httpsConnection.setSSLSocketFactory(this.sslSocketFactory);
        }
        return conn;
    }

    /**
     * Codes 200 through 299 count as success; 299 passes, 300 does not.
     */
    protected static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    private static void writeRequestBody(HttpURLConnection conn, Request2 request)
            throws IOException {

        // If the request body is null, don't init the writer.
        RequestBody2 body = request.body();
        if (body == null) {
            return;
        }

        // Output must be enabled before getOutputStream is called, and Content-Type comes from the
        // body's own media type.
        conn.setDoOutput(true);
        conn.addRequestProperty("Content-Type", body.contentType().toString());
        // Use a buffer to write the request body.
        BufferedSink writer = Streams.bufferSink(Streams.sink(conn.getOutputStream()));
        body.writeTo(writer);
        // Closing the writer here pushes the buffered body into the connection before the response
        // is requested.
        writer.close();
    }

    @Override
    public Response2 execute(Request2 request) throws IOException {
        Object response;
        HttpURLConnection conn = this.buildConnection(request);
        // Request headers are added before writeRequestMethod, because the connection rejects new
        // properties once it has connected.
        for (String name : request.headers().names()) {
            String value = request.header(name);
            Logger2.debug("current header name " + name + " value " + value);
            conn.addRequestProperty(name, value);
        }
        writeRequestMethod(conn, request);
        // This call sends the request if it is not sent already and blocks until the status line
        // arrives or the read timeout expires.
        int statusCode = conn.getResponseCode();

        String statusMessage = conn.getResponseMessage();
        Response2.Builder2 builder = new Response2.Builder2();
        builder.code(statusCode);
        Map<String, String> responseHeaders = new LinkedHashMap<>();
        // getHeaderField returns only the last value for a repeated header, so each name keeps one
        // value, and the LinkedHashMap preserves the server's header order.
        for (String name : conn.getHeaderFields().keySet()) {
            // The status line comes under a null name and is not a header.
            if (name != null) {
                responseHeaders.put(name, conn.getHeaderField(name));
            }
        }
        builder.headers(new Headers2(responseHeaders));
        builder.message(statusMessage);
        builder.request(request);
        builder.body(getResponseBody(conn));
        response = builder.build();
        return ((Response2)response);
    }

    protected HttpURLConnection openConnection(URL url) throws IOException {
        // The connection is wrapped by Firebase Performance instrumentation and then given the
        // process-wide follow-redirects default.
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return conn;
    }
}
