/*
 * Specialises the base adapter so that each data row is inflated from layoutResId and passed to
 * createHolder. Binding is split into bindPrimary followed by bindSecondary. It extends the raw
 * base type, so items arrive as Object rather than T.
 */
package vchat.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView 基础适配器
 */
public abstract class MsBaseRecycleAdapter<T> extends BaseRecyclerAdapter {

    /**
     *
     * @param holder
     * @param position 此条目在整个list中的位置
     * @param item
     */
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item){
        // For each row, primary binding runs before secondary binding.
        bindPrimary(holder, position, item);
        bindSecondary(holder, position, item);
    }

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent, so the layout_* attributes on the layout's root
        // are not applied.
        View itemView = inflater.inflate(layoutResId, null, false);
        return createHolder(itemView,i);
    }

    public abstract BaseHolder createHolder(View itemView, int index);

    /**
     *
     * @param holder
     * @param position 此条目在整个list中的位置
     * @param item
     */
    public abstract void bindSecondary(RecyclerView.ViewHolder holder, int position, Object item);

    /**
     *
     * @param holder
     * @param position 此条目在整个list中的位置
     * @param item
     */
    public abstract void bindPrimary(RecyclerView.ViewHolder holder, int position, Object item);

    protected MsBaseRecycleAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        protected BaseHolder() {
            super(null);
        }

        protected BaseHolder(View itemView) {
            super(itemView);
        }
    }
}
