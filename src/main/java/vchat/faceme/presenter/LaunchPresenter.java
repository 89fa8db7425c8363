/*
 * Fetches the splash ad info and runs a main-thread timeout that sends the view to the next page.
 * getOpenScreenAdInfo reports the response, or null on error, through onAdInfoLoaded, and a
 * positive ad_load_timeout from it replaces timeoutMillis. startCountDown reads timeoutMillis only
 * when it is called, so a value from the response applies only to countdowns started after it
 * arrived. startCountDown, stopCountDown and detachView share one Runnable on one Handler, so a
 * restart replaces the pending countdown rather than adding a second one.
 */
package vchat.faceme.presenter;

import android.os.Handler;
import android.os.Looper;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.OpenScreenAdInfo;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.faceme.contract.LaunchContract;

/**
 * Splash presenter: fetches the open-screen ad info and runs the countdown that moves on when the
 * ad doesn't load in time (ad_load_timeout seconds, 3 when none is given).
 */
public class LaunchPresenter extends LaunchContract.Presenter {
    private static final long DEFAULT_TIMEOUT_MILLIS = 3000;

    /**
     * Bound to the main looper, so timeUp runs on the UI thread whichever thread starts the
     * countdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUp = () -> {
        // The view may already be gone when the delay ends.
        if (mView != null) {
            mView.onToNextPage();
        }
    };
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    @Override
    public void getOpenScreenAdInfo() {
        exec(new ExecPresenter.Exec<OpenScreenAdInfo>(false) {
            @Override
            protected OpenScreenAdInfo fetchValueSync() throws Exception {
                return RestClient.builder()
                        .setUrl("/matche/common/commonApi/GetOpenScreenAd")
                        .buildSync(OpenScreenAdInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(OpenScreenAdInfo info) {
                if (info != null && info.getAd_load_timeout() > 0) {
                    // Example: a timeout of 5 becomes 5000 ms; 0 or a negative value keeps the
                    // current timeout.
                    timeoutMillis = info.getAd_load_timeout() * 1000L;
                }
                if (mView != null) {
                    mView.onAdInfoLoaded(info);
                }
            }

            @Override
            protected void onGetValueError(LocaleException error) {
                // No ad info: the splash goes on without an ad.
                if (mView != null) {
                    mView.onAdInfoLoaded(null);
                }
            }
        });
    }

    @Override
    public void startCountDown() {
        // Removing first means repeated calls leave one pending timeout, measured from the latest
        // call.
        handler.removeCallbacks(timeUp);
        handler.postDelayed(timeUp, timeoutMillis);
    }

    @Override
    public void stopCountDown() {
        handler.removeCallbacks(timeUp);
    }

    @Override
    public void checkLaunchType() {
        // Only logs whether a user is logged in; nothing else depends on it here.
        LogUtil.i("launch_type", UserManager.getInstance().isLogin() ? "login" : "guest");
    }

    @Override
    public void detachView() {
        // Cancelled before detaching so timeUp cannot fire after the view has left.
        stopCountDown();
        super.detachView();
    }
}
