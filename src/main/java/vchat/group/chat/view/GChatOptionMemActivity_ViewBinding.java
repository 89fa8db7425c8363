/*
 * Connects GChatOptionMemActivity to its layout by looking up each annotated view by id in the
 * given source view and storing it in the matching activity field. The action button, the search
 * clear button and the share view each get a debounced click listener that calls onBtnClicked. The
 * three clickable views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields and its own target reference.
 */
package vchat.group.chat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.contacts.R;

public class GChatOptionMemActivity_ViewBinding implements Unbinder {
  private GChatOptionMemActivity target;

  /**
   * Held only so unbind can remove the click listener from the action button; view2 and view3 do
   * the same for the clear button and the share view.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public GChatOptionMemActivity_ViewBinding(final GChatOptionMemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type. The string names the field in that error.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.group_chat_add_mem_search, "field 'mSearchView'", EditText.class);
    target.mContactView = Utils.findRequiredViewAsType(source, R.id.group_chat_add_mem_list, "field 'mContactView'", RecyclerView.class);
    target.mSelectView = Utils.findRequiredView(source, R.id.group_chat_add_mem_select_layout, "field 'mSelectView'");
    target.mSelectMemView = Utils.findRequiredViewAsType(source, R.id.group_chat_add_mem_mems, "field 'mSelectMemView'", RecyclerView.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.group_chat_add_mem_mems_num, "field 'mNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_chat_add_mem_chat, "field 'mCreateView' and method 'onBtnClicked'");
    target.mCreateView = Utils.castView(view, R.id.group_chat_add_mem_chat, "field 'mCreateView'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a click that comes right after another handled click, so a
    // double tap on submit calls onBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mClearView' and method 'onBtnClicked'");
    target.mClearView = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.group_chat_option_empty_view, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_chat_option_share, "field 'mShareView' and method 'onBtnClicked'");
    target.mShareView = view;
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GChatOptionMemActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mContactView = null;
    target.mSelectView = null;
    target.mSelectMemView = null;
    target.mNumView = null;
    target.mCreateView = null;
    target.mClearView = null;
    target.mEmptyView = null;
    target.mShareView = null;

    // Removing the listeners drops their references to the activity held by the views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
