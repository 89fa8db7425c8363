/*
 * Shows the room row that invites the user to chat. It reuses the shared notice layout, with no
 * avatar or icon, amber text and the guide string.
 */
package vchat.faceme.message.room.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;

/**
 * Type 4 row: a prompt inviting the user to chat with the room, in the notice layout.
 */
public class RoomChatGuideProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomntf;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        // Each attribute this row depends on is set here, not left to the layout's defaults, so
        // the notice layout always shows this row's look.
        helper.getView(R.id.bg).setBackgroundResource(R.drawable.message_room_text_bg);
        helper.getView(R.id.user_avatar).setVisibility(View.GONE);
        AppCompatTextView tvNtf = helper.getView(R.id.ntf_content);
        tvNtf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The colour is ARGB: alpha ff makes the text fully opaque.
        tvNtf.setTextColor(0xffffc300);
        tvNtf.setText(R.string.room_chat_guide);
    }

    @Override
    public int viewType() {
        // The adapter sends rows of this view type to this provider.
        return RoomAdapter.CHATGUIDE;
    }
}
