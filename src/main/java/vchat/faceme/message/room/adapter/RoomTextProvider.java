/*
 * Binds one chat-room text message row: the sender's avatar is loaded as a circle, and a single
 * text view shows an HTML-formatted line made from the sender's nickname and message text. The
 * background, the leading icon and the format string are chosen from the sender's VIP flag, the
 * sender's type and whether the current user is a signing user. When the content or the sender is
 * missing, the row is left untouched.
 */
package vchat.faceme.message.room.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.RoomUser;
import vchat.common.greendao.im.room.ImRoomTextBean;
import vchat.common.im.bean.RoomMessage;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;

/**
 * 文本消息
 */
public class RoomTextProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_roomtext;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        // The cast assumes every message routed to this provider carries an ImRoomTextBean; any
        // other content type throws ClassCastException here.
        ImRoomTextBean contentBean = (ImRoomTextBean) item.getMessageContent();
        if (contentBean != null) {
            RoomUser fromUser = contentBean.getFrom_user();
            if (fromUser != null) {
                FaceImageView face = helper.getView(R.id.user_avatar);
                face.setAsCircle();
                face.setPlaceholderRes(R.drawable.default_avatar);
                face.setImageUrl(fromUser.getThumbnailAvatar());

                AppCompatTextView message = helper.getView(R.id.message_content);
                // Cleared first because a recycled holder may still show the VIP icon from an
                // earlier binding; only the VIP branch puts an icon back.
                message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (fromUser.isVip()) {
                    helper.itemView.setBackgroundResource(R.drawable.message_room_vip_text_bg);
                    message.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.room_user_vip), null, null, null);
                    // Nickname and content are HTML-encoded before they go into the format string,
                    // so only the string resource's own markup is interpreted; a nickname typed as
                    // "<b>x" is shown literally, not in bold.
                    message.setText(
                            Html.fromHtml(mContext.getString(R.string.room_text_type_normal, escapeHtml(fromUser.getNickname()), escapeHtml(contentBean.getContent())))
                    );
                } else {
                    // The diamond format applies only when the sender's type is 2 or 3 and the
                    // current user reports isSigingUser; every other non-VIP sender gets the
                    // normal format with the plain background.
                    if ((fromUser.getType() == 2 || fromUser.getType() == 3) && UserManager.getInstance().getUserInfo().isSigingUser()) {
                        //主播看主播消息
                        helper.itemView.setBackgroundResource(R.drawable.message_room_text_bg);
                        message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        message.setText(
                                Html.fromHtml(mContext.getString(R.string.room_text_type_diamond, escapeHtml(fromUser.getNickname()), escapeHtml(contentBean.getContent())))
                        );
                    } else {
                        helper.itemView.setBackgroundResource(R.drawable.message_room_text_bg);
                        message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        message.setText(
                                Html.fromHtml(mContext.getString(R.string.room_text_type_normal, escapeHtml(fromUser.getNickname()), escapeHtml(contentBean.getContent())))
                        );
                    }
                }
            }
        }
    }

    @Override
    public int viewType() {
        // View type key 0 routes text messages to this provider, distinct from the web-link
        // provider's 7.
        return 0;
    }

    /**
     * Null stays null. Otherwise HTML special characters are encoded, e.g. "a<b" becomes "a&lt;b".
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
