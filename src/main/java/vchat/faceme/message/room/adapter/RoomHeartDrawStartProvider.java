/*
 * Renders the start notice of a draw in the plain text-row layout. It shows a formatted line with
 * the starter's nickname, whose last character is drawn as a small heart icon, plus the user's
 * round avatar.
 */
package vchat.faceme.message.room.adapter;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;

/**
 * 房间内皇室抽奖，开始的省事provider
 */
class RoomHeartDrawStartProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomtext;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        AppCompatTextView tv = helper.getView(R.id.message_content);
        UserBase user = item.getUser();
        SpannableString text = new SpannableString(Html.fromHtml(StringUtils.getString(R.string.room_hear_draw_type_start,
                user.getNickname() == null ? null : TextUtils.htmlEncode(user.getNickname()))));
        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.ic_heart_draw_small, ImageSpan.ALIGN_BOTTOM);
        // Example: a parsed text of 25 chars gets the heart icon over char 24, so the format
        // string's final character acts as the icon slot.
        text.setSpan(imageSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
        FaceImageView faceImageView = helper.getView(R.id.user_avatar);
        faceImageView.setAsCircle();
        faceImageView.setPlaceholderRes(R.drawable.default_avatar);
        faceImageView.setImageUrl(user.getThumbnailAvatar());
    }

    @Override
    public int viewType() {
        return RoomAdapter.HEAR_DRAW_START;
    }
}
