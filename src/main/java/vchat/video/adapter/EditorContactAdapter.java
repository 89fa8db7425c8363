/*
 * Shows a row of contact avatars followed by one trailing "plus" tile. getItemCount reserves the
 * last position for the plus tile, getItemViewType marks it as type 1, and onCreateViewHolder
 * picks the matching layout. Contacts without a thumbnail show a letter drawable in the primary
 * blue colour, and the plus tile hands the current user list to the listener.
 */
package vchat.video.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.widget.textdrawable.TextDrawable;
import vchat.video.R;

public class EditorContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserBase> users = new ArrayList<>();

    @Override
    public int getItemCount() {
        // One extra slot for the plus tile: with 3 users the count is 4 and positions 0 to 2 are
        // contacts.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1; with 3 users, position 3 is the plus tile and
        // positions 0 to 2 are type 0.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            String firstName = users.get(position).getFirstName();
            UserBase userBase = users.get(position);
            // The first character of the shown remark name replaces the first name only when it is
            // a digit, e.g. a remark "7Lee" gives "7".
            String shortName = userBase.getShowRemarkName().substring(0, 1);
            if (shortName.matches("[0-9]")) {
                firstName = userBase.getShowRemarkName().substring(0, 1);
            }
            // The letter drawable is either the placeholder while the avatar loads or the final
            // image when there is no avatar URL.
            TextDrawable drawable = TextDrawable.builder().build(firstName,
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.common_color_primary_blue));
            if (!TextUtils.isEmpty(userBase.getThumbnailAvatar())) {
                ImageLoaderUtil.getInstance().loadImageWithPlaceholder(userBase.getThumbnailAvatar(), (FaceImageView) viewHolder.itemView, drawable);
            } else {
                ((FaceImageView) viewHolder.itemView).setImageDrawable(drawable);
            }
        } else {
            PlusViewHolder viewHolder = (PlusViewHolder) holder;
            // The listener is looked up when the tile is tapped, not at bind time, so a listener
            // set after binding is still called.
            viewHolder.itemView.setOnClickListener(v -> {
                if (plusClickListener != null) {
                    plusClickListener.onPlusClick(users);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_editor_contact, parent, false));
        } else {
            return new PlusViewHolder(inflater.inflate(R.layout.item_plus, parent, false));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class PlusViewHolder extends RecyclerView.ViewHolder {
        public PlusViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Starts as null, so the click handler checks it before each call.
     */
    private OnPlusClickListener plusClickListener;


    public interface OnPlusClickListener {
        void onPlusClick(List<UserBase> userBaseList);
    }

}
