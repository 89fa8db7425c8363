/*
 * Reads a whole HttpResponse body into a byte array, then closes the stream, the resource and the
 * response. A response passed here should therefore not be read again.
 */
package com.norvarel.qukan.lib.account;

import com.norvarel.framework.http.napi.HttpResponse;
import com.norvarel.framework.http.napi.StreamResource;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.internal.Util;

/**
 * 同步方式网络请求工具类，
 * 同步读取响应内容
 */
class SyncNapiUtil {

    static byte[] toBytes(HttpResponse response) throws Exception {
        InputStream in = null;
        StreamResource source = null;
        try {
            if (response == null) return null;
            source = response.getStreamResource();
            if (source == null) return null;

            long contentLength = source.size();
            // A Java array holds at most Integer.MAX_VALUE elements, so a larger declared size is
            // refused before reading.
            if (contentLength > Integer.MAX_VALUE) {
                // Cannot buffer entire body.
                throw new IOException("Cannot buffer entire body for content length: "
                        + contentLength);
            }

            in = source.getInputStream();
            byte[] bytes = com.norvarel.framework.http.napi.util.Util.toByteArray(in);
            // A size of -1 means the length is unknown and skips the comparison; otherwise a short
            // or long read is an error.
            if (contentLength != -1 && contentLength != bytes.length) {
                throw new IOException("Content-Length and stream length disagree");
            }
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is printed and rethrown, and the finally block still closes all
            // three resources.
            throw e;
        } finally {
            Util.closeQuietly(in);
            Util.closeQuietly(source);
            Util.closeQuietly(response);
        }
    }

}
