/*
 * Registers activity lifecycle callbacks on the Application and counts started activities to
 * detect foreground and background switches. On the change from 0 to 1 it starts HeartManager's
 * timer and may notify the server; when the count returns to 0 it asks HeartManager to check and
 * stop the timer. Each change is mirrored to AppStateHelper. Page analytics fire on create and
 * destroy only in debug mode.
 */
package vchat.faceme.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.AppStateHelper;
import com.kevin.core.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.lanunchstarter.Task;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.HeartManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

public class RegisterLifeCycleTask extends Task {
  private static final String TAG = "RegisterLifeCycleTask";
  /**
   * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
   * is visible.
   */
  private int activityAmount = 0;
  private long notifyTime = 0;

  Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (ConfigManager.getInstance().debugMode) {
        // 埋点
        Analytics.shared().autoShowPage(activity);
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      if (ConfigManager.getInstance().debugMode) {
        // 埋点
        Analytics.shared().autoLeavePage(activity);
      }
    }

    @Override
    public void onActivityStarted(Activity activity) {
      Log.e("_jsmith", "onActivityStarted: activityAmount-->" + activityAmount);
      // Checked before the increment, so only the first activity started from a count of zero
      // counts as a return to the foreground.
      if (activityAmount == 0) {
        LogUtil.i("alex_app", "_jsmith 回到前台");
        HeartManager.Companion.getInstance().startTimer();
        notifyServer();
      }
      activityAmount++;
      AppStateHelper.getInstance().setActivityCount(activityAmount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // The decrement comes first, so stopping the last activity brings the count to 0 and enters
      // the background branch.
      activityAmount--;
      if (activityAmount == 0) {
        LogUtil.i("alex_app", "切到后台了");
        HeartManager.Companion.getInstance().checkAndStopTimer();
      }
      AppStateHelper.getInstance().setActivityCount(activityAmount);
    }
    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

  };

  private void notifyServer() {
    if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
      long currentTime = System.currentTimeMillis();
      // The first call (notifyTime 0) always sends; after that, 120 seconds must pass. For
      // example, with notifyTime 1000000 ms, now 1119999 gives 119 and skips, while 1120000 gives
      // 120 and sends.
      if (notifyTime == 0 || (currentTime - notifyTime) / 1000 >= 120) {
        RxTools2Kt.executeOnIo(new IExec<Object>() {
          @Override
          public Object fetchValueSync() throws Exception {
            RestClientBuilder restClientBuilder = RestClient.builder();
            restClientBuilder.setUrl("/matche.user/userApi/setMasterActiveTime");
            return restClientBuilder.buildSync(BaseResponse.class).getMethod();
          }

          @Override
          public void onGetValueSuccessful(Object value) {
            // notifyTime advances only on success, so after a failed request the next return to
            // the foreground retries without waiting.
            notifyTime = System.currentTimeMillis();
          }

          @Override
          public void onGetValueError(@NotNull LocaleException e) {

          }

        });
      }
    }
  }

  @Override
  public void run() {
    mApp.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
  }
}
