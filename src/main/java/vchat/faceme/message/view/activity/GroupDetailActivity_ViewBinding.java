/*
 * ButterKnife binder for GroupDetailActivity. It finds each annotated view under a root view,
 * assigns it to the activity's fields, and routes clicks on the exit and name views to
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls the fields and removes the click listeners.
 */
package vchat.faceme.message.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kevin.core.imageloader.FaceImageView;

import vchat.faceme.message.R;
import vchat.faceme.message.view.widget.ItemMembers;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;

    /**
     * Kept so unbind can still reach these views after the activity fields are nulled.
     */
    private View viewDeleteRemove;
    private View viewLlName;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Binds against the whole window, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or of another type; the string
        // names the field in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", FaceImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.members = Utils.findRequiredViewAsType(source, R.id.members, "field 'members'", ItemMembers.class);
        target.muteImage = Utils.findRequiredViewAsType(source,
                R.id.mute_image, "field 'muteImage'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.delete_remove, "field 'deleteRemove' and method 'onViewClicked'");
        target.deleteRemove = Utils.castView(view, R.id.delete_remove, "field 'deleteRemove'", TextView.class);
        viewDeleteRemove = view;
        // ButterKnife's debouncing listener drops a click that arrives while the previous click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
        target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        viewLlName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.members = null;
        target.muteImage = null;
        target.deleteRemove = null;
        target.ivEditName = null;
        target.llName = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference.
        viewDeleteRemove.setOnClickListener(null);
        viewDeleteRemove = null;
        viewLlName.setOnClickListener(null);
        viewLlName =null;
    }
}
