/*
 * Presenter that passes each exec start and end on to its attached view after the superclass has
 * handled it; with no view attached, only the superclass runs.
 */
package vchat.common.mvp;

public class ForegroundPresenter<V extends ForegroundView> extends ExecPresenter<V> {

  @Override protected void onExecEnd(Exec exec) {
    super.onExecEnd(exec);
    if (mView != null) mView.onExecEnd(exec);
  }

  @Override protected void onExecStart(Exec exec) {
    super.onExecStart(exec);
    if (mView != null) mView.onExecStart(exec);
  }
}
