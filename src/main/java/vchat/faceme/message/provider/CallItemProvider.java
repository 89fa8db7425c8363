/*
 * Renders a voice or video call record in the conversation, using either a sender-side or a
 * receiver-side bubble. convert first shows the bubble that matches the message direction. It then
 * binds the background, padding, time header and avatar through the base class, and finally calls
 * bindContent, which picks the bubble again from checkIsReceive, sets the call-type icon and
 * status text, and wires a tap to call back. A tap on either bubble goes through call to the data
 * listener's handleCall with the current contact, so a listener must be set before any row is
 * tapped.
 */
package vchat.faceme.message.provider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.util.TimeFormatUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class CallItemProvider extends BaseMessageItemProvider {

    /**
     * Holds the adapter passed to the constructor; the same adapter is registered as the data
     * listener that supplies the contact and handles calls.
     */
    private ConversationAdapter mAdapter;

    public CallItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    /**
     * Fills only the bubble chosen by checkIsReceive with its icon, status text and click handler,
     * and hides the other bubble. The message content is expected to be an ImCallMessageBean.
     */
    private void bindContent(BaseViewHolder holder, DisplayMessage displayMessage) {
        ImCallMessageBean imCallMessageBean = (ImCallMessageBean) displayMessage.getContent();
        if (checkIsReceive(displayMessage)) {
            holder.setGone(R.id.ll_receive, true);
            // Calling back repeats the media of the original call: a video call starts a video
            // call and anything else starts a voice call. The call goes to the listener's contact,
            // not to the message sender.
            holder.getView(R.id.ll_receive).setOnClickListener(v -> {
                if (imCallMessageBean.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                    call(ImCallMessageBean.CallType.CALL_VIDEO, mDataGetListener.getContactBean());
                } else {
                    call(ImCallMessageBean.CallType.CALL_VOICE, mDataGetListener.getContactBean());
                }
            });
            holder.setGone(R.id.ll_send, false);
            AppCompatImageView view = (AppCompatImageView) holder.getView(R.id.iv_receive_state);
            if (imCallMessageBean.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_video_receive));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_call_receive));
            }
            String formatStirng = mContext.getString(R.string.common_conmunication_time);
            // A positive is_bridge means the call connected, so the status shows the talk time;
            // contact_time is cast to int before it is formatted into the communication-time
            // string. Otherwise the status explains why the call did not connect, checked in this
            // order: busy, closed by a user, peer offline, and any remaining case shown as a
            // timeout.
            if (imCallMessageBean.is_bridge > 0) {
                holder.setText(R.id.tv_content_receive, String.format(formatStirng, TimeFormatUtil.formatDuration((int) (imCallMessageBean.contact_time))));
            } else {
                if (imCallMessageBean.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    // For busy calls the receive-side wording depends on the current user's role.
                    // Users flagged as MCN or online-master get the fixed literal and others get
                    // the busy refusal string; the send side below assigns the two the other way
                    // round.
                    if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                        holder.setText(R.id.tv_content_receive, "未接通");
                    } else {
                        holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_busy_i));
                    }
                } else if (imCallMessageBean.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                    // Inside the receive bubble the text still depends on message direction: sent
                    // messages get the refused-by-me string and all others get the call-ended
                    // string.
                    if (displayMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
                        holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_by_me));
                    } else {
                        holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_callended));
                    }
                } else if (imCallMessageBean.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {
                    holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_no_connect));
                } else {
                    holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_timeout_me));
                }
            }
        } else {
            // The send side mirrors the receive branch, using the send-side views and the
            // send-specific string variants.
            holder.setGone(R.id.ll_receive, false);
            holder.setGone(R.id.ll_send, true);
            holder.getView(R.id.ll_send).setOnClickListener(v -> {
                if (imCallMessageBean.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                    call(ImCallMessageBean.CallType.CALL_VIDEO, mDataGetListener.getContactBean());
                } else {
                    call(ImCallMessageBean.CallType.CALL_VOICE, mDataGetListener.getContactBean());
                }
            });
            AppCompatImageView view = (AppCompatImageView) holder.getView(R.id.iv_send_state);
            if (imCallMessageBean.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_video_send));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_call_send));
            }
            String formatStirng = mContext.getString(R.string.common_conmunication_time);
            if (imCallMessageBean.is_bridge > 0) {
                holder.setText(R.id.tv_content_send, String.format(formatStirng, TimeFormatUtil.formatDuration((int) (imCallMessageBean.contact_time))));
            } else {
                if (imCallMessageBean.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_busy_i));
                    } else {
                        holder.setText(R.id.tv_content_send, "未接通");
                    }
                } else if (imCallMessageBean.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                    if (displayMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_by_me_send));
                    } else {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_by_other_send));
                    }
                } else if (imCallMessageBean.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {
                    holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_no_connect));
                } else {
                    holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_timeout_me_send));
                }
            }
        }
    }

    @Override
    public int viewType() {
        // Key the adapter matches to route messages to this provider.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_call;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage item, int position) {
        if (item.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            holder.setGone(R.id.ll_receive, true);
            holder.setGone(R.id.ll_send, false);
        } else {
            holder.setGone(R.id.ll_receive, false);
            holder.setGone(R.id.ll_send, true);
        }
        bindContentBg(holder, holder.getView(R.id.ll_send), holder.getView(R.id.ll_receive), item, position);
        bindPadding(holder, item, position);
        bindTime(holder, item, position);
        bindAvatar(holder, item, position);
        bindContent(holder, item);
    }

    /**
     * The peer shown for a call row is the conversation contact from the data listener, whatever
     * the message. With no listener set, this returns null.
     */
    @Override
    protected UserBase getChatUserInfo(DisplayMessage mDisplayMessage) {
        if (mDataGetListener != null) {
            return mDataGetListener.getContactBean();
        }
        return null;
    }

    /**
     * Forwards to the data listener without a null check, so setDataGetListener must already have
     * run with a non-null adapter.
     */
    private void call(ImCallMessageBean.CallType callType, UserBase userBase) {
        mDataGetListener.handleCall(userBase, callType);
    }
}
