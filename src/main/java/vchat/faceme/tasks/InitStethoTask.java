/*
 * Initializes Stetho with default settings only when BuildTypeUtil reports a non-release build;
 * release builds skip it.
 */
package vchat.faceme.tasks;

import com.facebook.stetho.Stetho;
import com.kevin.core.utils.BuildTypeUtil;

import vchat.common.lanunchstarter.Task;

public class InitStethoTask extends Task {

  private void initStetho() {
    if (!BuildTypeUtil.isRelease()) {
      Stetho.initializeWithDefaults(mContext);
    }
  }

  @Override
  public void run() {
    initStetho();
  }
}
