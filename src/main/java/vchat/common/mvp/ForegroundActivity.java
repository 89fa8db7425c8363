/*
 * Base activity for ForegroundPresenter hosts that adds extension presenters, a loading dialog
 * driven by exec counts, and control over how content lays out under the status and navigation
 * bars. The final onCreatePresenter registers and attaches extension presenters, then lets the
 * superclass create the main one. onDestroy detaches the extensions and clears the loading proxy
 * before the superclass runs. Status bar icon colour is set in onCreate from light().
 * setContentView binds ButterKnife by default through the two-argument overload, while the
 * no-argument bind hook is emptied.
 */
package vchat.common.mvp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brinotia.deercommon.base.BaseActivity;

import vchat.common.R;

public abstract class ForegroundActivity<P extends ForegroundPresenter> extends BaseActivity<P> implements ForegroundView {
  /**
   * Bit masks combined with OR; for example EXPAND_STATUS_BAR | EXPAND_NAVIGATION (3) expands
   * under both bars, and EXPAND_DEFAULT (0) restores both.
   */
  protected static final int EXPAND_DEFAULT = 0x0000;
  /**
   * 扩展了状态栏
   */
  protected static final int EXPAND_STATUS_BAR = 0x0001;
  /**
   * 扩展了导航栏
   */
  protected static final int EXPAND_NAVIGATION = 0x0002;
  private PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
  private ForegroundViewProxy foregroundViewProxy = new ForegroundViewProxy(() -> ForegroundActivity.this);

  /**
   * On API 23 and up, flips only the light-status-bar bit and keeps every other visibility flag;
   * light true gives dark icons on a light bar. Older versions are left unchanged.
   */
  private void setStatusBarMode(boolean light){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      int oldUiFlags = decorView.getSystemUiVisibility();
      int newUiFlags = oldUiFlags;

      if (light)
        newUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      else{
        newUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }

      decorView.setSystemUiVisibility(newUiFlags);
    }
  }

  /**
   * Each bar is set both ways: a cleared bit undoes the expansion, so a call with
   * EXPAND_NAVIGATION (2) alone restores the status bar and makes the navigation bar translucent.
   */
  protected void expandActivity(int expand_mode) {
    Window window = getWindow();
    View decorView = window.getDecorView();
    if ((expand_mode & EXPAND_STATUS_BAR) != 0) {
      int newUiFlags = 0;
      // SYSTEM_UI_FLAG_LAYOUT_STABLE：View会有一个稳定的布局，不会因为系统栏的可见性改变而改变
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The translucent flag has to be cleared and bar-background drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Layout-fullscreen lets content draw under the now transparent status bar; stable keeps
        // insets fixed when bars show or hide.
        newUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | newUiFlags);
      } else {
        window.getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      }
    } else {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int newUiFlags = 0;
        newUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Removes only the two layout flags set above and keeps the rest of the current visibility
        // flags.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(newUiFlags));
      }else {
        window.getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      }

    }

    if ((expand_mode & EXPAND_NAVIGATION) != 0) {
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    } else {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
  }

  @Deprecated
  public ForegroundPresenter getContactPresenter() {
    // Casts the inherited presenter, so it holds whatever presenter the superclass created.
    return (ForegroundPresenter) mPresenter;
  }

  /**
   * Same exact-class lookup as in the fragment hosts; an unregistered class throws instead of
   * returning null.
   */
  protected <EP extends ForegroundPresenter> EP getExtendPresenter(Class<EP> eClass) {
    ForegroundPresenter foregroundPresenter = presentersProxy.getPresenter(eClass);
    if (foregroundPresenter == null) {
      throw new RuntimeException(eClass + "这种类型的注册过了？在onCreateExtendPresenters"
          + "里面执行registerExtendPresenter，注入扩展Presenter");
    }
    return (EP) foregroundPresenter;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the window exists; subclasses choose the mode by overriding
    // light().
    setStatusBarMode(light());
  }

  /**
   * Final so the order of registering extensions, attaching them, then creating the main presenter
   * cannot be changed.
   */
  @Override protected final void onCreatePresenter() {
    onCreateExtendPresenters();
    presentersProxy.attachView(this);
    super.onCreatePresenter();
  }

  @Override protected void onDestroy() {
    // Extension presenters are detached before the superclass tears down the activity.
    presentersProxy.detachView();
    foregroundViewProxy.clear();
    super.onDestroy();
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

  protected <EP extends ForegroundPresenter> void registerExtendPresenter(@NonNull EP foregroundPresenter) {
    if (presentersProxy.attached) {
      throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
    }
    presentersProxy.addPresenter(foregroundPresenter);
  }

  @Override public void setContentView(int layoutResID) {
    // The plain layout setter always binds; call setContentView(resId, false) to skip binding.
    setContentView(layoutResID, true);
  }

  @Override
  protected int setStatusBarColor() {
    // Supplies white as the colour resource for the superclass's status bar hook.
    return R.color.white;
  }

  protected void setContentView(int resId, boolean bindButter) {
    super.setContentView(resId);
    // Calls the superclass bind directly, because this class's own bindButterKnife override does
    // nothing.
    if (bindButter) super.bindButterKnife();
  }

  @Override protected void bindButterKnife() {
    //留空，不自动绑定，按需要自己绑定
  }

  /**
   * 状态栏是否使用深色文字（浅色状态栏）
   */
  protected boolean light(){
    return true;
  }
  /**
   * Hook in which subclasses call registerExtendPresenter; it runs before any extension is
   * attached.
   */
  protected void onCreateExtendPresenters() {
  }
}
