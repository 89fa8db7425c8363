/*
 * A confirmation dialog for leaving a group. It inflates layout_exit_from_group in onCreate and
 * binds the leave label with ButterKnife. The cancel button dismisses the dialog, and the caller
 * supplies the leave action through setOnLeaveListener.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vchat.faceme.message.R;
import vchat.faceme.message.R2;

public class ExitFromGroupDialog extends AppCompatDialog {

  @BindView(R2.id.leave)
  TextView leave;

  public ExitFromGroupDialog(Context context) {
    this(context, R.style.common_dialog);
  }

  private ExitFromGroupDialog(Context context, int i) {
    super(context, i);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_exit_from_group);
    // Must follow setContentView, since binding looks up views in the content just set.
    ButterKnife.bind(this);
  }

  @OnClick({R2.id.cancel})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.cancel) {
      dismiss();
    }
  }

  /**
   * leave is bound only in onCreate, which runs when the dialog is first shown. Call this after
   * show, or leave is still null.
   */
  public ExitFromGroupDialog setOnLeaveListener(View.OnClickListener listener) {
    leave.setOnClickListener(listener);
    return this;
  }

  /**
   * The cancel flags are applied after show, and they keep their defaults until this call.
   */
  public ExitFromGroupDialog show(boolean canceledOnTouchOutside, boolean cancelable) {
    super.show();
    setCanceledOnTouchOutside(canceledOnTouchOutside);
    setCancelable(cancelable);
    return this;
  }
}
