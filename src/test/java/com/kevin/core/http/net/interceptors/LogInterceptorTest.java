/*
 * Uploads a short binary body to the local test server with a plain client, then downloads it
 * through a client that has the log interceptor. The test passes only if the bytes read back equal
 * the ones sent, so logging must neither use up nor alter a binary response body.
 */
package com.kevin.core.http.net.interceptors;

import static org.junit.Assert.assertArrayEquals;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.AppTestBase;

/** The HTTP log interceptor as the API client adds it when its HTTP log is on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogInterceptorTest extends AppTestBase {

    @Test
    public void anImageDownloadKeepsItsBytes() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10, 'J', 'F', 'I', 'F', 0x00,
                (byte) 0x80, (byte) 0xC3, (byte) 0xFE, (byte) 0xFF, (byte) 0xD9};
        String url = server.baseUrl() + "photos/a.jpg";
        // The upload uses a client without the interceptor, so only the download passes through
        // it. close releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), jpeg)).build()).execute().close();

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LogInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // bytes() reads the whole body after the interceptor has already run on the response.
            assertArrayEquals(jpeg, response.body().bytes());
        }
    }
}
