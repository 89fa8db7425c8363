/*
 * Base dialog fragment that links a main presenter and any extension presenters to itself, and
 * shows a blocking loading dialog while their tracked execs run. Extension presenters are
 * registered in onCreateExtendPresenters and attached before the main presenter is created in
 * onViewCreated. They are detached in onDestroyView, where the loading proxy is also cleared.
 * Presenters report exec start and end here; PresentersProxy counts them per progress type and
 * passes each new count through onLoadingChange to ForegroundViewProxy.
 */
package vchat.common.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinotia.deercommon.basemvp.BasePresenter;

import vchat.common.R;

public abstract class BaseFragmentDialog<P extends BasePresenter> extends DialogFragment
    implements ForegroundView {
  protected P mPresenter;
  private PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
  /**
   * The context is asked for each time a loading dialog is about to show, so a detached fragment
   * yields null and nothing is shown.
   */
  private ForegroundViewProxy foregroundViewProxy =
      new ForegroundViewProxy(() -> BaseFragmentDialog.this.getContext());

  protected <EP extends ForegroundPresenter> EP getExtendPresenter(Class<EP> eClass) {
    // Lookup is by the exact runtime class used as the key when registering, so asking for a
    // superclass of a registered presenter returns null and throws here.
    ForegroundPresenter foregroundPresenter = presentersProxy.getPresenter(eClass);
    if (foregroundPresenter == null) {
      throw new RuntimeException(eClass + "这种类型的注册过了？在onCreateExtendPresenters"
          + "里面执行registerExtendPresenter，注入扩展Presenter");
    }
    return (EP) foregroundPresenter;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // With no dialog created, turning showsDialog off before super.onActivityCreated keeps the
    // superclass from treating the fragment as a dialog, and the fragment is then dismissed.
    if (getDialog() == null) {
      setShowsDialog(false);
      dismiss();
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set here, before onCreateDialog builds the dialog with it.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog_theme);
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // requestFeature only works before content is added, which is why it runs right after the
    // dialog is created.
    dialog.getWindow()
        .requestFeature(Window.FEATURE_NO_TITLE);

    // One flag drives both outside-touch and back-key cancelling, so returning false from
    // getCancelOutside leaves the dialog closable only from code.
    dialog.setCanceledOnTouchOutside(getCancelOutside());
    setCancelable(getCancelOutside());
    return dialog;
  }

  /**
   * Order matters: extensions are registered first, then attachView sets attached so later
   * registration throws, then the main presenter is built and attached.
   */
  protected void onCreatePresenter() {
    onCreateExtendPresenters();
    presentersProxy.attachView(this);
    mPresenter = createPresenter();
    if (mPresenter != null) {
      mPresenter.attachView(this);
    }
  }

  /**
   * Default of no main presenter; every use of mPresenter checks for null.
   */
  protected P createPresenter() {
    return null;
  }

  protected boolean getCancelOutside() {
    return true;
  }

  @Override public void onDestroyView() {
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    presentersProxy.detachView();
    // Dismisses any loading dialog still showing and stops this proxy from showing another.
    foregroundViewProxy.clear();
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

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onCreatePresenter();
  }

  /**
   * Only allowed before attachView, that is inside onCreateExtendPresenters; registering a second
   * presenter of the same class replaces the first.
   */
  protected <EP extends ForegroundPresenter> void registerExtendPresenter(@NonNull EP foregroundPresenter) {
    if (presentersProxy.attached) {
      throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
    }
    presentersProxy.addPresenter(foregroundPresenter);
  }

  protected void onCreateExtendPresenters() { }

  public void show(FragmentManager manager) {
		try {
			//避免在destroy或finishing的状态依然在提交UI相关的事务
			if (getActivity() != null) {
				if (getActivity().isDestroyed()) {
					return;
				}

				if (getActivity().isFinishing()) {
					return;
				}
			}

			FragmentTransaction transaction = manager.beginTransaction();
			// Skipping an already added fragment stops a second show from adding it twice;
			// commitAllowingStateLoss lets the commit go through even after state has been saved.
			if (!isAdded()) {
				//在StateLoss状态下也会执行commit，即onSaveInstanceState之后依然提交事务
				transaction.add(this, "fragmentDialog");
				transaction.commitAllowingStateLoss();
			}
		} catch (Exception e) {

		}
  }
}
