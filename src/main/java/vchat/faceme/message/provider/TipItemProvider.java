/*
 * Renders system tip rows in a conversation, choosing the text and the extra buttons from the tip
 * type. convert runs the base binding, then bindContent, then the time. Because rows are recycled,
 * bindContent first hides the video-call and like buttons and clears the tip's click listener;
 * each tip type then turns on only what it needs. Clicks are forwarded to the data listener, which
 * the constructor takes from the adapter.
 */
package vchat.faceme.message.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.IMConstants;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class TipItemProvider extends BaseMessageItemProvider {
    public TipItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    /**
     * Shared by all rows; it forwards a tip tap to the listener and does nothing when none is set.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LogUtil.d("jordan_tipitemprovider", "click Send request");
            if (mDataGetListener != null) {
                mDataGetListener.onClickTipItem();
            }
        }
    };

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        LogUtil.i("jordan_conversation", "tip item convert");
        bindContent(helper, data);
        bindTime(helper, data, position);
    }

    private void bindContent(BaseViewHolder helper, DisplayMessage data) {
        final TextView tipsTv = helper.getView(R.id.tip_content);
        final TextView videoCallBtn = helper.getView(R.id.video_call_btn);
        final TextView likeBtn = helper.getView(R.id.label_like);
        // Reset on every bind so a recycled row does not keep buttons left over from a previous
        // tip type.
        likeBtn.setVisibility(View.GONE);
        videoCallBtn.setVisibility(View.GONE);
        tipsTv.setOnClickListener(null);
        ImTipBean tipBean = (ImTipBean) data.getContent();
        if (tipBean.tipType == ImTipBean.ImTipType.IS_FRIEND) {
            String status = tipBean.data;
            UserBase userBase = this.mDataGetListener.getContactBean();
            // Only ACCEPT_OTHER and ADD_OTHER set any text, and both insert the contact's display
            // name. Any other status leaves the text from the previous bind.
            if (status.equals(IMConstants.ACCEPT_OTHER)) {
                tipsTv.setText(String.format(mContext.getString(R.string.message_accept_other_tip), userBase.getShowRemarkName()));
            } else if (status.equals(IMConstants.ADD_OTHER)) {
                tipsTv.setText(String.format(mContext.getString(R.string.message_add_other_tip), userBase.getShowRemarkName()));
            }
        } else if (tipBean.tipType == ImTipBean.ImTipType.IS_STRANGER_TIP) {
            tipsTv.setText(mContext.getResources().getString(R.string.stranger_messge_limit_add_friend_tip));
        } else if (tipBean.tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
            // The span only colors the request text; the tap is handled by the click listener on
            // the whole TextView.
            tipsTv.setText(getClickableSpan());
            tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
            tipsTv.setOnClickListener(listener);
        } else if (tipBean.tipType == ImTipBean.ImTipType.IS_INTIMATE_DEGREE_TIP) {
            tipsTv.setText(tipBean.data);
            // The video button appears only when the current user passes either of the two account
            // checks.
            if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                videoCallBtn.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(KlCore.getApplicationContext(), R.mipmap.ic_chat_tip_video);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to 19dp
                // square first.
                drawable.setBounds(0, 0, DensityUtil.dp2px(KlCore.getApplicationContext(), 19.0F), DensityUtil.dp2px(KlCore.getApplicationContext(), 19.0F));
                videoCallBtn.setCompoundDrawables(drawable, null, null, null);
                videoCallBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.shared().trackClick("videonow_im_click");
                        call(ImCallMessageBean.CallType.CALL_VIDEO, mDataGetListener.getContactBean());
                    }
                });
            }
        } else if (tipBean.tipType == ImTipBean.ImTipType.IS_INTIMATE_DEGREE_LIKE_TIP) {
            tipsTv.setText(tipBean.data);
            likeBtn.setVisibility(View.VISIBLE);
            likeBtn.setOnClickListener(null);
            if (mDataGetListener != null) {
                UserBase userBase = mDataGetListener.getContactBean();
                // When the contact is not a User, the like button stays visible, keeps whatever it
                // last displayed and has no listener.
                if (userBase != null && userBase instanceof User) {
                    setLikeStatus((User) userBase, likeBtn);
                }
            }
        }
    }

    private void call(ImCallMessageBean.CallType callType, UserBase remoteUser) {
        if (null != mDataGetListener) {
            mDataGetListener.handleCall(remoteUser, callType);
        }
    }

    /**
     * The colored part starts at tipText.length(), so it covers the separating space as well as
     * the request text. For example, a 10-character tip and a 4-character request give a
     * 15-character string, and indices 10 to 15 are colored.
     */
    private SpannableString getClickableSpan() {
        String tipText = mContext.getResources().getString(R.string.stranger_messge_limit_add_friend_tip);
        String addFriendText = mContext.getResources().getString(R.string.stranger_addfriend_sendrequest);
        SpannableString spanString = new SpannableString(tipText + " " + addFriendText);


        int tipTextLength = tipText.length();
        int totalLength = spanString.length();

        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_color_primary)),
                tipTextLength,
                totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    @Override
    public int viewType() {
        return 127;
    }

    /**
     * Wraps a plain click listener as a span, drawn in the primary color without an underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.common_color_primary));
            ds.setUnderlineText(false);
        }
    }

    private void setLikeStatus(User user, TextView likeBtn) {
        // A liked user gets the gray icon, the light text color and no listener; a user not yet
        // liked gets the red icon and a listener.
        likeBtn.setCompoundDrawablesWithIntrinsicBounds(user.getIsLike() ? R.mipmap.tip_user_like_gray_icon : R.mipmap.tip_user_like_red_icon, 0, 0, 0);
        likeBtn.setSelected(user.getIsLike());
        likeBtn.setText(user.getIsLike() ? "已喜欢" : "喜欢TA");
        likeBtn.setTextColor(Color.parseColor(user.getIsLike() ? "#FFF0F0F0" : "#FFFF3630"));
        if (!user.getIsLike()) {
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set locally and the button redrawn before the listener is
                    // notified. The change therefore shows at once, and the redraw removes this
                    // listener so a second tap does nothing.
                    user.setIsLike(true);
                    setLikeStatus(user, likeBtn);
                    if (mDataGetListener != null) {
                        mDataGetListener.onLikeUser();
                    }
                }
            });
        } else {
            likeBtn.setOnClickListener(null);
        }
    }
}
