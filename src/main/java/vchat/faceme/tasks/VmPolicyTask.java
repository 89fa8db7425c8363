/*
 * Launch task whose run does nothing; needWait is inherited from Task.
 */
package vchat.faceme.tasks;

import vchat.common.lanunchstarter.Task;

public class VmPolicyTask extends Task {
  @Override
  public void run() {
  }
}
