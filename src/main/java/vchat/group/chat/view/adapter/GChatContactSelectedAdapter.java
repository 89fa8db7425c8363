/*
 * Shows selected users as a strip of avatars and removes a user when their avatar is tapped.
 * setUsers stores the caller's list object itself, so each removal also shrinks that list. The
 * whole strip is then redrawn, and OnItemClickListener is notified with no data, so the caller
 * reads its own list to see what changed.
 */
package vchat.group.chat.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.contacts.R;

public class GChatContactSelectedAdapter extends RecyclerView.Adapter<GChatContactSelectedAdapter.SelectedViewHolder> {
    private List<UserBase> users = new ArrayList<>();
    private OnItemClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, final int position) {
        String avatarUrl = users.get(position).getAvatar();
        holder.avatarView.setImageUrl(TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time. It still matches the row, because
                // notifyDataSetChanged right after rebinds every row with fresh positions.
                users.remove(position);
                notifyDataSetChanged();

                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.g_chat_add_mem_selected_item, null);
        return new SelectedViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setUsers(List<UserBase> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class SelectedViewHolder extends RecyclerView.ViewHolder {
        public FaceImageView avatarView;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.group_chat_add_mem_selected_item_header);
        }
    }

    /**
     * Takes no arguments; it only signals that one avatar was removed.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
