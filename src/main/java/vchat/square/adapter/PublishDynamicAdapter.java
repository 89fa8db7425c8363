/*
 * Backs the picture grid for composing a post. The adapter keeps picture URLs in one list and
 * shows one tile per picture plus a trailing add tile, with at most nine tiles in all. The
 * constructor attaches an ItemTouchHelper whose callback lets only picture tiles be dragged, and
 * each drag step calls moveItem to swap two entries and animate the swap. Delete buttons and tile
 * clicks read the holder's position when tapped, so they stay correct after moves and removals.
 * Clicks go to the registered listener with the URL and whether the tile is a picture.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.square.R;

public class PublishDynamicAdapter extends RecyclerView.Adapter {
    public static class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        private PublishDynamicAdapter adapter;

        public ItemTouchHelperCallback(PublishDynamicAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * 设置滑动类型标记
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only picture holders get drag directions. The add tile gets zero flags, so it cannot
            // be picked up, though a picture can still be dropped on it; moveItem ignores that
            // case.
            int dragFlags;
            if (viewHolder instanceof PicItemViewHolder) {  //根据不同的Item类型，设置不同，如果一个列表中只有一种类型布局的Item，可以不用判断
                //设置上下左右拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = 0;
            }
            //不设置滑动的方向
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            //开始--->目标
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            adapter.moveItem(fromPosition, toPosition);
            // Returning true tells ItemTouchHelper the move was taken, so it keeps tracking the
            // dragged holder at its new position.
            return true;
        }


        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            //不支持滑动删除
        }
    }

    public static class PicItemViewHolder extends RecyclerView.ViewHolder {
        public FaceImageView image;
        public ImageView deleteButton;

        public PicItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.publish_dynamic_imge_item, parent, false));

            image = itemView.findViewById(R.id.pic);
            deleteButton = itemView.findViewById(R.id.del_pic);
        }
    }

    /**
     * Picture URLs in display order. Index i is adapter position i, and position items.size() is
     * the add tile whenever it is shown.
     */
    ArrayList<String> items;

    private OnItemClickListener listener;

    public PublishDynamicAdapter(RecyclerView view) {
        items = new ArrayList<>();

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(view);
    }

    /**
     * Appends with no cap. Because getItemCount shows at most nine tiles, pictures past the ninth
     * are kept but not shown.
     */
    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not reported to the
     * RecyclerView.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public void moveItem(int from, int to) {
        // Position items.size() is the add tile, so a drag from it or onto it changes nothing.
        if (from == items.size() || to == items.size()) {
            return;
        }
        String fromItem = items.get(from);
        String toItem = items.get(to);

        // This swaps the two entries rather than shifting the ones between, because each
        // add/remove pair overwrites one slot. With [a,b,c,d], from 1 and to 3, add(1,d) and
        // remove(2) give [a,d,c,d]; then add(3,b) and remove(4) give [a,d,c,b].
        items.add(from, toItem);
        items.remove(from + 1);

        items.add(to, fromItem);
        items.remove(to + 1);

        // For the example above, the views read a,c,d,b after this call. The next call moves d
        // from position 2 to position 1, which matches [a,d,c,b].
        notifyItemMoved(from, to);
        // notifyItemMoved shifts the entries between; this puts the swapped-out entry back at from.
        notifyItemMoved(from < to ? to - 1 : to + 1, from);
    }

    /**
     * Clears and refills the same list object, so a reference taken from getItems still points at
     * the current data.
     */
    public void replaceItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Below nine pictures, one extra slot holds the add tile; for example, 3 pictures give 4
        // tiles. At nine or more pictures the count stays at 9 and the add tile disappears.
        if (items.size() < 9) {
            return items.size() + 1;
        } else {
            return 9;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the add tile, which is the only slot past the last picture. Type 1 is a
        // picture.
        if (position > items.size() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicItemViewHolder) {
            PicItemViewHolder viewHolder = (PicItemViewHolder) holder;
            viewHolder.image.setImageUrl(items.get(position));
            viewHolder.deleteButton.setOnClickListener((v) -> {
                // Read at click time: an earlier delete or move shifts the holder without a rebind.
                int current = viewHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < items.size()) {
                    items.remove(current);
                    notifyItemRemoved(current);
                    // Going from 9 pictures to 8 brings the add tile back at the end.
                    if (items.size() == 8) {
                        notifyItemInserted(items.size());
                    }
                }
            });
        }

        holder.itemView.setOnClickListener((v) -> {
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                // This listener is set on every holder, the add tile included. For the add tile
                // the URL is an empty string and isPic is false.
                listener.onItemClick(current, (current < items.size()) ? items.get(current) : "", holder instanceof PicItemViewHolder);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets a bare holder with the add-tile layout and no fields, since
        // that tile needs no binding.
        if (viewType == 1) {
            return new PicItemViewHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.publish_dynamic_add_pic_item, parent, false)) {
        };
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, String url, boolean isPic);
    }
}
