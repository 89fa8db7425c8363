/*
 * Binds ItemListFooter's four annotated view fields by id from a source view, and clears them on
 * unbind. The one-argument constructor uses the footer itself as the source, as
 * ButterKnife.bind(this) does in the footer.
 */
package vchat.faceme.message.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class ItemListFooter_ViewBinding implements Unbinder {
    private ItemListFooter target;

    @UiThread
    public ItemListFooter_ViewBinding(ItemListFooter target) {
        this(target, target);
    }

    @UiThread
    public ItemListFooter_ViewBinding(ItemListFooter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so the
        // layout must contain all four views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutFriend = Utils.findRequiredViewAsType(source, R.id.layout_friend, "field 'layoutFriend'", LinearLayout.class);
        target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemListFooter target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutFriend = null;
        target.recommendRecycler = null;
        target.layoutGroup = null;
    }
}
