/*
 * Shows a room message of an unhandled type as a plain notice row. It uses the same notice layout
 * as the chat guide, with no avatar or icon and dim white text.
 */
package vchat.faceme.message.room.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;

/**
 * Row for a room message type this version does not know: a plain "not supported" notice.
 */
public class RoomUnknownProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomntf;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        // Background, avatar and icon are set explicitly, as in the other notice rows, so the
        // layout's defaults don't show through.
        helper.getView(R.id.bg).setBackgroundResource(R.drawable.message_room_text_bg);
        helper.getView(R.id.user_avatar).setVisibility(View.GONE);
        AppCompatTextView tvNtf = helper.getView(R.id.ntf_content);
        tvNtf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The colour is ARGB: white at alpha 0x80, about half opaque.
        tvNtf.setTextColor(0x80ffffff);
        tvNtf.setText(R.string.room_unknown_message);
    }

    @Override
    public int viewType() {
        return RoomAdapter.UNKNOWN;
    }
}
