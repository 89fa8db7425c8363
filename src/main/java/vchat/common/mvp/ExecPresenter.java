package vchat.common.mvp;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.brinotia.deercommon.basemvp.IBaseView;
import com.kevin.core.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import vchat.common.widget.CommonToast;

/**
 * Presenter that runs work off the main thread and hands the result back on it, in two forms:
 * an {@link Exec} (Rx, io thread) and a suspend block (coroutine, see ExecCoroutinePresenter).
 * Each run is bracketed by onExecStart and onExecEnd so the view can count loading. exec work
 * stops when the view detaches; execUntilEnd work runs to its end.
 */
public class ExecPresenter<V extends IBaseView> extends ExecCoroutinePresenter<V> {

  /** The main-thread dispatcher, under each name the callers use. */
  public static final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
  public static final CoroutineDispatcher UI = Dispatchers.getMain();
  public static final CoroutineDispatcher MAIN = Dispatchers.getMain();
  public static final CoroutineDispatcher main = Dispatchers.getMain();
  public static final CoroutineDispatcher CommonMain = Dispatchers.getMain();
  public static final CoroutineDispatcher uiDispatcher = Dispatchers.getMain();

  public static CoroutineDispatcher mainDispatcher() {
    return Dispatchers.getMain();
  }

  public static CoroutineDispatcher getMainDispatcher() {
    return Dispatchers.getMain();
  }

  public static CoroutineDispatcher uiDispatcher() {
    return Dispatchers.getMain();
  }

  public static final class Main {
    public static CoroutineDispatcher mainDispatcher() {
      return Dispatchers.getMain();
    }
  }

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Work whose result is wanted on the main thread. progressType 1 shows the loading dialog, 0
   * shows none; Exec() is Exec(true).
   */
  public abstract static class Exec<T> {
    private final int progressType;

    public Exec() {
      this(true);
    }

    public Exec(boolean showLoading) {
      this(showLoading ? 1 : 0);
    }

    public Exec(int progressType) {
      this.progressType = progressType;
    }

    public int getProgressType() {
      return progressType;
    }

    @WorkerThread
    protected abstract T fetchValueSync() throws Exception;

    @MainThread
    protected abstract void onGetValueSuccessful(T value);

    @MainThread
    protected void onGetValueError(LocaleException error) {
      defaultError(error);
    }
  }

  /** Called on the main thread when a coroutine block fails (not when it is cancelled). */
  public interface CoroutineScopeExcetionListener {
    void onGetValueError(Exception source, LocaleException error);
  }

  public static class DefaultCoroutineScopeExcetionListener implements CoroutineScopeExcetionListener {
    @Override public void onGetValueError(Exception source, LocaleException error) {
      defaultError(error);
    }
  }

  /** Logs; messages meant for the user (NotifyUserException, disk full) are toasted. */
  static void defaultError(LocaleException error) {
    LogUtil.error("ExecPresenter", "code=" + error.getCode() + " " + error.getMessage(), error.getCause());
    if (!error.isSilent() && (error.getCode() == -4 || error.getCode() == -8)
        && !error.getMessage().isEmpty()) {
      CommonToast.showShortToast(error.getMessage());
    }
  }

  /** Stands for a coroutine run in onExecStart/onExecEnd. */
  static Exec<Object> marker(boolean showLoading) {
    return new Exec<Object>(showLoading) {
      @Override protected Object fetchValueSync() {
        return null;
      }

      @Override protected void onGetValueSuccessful(Object value) {
      }
    };
  }

  /** Runs exec; its result is dropped if the view detaches first. */
  public <T> void exec(Exec<T> exec) {
    run(exec, disposables);
  }

  /** Runs exec and delivers its result even after the view detaches. */
  public <T> void execUntilEnd(Exec<T> exec) {
    run(exec, null);
  }

  private <T> void run(Exec<T> exec, CompositeDisposable owner) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      onExecStart(exec);
    } else {
      AndroidSchedulers.mainThread().scheduleDirect(() -> onExecStart(exec));
    }
    Disposable[] upstream = new Disposable[1];
    // The value travels in an array, since Rx takes no null.
    upstream[0] = Observable.fromCallable(() -> new Object[] {exec.fetchValueSync()})
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> {
          if (owner != null && upstream[0] != null) owner.delete(upstream[0]);
          onExecEnd(exec);
          exec.onGetValueSuccessful((T) value[0]);
        }, throwable -> {
          if (owner != null && upstream[0] != null) owner.delete(upstream[0]);
          onExecEnd(exec);
          exec.onGetValueError(new LocaleException(throwable));
        });
    if (owner != null && !upstream[0].isDisposed()) owner.add(upstream[0]);
  }

  @Override public void detachView() {
    disposables.clear();
    super.detachView();
  }
}
