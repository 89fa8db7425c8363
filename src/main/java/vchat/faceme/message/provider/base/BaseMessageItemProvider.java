/*
 * Shared base for chat message row providers. It binds a row's timestamp, avatar, sender name,
 * padding and send-failure markers, builds and runs the long-press actions, and classifies a
 * message against its neighbours for bubble grouping. Every binder reads neighbours from the
 * adapter's mData by position, so the row index passed in must match that list. Context a row
 * cannot know, such as conversation type, group info and resending, comes through the IDataGet
 * listener. Recall and delete results are pushed back to mAdapter and announced on EventBus.
 */
package vchat.faceme.message.provider.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import vchat.common.constant.Values;
import vchat.common.entity.TransmitResourceBean;
import vchat.common.event.ConverMessageEvent;
import vchat.common.event.DeleteMsgEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.ChatDateUtils;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.dialog.FaceCommonDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class BaseMessageItemProvider  extends BaseItemProvider<DisplayMessage,BaseViewHolder> {
    /**
     * Action labels are resolved once from the application context when the class loads, and
     * doPopAction matches the chosen label against them by string equality.
     */
    public static String CANCEL = KlCore.getApplicationContext().getString(R.string.common_text_recall);
    public static String TRANSMIT = KlCore.getApplicationContext().getString(R.string.common_text_transmit);
    public static String DELETE = KlCore.getApplicationContext().getString(R.string.common_text_delete);
    public static String COPY = KlCore.getApplicationContext().getString(R.string.common_text_copy);
    public static String SAVE_TO_LOCAL = KlCore.getApplicationContext().getString(R.string.common_text_save);
    public static String PLAY_SILENT = KlCore.getApplicationContext().getString(R.string.message_ear_phone);
    public static String EARPHONE = KlCore.getApplicationContext().getString(R.string.message_play_silent);
    public static String COLLECT = KlCore.getApplicationContext().getString(R.string.common_text_collect);
    /**
     * addTransmit and addCollect append to this list and never clear it.
     */
    public  ArrayList<String> mActionNames = new ArrayList<>();
    public  ConversationActionPopupWindow mPopupWindow;
    /**
     * Null until setDataGetListener is called; every use in this class checks it first.
     */
    protected IDataGet mDataGetListener = null;
    /**
     * Recall and delete call notify methods on this adapter, so it must be set before those
     * actions run.
     */
    public ConversationAdapter mAdapter;
    public void setDataGetListener(IDataGet dataGetListener){
        this.mDataGetListener = dataGetListener;
    }
    /**
     * Callback into the chat screen for data and actions outside a single row; this class uses
     * getConversationType, getGroupChatInfoBean, getContactBean, getConversationTargetId and
     * resendMessage.
     */
    public interface IDataGet{
        UserBase getContactBean();
        GroupChatInfo<?> getGroupChatInfoBean();
        void itemHandledClick();
        void onClickGroupSharedCard(ImCardInfoBean cardInfoBean);
        void onClickUpgradeVersion();
        void onClickTipItem();
        void onLikeUser();
        void handleCall(UserBase user, ImCallMessageBean.CallType callType);
        void resendMessage(DisplayMessage message);
        int getConversationType();
        String getConversationTargetId();
        void onClickGroupUser(GroupChatMember chatMember);
    }
    public interface popupAction{
       void onAction();
    }

    @Override
    public int viewType() {
        return 0;
    }
    @Override
    public int layout() {
        return 0;
    }
    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {

    }

    /**
     * Shows the timestamp on the first row and on any row sent five minutes (300000 ms) or more
     * after the row before it; otherwise, and for a null item, the view stays hidden. Example:
     * previous row at 10:00:00 and this one at 10:04:59 hides it, while 10:05:00 shows it.
     */
    public void bindTime(BaseViewHolder helper, DisplayMessage item, int position) {
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        if(item != null) {
            if (position > 0) {
                DisplayMessage lastMessage = mData.get(position - 1);
                if (item.getSentTime() - lastMessage.getSentTime() < 5 * 60 * 1000L) {
                    helper.getView(R.id.tv_time).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    String time = ChatDateUtils.formatChatTime(item.getSentTime() ,  mContext);
                    helper.setText(R.id.tv_time, time);
                }
            } else {
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                String time = ChatDateUtils.formatChatTime(item.getSentTime() ,  mContext);
                helper.setText(R.id.tv_time,time);
            }
        }

    }

    /**
     * Both markers are reset first because row views are recycled. Only a FAILED message shows
     * one: the illegal marker when isIllegal is set, otherwise the send-failure marker via
     * bindState.
     */
    protected void checkIllegal(BaseViewHolder helper, DisplayMessage item, boolean isIllegal) {
        helper.getView(R.id.illegal_state).setVisibility(View.GONE);
        helper.getView(R.id.send_state).setVisibility(View.GONE);
        if (item.getSentStatus() == DisplayMessage.DisplaySentStatus.FAILED) {
            if (isIllegal) {
                helper.getView(R.id.illegal_state).setVisibility(View.VISIBLE);
            } else {
                bindState(helper, item);
            }
        }
    }

    /**
     * Call records decide direction by who started the call rather than by message direction. The
     * row counts as received when start_user_id differs from the logged-in user's id, which is
     * taken as 0 when no user is loaded.
     */
    public boolean checkIsReceive(DisplayMessage item) {
        boolean receive;
        if (item.getContent() instanceof ImCallMessageBean) {
            ImCallMessageBean callMessage = (ImCallMessageBean) item.getContent();
            long myId = 0;
            UserInfo userBase = UserManager.getInstance().getUserInfo();
            if (userBase != null) {
                myId = userBase.userId;
            }
            receive = callMessage.start_user_id != myId;
        } else {
            receive = item.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        }
        return receive;
    }

    protected UserBase getChatUserInfo(DisplayMessage item) {
        return item.getUserInfo();
    }

    /**
     * Does nothing without sender info. The name label and send avatar are hidden first. A
     * received row then shows the receive avatar, which opens the sender's detail page on click. A
     * sent row hides that avatar and, only when the layout has the send avatar view and a user is
     * loaded, loads the logged-in user's avatar with the default drawable as placeholder.
     */
    public void bindAvatar(BaseViewHolder helper, DisplayMessage item, int position) {
        final UserBase chatUserInfo = getChatUserInfo(item);
        if (chatUserInfo != null) {
            TextView tv_name = helper.getView(R.id.text_send_name);
            if (tv_name != null) {
                tv_name.setVisibility(View.GONE);
            }
            FaceImageView iv_send_avatar = helper.getView(R.id.iv_avatar_send);
            if (iv_send_avatar != null) {
                iv_send_avatar.setVisibility(View.GONE);
            }
            if (checkIsReceive(item)) {
                DisplayMessage lastMessage = null;
                if (position > 0) {
                    lastMessage = mData.get(position - 1);
                }
                DisplayMessage nextMessage = null;
                if (mData.size() > position + 1) {
                    nextMessage = mData.get(position + 1);
                }
                helper.setVisible(R.id.iv_avatar_receive, true);
                bindName(helper, item, true);
                final UserAvatarView iconImageView =
                        helper.getView(R.id.iv_avatar_receive);
                iconImageView.setOnClickListener(v -> {
                    toUserDetail(chatUserInfo.getUserId(), item, true);
                });
                iconImageView.setUser(chatUserInfo);
                iconImageView.setVipLogoSize(15,15);
            } else {
                bindName(helper, item, false);
                helper.setVisible(R.id.iv_avatar_receive, false);
                if (helper.getView(R.id.iv_avatar_send) != null) {
                    if(UserManager.getInstance().getUserInfo()!=null) {
                        ImageLoaderUtil.getInstance().loadImageWithPlaceholder(UserManager.getInstance().getUserInfo().avatar,
                                helper.getView(R.id.iv_avatar_send), ContextCompat.getDrawable(mContext,R.drawable.default_avatar));
                    }
                }
            }
        }
    }

    /**
     * In BaseViewHolder, setGone(id, true) shows a view and false hides it. Sender name and owner
     * label appear only for received rows in a group conversation, and the owner label depends on
     * the group info's getCreateTime() equalling the sender's user id. Other rows hide both,
     * checking first that the views exist since not every layout has them.
     */
    public void bindName(BaseViewHolder helper, DisplayMessage item, boolean isReceive) {
        if (mDataGetListener != null && mDataGetListener.getConversationType() == Values.groupConversationType) {
            if (isReceive) {
                if (mDataGetListener.getGroupChatInfoBean() != null &&
                        mDataGetListener.getGroupChatInfoBean().getCreateTime() == item.getUserInfo().getUserId()) {
                    helper.setGone(R.id.text_receive_owner, true);
                } else {
                    helper.setGone(R.id.text_receive_owner, false);
                }
                UserBase userBase = item.getUserInfo();
                helper.setText(R.id.text_receive_name, userBase.getShowRemarkName());
                helper.setGone(R.id.text_receive_name, true);
            } else {

                if (helper.getView(R.id.text_receive_name) != null) {
                    helper.setGone(R.id.text_receive_name, false);
                }
                if (helper.getView(R.id.text_receive_owner) != null) {
                    helper.setGone(R.id.text_receive_owner, false);
                }

            }
        } else {
            if (helper.getView(R.id.text_receive_name) != null) {
                helper.setGone(R.id.text_receive_name, false);
            }
            if (helper.getView(R.id.text_receive_owner) != null) {
                helper.setGone(R.id.text_receive_owner, false);
            }
        }
    }



    /**
     * Adds 8 dp above and below the row and none at the sides.
     */
    protected void bindPadding(BaseViewHolder helper , DisplayMessage item , int position) {
        int paddingTop = DensityUtil.dp2px(mContext, 8);
        int paddingBottom = DensityUtil.dp2px(mContext, 8);
        int v = 0;
        int paddingLeft = v;
        helper.itemView.setPadding(paddingLeft, paddingTop, v, paddingBottom);
    }


    /**
     * Returns true when the label matched recall, forward or delete, and false for any other label
     * so the caller can handle it.
     */
    public boolean doPopAction(String action, BaseViewHolder helper, DisplayMessage  data, int position, int chatType) {
        LogUtil.d("chat_baseprovider", "dopopAction");
        // Recall: on success the content is swapped for the recall notice returned by the
        // callback, the row is refreshed and a ConverMessageEvent carries the changed message; on
        // error a short toast is shown.
        if (action.equals(CANCEL)) {
            RongyunUtily.getInstance().recallMessage2(data,  new RongyunUtily.RongResultCallBack<ImRecallNtfMessageBean>(){

                @Override
                public void onSuccess(ImRecallNtfMessageBean result) {
                    Log.e("qchat", "chehui");
                    data.setContent(result);
                    mData.set(position,data);
                    mAdapter.notifyItemChanged(position+1);
                    ConverMessageEvent event = new ConverMessageEvent();
                    event.message = data;
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    CommonToast.showShortToast("撤回失败");
                }
            });
            return true;
        } else if (action.equals(TRANSMIT)) {
            // Forward: the message is wrapped in a TransmitResourceBean and passed through ARouter
            // to the forward search screen under key_resource_bean.
            reportTransmitData(data);
            TransmitResourceBean resourceBean = new TransmitResourceBean(data);
            Postcard postcard = ARouter.getInstance().build("/contacts/search/transmit");
            postcard.withParcelable("key_resource_bean", resourceBean);
            postcard.navigation();
            return true;
        } else if (action.equals(DELETE)) {
            // Delete asks for confirmation first; all removal happens in the OK listener.
            FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
            builder.setTitle(mContext.getString(R.string.message_delete_message));
            builder.setContent(mContext.getString(R.string.message_delete_message_info));
            builder.setOkText(mContext.getString(R.string.common_text_yes));
            builder.setCancelText(mContext.getString(R.string.common_text_cancel));
            builder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View view) {
                    if(mDataGetListener!=null){
                        UserBase userBase = mDataGetListener.getContactBean();
                        reportDeleteData(userBase);
                    }

                    RongyunUtily.getInstance().deleteMessages2(new int[]{data.getMessageId()},null);  //从本地删除用户的消息

                    // The next row is read before removal because removing the message shifts
                    // later rows down by one. Example: deleting index 4 of 6 reads index 5 first,
                    // and that row becomes index 4 after removal.
                    DisplayMessage displayMessage = null;    //用于判断删除的时候后面是否是提示用户是陌生人的消息
                    if(mData.size()>position+1){
                        displayMessage = mData.get(position + 1);
                    }

                    // Removal is by reference and stops at the first match.
                    for(int j = 0; j< mData.size(); j++){
                        if(mData.get(j) == data ){
                            mData.remove(j);
                            break;
                        }
                    }

                    //如果后面一条是陌生人消息的提示，也一起删除
                    if(displayMessage!=null && displayMessage.getContent() instanceof ImTipBean){
                        // A following stranger-failed tip goes with the deleted message, so it is
                        // deleted locally and from the list too; tips of other kinds stay.
                        ImTipBean.ImTipType tipType = ((ImTipBean) displayMessage.getContent()).tipType;
                        if(tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP){
                            RongyunUtily.getInstance().deleteMessages2(new int[]{displayMessage.getMessageId()},null);
                            mData.remove(displayMessage);
                        }

                    }



                    // A full refresh is used because one or two rows may have been removed; the
                    // delete event for the conversation is posted afterwards.
                    mAdapter.notifyDataSetChanged();
                    sendDeleteMessageEvent();
                }
            });
            FaceCommonDialog dialog = builder.create(mContext);
            dialog.show();
            return true;
        }
        return false;
    }
    /**
     * Maps content to a numeric type: text 1, voice 2, video 3, image 4, sticker GIF or PNG
     * sticker 5, ME_GIF 6, VIDEO_GIF 7. Anything else, including a GIF of another kind, keeps 1.
     */
    private void reportTransmitData(DisplayMessage data) {
        int type = 1;
        HashMap<String, String> data_map = new HashMap<>();
        MessageContent messageContent = data.getContent();
        if (messageContent instanceof ImTextBean) {
            type = 1;
        } else if (messageContent instanceof ImImageBean) {
            type = 4;
        } else if (messageContent instanceof ImVideoBean) {
            type = 3;
        } else if (messageContent instanceof ImVoiceBean) {
            type = 2;
        } else if (messageContent instanceof ImGifBean) {
            ImGifBean gifV2 = (ImGifBean) messageContent;
            if (gifV2.type == ImGifBean.GifType.STICKER_GIF) {
                type = 5;
            } else if (gifV2.type == ImGifBean.GifType.ME_GIF) {
                type = 6;
            }   else if (gifV2.type == ImGifBean.GifType.VIDEO_GIF) {
                type = 7;
            }
        } else if (messageContent instanceof ImStickerPngBean) {
            type = 5;
        }

        data_map.put("type", type + "");
    }

    /**
     * Same rule as checkIsReceive, returned as a direction so grouping can compare two messages;
     * non-call messages use their own direction.
     */
    public DisplayMessage.DisplayMessageDirection getDirection(DisplayMessage data){
        if(data.getContent() instanceof ImCallMessageBean){
            long userId = 0;
            if (UserManager.getInstance().getUserInfo() != null) {
                userId = UserManager.getInstance().getUserInfo().userId;
            }
            boolean isReceive = ((ImCallMessageBean) data.getContent()).start_user_id != userId;
            if(isReceive){
                return DisplayMessage.DisplayMessageDirection.RECEIVE;
            }else{
                return DisplayMessage.DisplayMessageDirection.SEND;
            }
        }else{
            return data.getMessageDirection();
        }
    }
    private void saveUserSource(long userId) {
        // 记录用户来源
        ProviderFactory.getInstance().getRelationProvider().saveUserSource(userId , 5);
    }
    /**
     * Always opens the contact detail page. The source is recorded only when called for a group
     * row and the message is from a group conversation.
     */
    private void toUserDetail(long userId ,  DisplayMessage data ,boolean fromGroup){
        Postcard postcard = ARouter.getInstance().build("/contacts/detail");
        postcard.withLong("user_id", userId);
        postcard.navigation();
        if (fromGroup) {
            if(data.getConversationType() == DisplayConversation.DisplayConversationType.GROUP) {
                saveUserSource(userId);
            }
        }
    }
    private void reportDeleteData(UserBase contactBean){
    }
    /**
     * Posts nothing without a listener or with an empty target id.
     */
    private void sendDeleteMessageEvent() {
        if (mDataGetListener != null) {
            String chat_user_id = mDataGetListener.getConversationTargetId();
            if (!TextUtils.isEmpty(chat_user_id)) {
                DeleteMsgEvent event = new DeleteMsgEvent();
                event.setMessage(chat_user_id);
                EventBus.getDefault().post(event);
            }
        }
    }
    /**
     * The four position checks split a message by two facts: whether it links to the previous row
     * and whether it links to the next. Exactly one of header, middle, tail or single is therefore
     * true for any message.
     */
    protected boolean isGroupHeader(DisplayMessage data , DisplayMessage lastdata ,  DisplayMessage nextdata){
        return !isGroupMessage(data ,lastdata ) &&  isGroupMessage(data,nextdata);
    }
    protected boolean isGroupMiddle(DisplayMessage data , DisplayMessage lastdata ,  DisplayMessage nextdata){
        return isGroupMessage(data ,lastdata ) &&  isGroupMessage(data,nextdata);
    }
    protected boolean isGroupTail(DisplayMessage data , DisplayMessage lastdata ,  DisplayMessage nextdata){
        return isGroupMessage(data ,lastdata ) &&  !isGroupMessage(data,nextdata);
    }
    protected boolean isSingle(DisplayMessage data , DisplayMessage lastdata ,  DisplayMessage nextdata){
        return !isGroupMessage(data ,lastdata ) &&  !isGroupMessage(data,nextdata);
    }

    /**
     * A neighbour links only when it exists, both directions are known and equal, the sender ids
     * do not differ when both are present, the neighbour is a bubble type, and the two were sent
     * less than five minutes apart. An empty sender id on either side skips the sender check, and
     * only the neighbour's type is tested, not the message's own.
     */
    private boolean isGroupMessage(DisplayMessage data , DisplayMessage targetData) {
        if (targetData == null) {
            return false;
        } else {
            DisplayMessage.DisplayMessageDirection direct1 = getDirection(data);
            DisplayMessage.DisplayMessageDirection direct2 = getDirection(targetData);
            if (direct1 != null && direct2 != null) {
                if (direct1.getValue() != direct2.getValue()) {
                    return false;
                } else {
                    if (!TextUtils.isEmpty(data.getSenderUserId()) && !TextUtils.isEmpty(targetData.getSenderUserId())) {
                        if (!data.getSenderUserId().equals(targetData.getSenderUserId())) {
                            return false;
                        }
                    }
                    return isGroupMessageType(targetData) && isGroupIntervalTime(data, targetData);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Tips, recall notices and any type not listed are never grouped with neighbours.
     */
    private boolean isGroupMessageType(DisplayMessage data) {
        return data.getContent() instanceof ImVoiceBean
                || data.getContent() instanceof ImTextBean
                || data.getContent() instanceof ImCallMessageBean
                || data.getContent() instanceof ImImageBean
                || data.getContent() instanceof ImVideoBean
                || data.getContent() instanceof ImGifBean
                || data.getContent() instanceof ImStickerPngBean
                || data.getContent() instanceof ImCardInfoBean;
    }
    /**
     * Order does not matter since the gap is taken as an absolute value: 299999 ms apart groups,
     * 300000 ms does not.
     */
    private boolean isGroupIntervalTime(DisplayMessage data , DisplayMessage targetData) {
        long intervalTime = targetData.getSentTime() - data.getSentTime();
        return Math.abs(intervalTime) < 300000L;
    }
    /**
     * Forward is offered only for messages that were sent successfully; collect below follows the
     * same rule.
     */
    public void addTransmit(DisplayMessage data) {
        if(data.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
            mActionNames.add(TRANSMIT);
        }
    }

    public void addCollect(DisplayMessage data) {
        if(data.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
            mActionNames.add(COLLECT);
        }
    }

    /**
     * Does nothing when no popup was created or it is already closed.
     */
    public void dismissPop() {
        if(mPopupWindow != null){
            if(mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }
        }
    }
    /**
     * Empty hook for subclasses that style the content background.
     */
    public void bindContentBg(BaseViewHolder helper,View receiveContent, View receiveContentBackground, DisplayMessage item, int position) {
    }

    /**
     * A message still SENDING is ignored so a second tap cannot send it twice; otherwise resending
     * is left to the listener.
     */
    public void reSendMessage(BaseViewHolder helper, DisplayMessage message, int position,RongyunUtily.RongMessageCallback<DisplayMessage> callback) {
        if (message.getSentStatus() == DisplayMessage.DisplaySentStatus.SENDING) {
            return;
        }
        if(mDataGetListener!=null){
            mDataGetListener.resendMessage(message);
        }
    }

    /**
     * Only a sent message in FAILED state shows the failure marker; received rows always hide it.
     */
    public void bindState(BaseViewHolder helper, DisplayMessage item) {
        if (item.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
            boolean toshow = item.getSentStatus() == DisplayMessage.DisplaySentStatus.FAILED;
            helper.setVisible(R.id.send_state, toshow);
        } else {
            helper.setVisible(R.id.send_state, false);
        }
    }
}
