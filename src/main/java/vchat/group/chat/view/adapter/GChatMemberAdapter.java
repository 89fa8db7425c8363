/*
 * Lays out group members as fixed-width avatar cells with names, followed by two extra cells for
 * adding and deleting members. getItemCount reports the member count plus two, and
 * onBindViewHolder picks the cell kind from the position. Every bind forces the cell's width to
 * itemWidth.
 */
package vchat.group.chat.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.contacts.R;

public class GChatMemberAdapter extends RecyclerView.Adapter<GChatMemberAdapter.MemberViewHolder> {
    private List<UserBase> members = new ArrayList<>();
    /**
     * Width in pixels applied to every cell. It is package-private, so code elsewhere in this
     * package can set it.
     */
    int itemWidth;
    @Override
    public void onBindViewHolder(@NonNull final MemberViewHolder holder, int position) {

        //更改position宽度
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        // The cast requires the cell layout's parent to be a LinearLayout; otherwise binding
        // throws ClassCastException.
        linearParams.width = itemWidth;
        holder.layout.setLayoutParams(linearParams);

        // Positions past the members map to the two buttons. For example, 3 members give 5 items:
        // positions 0 to 2 are members, 3 is add and 4 is delete. Button cells clear the name,
        // because a recycled cell may still hold a member's.
        if (members.size() == position) {
            // 增添成员按钮
            holder.nameView.setText("");
            holder.avatarView.setImageResource(R.mipmap.group_chat_member_add_btn);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (members.size() + 1 == position) {
            // 删除成员按钮
            holder.nameView.setText("");
            holder.avatarView.setImageResource(R.mipmap.group_chat_member_delete_btn);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Reached only when position is below members.size(), so get stays in range.
            UserBase user = members.get(position);
            holder.avatarView.setImageUrl(TextUtils.isEmpty(user.getAvatar()) ? "" : user.getAvatar());
            holder.nameView.setText(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.g_chat_member_item, null);
        return new MemberViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The two extra items are the add and delete cells. They are present even when there are
        // no members.
        return members.size() + 2;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public FaceImageView avatarView;
        public TextView nameView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.group_chat_mem_item_layout);
            avatarView = itemView.findViewById(R.id.group_chat_mem_header);
            nameView = itemView.findViewById(R.id.group_chat_mem_name);
        }
    }
}
