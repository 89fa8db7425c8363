/*
 * Runs a chat screen for a private or group conversation. It loads message history, sends text,
 * voice, image, video, sticker and forwarded messages through ImMessageUtily and RongyunUtily, and
 * keeps the caller's message list and ConversationAdapter in step with each send. Most send paths
 * hand over a callback, usually SendMsgCallback, whose onAttached, onProgress, onError and
 * onSuccess hooks lead into messageAttach, messageError and messageSuccess; these find rows by
 * message id or fakeId and then notify the adapter or view. In a private chat, text, voice and
 * images can first pass a blocking server review in checkContentSync, and its result decides
 * whether the message is sent, stored locally as failed or flagged, or followed by a tip. History
 * comes from the local store first, with a remote pull when the local page is short and the offset
 * time is recent.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.AgreeChatBean;
import vchat.common.entity.GiftBean;
import vchat.common.entity.ImContentResponse;
import vchat.common.entity.TransmiteBean;
import vchat.common.event.GiftSendEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImNetWorkErrorBean;
import vchat.common.greendao.im.ImRedEnvelopesBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.im.bean.RongMessageCustomType;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IPrivateConView;

/**
 * Subclasses can narrow sending through the protected hooks checkIfCanSend, checkIfCanSendImage,
 * checkIfCanTransmit, checkMedia and insertFailedMessage. In this class they accept everything,
 * pass input through or do nothing. disableSend is the only hook here that blocks: it does so on a
 * null target or when the SDK is not ready.
 */
public class ConversationPresenterImpl extends MessagePresenterImpl implements IConversationPresenter {
    /**
     * Page size used by the four-argument getMessageList; callers that want another size use the
     * overload that takes pageCount.
     */
    protected int mInitQueryCount = 20;//至少请求到的消息条数
    // 查询本地消息时需要的消息类型
    private List<String> mObjectsName = new ArrayList<String>() {
        {
            // These object-name strings go with every local query in getMessageList as the set of
            // message kinds to fetch.
            add("CALL");
            add("VOICE");
            add("IMAGE");
            add("GIFT");
            add("VIDEO");
            add("TEXT");
            add("TIP");
            add("USER_NTF");
            add("GIF");
            add("S_PNG");
            add("GROUP_NTF");
            add("GROUP_INVITATION");
            add("RC:RcNtf");
            add("RC:RcCmd");
            add("VERIFICATION_NTF");
            add("VOICE_BY_TEXT");
            add("USER_LIKE");
            add("BONUS_DIAMOND_TIP");
            add("OBJECT_IM_REJECT_TAG_NTF");
            add("NET_WORK_ERROR");
            add("USER_RED_ENVELOPES_NTF");
            add("USER_RED_ENVELOPES_REWARD_NTF");
        }
    };

    public ConversationPresenterImpl(Context context, IMessageModle messageModle) {
        super(context, messageModle);
    }

    /**
     * 获取原有的消息List通过MessageId
     * @return int万一找不到返回-1
     */
    protected int getMessagePositionById(List mData, int messageId) {
        // Returns the index of the row whose message id matches, or -1 for a null or empty list or
        // when no row matches. Every element is cast to DisplayMessage, so the list must hold only
        // DisplayMessage rows.
        if (mData == null || mData.size() == 0) {
            return -1;
        }

        // New rows are appended by messageAttach and messageOnInsert, so scanning from the tail
        // reaches them first; if two rows share an id, the later one wins.
        for (int i = mData.size() - 1; i >= 0; i--) {
            DisplayMessage oldDisplayMessage = (DisplayMessage) mData.get(i);
            if (messageId == oldDisplayMessage.getMessageId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 校验输入的内容
     */
    private ImContentResponse checkContentSync(int type, String tempPath, long userid) {
        // Blocks while it works and is called only from fetchValueSync of the review Execs. Type 1
        // carries the text itself in tempPath. Types 2 and 3 carry a local file path, which is
        // uploaded first and replaced by the returned URL.
        String uploadPath = "";
        // Only image (2) and voice (3) reach the uploader; for text the URL stays empty and is
        // never put in the params.
        if (type == 2 || type == 3) {
            File file = new File(tempPath);
            uploadPath = UploadManager.instance.uploadFile(file);
        }
        // The say-hi view is hidden as soon as a reviewed message is under way. The call is posted
        // to the main thread because the view must be touched there while this method blocks on
        // network calls.
        AppHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mView.hideSayHiAccostView();
            }
        });

        // Exactly one content key is added per type: text for 1, image_url for 2, audio_url for 3.
        // Any other type sends only msg_type, to_user_id and ip.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msg_type", type);
        if (type == 1) {
            params.put("text", tempPath);
        } else if (type == 2) {
            params.put("image_url", uploadPath);
        } else if (type == 3) {
            params.put("audio_url", uploadPath);
        }
        params.put("to_user_id", userid);
        params.put("ip", DeviceInfoUtil.getIpAddress());

        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/message/messageApi/MessageReview");
        builder.setParams(params);
        // Callers branch on the returned code. Code 1 lets the message go out with a follow-up.
        // Code 10 for an MCN user raises onSendMessageError. Any other code stores the message
        // locally as flagged.
        ImContentResponse result = builder.buildSync(ImContentResponse.class).execute();
        LogUtil.i("dev_content_check", "content check code:" + result.getCode());
        return result;
    }

