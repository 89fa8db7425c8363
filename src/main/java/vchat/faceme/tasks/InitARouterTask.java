package vchat.faceme.tasks;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.lanunchstarter.Task;

/**
 * Sets up the router with the Application; needWait returns true.
 */
public class InitARouterTask extends Task {
  @Override
  public void run() {
    ARouter.init(mApp);
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
