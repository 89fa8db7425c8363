/*
 * Base fragment for ForegroundPresenter hosts with extension presenters and a loading dialog
 * driven by exec counts. Extensions are registered and attached in the final onCreatePresenter
 * before the superclass creates the main presenter. On view destruction they are detached and the
 * loading proxy is replaced, so a recreated view can register and attach again.
 */
package vchat.common.mvp;

import androidx.annotation.NonNull;

import com.brinotia.deercommon.base.BaseFragment;

public abstract class ForegroundFragment<P extends ForegroundPresenter<?>> extends BaseFragment<P> implements ForegroundView {
  private PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
  private ForegroundViewProxy foregroundViewProxy =
      new ForegroundViewProxy(() -> ForegroundFragment.this.getContext());

  /**
   * Finds an extension by its exact registered class; an unknown class throws rather than
   * returning null.
   */
  protected <EP extends ForegroundPresenter<?>> EP getExtendPresenter(Class<EP> eClass) {
    ForegroundPresenter foregroundPresenter = presentersProxy.getPresenter(eClass);
    if (foregroundPresenter == null) {
      throw new RuntimeException(eClass + "这种类型的注册过了？在onCreateExtendPresenters"
          + "里面执行registExtendPresenter，注入扩展Presenter");
    }
    return (EP) foregroundPresenter;
  }

  @Override protected final void onCreatePresenter() {
    onCreateExtendPresenters();
    // Sets attached, after which registerExtendPresenter throws.
    presentersProxy.attachView(this);
    super.onCreatePresenter();
  }

  @Override public void onDestroyView() {
    // clear() is one-way, so a fresh proxy is made for a view recreated from the back stack.
    presentersProxy.detachView();
    foregroundViewProxy.clear();
    foregroundViewProxy = new ForegroundViewProxy(() -> ForegroundFragment.this.getContext());
    super.onDestroyView();
  }

  @Override public final void onExecEnd(ExecPresenter.Exec<?> exec) {
    presentersProxy.endExec(exec);
  }

  @Override public final void onExecStart(ExecPresenter.Exec<?> exec) {
    presentersProxy.startExec(exec);
  }

  protected void onLoadingChange(int progressType, int count) {
    foregroundViewProxy.onLoadingChange(progressType, count);
  }

  /**
   * Only valid inside onCreateExtendPresenters; a second presenter of the same class replaces the
   * first.
   */
  protected <EP extends ForegroundPresenter<?>> void registerExtendPresenter(@NonNull EP foregroundPresenter) {
    if (presentersProxy.attached) {
      throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
    }
    presentersProxy.addPresenter(foregroundPresenter);
  }

  protected void onCreateExtendPresenters() {
  }
}
