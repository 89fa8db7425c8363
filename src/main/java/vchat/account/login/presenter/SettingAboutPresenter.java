/*
 * Handles the about screen's two actions: a hidden log upload and an update check.
 * fetchAppUpdateInfo counts taps through isFiveQuickClicks and uploads the log only on the fifth
 * quick tap. checkNewVersion records an analytics click, skips the check while a download is
 * already running, and otherwise compares the server's new and old version numbers to decide
 * between a toast and an update dialog.
 */
package vchat.account.login.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.account.R;
import vchat.account.login.contract.SettingAboutContract;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.manager.AppUpgradeManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.widget.CommonToast;

public class SettingAboutPresenter extends SettingAboutContract.Presenter {

  private long lastClickTime = 0;
  private int clickCount = 0;

  /**
   * Returns true on the fifth tap in a run of taps no more than 500 ms apart, then resets the run.
   * A slow tap sets the count to 1 and clears lastClickTime, so the following tap is always
   * counted. For example, taps at 1000, 1200, 1400, 1600 and 1800 return true on the last one. A
   * pause to 3000 makes the count 1, and a tap at 5000 makes it 2.
   */
  private boolean isFiveQuickClicks() {
    long clickTime = SystemClock.uptimeMillis();
    // more than 500 ms since the last counted click starts the count again
    if (clickTime - lastClickTime > 500 && lastClickTime != 0) {
      lastClickTime = 0;
      clickCount = 1;
    } else {
      lastClickTime = clickTime;
      clickCount ++;
      if (clickCount == 5) {
        lastClickTime = 0;
        clickCount = 0;
        return true;
      }
    }
    return false;
  }

  @Override
  public void fetchAppUpdateInfo() {
    // Every tap that is not the fifth quick one does nothing.
    if (isFiveQuickClicks()) {
      exec(new ExecPresenter.Exec<String>() {
        @Override
        protected String fetchValueSync() throws Exception {
          return UploadManager.INSTANCE.uploadLog();
        }

        @Override
        protected void onGetValueSuccessful(String s) {
          CommonToast.showLongToast(R.string.common_text_upload_success);
          // A missing user info is logged as user id 0.
          LogUtil.d("upload_log", "myLog[" + (UserManager.getInstance().getUserInfo() == null ? 0 : UserManager.getInstance().getUserInfo().userId) + "]:" + s);
        }
      });
    }
  }

  @Override
  public void checkNewVersion() {
    HashMap<String, String> map = new HashMap<>();
    map.put("from", "1");
    Analytics.shared().trackClick("1241", map);

    // When a download is already in progress, no version request is made.
    if (AppUpgradeManager.getInstance().checkDownloading(true)) {
      return;
    }
    execUntilEnd(new ExecPresenter.Exec<AppUpdateInfo>(false) {
      @Override
      protected AppUpdateInfo fetchValueSync() throws Exception {
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/common/commonApi/AppUpdate");
        return restClientBuilder.build(AppUpdateInfo.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(AppUpdateInfo appUpdateInfo) {
        // An equal or lower new version only shows the "already new version" toast. The dialog
        // also needs an attached view and a non-empty URL.
        if (appUpdateInfo.getNewVersion() <= appUpdateInfo.getOldVersion()) {
          CommonToast.showShortToast(getContext().getResources().getString(R.string.already_new_version));
          return;
        }
        if (isViewAttached() && appUpdateInfo.getNewVersion() > appUpdateInfo.getOldVersion()) {
          if (!TextUtils.isEmpty(appUpdateInfo.getUrl())) {
            mView.showAppUpdateDialog(appUpdateInfo);
          }
        }
      }
    });
  }
}
