/*
 * Connects GroupChatActivity's three view fields and its two clickable views to views found under
 * a root view, and undoes all of it in unbind.
 */
package vchat.faceme.message.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.common.widget.UnreadTextView;
import vchat.faceme.message.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View createGroupView;
  private View recommendGroupView;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type, so a layout without
    // these ids fails at bind time instead of later.
    target.tvMyGroup = Utils.findRequiredViewAsType(source, R.id.tv_my_group, "field 'tvMyGroup'", TextView.class);
    target.myGroupRecycler = Utils.findRequiredViewAsType(source, R.id.my_group_recycler, "field 'myGroupRecycler'", RecyclerView.class);
    target.unreadTextView = Utils.findRequiredViewAsType(source, R.id.unread_tv, "field 'unreadTextView'", UnreadTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_group, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener. DebouncingOnClickListener filters out rapid
    // repeat taps before calling onViewClicked.
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_group, "method 'onViewClicked'");
    recommendGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatActivity target = this.target;
    // A second unbind throws. Clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyGroup = null;
    target.myGroupRecycler = null;
    target.unreadTextView = null;

    createGroupView.setOnClickListener(null);
    createGroupView = null;
    recommendGroupView.setOnClickListener(null);
    recommendGroupView = null;
  }
}
