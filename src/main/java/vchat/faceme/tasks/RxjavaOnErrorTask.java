/*
 * Installs a global RxJava error handler that logs each error it receives and forwards it to
 * Analytics.onError, replacing RxJava's default handler.
 */
package vchat.faceme.tasks;

import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

import vchat.common.analytics.Analytics;
import vchat.common.lanunchstarter.Task;

public class RxjavaOnErrorTask extends Task {

  private void rxjavaOnError() {
    RxJavaPlugins.setErrorHandler(throwable -> {
      Log.e("jdoe", "[catch]", throwable);
      Analytics.shared().onError(throwable);
    });
  }

  @Override
  public void run() {
    rxjavaOnError();
  }
}
