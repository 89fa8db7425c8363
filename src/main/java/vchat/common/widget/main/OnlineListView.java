/*
 * Shows a vertical list of online users, all preselected, with a send button that reports the
 * chosen ones and then turns each row into a link to a private conversation. setUsers marks every
 * incoming user selected and hands the list to the inner Adapter; row taps flip one item's flag
 * and enable the send button only while at least one user stays selected. Tapping send rebuilds
 * selectedUsers from the adapter data, passes source and that list to the Listener, then sets
 * requestSent. From then on a row tap opens a conversation and convert draws every row in its sent
 * state. Nothing is sent unless setListener was called first.
 */
package vchat.common.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.R;
import vchat.common.constant.Values;
import vchat.common.entity.LureInfo;
import vchat.common.widget.CommonToast;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.UserNameView;
import vchat.common.widget.dialog.OnlineItemDecoration;

public class OnlineListView extends FrameLayout {

    /**
     * Its data list is the only list updateSelection scans, so selection state lives on the
     * OnlineUser items themselves, not in this view.
     */
    private Adapter adapter;
    /**
     * Cleared and refilled by updateSelection; this same list instance is handed to
     * Listener.onSend.
     */
    private List<LureInfo.OnlineUser> selectedUsers;
    /**
     * Set once after a successful send and never cleared here; after that rows show the chat icon
     * and open a conversation instead of toggling.
     */
    private boolean requestSent;
    private Listener listener;
    /**
     * Stored by setUsers and passed back unchanged with the selection in onSend.
     */
    private String source;
    /**
     * Chooses the light row background with white names instead of the default background with
     * dark text; it is read on every bind, so a change shows after the next refresh.
     */
    private boolean recommend;

    public OnlineListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OnlineListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the views found below are children of this
        // FrameLayout.
        View inflate = inflate(getContext(), R.layout.view_online_list_layout, this);
        selectedUsers = new ArrayList<>();

        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        AppCompatTextView sendRequest = inflate.findViewById(R.id.send_video_call);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Row spacing of 6dp, converted to pixels for the current density.
        recyclerView.addItemDecoration(new OnlineItemDecoration(DensityUtil.dp2px(getContext(), 6.0F)));

        adapter = new Adapter();
        recyclerView.setAdapter(adapter);

        sendRequest.setOnClickListener(view -> {
            // Selection is recomputed from the items at click time, so it reflects the latest row
            // taps.
            updateSelection(adapter.getData());
            // With no listener or nothing selected the click does nothing: requestSent stays false
            // and the button stays visible.
            if (listener != null && selectedUsers.size() > 0) {
                CommonToast.showShortToast(getContext().getString(R.string.your_request_already_sent));
                listener.onSend(source, selectedUsers);
                requestSent = true;
                sendRequest.setVisibility(View.GONE);
                // Full refresh so every row redraws in its sent state.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (requestSent) {
                // After sending, a row tap opens the conversation screen for that user's RyId as a
                // private conversation.
                Postcard build = ARouter.getInstance().build("/message/conversation/detail");
                build.withString("targetId", ((LureInfo.OnlineUser) adapter.getItem(position)).getRyId());
                build.withInt("type", Values.privateConversationType);
                build.navigation(getContext());
            } else {
                LureInfo.OnlineUser item = (LureInfo.OnlineUser) adapter.getItem(position);
                // Flips the flag on the item itself; the refresh redraws that row's indicator.
                item.setSelected(!item.isSelected());
                this.adapter.notifyDataSetChanged();

                // Example: three users start selected; deselecting all three makes updateSelection
                // return false and disables send, and reselecting any one enables it again.
                if (updateSelection(this.adapter.getData())) {
                    sendRequest.setEnabled(true);
                } else {
                    sendRequest.setEnabled(false);
                }
            }
        });
    }

    /**
     * Keeps each selected user in list order; returns true when at least one was kept.
     */
    private boolean updateSelection(List<LureInfo.OnlineUser> users) {
        selectedUsers.clear();
        for (LureInfo.OnlineUser user : users) {
            if (user.isSelected()) {
                selectedUsers.add(user);
            }
        }
        return selectedUsers.size() > 0;
    }

    /**
     * Mutates the given user objects by marking all of them selected, then replaces the adapter
     * data; a null list throws in the loop.
     */
    public void setUsers(List<LureInfo.OnlineUser> users, String source) {
        this.source = source;
        for (LureInfo.OnlineUser user : users) {
            user.setSelected(true);
        }
        adapter.setNewData(users);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public interface Listener {
        void onSend(String source, List<LureInfo.OnlineUser> users);
    }

    /**
     * Binds one row: background and name colour come from recommend, icon visibility from
     * requestSent, then the avatar and nickname.
     */
    private class Adapter extends BaseQuickAdapter<LureInfo.OnlineUser, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_oncline_list_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, LureInfo.OnlineUser user) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            ImageView selected = helper.getView(R.id.selected);
            UserAvatarView avatar = helper.getView(R.id.avatar);
            ImageView toChat = helper.getView(R.id.to_chat);
            UserNameView nameView = helper.getView(R.id.name);

            if (OnlineListView.this.recommend) {
                rootView.setBackground(ContextCompat.getDrawable(OnlineListView.this.getContext(), R.drawable.common_selector_light_list_bg));
                nameView.setTextColor(ContextCompat.getColor(OnlineListView.this.getContext(), R.color.common_white));
            } else {
                rootView.setBackground(ContextCompat.getDrawable(OnlineListView.this.getContext(), R.drawable.common_selector_list_bg));
                nameView.setTextColor(ContextCompat.getColor(OnlineListView.this.getContext(), R.color.common_color_212121));
            }

            // Once sent, every row is drawn as selected with the chat icon, whatever the item's
            // own flag says.
            if (OnlineListView.this.requestSent) {
                toChat.setVisibility(View.VISIBLE);
                selected.setVisibility(View.GONE);
                rootView.setSelected(true);
            } else {
                toChat.setVisibility(View.GONE);
                selected.setVisibility(View.VISIBLE);
                rootView.setSelected(user.isSelected());
            }
            // The check icon still follows the item flag, although it is hidden after sending.
            selected.setSelected(user.isSelected());

            avatar.setUserWithSize(user, DensityUtil.dp2px(mContext, 4.0F));
            nameView.setText(user.getNickname());
        }
    }
}
