/*
 * Renders notification rows for messages the adapter routes to NTF, which are raw types 1 and 3.
 * Raw type 1 is split again by notify action: user joined (3), billboard text (1), billboard
 * changed (2), user left with avatar (4), and billboard with a bold header (5). Raw type 3 shows
 * its text content in yellow. Every handled case sets the background and avatar visibility itself,
 * because the holder may carry state from another message.
 */
package vchat.faceme.message.room.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.RoomUser;
import vchat.common.greendao.im.room.ImRoomNtfBean;
import vchat.common.im.bean.RoomMessage;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;

public class RoomNtfProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomntf;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        ConstraintLayout root = helper.getView(R.id.bg);
        FaceImageView userIcon = helper.getView(R.id.user_avatar);
        AppCompatTextView tvNtf = helper.getView(R.id.ntf_content);
        // Cleared first because only the VIP join branch sets a left drawable. Without this, a
        // reused holder would keep the VIP icon on unrelated rows.
        tvNtf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (item.getType() == 1) {
            ImRoomNtfBean bean = (ImRoomNtfBean) item.getMessageContent();
            // A null message content leaves user null, and the user-based actions (2, 3, 4) then
            // skip their text.
            RoomUser user = null;
            if (bean != null) {
                user = bean.getAction_user();
            }
            switch (item.getNotifyAction()){
                case 3:
                    //用户加入
                    root.setBackgroundResource(R.drawable.message_room_text_bg);
                    userIcon.setVisibility(View.GONE);
                    if (user != null) {
                        // Order matters here: VIP is checked before user type, so a VIP of type 2
                        // gets the VIP icon and the normal format string.
                        if (user.isVip()) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.room_user_vip);
                            tvNtf.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            String content = mContext.getString(R.string.room_ntf_type_normal, TextUtils.htmlEncode(String.valueOf(user.getNickname())), mContext.getString(R.string.common_text_joined));
                            tvNtf.setTextColor(0x80ffffff);
                            tvNtf.setText(Html.fromHtml(content));
                        } else if (user.getType() == 2 || user.getType() == 3) {
                            if (UserManager.getInstance().getUserInfo().isSigingUser()) {
                                String content = mContext.getString(R.string.room_ntf_type_diamond, TextUtils.htmlEncode(String.valueOf(user.getNickname())), mContext.getString(R.string.common_text_joined));
                                tvNtf.setTextColor(0x80ffffff);
                                tvNtf.setText(Html.fromHtml(content));
                            } else {
                                // The name is HTML-encoded before Html.fromHtml so that markup in
                                // a nickname is shown as text. String.valueOf shows a null name as
                                // "null".
                                String content = TextUtils.htmlEncode(String.valueOf(user.getNickname())) + " " + KlCore.getApplicationContext().getString(R.string.common_text_joined);
                                tvNtf.setTextColor(0x80ffffff);
                                tvNtf.setText(Html.fromHtml(content));
                            }
                        } else {
                            String content = TextUtils.htmlEncode(String.valueOf(user.getNickname())) + " " + KlCore.getApplicationContext().getString(R.string.common_text_joined);
                            tvNtf.setTextColor(0x80ffffff);
                            tvNtf.setText(Html.fromHtml(content));
                        }
                    }
                    break;
                case 1:
                    root.setBackgroundResource(R.drawable.message_room_text_bg);
                    userIcon.setVisibility(View.GONE);
                    tvNtf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvNtf.setTextColor(0xffffffff);
                    // Shows the billboard label, a full-width colon and the message's notify text
                    // in opaque white.
                    tvNtf.setText(KlCore.getApplicationContext().getString(R.string.billboard)+"："+item.getNtfMessage());
                    break;

                case 2:
                    //用户更换公告
                    root.setBackgroundResource(R.drawable.message_room_text_bg);
                    userIcon.setVisibility(View.GONE);
                    if (user != null) {
                        // Unlike the join case, the nickname is not passed through Html here; the
                        // plain string is set as is, in yellow.
                        String content = user.getNickname() + " " + KlCore.getApplicationContext().getString(R.string.changed_billboard);
                        tvNtf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvNtf.setTextColor(0xffffc300);
                        tvNtf.setText(content);
                    }
                    break;
                case 4:
                    root.setBackgroundResource(R.drawable.message_room_text_bg);
                    // Only the leave notice shows the avatar, so it is made visible here and
                    // hidden in every other case this provider handles.
                    userIcon.setVisibility(View.VISIBLE);
                    userIcon.setAsCircle();
                    userIcon.setPlaceholderRes(R.drawable.default_avatar);
                    if (user != null) {
                        userIcon.setImageUrl(user.getThumbnailAvatar());
                        String content = user.getNickname() + " " + KlCore.getApplicationContext().getString(R.string.leave_room);
                        tvNtf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvNtf.setTextColor(0x80ffffff);
                        tvNtf.setText(content);
                    }
                    break;
                case 5:
                    // Example: a billboard label "Notice" gives the header "Notice: \n" of 9
                    // chars. Chars 0-8 become half-transparent bold and the rest opaque white, so
                    // the text itself starts on its own line.
                    String head_sb = KlCore.getApplicationContext().getString(R.string.billboard)+": \n";
                    String content_sd = head_sb + item.getTextContent();
                    int head_length = head_sb.length();
                    SpannableString span_sd = new SpannableString(content_sd);
                    span_sd.setSpan(new ForegroundColorSpan(0x80ffffff), 0, head_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span_sd.setSpan(new StyleSpan(Typeface.BOLD), 0, head_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span_sd.setSpan(new ForegroundColorSpan(0xffffffff), head_length, content_sd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    root.setBackgroundResource(R.drawable.message_room_text_bg);
                    userIcon.setVisibility(View.GONE);
                    tvNtf.setText(span_sd);
                    break;


            }

        } else if (item.getType() == 2) {

        } else if (item.getType() == 3) {
            // Raw type 3 needs no content bean: it shows the message's text content in yellow on
            // the same background.
            root.setBackgroundResource(R.drawable.message_room_text_bg);
            userIcon.setVisibility(View.GONE);
            tvNtf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNtf.setTextColor(0xffffc300);
            tvNtf.setText(item.getTextContent());
        }
    }

    @Override
    public int viewType() {
        return RoomAdapter.NTF;
    }
}