    /**
     * True when the message time is in the past and no more than two days old, or is exactly 0; a
     * time in the future always gives false.
     */
    private boolean isIn48Hour(long messageTime) {
        long nowTime = System.currentTimeMillis();
        // The window is 1000*60*60*24*2 = 172,800,000 ms. With now at 200,000,000, a messageTime
        // of 30,000,000 is 170,000,000 ms old and passes, while 20,000,000 is 180,000,000 ms old
        // and fails. A time of 0 is below any positive now and passes by the explicit 0 test, so
        // an offset of 0 always qualifies.
        if (messageTime < nowTime && (messageTime == 0 || (nowTime - messageTime) <= (1000L * 60L * 60L * 24 * 2))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the row that has the same message id and returns its index. When no row matches it
     * returns -1 and changes nothing; this index is what the resend callbacks hand to
     * onUpdateMessage.
     */
    private int updateViewMessageData(List mData, DisplayMessage message) {
        int pos = getMessagePositionById(mData, message.getMessageId());
        if (-1 != pos) {
            mData.set(pos, message);
        }
        return pos;
    }

    /**
     * Removes the row that has the same message id and returns the index it had, or -1 if there
     * was none; rows after it shift down by one.
     */
    private int deleteViewMessageData(List mData, DisplayMessage message) {
        int pos = getMessagePositionById(mData, message.getMessageId());
        if (-1 != pos) {
            mData.remove(pos);
        }
        return pos;
    }

    /**
     * 检查聊天中是否有需要播放动画的礼物
     */
    @Override
    public void checkAnimationMessage(final int type, boolean receiveMessage, DisplayMessage message) {
        // Plays a gift effect once. A URL comes only from isAnimationMessage, and the received
        // status is set to read before the view check. A later call with the same message object
        // therefore finds it read and does nothing, even if no view was attached the first time.
        String animationUrl = isAnimationMessage(message.getContent());
        if (animationUrl != null && !message.getReceivedStatus().isRead()) {
            message.getReceivedStatus().setRead();
            if (isViewAttached()) {
                ((IPrivateConView) mView).doGiftAnimation(animationUrl);
            }
        }
    }

    @Override
    public void checkChangedByUser(Set<Long> userIds, ConversationAdapter mAdapter, final List data) {
        // Refreshes sender info for rows whose user id is in userIds; with a null list nothing is
        // scheduled.
        if (data != null) {
            RxTools.executeOnIo(new RxTools.IRxNewThreadWithError<Boolean>() {
                @Override
                public Boolean onExecute(Object object) {
                    boolean isChanged = false;
                    // The loop runs on an IO thread through RxTools and casts data to an ArrayList
                    // of DisplayMessage. The caller must pass an ArrayList of DisplayMessage rows,
                    // each with non-null user info.
                    for (DisplayMessage message : (ArrayList<DisplayMessage>) data) {
                        UserBase userBase = message.getUserInfo();
                        if (userIds.contains(userBase.getUserId())) {
                            // The fresh UserBase comes from the relation provider by the same user
                            // id and replaces the row's user info in place; the list is not
                            // resized.
                            userBase = ProviderFactory.getInstance().getRelationProvider().getUserBase(userBase.getUserId());
                            message.setUserInfo(userBase);
                            isChanged = true;
                        }
                    }
                    return isChanged;
                }

                @Override
                public void onDone(Boolean isChanged) {
                    // onDone gets whether any row changed; the adapter is redrawn only then, and
                    // only with a view attached. Errors from the background work end in the empty
                    // onError.
                    if (isChanged && isViewAttached()) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * 是否是动画消息，是则返回动画地址
     */
    protected String isAnimationMessage(MessageContent content) {
        // Returns the effect URL only for gift content with isEffect equal to 1 and a non-empty
        // effectUrl. Every other content, including a gift without an effect, gives null.
        if (content instanceof ImGiftBean) {
            ImGiftBean giftBean = (ImGiftBean) content;
            if (giftBean.isEffect == 1 && !TextUtils.isEmpty(giftBean.effectUrl)) {
                return giftBean.effectUrl;
            }
        }
        return null;
    }

    /**
     * 发送消息成功,界面的表现形式
     */
    @Override
    public void sendMsgSuccess(DisplayMessage message, UserBase contactBean) {
        // Forwarded only when the view is an IPrivateConView; other views get no success callback
        // here.
        if (isViewAttached() && mView instanceof IPrivateConView) {
            ((IPrivateConView) mView).sendMsgSuccss(message, contactBean);
        }
    }

    /**
     * 更新列表的函数
     */
    @Override
    public void messageAttach(DisplayMessage message, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // A nonzero fakeId marks a media message that already has a placeholder row. The row with
        // the same fakeId is replaced in place instead of a new row being appended. If no row
        // carries that fakeId, the message is appended like any other.
        int fakeId = 0;
        if ((message.getContent() instanceof BaseMediaMessageBean)) {
            fakeId = ((BaseMediaMessageBean) message.getContent()).fakeId;
        }
        if (fakeId != 0) {
            for (int i = mData.size() - 1; i >= 0; i--) {
                DisplayMessage temp = (DisplayMessage) mData.get(i);
                if (temp.getContent() instanceof BaseMediaMessageBean &&
                        ((BaseMediaMessageBean) temp.getContent()).fakeId == fakeId) {
                    mData.set(i, message);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        mAdapter.addData(message);
        mAdapter.notifyDataSetChanged();
        // Only outgoing messages pull the list to the bottom; incoming ones are appended without
        // moving the scroll position. Replacements by fakeId return earlier and never scroll.
        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
            layoutManager.scrollToPosition(mData.size());
        }
    }

    @Override
    public void messageSuccess(DisplayMessage message, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // Swaps in the confirmed message at the newest row with the same id and redraws only that
        // row; if no row matches, nothing changes and nothing is notified.
        for (int i = mData.size() - 1; i >= 0; i--) {
            DisplayMessage temp = (DisplayMessage) mData.get(i);
            if (temp.getMessageId() == message.getMessageId()) {
                mData.set(i, message);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void messageError(DisplayMessage message, Object errorCode, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // Uses the same id lookup as messageSuccess but redraws the whole list so the failed state
        // shows; with no match the list is left as it was.
        for (int i = mData.size() - 1; i >= 0; i--) {
            DisplayMessage temp = (DisplayMessage) mData.get(i);
            if (temp.getMessageId() == message.getMessageId()) {
                mData.set(i, message);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        // The toast depends on the device's network state at failure time, not on errorCode, so
        // any failure while offline shows the same text.
        if (!DeviceInfoUtil.isNetworkAvailable(context)) {
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(vchat.common.R.string.core_network_error));
        }
    }

    @Override
    public void messageOnInsert(DisplayMessage message, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // Used for messages inserted locally through onInsertSuccess. Unlike messageAttach, it
        // always scrolls and never looks for a fakeId placeholder.
        mAdapter.addData(message);
        mAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(mData.size());
    }

    /**
     * 1.准备数据
     * 2.检查合法
     * 3.发送消息 （本地 远程）
     * 4.数据更新
     */
    @Override
    public void onResendMessage(final int type, final String targetId, final Object targetBean, final DisplayMessage messageData, final ConversationAdapter mAdapter, final RecyclerView.LayoutManager layoutManager, final List mData) {
        // When the hook refuses a resend, the method returns silently: the row keeps its old state
        // and no callback fires.
        if (!checkIfCanSend(type, targetBean)) {
            return;
        }
        //准备合法的好友信息或者群组消息
        int fakeId = 0;
        // The recipient is attached to the content only in a private chat. For media content the
        // fakeId is read too, and it later decides whether the resend goes through the
        // pre-handler.
        if (messageData.getContent() instanceof BaseMediaMessageBean) {
            if (targetBean instanceof UserBase) {
                ((BaseMediaMessageBean) messageData.getContent()).sendToContact = (UserBase) targetBean;
            }
            fakeId = ((BaseMediaMessageBean) messageData.getContent()).fakeId;
        } else if (messageData.getContent() instanceof BaseMessageBean) {
            if (targetBean instanceof UserBase) {
                ((BaseMessageBean) messageData.getContent()).sendToContact = (UserBase) targetBean;
            }
        }
        // Each event rewrites the original row, found by message id. onProgress only forwards
        // upload progress, and onSuccessFollowUp and onCanceled do nothing here.
        final RongyunUtily.RongMessageCallbackWithUpload uploadCallback = new RongyunUtily.RongMessageCallbackWithUpload<DisplayMessage>() {
            @Override
            public void onAttached(DisplayMessage message) {
                // The status is set to SENDING both on the object and through
                // RongyunUtily.setSentStatus, so the stored copy and the row on screen show the
                // same state.
                message.setSentStatus(DisplayMessage.DisplaySentStatus.SENDING);
                RongyunUtily.getInstance().setSentStatus(message, null);
                int index = updateViewMessageData(mData, message);
                if (isViewAttached()) {
                    mView.onUpdateMessage(index);
                }
            }

            @Override
            public void onError(DisplayMessage message, Object errorCode) {
                int index = updateViewMessageData(mData, message);
                if (isViewAttached()) {
                    mView.onUpdateMessage(index);
                }
                // The analytics attributes are the content class name, sender, target, send time
                // and error code. Any exception while building or tracking them is swallowed; the
                // row update above has already run by then.
                try {
                    Map<String, String> attrs = new HashMap<>();
                    attrs.put("msg_type", message.getContent().getClass().getSimpleName());
                    attrs.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                    attrs.put("target_id", message.getTargetId());
                    attrs.put("send_time", String.valueOf(message.getSentTime()));
                    attrs.put("error_code", errorCode.toString());
                    Analytics.shared().trackAction("rongyun_msg_error", "report", attrs);
                } catch (Exception e) {

                }
            }

            @Override
            public void onProgress(DisplayMessage message, int progress) {
            //更新本地进度
                if (isViewAttached()) {
                    mView.onUpdateUploadProgress(message, progress);
                }
            }

            @Override
            public void onSuccess(DisplayMessage message) {
                LogUtil.log("origin id:" + messageData.getMessageId() + " new id:" + message.getMessageId());
                // The sent message may carry a new id, so the old row is found by the original
                // messageData id and removed, and the new message then goes through messageAttach.
                // Example: with 10 rows and the resent row at index 5, removal leaves 9 rows and
                // an appending attach makes 10 again. Rows 5 to 9 (10 - 5 = 5 rows) are then
                // redrawn.
                int pos = deleteViewMessageData(mData, messageData);
                messageAttach(message, mAdapter, layoutManager, mData);
                if (-1 != pos) {
                    mAdapter.notifyItemRangeChanged(pos, mData.size() - pos);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUp) {

            }

            @Override
            public void onCanceled(DisplayMessage message) {

            }
        };
        // Before the resend, a failure row directly after the message is deleted from storage and
        // from the list, so it does not stay behind the resent message. Only the row at pos + 1 is
        // checked.
        final int pos = getMessagePositionById(mData, messageData.getMessageId());
        if (mData != null && mData.size() > pos + 1) {
            DisplayMessage nextMessage = (DisplayMessage) mData.get(pos + 1);
            // A tip row is removed only when its tipType is IS_STRANGER_FAILED_TIP; other tips
            // after the message stay.
            if (nextMessage != null && nextMessage.getContent() instanceof ImTipBean) {
                ImTipBean tip = (ImTipBean) nextMessage.getContent();
                if (tip.tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
                    RongyunUtily.getInstance().deleteMessages2(new int[]{nextMessage.getMessageId()}, null);
                    mData.remove(nextMessage);
                    mAdapter.notifyItemRemoved(pos + 1);
                }
            } else if (nextMessage != null && nextMessage.getContent() instanceof ImNetWorkErrorBean) {
                // A network-error row right after the message is removed whatever it holds.
                RongyunUtily.getInstance().deleteMessages2(new int[]{nextMessage.getMessageId()}, null);
                mData.remove(nextMessage);
                mAdapter.notifyItemRemoved(pos + 1);
            }
        }
        // Media content with a nonzero fakeId is sent through a pre-handler built from the content
        // and its MessageExtra; all other content is sent directly with the same callback.
        if (fakeId != 0) {
            RongyunUtily.getInstance().sendDisplayMessageWithPreHandler(messageData, uploadCallback,
                    ImMessageUtily.getInstance().createPreHandlerWithExtra(
                            (BaseMediaMessageBean) messageData.getContent(), messageData.getMessageExtra()));
        } else {
            RongyunUtily.getInstance().sendDisplayMessage(messageData, uploadCallback);
        }
    }

    @Override
    public boolean toSendText(final int type, final String targetId, final Object targetBean, final String content, final ConversationAdapter mAdapter, final RecyclerView.LayoutManager layoutManager, final List mData) {
        // Returns false for a null target or an SDK that is not ready, before any check, review or
        // local insert.
        if (disableSend(targetBean)) {
            return false;
        }
        // Returning true means the send was accepted, not that it was delivered. In the review
        // branch the outcome arrives later in onGetValueSuccessful or onGetValueError, and it may
        // be a locally stored flagged message.
        if (checkIfCanSend(type, targetBean)) {
            // When the config switch is on, or in a group (the review is of a private chat), the
            // server review is skipped and the text is sent at once.
            if (ConfigManager.getInstance().getConfig().commonConfig.ignore_text_illegal_check || !(targetBean instanceof UserBase)) {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, mAdapter, layoutManager, mData);
                ImMessageUtily.getInstance().sendPaidText(type, targetBean, targetId, content, callback);
            } else {
                exec(new ExecPresenter.Exec<ImContentResponse>(false) {
                    @Override
                    protected void onGetValueError(@NonNull LocaleException e) {
                        super.onGetValueError(e);
                        // An error code of 0 is treated as a network failure: the text is stored
                        // as a failed message and a network tip is sent. Any other code only shows
                        // the error's message as a toast, and the text is not stored.
                        if (e.getCode() == 0) {
                            // 网络错误
                            sendLocalNetWorkErrorTextMsg((UserBase) targetBean, content);
                        } else {
                            CommonToast.showShortToast(e.getMessage());
                        }
                    }

                    @Override
                    protected ImContentResponse fetchValueSync() throws Exception {
                        // Only a private chat gets here: targetBean is a UserBase here and in the
                        // result handlers.
                        return checkContentSync(1, content, ((UserBase) targetBean).getUserId());
                    }

                    @Override
                    protected void onGetValueSuccessful(ImContentResponse result) {
                        // Code 1 sends the text with a REDENVELOPES follow-up that carries
                        // tip_msg. Once the text is delivered, SendMsgCallback.onSuccessFollowUp
                        // turns that follow-up into a reward tip if the tip is not empty.
                        boolean isRedEnvelopes = result.getCode() == 1;
                        if (isRedEnvelopes) {
                            String tip_msg = result.getTip_msg();
                            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, mAdapter, layoutManager, mData);
                            ImMessageUtily.getInstance().sendPaidTextWithFollowUp(type, targetBean, targetId, content, new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES, tip_msg), callback);
                        } else {
                            // Any other code records the blocked text in analytics and stores it
                            // as a flagged local message before the notice is chosen.
                            LogUtil.i("dev_content_check", "insert local error text msg");
                            HashMap<String, String> attributes = new HashMap<>();
                            attributes.put("err_text", content);
                            Analytics.shared().trackBasic("msg_text_intercept", attributes);
                            ConversationPresenterImpl.this.sendLocalIllegalTextMsg((UserBase) targetBean, content);

                            //主播端提示弹窗
                            if (result.getCode() == 10 &&
                                    UserManager.getInstance().getUserInfo() != null &&
                                    UserManager.getInstance().getUserInfo().isMcnUser()) {
                                // Code 10 for an MCN user shows the error prompt on the view.
                                // Every other rejection sends a rule-break tip into the
                                // conversation, addressed by the contact's ryId.
                                mView.onSendMessageError();
                            } else {
                                RongyunUtily.getInstance().sendBreakTheRuleTip(((UserBase) targetBean).getRyId());
                            }
                        }
                    }
                });
            }
            return true;
        }
        return false;
    }

    @Override
    public void toSendVoice(final int type, final String targetId, final Object targetBean, final String voiceLocalPath, final long voiceTime, final ConversationAdapter mAdapter, final RecyclerView.LayoutManager layoutManager, final List mData) {
        // Follows the same flow as toSendText, but for voice. A disabled target returns early, and
        // the config switch or a non-private target skips the review. There is no return value to
        // report acceptance.
        if (disableSend(targetBean)) {
            return;
        }
        if (checkIfCanSend(type, targetBean)) {
            if (ConfigManager.getInstance().getConfig().commonConfig.ignore_voice_illegal_check || !(targetBean instanceof UserBase)) {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, mAdapter, layoutManager, mData);
                ImMessageUtily.getInstance().sendSimpleVoice(type, targetBean, targetId, voiceLocalPath, voiceTime, callback);
            } else {
                exec(new ExecPresenter.Exec<ImContentResponse>(false) {
                    @Override
                    protected void onGetValueError(@NonNull LocaleException e) {
                        super.onGetValueError(e);
                        if (e.getCode() == 0) {
                            // 网络错误
                            sendLocalNetWorkErrorVoiceMsg((UserBase) targetBean, voiceLocalPath, voiceTime);
                        } else {
                            CommonToast.showShortToast(e.getMessage());
                        }
                    }

                    @Override
                    protected ImContentResponse fetchValueSync() throws Exception {
                        // Type 3 makes checkContentSync upload the voice file before the review,
                        // so the upload happens even for voice that is then rejected and stored
                        // locally.
                        return checkContentSync(3, voiceLocalPath, ((UserBase) targetBean).getUserId());
                    }

                    @Override
                    protected void onGetValueSuccessful(ImContentResponse result) {
                        // Handles codes as the text path does, except that no analytics event is
                        // recorded for rejected voice.
                        boolean isRedEnvelopes = result.getCode() == 1;
                        if (isRedEnvelopes) {
                            String tip_msg = result.getTip_msg();
                            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, mAdapter, layoutManager, mData);
                            ImMessageUtily.getInstance().sendVoiceWithFollowUp(type, targetBean, targetId, voiceLocalPath, voiceTime, new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES, tip_msg), callback);
                        } else {
                            LogUtil.i("dev_content_check", "insert local error voice msg");
                            ConversationPresenterImpl.this.sendLocalIllegalVoiceMsg((UserBase) targetBean, voiceLocalPath, voiceTime);

                            //主播端提示弹窗
                            if (result.getCode() == 10 &&
                                    UserManager.getInstance().getUserInfo() != null &&
                                    UserManager.getInstance().getUserInfo().isMcnUser()) {
                                mView.onSendMessageError();
                            } else {
                                RongyunUtily.getInstance().sendBreakTheRuleTip(((UserBase) targetBean).getRyId());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean toSendImage(int type, String targetId, Object targetBean, String filePath, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data) {
        // Unlike the text and voice paths, this one has no disableSend test, and acceptance is
        // decided by checkIfCanSendImage. The return value lets toSendMedias stop at the first
        // refused item.
        if (checkIfCanSendImage(type, targetBean)) {
            if (ConfigManager.getInstance().getConfig().commonConfig.ignore_image_illegal_check || !(targetBean instanceof UserBase)) {
                // 开关打开时不走后台验证
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, adapter, layoutManager, data);
                ImMessageUtily.getInstance().sendLocalImage(type, targetBean, targetId, filePath, callback);
            } else {
                // This Exec uses the no-argument constructor, while the text and voice reviews
                // pass false.
                exec(new ExecPresenter.Exec<ImContentResponse>() {
                    @Override
                    protected void onGetValueError(@NonNull LocaleException e) {
                        super.onGetValueError(e);
                        if (e.getCode() == 0) {
                            // 网络错误
                            sendLocalNetWorkErrorImageMsg((UserBase) targetBean, filePath);
                        } else {
                            CommonToast.showShortToast(e.getMessage());
                        }
                    }

                    @Override
                    protected ImContentResponse fetchValueSync() throws Exception {
                        // Type 2 uploads the picture before the review, and the review sees the
                        // returned URL.
                        return checkContentSync(2, filePath, ((UserBase) targetBean).getUserId());
                    }

                    @Override
                    protected void onGetValueSuccessful(ImContentResponse result) {
                        boolean isRedEnvelopes = result.getCode() == 1;
                        if (isRedEnvelopes) {
                            String tip_msg = result.getTip_msg();
                            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, adapter, layoutManager, data);
                            ImMessageUtily.getInstance().sendLocalImageWithFollowUp(type, targetBean, targetId, filePath, new SendMessageFollowUpBean(RongMessageCustomType.REDENVELOPES, tip_msg), callback);
                        } else {
                            LogUtil.i("dev_content_check", "insert local error image msg");
                            // The rejected image is stored as a flagged local message; no
                            // analytics event is recorded on this path.
                            ConversationPresenterImpl.this.sendLocalIllegalImageMsg((UserBase) targetBean, filePath);

                            //主播端提示弹窗
                            if (result.getCode() == 10 &&
                                    UserManager.getInstance().getUserInfo() != null &&
                                    UserManager.getInstance().getUserInfo().isMcnUser()) {
                                mView.onSendMessageError();
                            } else {
                                RongyunUtily.getInstance().sendBreakTheRuleTip(((UserBase) targetBean).getRyId());
                            }
                        }
                    }
                });
            }
            return true;
        }
        return false;
    }

    @Override
    public void toSendSayhelloStickypng(int type, String targetId, Object targetBean, int stickerId, String stickerUrl, String stickerText, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data) {
        if (disableSend(targetBean)) {
            return;
        }
        // Say-hello stickers go out only in a private chat and skip checkIfCanSend; any other
        // target is ignored.
        if (targetBean instanceof UserBase) {
            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, adapter, layoutManager, data);
            ImMessageUtily.getInstance().sendSayHelloSticker(type, targetBean, targetId, stickerId, stickerUrl, stickerText, callback);
        }
    }

    @Override
    public void goToCardGroup(ImCardInfoBean imCardInfoBean) {
    }

    @Override
    public void toSendGif(int type, String targetId, Object targetBean, SendGifEvent sendGif, ConversationAdapter adapter, LinearLayoutManager linearLayoutManager, List<DisplayMessage> displayMessage) {

    }

    @Override
    public void toSendStickypng(int type, String targetId, Object targetBean, int stickerId, String stickerUrl, int width, int height, String localPath, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data) {
        if (disableSend(targetBean)) {
            return;
        }
        // When the hook refuses, a sticker message is built from the same fields and passed to
        // insertFailedMessage, which does nothing in this class.
        if (checkIfCanSend(type, targetBean)) {
            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, adapter, layoutManager, data);
            ImMessageUtily.getInstance().sendSticker(type, targetBean, targetId, stickerId, stickerUrl, width, height, localPath, callback);
        } else {
            // 插入失败消息
            insertFailedMessage(type, targetId, ImMessageUtily.getInstance().createStickerMessage(stickerId, stickerUrl, width, height, localPath, targetBean), null);
        }
    }

    @Override
    public void toSendMedias(int type, final String targetId, final Object targetBean, final List<MessageMediaContent> mediaList, final ConversationAdapter mAdapter, final RecyclerView.LayoutManager layoutManager, final List mData) {
        // Items are sent one at a time in list order: images through toSendImage and videos
        // through toSendVideo.
        if (disableSend(targetBean)) {
            return;
        }
        checkMedia(type, mediaList, targetBean);

        // The loop stops at the first image or video that is refused, so later items are not sent.
        // Example: for [image, video, image] with the video refused, only the first image goes
        // out. Other media types are passed over without stopping the loop.
        for (MessageMediaContent mediaContent : mediaList) {
            if (mediaContent.getMediaType() == MessageMediaContent.MEDIA_TYPE_IMAGE) {
                if (!toSendImage(type, targetId, targetBean, mediaContent.getMediaPath(), mAdapter, layoutManager, mData)) {
                    break;
                }
            } else if (mediaContent.getMediaType() == MessageMediaContent.MEDIA_TYPE_VEDIO) {
                if (!toSendVideo(type, targetId, targetBean, mediaContent.getMediaPath(), mediaContent.getThumbnail(), mediaContent.getDuration(), mAdapter, layoutManager, mData)) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean toSendVideo(int type, final String targetId, final Object targetBean, String filePath, String coverPath, long duration, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // No disableSend test here; true means the video was handed to sendLocalVideo.
        if (checkIfCanSend(type, targetBean)) {
            SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean, mAdapter, layoutManager, mData);
            ImMessageUtily.getInstance().sendLocalVideo(type, targetBean, targetId, filePath, coverPath, duration, callback);
            return true;
        }
        return false;
    }

    @Override
    public void toTransmitMessage(final Object targetBean, ArrayList<TransmiteBean> transmiteBeans, final ConversationAdapter mAdapter, final RecyclerView.LayoutManager layoutManager, final List mData) {
        // Each forward goes to its own target: a contact, as a private chat or as SYSTEM when the
        // contact is the current user, or a group when there is no contact.
        for (TransmiteBean transmiteBean : transmiteBeans) {
            final DisplayMessage message = transmiteBean.getDisplayMessage();
            if (transmiteBean.getContactBean() != null) {
                DisplayConversation.DisplayConversationType conversationType =
                        User.getHelper().getUserId() == transmiteBean.getContactBean().getUserId() ?
                                DisplayConversation.DisplayConversationType.SYSTEM : DisplayConversation.DisplayConversationType.PRIVATE;
                final int type = conversationType.getValue();
                // Only the contact branch consults checkIfCanTransmit; the group branch below
                // sends without it.
                if (checkIfCanTransmit(type, transmiteBean.getContactBean())) {
                    if (message.getContent() instanceof BaseMediaMessageBean) {
                        ((BaseMediaMessageBean) message.getContent()).sendToContact = transmiteBean.getContactBean();
                    } else if (message.getContent() instanceof BaseMessageBean) {
                        ((BaseMessageBean) message.getContent()).sendToContact = transmiteBean.getContactBean();
                    }
                    // The callbacks change this screen's list only when the forward's recipient is
                    // the chat shown now, matched by user id. Forwards to other chats are sent
                    // without touching mData.
                    ImMessageUtily.getInstance().sendMessageContent(type, transmiteBean.getContactBean().getRyId(), message.getContent(), new RongyunUtily.RongMessageCallback<DisplayMessage>() {
                        @Override
                        public void onAttached(DisplayMessage message) {
                            if (targetBean instanceof UserBase && transmiteBean.getContactBean().getUserId() == ((UserBase) targetBean).getUserId()) {
                                messageAttach(message, mAdapter, layoutManager, mData);
                                if (isViewAttached()) {
                                    mView.onAddMsgToList();
                                }
                            }
                        }

                        @Override
                        public void onError(DisplayMessage message, Object errorCode) {
                            if (targetBean instanceof UserBase && transmiteBean.getContactBean().getUserId() == ((UserBase) targetBean).getUserId()) {
                                // On error the row is replaced in place only if it is already in
                                // the list; unlike messageError, no toast is shown.
                                int index = getMessagePositionById(mData, message.getMessageId());
                                if (-1 != index) {
                                    mData.set(index, message);
                                    if (isViewAttached()) {
                                        mView.onUpdateMessage(index);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSuccess(DisplayMessage message) {
                            if (targetBean instanceof UserBase && transmiteBean.getContactBean().getUserId() == ((UserBase) targetBean).getUserId()) {
                                messageSuccessHandle(type, transmiteBean.getContactBean(), message, mAdapter, layoutManager, mData);
                            }
                        }

                        @Override
                        public void onSuccessFollowUp(DisplayMessage displayMessage, SendMessageFollowUpBean followUp) {

                        }
                    });
                }
            } else {
                // With no contact bean, the group's name is passed as the send target, and the
                // chat shown now is matched by group id.
                final int type = DisplayConversation.DisplayConversationType.GROUP.getValue();
                ImMessageUtily.getInstance().sendMessageContent(type, transmiteBean.getGroup().getName(), message.getContent(), new RongyunUtily.RongMessageCallback<DisplayMessage>() {
                    @Override
                    public void onAttached(DisplayMessage message) {
                        if (targetBean instanceof GroupChatInfo && transmiteBean.getGroup().getId() == ((GroupChatInfo) targetBean).getId()) {
                            messageAttach(message, mAdapter, layoutManager, mData);
                            if (isViewAttached()) {
                                mView.onAddMsgToList();
                            }
                        }
                    }

                    @Override
                    public void onError(DisplayMessage message, Object errorCode) {
                        if (targetBean instanceof GroupChatInfo && transmiteBean.getGroup().getId() == ((GroupChatInfo) targetBean).getId()) {
                            int index = getMessagePositionById(mData, message.getMessageId());
                            if (-1 != index) {
                                mData.set(index, message);
                                if (isViewAttached()) {
                                    mView.onUpdateMessage(index);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(DisplayMessage message) {
                        if (targetBean instanceof GroupChatInfo && transmiteBean.getGroup().getId() == ((GroupChatInfo) targetBean).getId()) {
                            // getContactBean() returned null on this branch, so
                            // messageSuccessHandle receives a null contact.
                            messageSuccessHandle(type, transmiteBean.getContactBean(), message, mAdapter, layoutManager, mData);
                        }
                    }

                    @Override
                    public void onSuccessFollowUp(DisplayMessage displayMessage, SendMessageFollowUpBean followUp) {

                    }
                });
            }
        }
    }

    protected void messageSuccessHandle(final int type, UserBase contactBean, DisplayMessage message, ConversationAdapter mAdapter, RecyclerView.LayoutManager layoutManager, List mData) {
        // The order is: the gift check marks the message read, the view is told of the success,
        // the row is swapped and redrawn, and finally onAddMsgToList runs.
        MessageContent content = message.getContent();
        checkAnimationMessage(type, false, message);
        sendMsgSuccess(message, contactBean);
        messageSuccess(message, mAdapter, layoutManager, mData);
        if (isViewAttached()) {
            mView.onAddMsgToList();
        }
    }

    private void sendLocalIllegalTextMsg(UserBase contactBean, String text) {
        // Stores text rejected by the review as a failed message in the private conversation
        // instead of sending it.
        ImTextBean imTextBean = ImMessageUtily.getInstance().createIllegalTextMessage(text, contactBean);
        // After a successful insert, a SendMessageEvent carrying the stored message is posted on
        // the default EventBus; insert errors are ignored. The other local-store methods below do
        // the same.
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imTextBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
    }

    private void sendLocalNetWorkErrorTextMsg(UserBase contactBean, String text) {
        // Used when the review could not reach the server: the text is stored as an ordinary
        // failed text message, not a flagged one.
        ImTextBean imTextBean = ImMessageUtily.getInstance().createTextMessage(text, contactBean);
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imTextBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
        // The network tip is requested right after the insert starts, without waiting for its
        // callback.
        RongyunUtily.getInstance().sendNetworkErrorTip(contactBean.getRyId());
    }

    private void sendLocalNetWorkErrorVoiceMsg(UserBase contactBean, String voiceLocalPath, long duration) {
        // Voice form of sendLocalNetWorkErrorTextMsg: the recording path and duration become an
        // ordinary voice message stored as failed, followed by a network tip.
        ImVoiceBean imVoiceBean = ImMessageUtily.getInstance().createVoiceMessage(voiceLocalPath, duration, contactBean);
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imVoiceBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
        RongyunUtily.getInstance().sendNetworkErrorTip(contactBean.getRyId());
    }

    private void sendLocalNetWorkErrorImageMsg(UserBase contactBean, String picLocalPath) {
        // Image form of sendLocalNetWorkErrorTextMsg: the local picture path becomes an ordinary
        // image message stored as failed, followed by a network tip.
        ImImageBean imImageBean = ImMessageUtily.getInstance().createLocalImageMessage(picLocalPath, contactBean);
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imImageBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
        RongyunUtily.getInstance().sendNetworkErrorTip(contactBean.getRyId());
    }

    private void sendLocalIllegalVoiceMsg(UserBase contactBean, String voiceLocalPath, long duration) {
        // Voice form of sendLocalIllegalTextMsg, built with createFlaggedVoiceMessage; no tip of
        // any kind is sent from here.
        ImVoiceBean imVoiceBean = ImMessageUtily.getInstance().createFlaggedVoiceMessage(voiceLocalPath, duration, contactBean);
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imVoiceBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
    }

    private void sendLocalIllegalImageMsg(UserBase contactBean, String picLocalPath) {
        // Image form of sendLocalIllegalTextMsg, built with createFlaggedImageMessage; no tip is
        // sent from here.
        ImImageBean imImageBean = ImMessageUtily.getInstance().createFlaggedImageMessage(picLocalPath, contactBean);
        RongyunUtily.getInstance().insertFailedMessage(contactBean.getRyId(), imImageBean, null, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage mDisplayMessage) {
                SendMessageEvent event = new SendMessageEvent();
                event.message = mDisplayMessage;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {

            }
        });
    }

    @Override
    public void getMessageList(final long offsetTime, final int type, final String targetId, final boolean pullMessage) {
        // Loads one page of mInitQueryCount messages at the given offsetTime.
        getMessageList(offsetTime, type, targetId, mInitQueryCount, pullMessage);
    }

    @Override
    public void getMessageList(final long offsetTime, final int type, final String targetId, final int pageCount, final boolean pullMessage) {
        // The local page is filtered by mObjectsName, and the result is post-processed below
        // before the view sees it.
        messageModle.getMessageList(offsetTime, type, targetId, pageCount, mObjectsName, new IRequestCallBack() {
            @Override
            public void onFailed(Object errorCode) {
                if (isViewAttached()) {
                    mView.onGetMessageListFailed();
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    List<DisplayMessage> messages = (List<DisplayMessage>) result;
                    List<DisplayMessage> messageList = new ArrayList<>();
                    for (int index = 0; index < messages.size(); index++) {
                        DisplayMessage message = messages.get(index);
                        // Only text content supplies the extra string examined below; every other
                        // row is kept as it is.
                        String extra = "";
                        if (message.getContent() instanceof ImTextBean) {
                            extra = ((ImTextBean) message.getContent()).extra;
                        }
                        // For an MCN user, a text whose extra contains "{" and tip_msg becomes two
                        // rows: first a red-envelope row built from tip_msg, then the text itself.
                        // Other users, and extras without "{" or tip_msg, keep the row unchanged.
                        if (!TextUtils.isEmpty(extra) && extra.contains("{")) {
                            if (UserManager.getInstance().getUserInfo().isMcnUser()) {
                                //包含红包判定
                                if (extra.contains("tip_msg")) {
                                    ImContentResponse response;
                                    try {
                                        // An extra that fails to parse keeps the original row and
                                        // skips the expansion.
                                        response = new Gson().fromJson(extra, ImContentResponse.class);
                                    } catch (JsonSyntaxException e) {
                                        messageList.add(message);
                                        continue;
                                    }
                                    // Only the content of the new row is set here. The text's
                                    // extra is then cleared so that the same object is not
                                    // expanded again if it is processed a second time.
                                    ImRedEnvelopesBean imRedEnvelopesBean = ImRedEnvelopesBean.obtain(response.getTip_msg());
                                    DisplayMessage newDisplayMessage = new DisplayMessage();
                                    newDisplayMessage.setContent(imRedEnvelopesBean);
                                    ((ImTextBean) message.getContent()).extra = "";
                                    messageList.add(newDisplayMessage);
                                    messageList.add(message);
                                } else {
                                    messageList.add(message);
                                }
                            } else {
                                messageList.add(message);
                            }
                        } else {
                            messageList.add(message);
                        }
                    }
                    // More than three rows is treated as a full enough page. One to three rows are
                    // shown and may also lead to a remote pull. An empty list is shown as it is.
                    if (messageList.size() > 3) {
                        if (isViewAttached()) {
                            mView.onGetMessageListSuccess(messageList);
                        }
                    } else if (messageList.size() > 0) {
                        if (isViewAttached()) {
                            mView.onGetMessageListSuccess(messageList);
                        }

                        // With pullMessage set and an offset inside the two-day window, a remote
                        // page is fetched after the local rows are shown, so the view gets
                        // onGetMessageListSuccess twice. Example: 2 local rows with offsetTime 0
                        // give two deliveries.
                        if (pullMessage && isIn48Hour(offsetTime)) {
                            getRemoteMessgaeList(offsetTime, type, targetId, pageCount);
                        }
                    } else {
                        if (isViewAttached()) {
                            mView.onGetMessageListSuccess(messageList);
                        }
                    }
                } else {
                    // A null result gets the same remote-pull test; otherwise the null itself is
                    // handed to the view as the list.
                    if (pullMessage && isIn48Hour(offsetTime)) {
                        /**
                         * 在48小时内的情况
                         * 本地没有数据时需要从远程拉取聊天记录数据
                         */
                        getRemoteMessgaeList(offsetTime, type, targetId, pageCount);
                    } else {
                        if (isViewAttached()) {
                            mView.onGetMessageListSuccess((List) result);
                        }
                    }
                }
            }
        });
    }

    protected void getRemoteMessgaeList(final long offsetTime, final int type, final String targetId, int pageCount) {
        // Gives the remote page straight to the view, without the red-envelope expansion applied
        // to local pages.
        LogUtil.d("dev_conversation", "本地没有数据，开始从远程拉取数据");
        messageModle.getRemoteMessageList(offsetTime, type, targetId, pageCount, new IRequestCallBack() {
            @Override
            public void onFailed(Object errorCode) {
                if (isViewAttached()) {
                    mView.onGetMessageListFailed();
                }
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.d("dev_conversation", "从远程拉取到数据");
                if (isViewAttached()) {
                    mView.onGetMessageListSuccess((List<DisplayMessage>) result);
                }
            }
        });
    }

    protected List<MessageMediaContent> checkMedia(int type, List<MessageMediaContent> mediaList, Object targetBean) {
        // Hook to adjust media before sending; here it returns the list unchanged.
        return mediaList;
    }

    /**
     * 判断是否能发送
     */
    protected boolean checkIfCanSend(int type, Object targetBean) {
        // Hook that accepts every send in this class.
        return true;
    }

    protected boolean checkIfCanSendImage(int type, Object targetBean) {
        // Hook that accepts every image send in this class.
        return true;
    }

    protected boolean checkIfCanTransmit(int type, Object targetBean) {
        // Hook that accepts every forward in this class.
        return true;
    }

    protected boolean disableSend(Object targetBean) {
        // Blocks sending when there is no target or RongyunUtily.sdkReady is false.
        return targetBean == null || !RongyunUtily.sdkReady;
    }

    /**
     * Hook for storing a message that could not be sent; it is empty in this class.
     */
    protected void insertFailedMessage(int type, String targetId, MessageContent content, MessageExtra extra) {
    }

    public void firstOpenChatSayHi(final long mcnId) {
        // Sends user_id and mcnId to the server in the background; the returned string and any
        // error are ignored.
        ExecPresenter.Exec<String> exec = new ExecPresenter.Exec<String>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {

            }

            @Override
            protected String fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", UserManager.getInstance().getUserInfo().userId);
                params.put("mcn_id", mcnId);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/FirstOpenChatSayHi");
                builder.setParams(params);
                return builder.buildSync(String.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(String result) {

            }
        };
        exec(exec);
    }

    @Override
    public void AgreeChat(long answerUserId) {
        // Sends answer_user_id and passes the tag id from the returned AgreeChatBean to the view
        // if one is still attached; no error handler is defined here.
        ExecPresenter.Exec<AgreeChatBean> exec = new ExecPresenter.Exec<AgreeChatBean>(false) {

            @Override
            protected AgreeChatBean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/AgreeChat");
                builder.addParam("answer_user_id", answerUserId);
                return builder.buildSync(AgreeChatBean.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(AgreeChatBean result) {
                if (isViewAttached()) {
                    mView.getTagId(result.getTag_id());
                }
            }
        };
        exec(exec);
    }

    /**
     * 发送消息的回调
     */
    class SendMsgCallback implements RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> {
        /**
         * Holds the context of one send: the conversation type, the target id, and the list,
         * adapter and layout manager that its events update.
         */
        int type;
        String targetId;
        ConversationAdapter adapter;
        RecyclerView.LayoutManager layoutManager;
        List data;
        /**
         * contactBean is set only when the target is a UserBase, so it stays null for group sends.
         */
        UserBase contactBean;
        /**
         * giftBean is set only by the second constructor and stays null otherwise; onSuccess
         * passes it on as it is for gift content.
         */
        GiftBean giftBean;

        public SendMsgCallback(int type, String targetId, Object targetBean, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data) {
            this.type = type;
            this.targetId = targetId;
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            this.data = data;
            if (targetBean instanceof UserBase) {
                this.contactBean = (UserBase) targetBean;
            }
        }

        public SendMsgCallback(int type, String targetId, Object targetBean, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List data, GiftBean giftBean) {
            this.type = type;
            this.targetId = targetId;
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            this.data = data;
            if (targetBean instanceof UserBase) {
                this.contactBean = (UserBase) targetBean;
            }
            this.giftBean = giftBean;
        }

        @Override
        public void onAttached(DisplayMessage message) {
            // The message enters the list through messageAttach, which may replace a fakeId
            // placeholder, and then the view is told a message was added.
            messageAttach(message, adapter, layoutManager, data);
            if (isViewAttached()) {
                mView.onAddMsgToList();
            }
        }

        @Override
        public void onCanceled(DisplayMessage message) {

        }

        @Override
        public void onError(DisplayMessage message, Object errorCode) {
            LogUtil.i("dev_msg", "发送消息失败了" + new Gson().toJson(message));
            int index = getMessagePositionById(data, message.getMessageId());
            // Failure handling is left to messageError, which redraws the row and shows a toast
            // when the device is offline.
            messageError(message, errorCode, adapter, layoutManager, data);
        }

        @Override
        public void onInsertSuccess(DisplayMessage message) {
            // Local inserts are appended and scrolled to through messageOnInsert.
            messageOnInsert(message, adapter, layoutManager, data);
        }

        @Override
        public void onProgress(DisplayMessage message, int progress) {
            if (isViewAttached()) {
                mView.onUpdateUploadProgress(message, progress);
            }
        }

        @Override
        public void onSuccess(DisplayMessage message) {
            LogUtil.i("dev_msg", "发送消息成功" + message.getContent());
            MessageContent content = message.getContent();
            // Success runs the shared messageSuccessHandle first. Gift content then also triggers
            // the horizontal gift animation and posts a GiftSendEvent carrying giftBean.
            messageSuccessHandle(type, contactBean, message, adapter, layoutManager, data);
            if (content instanceof ImGiftBean) {//打赏
                if (isViewAttached()) {
                    ((IPrivateConView) mView).onShowGiftHorizontalAnimation(giftBean);
                }
                GiftSendEvent event = new GiftSendEvent();
                event.setGift(giftBean);
                EventBus.getDefault().post(event);
            }

        }

        @Override
        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUp) {
            LogUtil.i("dev_msg", "发送消息成功之后续操作" + new Gson().toJson(followUp));
            // A null follow-up is ignored. Only a REDENVELOPES follow-up with non-empty content
            // sends a reward tip to targetId.
            if (followUp == null) {
                return;
            }
            if (followUp.getCustomType() == RongMessageCustomType.REDENVELOPES && !TextUtils.isEmpty(followUp.getContent())) {
                RongyunUtily.getInstance().sendRedEnvelopesRewardTip(targetId, followUp.getContent());
            }
        }
    }
}
