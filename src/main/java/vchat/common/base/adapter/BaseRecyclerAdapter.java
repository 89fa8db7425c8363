/*
 * Generic RecyclerView adapter that shows a list of items with an optional header view before them
 * and an optional footer view after them. The view type marks the kind of row: 0 is the header, 1
 * a data item and 2 the footer. getItemViewType works these out from the position and the list
 * size. onCreateViewHolder wraps the header and footer views in plain holders, and
 * onBindViewHolder skips those rows, moving data positions back by one when a header exists.
 * Subclasses supply the item holders and binding through createItemViewHolder and bindItem. In a
 * grid, the header and footer span the full row.
 */
package vchat.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and replaced as a whole by setItems. After editing it directly, callers must notify
     * the adapter themselves.
     */
    public ArrayList<T> items = new ArrayList<T>();
    public int layoutResId;

    public View headerView;
    public View footerView;
    private LinearLayout headerLayout;

    public LayoutInflater inflater = null;

    public BaseRecyclerAdapter(Context context, int layoutResId){
        this.layoutResId = layoutResId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Turns a holder's layout position into an index in items by removing the header slot. For
     * example, layout position 3 with a header is item 2.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if(headerView != null) {
            return position - 1;
        }
        return position;
    }

    /**
     * 设置仓库
     * @param items
     */
    public void setItems(ArrayList<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. For example, 5 items with both a header and a footer give 7
        // rows.
        return (items == null?0: items.size()) + (headerView ==null?0:1) + (footerView ==null?0:1);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items, a header and a footer: position 0 gives 0, positions 1 to 3 give
        // 1, and position 4 gives 2. With no header, the footer sits at items.size().
        if(headerView == null) {
            if(footerView != null && position == items.size()) {
                return 2;
            }
        }else {
            if(footerView == null) {
                if(position == 0) return 0;
            }else {
                if(position == 0){
                    return 0;
                }else if(position == items.size() + 1) {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * 当适配器关联到RecyclerView时触发
     *
     * @param recyclerView
     */
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Data rows take one span, while the header and footer take the whole row.
                    if(type == 1) {
                        return 1;
                    }
                    return gridManager.getSpanCount();
                }

            });
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // Header and footer rows have no item behind them, so binding stops here.
        if(getItemViewType(i) == 0) return;
        else if(getItemViewType(i) == 2) return;
        final int position = getDataPosition(holder);
        // bindItem and the click listener get the data index. The long-click listener gets i, the
        // adapter position, which counts any header.
        final T item = items.get(position);
        bindItem(holder, position,item);

        if(itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position, item);
                }
            });
        }

        if(itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(i, v, item);
                }
            });
        }

    }

    public static class Holder extends RecyclerView.ViewHolder{ public Holder(View itemView) {super(itemView);}}
    /**
     * 创建对应视图的Holder
     *
     * @param viewGroup
     * @param i
     * @return
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each call wraps the single stored header or footer view in a new Holder.
        if(headerView != null && i == 0) return new Holder(headerView);
        else if(footerView != null && i == 2) return new Holder(footerView);
        return createItemViewHolder(viewGroup,i);
    }

    /**
     * Called for data rows, which means view type 1.
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i);

    /**
     *
     * @param holder
     * @param position 此条目在整个list中的位置
     * @param item
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(int position, View view, T t);
    }
}
