/*
 * Renders the win notice of a draw. It shows the winner's round avatar and a formatted line with
 * their nickname and diamond amount, then a small diamond icon and the congratulations text.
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
 * 房间内皇室抽奖，中奖示意provider
 */
class RoomHeartDrawEndProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomt_hear_draw_won;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        AppCompatTextView tv = helper.getView(R.id.message_content);
        UserBase user = item.getUser();
        String sp = "" + item.getWinDiamond();
        // This is the plain-text length of the congratulations string after HTML parsing. It is
        // used only to locate the icon position counted from the end of the combined text.
        String strcongratulations = Html.fromHtml(StringUtils.getString(R.string.congratulations)).toString();
        // The nickname is HTML-encoded so that markup in a name shows literally. String.valueOf
        // turns a null nickname into "null".
        SpannableString text = new SpannableString(Html.fromHtml(StringUtils.getString(R.string.room_hear_draw_type_end, TextUtils.htmlEncode(String.valueOf(user.getNickname())), sp)
                + StringUtils.getString(R.string.congratulations)));
        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.ic_diamond_small, ImageSpan.ALIGN_BOTTOM);
        // The icon covers the two characters just before the congratulations text. Example: a
        // 40-char text with a 10-char congratulations string puts the span over chars 28 and 29.
        text.setSpan(imageSpan, text.length() - strcongratulations.length() - 2, text.length() - strcongratulations.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
        FaceImageView userIcon = helper.getView(R.id.user_avatar);
        userIcon.setAsCircle();
        userIcon.setPlaceholderRes(R.drawable.default_avatar);
        userIcon.setImageUrl(user.getThumbnailAvatar());
    }

    @Override
    public int viewType() {
        return RoomAdapter.HEAR_DRAW_END;
    }
}
