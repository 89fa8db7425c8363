/*
 * Binds ItemMembers' recyclerView and more fields. It also routes clicks on more to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks. unbind
 * clears the fields and detaches that listener.
 */
package vchat.faceme.message.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class ItemMembers_ViewBinding implements Unbinder {
    private ItemMembers target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View moreView;

    @UiThread
    public ItemMembers_ViewBinding(ItemMembers target) {
        this(target, target);
    }

    @UiThread
    public ItemMembers_ViewBinding(final ItemMembers target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemMembers target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.more = null;

        // Detaching the listener stops the view from keeping a reference to the target.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
