/*
 * Shows a list of bitmaps for picking a video thumbnail, with a frame drawn on the selected one. A
 * tap stores the row as selected, passes its bitmap to the listener given to the constructor and
 * redraws all rows.
 */
package vchat.video.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vchat.video.R;

/**
 * 选择缩略图
 */
public class SelectThumbnailAdapter extends RecyclerView.Adapter<SelectThumbnailAdapter.ViewHolder> {

    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Returns the backing list itself, so changes made through it appear in the adapter after a
     * notify call.
     */
    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    /**
     * Starts at 0, so the first bitmap shows the selection frame at first.
     */
    private int selectedPosition = 0;

    @NonNull
    @Override
    public SelectThumbnailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_select_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bitmap bitmap = bitmaps.get(position);
        holder.image.setImageBitmap(bitmap);
        holder.selectRect.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // No null check here, so the constructor needs a non-null listener or a tap throws.
            listener.onThumbnailSelected(bitmap);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final ImageView selectRect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            selectRect = itemView.findViewById(R.id.rect);
        }
    }


    private OnClickListener listener;

    public SelectThumbnailAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onThumbnailSelected(Bitmap bitmap);
    }

}
