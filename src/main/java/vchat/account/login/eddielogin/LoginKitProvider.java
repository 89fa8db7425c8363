/*
 * Sends the login kit's JSON requests over OkHttp and delivers each outcome to the kit's callback
 * on the main thread. post builds a POST with the shared JSON media type and enqueues it on one
 * static client. The async callback then turns a network failure, a non-2xx status, a missing body
 * or a body read error into onError, and a readable body into onSuccess.
 */
package vchat.account.login.eddielogin;

import android.os.Handler;
import android.os.Looper;

import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.provider.ILoginKitProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's transport for the login kit: POSTs the kit's JSON body to the passport url and hands
 * the reply body back on the main thread (an HTTP error status or a failed call to onError).
 */
public class LoginKitProvider implements ILoginKitProvider {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * One client serves every call and shares its connection pool; connect and read each give up
     * after 15 seconds, which ends in onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs its callbacks on a background thread, so every result is posted through this
     * main-looper handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void post(String url, String decGroup, String json, final IRequestCallback<String> callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path; a null resource is allowed and
                // simply not closed.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A 404 reply, for example, reaches the callback as an IOException with
                        // the message "HTTP 404".
                        IOException e = new IOException("HTTP " + response.code());
                        MAIN.post(() -> callback.onError(e));
                        return;
                    }
                    // string() reads the whole body on this background thread; a read failure
                    // lands in the catch below.
                    String text = body.string();
                    MAIN.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }
}
