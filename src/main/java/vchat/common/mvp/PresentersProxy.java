/*
 * Holds extension presenters keyed by class and counts running execs per progress type, reporting
 * every new count to the listener. attachView and detachView pass on to each held presenter and
 * set or clear attached, which the hosts check to refuse late registration.
 */
package vchat.common.mvp;

import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kevin.core.utils.LogUtil;

/**
 * <p> 异步掉层功能的代理 </p>
 */
class PresentersProxy {
  /**
   * Keyed by each presenter's runtime class, so at most one presenter per class is held.
   */
  private ArrayMap<Class<? extends ForegroundPresenter>, ForegroundPresenter> presenters = new ArrayMap<>();
  boolean attached = false;
  /**
   * Count of running execs per progress type; a type with no running exec has no entry.
   */
  private SparseArray<Integer> progressCounts = new SparseArray<>();
  private PresenterActionListener listener;

  PresentersProxy(PresenterActionListener listener) {
    this.listener = listener;
  }

  void attachView(ForegroundView foregroundView) {
    for (ForegroundPresenter presenter : presenters.values()) {
      presenter.attachView(foregroundView);
    }
    attached = true;
  }

  void detachView() {
    for (ForegroundPresenter presenter : presenters.values()) {
      presenter.detachView();
    }
    attached = false;
  }

  <EP extends ForegroundPresenter> EP getPresenter(Class<EP> eClass) {
    return (EP) presenters.get(eClass);
  }

  void endExec(ExecPresenter.Exec<?> exec) {
    LogUtil.d("hanwei", "");
    int progressType = exec.getProgressType();
    // Example: stored 2 becomes 1 and is kept; 1 becomes 0 and the entry is removed. An end with
    // no matching start gives -1, which is clamped to 0, so 0 is reported.
    int count = progressCounts.get(progressType, 0) - 1;
    if (count <= 0) {
      progressCounts.remove(progressType);
      count = 0;
    } else {
      progressCounts.put(progressType, count);
    }
    notifyLoadingChange(progressType, count);
  }

  void notifyLoadingChange(int progressType, int count) {
    if (listener != null) {
      listener.onLoadingChange(progressType, count);
    }
  }

  void startExec(ExecPresenter.Exec<?> exec) {
    LogUtil.d("hanwei", "");
    int progressType = exec.getProgressType();
    // A missing entry counts as 0, so the first start reports 1.
    int count = progressCounts.get(progressType, 0) + 1;
    progressCounts.put(progressType, count);
    notifyLoadingChange(progressType, count);
  }

  <EP extends ForegroundPresenter> void addPresenter(@NonNull EP foregroundPresenter) {
    presenters.put(foregroundPresenter.getClass(), foregroundPresenter);
  }

  interface PresenterActionListener {
    void onLoadingChange(int progressType, int count);
  }
}
