/*
 * Callback run when a log save finishes or finds nothing to write.
 */
package vchat.common.log;

public interface ISave {
  void onComplete();
}
