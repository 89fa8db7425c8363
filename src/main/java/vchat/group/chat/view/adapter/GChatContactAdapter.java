/*
 * Lists contacts for picking group chat members, greys out anyone already in the room, highlights
 * a search keyword and keeps a multi-selection. A caller supplies rows through setContacts or
 * loadContacts. loadContacts also fetches the room's members on a background thread into
 * existingMembers, which onBindViewHolder uses to dim and disable those rows. Tapping any other
 * row toggles it in selectedUsers, swaps its state icon in place and hands the whole selection to
 * the OnItemSelectedListener.
 */
package vchat.group.chat.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.provider.ProviderFactory;
import vchat.contacts.R;

public class GChatContactAdapter extends RecyclerView.Adapter<GChatContactAdapter.ContactViewHolder> {
    /**
     * Rows shown. Once loadContacts or setContacts receives a non-null list, this field holds that
     * list object itself.
     */
    private List<UserBase> contacts = new ArrayList<>();
    /**
     * Current selection, in tap order. getSelectedUsers and the listener both receive this same
     * list object, so edits made through them change the adapter's own state.
     */
    private List<UserBase> selectedUsers = new ArrayList<>();
    /**
     * Room members keyed by user id, filled only from loadContacts' background result. Entries are
     * added or overwritten here, never removed.
     */
    private HashMap<Long, UserBase> existingMembers = new HashMap<>();
    private OnItemSelectedListener selectedListener;
    /**
     * Text to highlight; null or empty means rows show plain text.
     */
    private String keyword;

