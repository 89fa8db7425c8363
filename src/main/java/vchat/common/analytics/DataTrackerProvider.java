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

/**
 * Supplies the data tracker with its HTTP transport, user id, clock, endpoints and package name.
 */
public class DataTrackerProvider implements IDataTrackerProvider {

    @Override
    public void OooO0OO(String url, Map<String, String> header, String body, final HttpRequestCallback callback) {
        // With no callback there is nowhere to report, so no request is sent.
        if(callback == null) return;
        // The blocking POST runs through executeOnIo, and its outcome comes back through the
        // methods below.
        RxTools2Kt.executeOnIo(new IExec<Response<String>>() {

            @Override
            public Response<String> fetchValueSync() throws Exception {
                try{
                    return Analytics.shared().postJson(url, header, body).execute();
                }catch (Exception e) {
                    throw e;
                }
            }

            @Override
            public void onGetValueSuccessful(Response<String> response) {
                // A non-success HTTP status goes to the same callback method as a thrown error,
                // but with a null cause.
                if(response.isSuccessful()) {
                    callback.OooO00o(response.OooO0O0(), response.OooO00o());
                }else{
                    callback.OooO0O0(response.message(), null);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                callback.OooO0O0(e.getMessage(), e);
            }
        });
    }

    @Override
    public boolean OooO(Context context) {
        return true;
    }

    @Override
    public IStrategy OooO0o() {
        return new IStrategy(){
            @Override
            public int OooO0OO() {
                return 20;
            }

            @Override
            public int OooO0O0() {
                return 20;
            }

            @Override
            public long OooO00o() {
                return 60L;
            }
        };
    }

    @Override
    public String OooO0o0() {
        try {
            // If the user info lookup throws, null is returned instead of propagating.
            return String.valueOf(UserManager.getInstance().getUserInfo().userId);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public long OooO0Oo() {
        // Wall-clock time in milliseconds.
        return System.currentTimeMillis();
    }

    @Override
    public String OooO0O0() {
        return "matche";
    }

    @Override
    public String OooO0oO() {
        return "http://ddd.tracker.example/report";
    }

    @Override
    public String OooO0oo() {
        return "http://logserver-v3.tracker.example/report";
    }

    @Override
    public String OooOO0O() {
        return "LOG_SERVER_KEY_PLACEHOLDER";
    }

    @Override
    public String OooOO0o() {
        return "LOG_SERVER_KEY_PLACEHOLDER";
    }

    @Override
    public String OooOOO() {
        return "http://ddd.tracker.example/report";
    }

    @Override
    public String OooOOO0() {
        return KlCore.getApplicationContext().getPackageName();
    }

    @Override
    public boolean OooO00o() {
        return false;
    }

    @Override
    public String OooOO0() {
        return null;
    }
}
