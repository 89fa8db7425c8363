/*
 * Launch task that does nothing in run but returns true from needWait.
 */
package vchat.faceme.tasks;

import vchat.common.lanunchstarter.Task;

public class CrashHandlerTask extends Task {
  @Override
  public void run() {
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
