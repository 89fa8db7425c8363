/*
 * Supplies a tracking library, through the IDataTrackerProvider callbacks, with its transport and
 * settings. postRequest runs an HTTP post built by Analytics on an IO thread and passes the result
 * to the library's callback. The other methods return fixed endpoints and keys, batching values,
 * the current user's id, the clock and environment data. No state is kept between calls, and each
 * getStrategy call builds a new strategy object.
 */
package vchat.common.analytics;

import android.content.Context;

import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.platform.datatracker.IStrategy;
import com.kevin.core.app.KlCore;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

public class DataTrackerProvider implements IDataTrackerProvider {

    @Override
    public void postRequest(String url, Map<String, String> header, String body, final HttpRequestCallback callback) {
        // Without a callback the result has nowhere to go, so the request is never sent.
        if(callback == null) return;
        RxTools2Kt.executeOnIo(new IExec<Response<String>>() {

            @Override
            public Response<String> fetchValueSync() throws Exception {
                try{
                    // execute() is blocking, which is why it runs inside fetchValueSync. The catch
                    // rethrows unchanged, so executeOnIo does the error handling.
                    return Analytics.shared().postJson(url, header, body).execute();
                }catch (Exception e) {
                    throw e;
                }
            }

            @Override
            public void onGetValueSuccessful(Response<String> response) {
                // A non-2xx status still arrives here as a response, so it is reported as a
                // failure, with the HTTP message and no exception.
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body(), response.code());
                }else{
                    callback.onFailure(response.message(), null);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                callback.onFailure(e.getMessage(), e);
            }
        });
    }

    @Override
    public boolean isEnabled(Context context) {
        return true;
    }

    @Override
    public IStrategy getStrategy() {
        return new IStrategy(){
            @Override
            public int getFlushCount() {
                // These are fixed numbers whose meaning the library's IStrategy defines: 20, 20
                // and 60 seconds.
                return 20;
            }

            @Override
            public int getBatchSize() {
                return 20;
            }

            @Override
            public long getFlushIntervalSeconds() {
                return 60L;
            }
        };
    }

    @Override
    public String getUserId() {
        try {
            // Any exception while reading the logged-in user's id turns into null instead of
            // reaching the tracker.
            return String.valueOf(UserManager.getInstance().getUserInfo().userId);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public String getProduct() {
        return "matche";
    }

    @Override
    public String getEventUrl() {
        return "http://ddd.tracker.example/report";
    }

    @Override
    public String getLogServerUrl() {
        return "http://logserver-v3.tracker.example/report";
    }

    @Override
    public String getLogServerKey() {
        return "LOG_SERVER_KEY_PLACEHOLDER";
    }

    @Override
    public String getInnoLogServerKey() {
        return "LOG_SERVER_KEY_PLACEHOLDER";
    }

    @Override
    public String getInnoEventUrl() {
        return "http://ddd.tracker.example/report";
    }

    @Override
    public String getPackageName() {
        return KlCore.getApplicationContext().getPackageName();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getChannel() {
        return null;
    }
}