    /**
     * Matches by user id with a linear scan, so a different UserBase instance with the same id
     * still counts as selected.
     */
    private boolean isUserSelected(long userId) {
        for (UserBase user : selectedUsers) {
            if (user.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root view's layout_ attributes from the XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.g_chat_option_mem_item, null);
        return new ContactViewHolder(view);
    }

    public List<UserBase> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Replaces the rows like setContacts but does not redraw at once. Redrawing happens only in
     * onDone, which calls notifyDataSetChanged once per fetched member.
     */
    public void loadContacts(List<UserBase> users, long roomId, String keyword) {
        // A null list empties whatever list is currently held, which may be a list a caller passed
        // in earlier.
        if (users == null) {
            contacts.clear();
        } else {
            contacts = users;
        }
        this.keyword = keyword;
        RxTools.executeOnSingleThread(new RxTools.IRxNewThread<List<UserBase>>() {
            @Override
            public List<UserBase> onExecute(Object param) {
                // Runs on RxTools' single worker thread and looks the room up by roomId alone.
                return (List<UserBase>) ProviderFactory.getInstance().getGroupChatProvider()
                        .getGroupInfo(null, roomId, null).getMembers();
            }

            @Override
            public void onDone(List<UserBase> result) {
                // Keyed by user id, so a member listed twice in the result ends up as one entry.
                for (UserBase userBase : result) {
                    existingMembers.put(userBase.getUserId(), userBase);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        final UserBase user = contacts.get(position);
        holder.avatarView.setImageUrl(TextUtils.isEmpty(user.getAvatar()) ? "" : user.getAvatar());
        String nickName = TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname();
        String remark = user.getRemark();
        // Existing members get 28% opacity, no clicks, plain remark-or-nickname text and no second
        // name line. The early return skips highlighting, the selection icon and the click
        // listener.
        if (existingMembers.containsKey(user.getUserId())) {
            // 该用户已经是群成员
            holder.stateView.setBackgroundResource(R.mipmap.group_chat_add_mem_item_un_selected);
            holder.itemView.setAlpha(0.28f);
            holder.itemView.setClickable(false);
            if (!TextUtils.isEmpty(remark)) {
                holder.remarkView.setText(remark);
            } else {
                holder.remarkView.setText(nickName);
            }
            holder.nameLayout.setVisibility(View.GONE);
            return;
        }

        // Undo the member branch's changes, because a recycled holder may last have shown an
        // existing member.
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setClickable(true);

        // Matching ignores case and marks only the first hit. For example, keyword "An" and remark
        // "Joanna" become "an" and "joanna"; indexOf gives 2 and endPos 4, so characters 2 and 3
        // are coloured.
        if (!TextUtils.isEmpty(keyword)) {
            String lowerKey = keyword.toLowerCase();
            // A remark match puts the highlighted remark on the main line. The nickname line
            // appears only if the nickname also matches.
            if (!TextUtils.isEmpty(remark) && remark.toLowerCase().contains(lowerKey)) {
                int startPos = remark.toLowerCase().indexOf(lowerKey);
                int endPos = startPos + lowerKey.length();
                SpannableString spannableString = new SpannableString(remark);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6656F5")),
                        startPos, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.remarkView.setText(spannableString);
                if (!TextUtils.isEmpty(nickName) && nickName.toLowerCase().contains(lowerKey)) {
                    startPos = nickName.toLowerCase().indexOf(lowerKey);
                    endPos = startPos + lowerKey.length();
                    holder.nameLayout.setVisibility(View.VISIBLE);
                    spannableString = new SpannableString(nickName);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6656F5")),
                            startPos, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.nameView.setText(spannableString);
                } else {
                    holder.nameLayout.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(nickName) && nickName.toLowerCase().contains(lowerKey)) {
                if (TextUtils.isEmpty(remark)) {
                    int startPos = nickName.toLowerCase().indexOf(lowerKey);
                    int endPos = startPos + lowerKey.length();
                    SpannableString spannableString = new SpannableString(nickName);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6656F5")),
                            startPos, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.remarkView.setText(spannableString);
                    holder.nameLayout.setVisibility(View.GONE);
                } else {
                    holder.remarkView.setText(remark);
                    int startPos = nickName.toLowerCase().indexOf(lowerKey);
                    int endPos = startPos + lowerKey.length();
                    SpannableString spannableString = new SpannableString(nickName);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6656F5")),
                            startPos, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.nameView.setText(spannableString);
                    holder.nameLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without a keyword, the remark is shown whenever it is non-empty, and the nickname is
            // used otherwise.
            String tips = TextUtils.isEmpty(remark) ? nickName : remark;
            holder.remarkView.setText(tips);
            holder.nameLayout.setVisibility(View.GONE);
            holder.remarkView.setTextColor(Color.parseColor("#333333"));
        }

        // The icon is set from selection state on every bind, so a recycled holder does not keep
        // another row's icon.
        if (isUserSelected(user.getUserId())) {
            holder.stateView.setBackgroundResource(R.mipmap.group_chat_add_mem_item_selected);
        } else {
            holder.stateView.setBackgroundResource(R.mipmap.group_chat_add_mem_item_un_selected);
        }

        // 增加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the user and updates the icon directly instead of rebinding. The
                // captured user and holder belong to this bind.
                if (isUserSelected(user.getUserId())) {
                    // 需要取消选中
                    selectedUsers.remove(user);
                    holder.stateView.setBackgroundResource(R.mipmap.group_chat_add_mem_item_un_selected);
                } else {
                    selectedUsers.add(user);
                    holder.stateView.setBackgroundResource(R.mipmap.group_chat_add_mem_item_selected);
                }

                // The listener is optional. Without one, the selection is still kept and can be
                // read through getSelectedUsers.
                if (selectedListener != null) {
                    selectedListener.onSelectionChanged(selectedUsers);
                }
            }
        });
    }

    /**
     * Replaces the rows and keyword, then redraws immediately. existingMembers is left as it is,
     * so rows greyed by an earlier loadContacts stay greyed.
     */
    public void setContacts(List<UserBase> users, String keyword) {
        if (users == null) {
            contacts.clear();
        } else {
            contacts = users;
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Looks up the row's subviews once, so binding needs no findViewById calls.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        public FaceImageView avatarView;
        public TextView nameView;
        public TextView remarkView;
        public ImageView stateView;
        public View nameLayout;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.group_chat_add_mem_item_header);
            nameView = itemView.findViewById(R.id.group_chat_add_mem_name);
            stateView = itemView.findViewById(R.id.group_chat_add_mem_state);
            remarkView = itemView.findViewById(R.id.group_chat_add_mem_remark);
            nameLayout = itemView.findViewById(R.id.group_chat_add_mem_name_layout);
        }
    }

    /**
     * Called after every tap on a selectable row and given the adapter's live selection list, not
     * a snapshot.
     */
    public interface OnItemSelectedListener {
        void onSelectionChanged(List<UserBase> selected);
    }
}
