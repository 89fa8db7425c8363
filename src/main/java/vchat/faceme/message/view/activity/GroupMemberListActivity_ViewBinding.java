/*
 * ButterKnife binder that assigns GroupMemberListActivity's recyclerView from a root view, by
 * default the window's decor view, and clears it again in unbind.
 */
package vchat.faceme.message.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class GroupMemberListActivity_ViewBinding implements Unbinder {
    private GroupMemberListActivity target;

    @UiThread
    public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberListActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
