/*
 * Renders a gift row reading "<sender> <send> <receiver>" with the gift icon and a count. When the
 * receiver is the signed-in user, the localized "you" string replaces their nickname.
 */
package vchat.faceme.message.room.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.greendao.im.room.ImRoomGiftBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.RoomMessage;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;

public class RoomGiftProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roommessagegift;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        AppCompatTextView tvContent = helper.getView(R.id.gift_content);
        FaceImageView icon = helper.getView(R.id.gift_icon);
        AppCompatTextView tvNum = helper.getView(R.id.gift_num);
        ImRoomGiftBean bean = (ImRoomGiftBean) item.getMessageContent();
        if (bean != null) {
            UserBase formUser = bean.getFrom_user();
            UserBase toUser = bean.getTo_user();
            String nickname = toUser != null ? toUser.getNickname() : null;
            // Compares by user id against UserManager's current user. A null receiver skips the
            // check and keeps nickname null.
            if (toUser != null && toUser.getUserId() == UserManager.getInstance().getUserInfo().userId){
                nickname = KlCore.getApplicationContext().getString(R.string.you);
            }
            // The sentence is written only when both users exist; otherwise the text view is not
            // touched in this bind.
            if (formUser != null && toUser != null) {
                tvContent.setText(formUser.getNickname() + " " + KlCore.getApplicationContext().getString(R.string.common_text_send) + " " + nickname);
            }
            icon.setImageUrl(bean.getGift_info().getGiftUrl());
            // The count is prefixed with "x", so num 3 shows as "x3".
            tvNum.setText("x" + bean.getNum());
        }
    }

    @Override
    public int viewType() {
        return RoomAdapter.GIFT;
    }
}
