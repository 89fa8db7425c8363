/*
 * Binds the code-login activity's layout through Butter Knife. The constructor finds each view by
 * id under source, stores it in the activity's fields and hooks clicks: both close icons go to
 * onClick with the clicked view, and the title goes to onQlab with no argument. unbind reverses
 * this once; a repeat call throws.
 */
package vchat.account.login.eddielogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.LoginViewPager;

public class EddieCodeLoginActivity_ViewBinding implements Unbinder {
  private EddieCodeLoginActivity target;

  private View ivCloseView;

  private View ivCloseLeftView;

  private View tvTitleView;

  @UiThread
  public EddieCodeLoginActivity_ViewBinding(EddieCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_left, "field 'ivCloseLeft' and method 'onClick'");
    target.ivCloseLeft = Utils.castView(view, R.id.iv_close_left, "field 'ivCloseLeft'", ImageView.class);
    ivCloseLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is clickable too, but its handler drops the passed view because onQlab takes no
    // parameter.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onQlab'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlab();
      }
    });
    // These three views are bound as fields only, with no listener, so unbind just nulls them.
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", LoginViewPager.class);
    target.newPersonHeader = Utils.findRequiredViewAsType(source, R.id.rl_new_person_header, "field 'newPersonHeader'", RelativeLayout.class);
    target.mdHeader = Utils.findRequiredViewAsType(source, R.id.rl_md_header, "field 'mdHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EddieCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivCloseLeft = null;
    target.tvTitle = null;
    target.vpLogin = null;
    target.newPersonHeader = null;
    target.mdHeader = null;

    // Each listener captured the activity, which its view would otherwise keep holding after
    // unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCloseLeftView.setOnClickListener(null);
    ivCloseLeftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
