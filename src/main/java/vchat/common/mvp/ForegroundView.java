/*
 * View-side callbacks for the start and end of each presenter exec.
 */
package vchat.common.mvp;

import com.brinotia.deercommon.basemvp.IBaseView;

public interface ForegroundView extends IBaseView {
  void onExecEnd(ExecPresenter.Exec<?> exec);

  void onExecStart(ExecPresenter.Exec<?> exec);
}
