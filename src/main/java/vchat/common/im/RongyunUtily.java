package vchat.common.im;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.kevin.core.app.AppManager;
import com.kevin.core.http.net.ServerTimeManager;
import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.RandomUtils;
import com.kevin.core.utils.TimeUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.call.NotifyCallCacheManager;
import vchat.common.callback.IRequestCallBack;
import vchat.common.constant.Values;
import vchat.common.entity.ChatContractBean;
import vchat.common.entity.response.GiftBroadCast;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.BecomeGoddessEvent;
import vchat.common.event.CallBusyMessageEvent;
import vchat.common.event.DynamicNotifyEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.GiftBroadCastEvent;
import vchat.common.event.ImServiceConnectChangeEvent;
import vchat.common.event.ImVideoViolationsEvent;
import vchat.common.event.MessageIntimateDegreeEvent;
import vchat.common.event.MsnAccostTimesEvent;
import vchat.common.event.OnlineUserStatusEvent;
import vchat.common.event.ParallelMatchEvent;
import vchat.common.event.RecallMessageEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.event.SexWarningEvent;
import vchat.common.event.VerifyChangEvent;
import vchat.common.greendao.im.ImAccostAssistBean;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImActiveBean;
import vchat.common.greendao.im.ImAddressUserRegisterNtfBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.greendao.im.ImBreakTheRuleBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImGiftBroadCastBean;
import vchat.common.greendao.im.ImGroupNtfMessageBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImInvisibleTipBean;
import vchat.common.greendao.im.ImInviteNtfVisitor;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.greendao.im.ImMasterMatchBean;
import vchat.common.greendao.im.ImMatchCallMessageBean;
import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.greendao.im.ImNetWorkErrorBean;
import vchat.common.greendao.im.ImNtfMagicFace;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImRecommendFriendBean;
import vchat.common.greendao.im.ImRecommendGroupBean;
import vchat.common.greendao.im.ImRedEnvelopesBean;
import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.greendao.im.ImRedPacketReceiveBean;
import vchat.common.greendao.im.ImRewardCountNtf;
import vchat.common.greendao.im.ImSexWarningBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImToBeGoddessBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVideoViolationsBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.ImWainingBean;
import vchat.common.greendao.im.ImZanNtfBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.MsnAccostTimesBean;
import vchat.common.greendao.im.PaySuccessMessageBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.im.room.ImNightClubActionBean;
import vchat.common.greendao.im.room.ImNightClubCostBean;
import vchat.common.greendao.im.room.ImNightClubEnterBean;
import vchat.common.greendao.im.room.ImNightClubGiftBean;
import vchat.common.greendao.im.room.ImOnlineUserBean;
import vchat.common.greendao.im.room.ImParallelMatchBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.ParallelMatchHelper;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.live.NightClubManager;
import vchat.common.log.monitor.MonitorDataManager;
import vchat.common.manager.AccostAssistManager;
import vchat.common.manager.CallHistoryManager;
import vchat.common.manager.CmdMessageManager;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.MasterActiveManager;
import vchat.common.manager.MasterMatchManager;
import vchat.common.manager.RewardManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VideoConflictManager;
import vchat.common.manager.VipManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RongyunException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.StorageProvider;
import vchat.common.util.FMUtil;
import vchat.common.util.MessageNotificationSender;
import vchat.common.video.VideoMatchManager;
import vchat.common.video.VideoMatchMessageManager;
import vchat.common.voice.manager.RoomManager;
import vchat.common.voice.manager.RoomMessageManager;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.RedPacketReceiveDialog;
import vchat.common.widget.dialog.WarningDialog;

public class RongyunUtily {

    /**
     * Set true when the connection succeeds or when the SDK database opens, whichever comes first,
     * and set false again only by logout2.
     */
    public static boolean sdkReady;

    /**
     * The single shared instance, created on first use by getInstance.
     */
    private static RongyunUtily instance;
    /**
     * Call messages that handleCallMessage buffers instead of acting on. addPendingCallMessage
     * creates the list lazily and adds to it only after the first successful connect.
     */
    private ArrayList<ImCallMessageBean> pendingCallMessages;
    /**
     * Hang-up call messages collected by addHangUpMessage after they are handled online. Call
     * messages of other types are not kept here.
     */
    private ArrayList<ImCallMessageBean> hangUpMessages;
    /**
     * The context passed to init, later used to wake the screen and hand incoming calls to
     * CallManager.
     */
    private Context context;
    /**
     * Set true by a successful connect, by a CONNECTED status, or by any received message. Set
     * false on connect failure, disconnect, network loss, being kicked offline, and an incorrect
     * token.
     */
    public static boolean connected = false;
    /**
     * Reference time for two grace windows: call messages within 3000 ms of it are buffered, and a
     * kicked-offline status within 10000 ms of it is ignored. It starts at 0.
     */
    private long lastConnectedTime = 0;
    /**
     * Becomes true on the first successful connect and is never reset in this class. It gates the
     * pending-call buffer.
     */
    public static boolean connectedOnce = false;

    /**
     * Hides two kinds of conversation. A SYSTEM conversation is shown only when its target is the
     * user's own ry id, and any non-SYSTEM conversation targeting the user's own ry id is hidden.
     * Example with own id "me": SYSTEM/"me" is kept, SYSTEM/"x" is dropped, PRIVATE/"me" is
     * dropped, PRIVATE/"x" is kept.
     */
    private boolean isValidConversation(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM &&
                !conversation.getTargetId().equals(User.getHelper().getRyId())) {
            return false;
        }
        return !(conversation.getTargetId().equals(User.getHelper().getRyId()) &&
                conversation.getConversationType() != Conversation.ConversationType.SYSTEM);
    }

    /**
     * When a conversation's latest message is one of the tip or notice types listed below, it is
     * replaced with the newest message found in local history, filtered by the object names in
     * getHistoryMessagesSync, so the preview shows that message instead. Returns false, which
     * hides the conversation, when history is empty or when the blocking query throws, for example
     * a RongyunException carrying an SDK error. For all other latest-message types it returns true
     * without any query.
     */
    private boolean loadLatestMessage(Conversation conversation) {
        try {
            if (conversation.getLatestMessage() instanceof ImUserNtfBean
                    || conversation.getLatestMessage() instanceof ImTipBean
                    || conversation.getLatestMessage() instanceof ImBonusDiamondTipBean
                    || conversation.getLatestMessage() instanceof ImBreakTheRuleBean
                    || conversation.getLatestMessage() instanceof ImNetWorkErrorBean
                    || conversation.getLatestMessage() instanceof ImRedEnvelopesBean
                    || conversation.getLatestMessage() instanceof ImRedEnvelopesRewardBean) {
                // A far-future date serves as the base time, and the query reads in the FRONT
                // direction with a count of 1, so it yields only the newest matching message. The
                // call blocks until the SDK answers.
                List<Message> historyMessages = getHistoryMessagesSync(new Date(2100, 12, 12).getTime(),
                        conversation.getConversationType().getValue(), conversation.getTargetId(), 1);
                if (historyMessages != null && historyMessages.size() > 0) {
                    Message latestMessage = historyMessages.get(0);
                    // Copies the fetched message's id, content, statuses, object name and time
                    // into the conversation, so DisplayConversation.obain later builds the preview
                    // from the replacement.
                    conversation.setLatestMessage(latestMessage.getContent());
                    conversation.setLatestMessageId(latestMessage.getMessageId());
                    conversation.setReceivedStatus(latestMessage.getReceivedStatus());
                    conversation.setSentStatus(latestMessage.getSentStatus());
                    conversation.setReceivedStatus(latestMessage.getReceivedStatus());
                    conversation.setObjectName(latestMessage.getObjectName());
                    conversation.setReceivedTime(latestMessage.getReceivedTime());
                } else {
                    LogUtil.d("im_rongyun", "verify message,no last message ,not display");
                    return false;
                }
            }
        } catch (Exception e) {
            LogUtil.d("im_rongyun", "error:" + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Returns false only for a non-SYSTEM message whose target is the user's own ry id. The
     * receive listener deletes such messages and stops handling them.
     */
    private boolean isNotSelfMessage(Message message) {
        return !message.getTargetId().equals(User.getHelper().getRyId()) ||
                message.getConversationType() == Conversation.ConversationType.SYSTEM;
    }

    /**
     * Before the first successful connect, call messages are dropped here rather than buffered.
     */
    private void addPendingCallMessage(ImCallMessageBean messageBean) {
        if (!connectedOnce) {
            return;
        }
        if (pendingCallMessages == null) {
            pendingCallMessages = new ArrayList<>();
        }
        pendingCallMessages.add(messageBean);
    }


    /**
     * Finishes sending a message that sendMessageWithFakeId has already inserted locally. On the
     * class thread it builds the DisplayMessage, reports it as inserted, then lets the optional
     * pre-handler decide the final content. The real send happens only when the ActionResult's
     * onResult is called; a pre-handler that never calls it leaves the row in SENDING.
     */
    private void sendMessageWithPreHandler(final Message message, final int fakeId, final MessageExtra messageExtra,
                                           final SendMessageFollowUpBean followUpBean,
                                           final RongMessageCallback callback,
                                           final RongMessagePreHandler preHandler) {
        RxTools2Kt.executeOnClassThread(new IExec<DisplayMessage>() {
            @Override
            public DisplayMessage fetchValueSync() throws Exception {
                // Conversion attaches user info through transformMessageList and may block on
                // provider lookups, which is why it runs inside fetchValueSync.
                DisplayMessage displayMessage = toDisplayMessage(message);
                displayMessage.setMessageExtra(messageExtra);
                // The fake id lets the UI match this inserted row to the placeholder it showed
                // before the insert.
                if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
                    ((BaseMediaMessageBean) displayMessage.getContent()).fakeId = fakeId;
                }
                return displayMessage;
            }

            @Override
            public void onGetValueSuccessful(DisplayMessage value) {
                // Only callbacks implementing RongPreMessageCallbackWithUpload hear about the
                // insert, and they hear about it before any pre-handler or network work starts.
                if (callback instanceof RongPreMessageCallbackWithUpload) {
                    ((RongPreMessageCallbackWithUpload) callback).onInsertSuccess(value);
                }
                RongMessagePreHandler.ActionResult sendAction = new RongMessagePreHandler.ActionResult() {
                    @Override
                    public void onResult(MessageContent replace) {
                        // A null replacement keeps the inserted content; a non-null one replaces
                        // it before the push text is built.
                        if (replace != null) {
                            message.setContent(replace);
                        }
                        // Push text and data are built from the final content, so a replacement
                        // from the pre-handler also changes the push.
                        String pushText = PushUtil.buildPrivatePushText(message.getContent());
                        String pushData = PushUtil.buildPushJson(message.getContent());
                        // BaseMessageBean content goes through sendMessage; any other content goes
                        // through sendMediaMessage, whose callback also reports progress and
                        // cancel.
                        if (message.getContent() instanceof BaseMessageBean) {
                            RongIMClient.getInstance().sendMessage(message, pushText, pushData,
                                    new SendMessageCallBack(callback, fakeId, followUpBean));
                        } else {
                            RongIMClient.getInstance().sendMediaMessage(message, pushText, pushData,
                                    new SendMediaMessageCallBack(callback, fakeId, followUpBean));
                        }
                    }
                };
                // With no pre-handler the send runs at once with the inserted content.
                if (preHandler != null) {
                    preHandler.handle(sendAction);
                } else {
                    sendAction.onResult(null);
                }
            }

            // A failed conversion sends nothing: the message is marked FAILED and the callback
            // gets the error, as a failed send does.
            @Override
            public void onGetValueError(@NotNull LocaleException t) {
                message.setSentStatus(Message.SentStatus.FAILED);
                RongIMClient.getInstance().setMessageSentStatus(message, null);
                if (callback != null) {
                    callback.onError(DisplayMessage.obain(message), t);
                }
            }
        }, RongyunUtily.class);
    }

    /**
     * Double-checked lazy creation under the class lock; later calls return the same instance.
     */
    public static RongyunUtily getInstance() {
        if (instance == null) {
            synchronized (RongyunUtily.class) {
                if (instance == null) {
                    instance = new RongyunUtily();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Verification types 1 to 3 trigger a user-info sync and a VerifyChangEvent. Every
     * verification message then goes through normal display handling as well. Example: type 2
     * syncs and posts the event; type 0 or 4 only gets normal handling.
     */
    private void handleVerificationMessage(final Message message, int leftMessage) {
        ImVerificationNtfMessage verification = (ImVerificationNtfMessage) message.getContent();
        LogUtil.d("Rongyun_im", "" + verification);
        if (verification.getVerification_type() >= 1 &&
                verification.getVerification_type() <= 3) {
            UserManager.getInstance().syncUserInfo();
            EventBus.getDefault().post(new VerifyChangEvent());
        }
        handleNormalMessage(message, leftMessage);
    }

    /**
     * Attaches the contact to the call bean so the call UI can show who is calling, then hands the
     * bean to CallManager.
     */
    private void startCallActivity(Context context, ImCallMessageBean callMessageBean, UserBase contact, int leftMessage) {
        callMessageBean.sendToContact = contact;
        CallManager.getInstance().receiveCall(callMessageBean, context);
    }

    /**
     * On the IO thread, module type 1 updates the "newbie" reward count and module type 2 the
     * "nearby" count; other module types are skipped. The returned value and any error are
     * ignored.
     */
    private void handleRewardCount(ImRewardCountNtf content) {
        RxTools2Kt.executeOnIo(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                for (ImRewardCountNtf.Item item : content.getData()) {
                    if (item.getModule_type() == 1) {
                        RewardManager.getInstance().updateCount("newbie",
                                item.getReward_count(),
                                StorageProvider.getInstance().resolveContext(null), true);
                    } else if (item.getModule_type() == 2) {
                        RewardManager.getInstance().updateCount("nearby",
                                item.getReward_count(),
                                StorageProvider.getInstance().resolveContext(null), true);
                    }
                }
                return false;
            }

            @Override
            public void onGetValueSuccessful(Boolean value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {

            }
        });
    }

    /**
     * Match-call messages go to VideoMatchMessageManager along with the backlog count and send
     * time, so it can judge how fresh they are.
     */
    private void handleMatchCallMessage(MessageContent content, int leftMessage, long messageSendTime) {
        VideoMatchMessageManager.getInstance().onMatchMessage(content, leftMessage, messageSendTime);
    }

    /**
     * Handles a call signal in a non-group conversation. It measures the message's age on the
     * server clock, either acts on the call online or buffers it, then either deletes the message
     * from local storage (for invites) or marks it and posts it for display (for hang-up, busy and
     * other call types).
     */
    private void handleCallMessage(Message message, int leftMessageNum, UserBase contact) {
        long now = System.currentTimeMillis();
        long serverTime = ServerTimeManager.getInstance().getServerTime();
        // Age in whole seconds, truncated. Example: server time 1,000,090,000 ms and sent time
        // 1,000,000,000 ms give 90 s, which is over the limit; 60,900 ms gives 60 and is not over
        // it.
        long callSecondInterval = (serverTime - message.getSentTime()) / 1000;

        ImCallMessageBean content = (ImCallMessageBean) message.getContent();

        LogUtil.i("Rongyun_im", "收到了电话消息 uid" + content.toString()
                + " leftCount:" + leftMessageNum
                + " senttime:" + message.getSentTime()
                + " server time:" + serverTime
                + " intervalTime:" + callSecondInterval);

        boolean callTimeoutMessage = false;
        // An old call is only flagged here, not discarded. The branches below and
        // handleOnlineCallMessage decide what the flag changes.
        if (callSecondInterval > 60) {
            LogUtil.i("Rongyun_im", "  来电时间超过一分钟了,不处理");
            HashMap<String, String> params1111 = new HashMap<>();
            params1111.put("desc", "来电时间超过一分钟了,不处理");
            Analytics.shared().trackClick("911119", params1111);
            callTimeoutMessage = true;
        }

        // A positive leftMessageNum means the SDK is still delivering a backlog. A call in it that
        // is over a minute old is only buffered and never acted on; a fresher one is handled like
        // the last message of a batch, so an invite rings or gets a busy reply. Calls that arrive
        // within 3 s after lastConnectedTime are buffered as well.
        if (leftMessageNum > 0 && callTimeoutMessage) {
            addPendingCallMessage(content);
        } else if (now - lastConnectedTime < 3000) {
            addPendingCallMessage(content);
        } else {
            handleOnlineCallMessage(content, contact, message.getTargetId(), message.getMessageId(), callTimeoutMessage);
            addHangUpMessage(content);
        }

        // Video and voice invites are removed from the local store after handling, so they never
        // appear as chat rows. Hang-up, busy and other call messages stay and are shown.
        if (content.callType == ImCallMessageBean.CallType.CALL_VIDEO || content.callType == ImCallMessageBean.CallType.CALL_VOICE) {
            RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, noopResultCallback);
        } else {

            // 挂机消息处理
            if (content.callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
                // A hang-up clears any cached call notification for the caller.
                NotifyCallCacheManager.getInstance().removeCache(contact.getRyId());
                // A bridged hang-up is marked read in memory, then written back to the SDK through
                // a new ReceivedStatus built from the updated flag.
                if(((ImCallMessageBean) message.getContent()).is_bridge > 0){
                    message.getReceivedStatus().setRead();
                    RongIMClient.getInstance().setMessageReceivedStatus( message.getMessageId(),
                            new Message.ReceivedStatus(message.getReceivedStatus().getFlag()),null);
                }
            } else if (content.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                // Busy replies are always stored as read, so they add no unread count.
                message.getReceivedStatus().setRead();
                RongIMClient.getInstance().setMessageReceivedStatus( message.getMessageId(),
                        new Message.ReceivedStatus(message.getReceivedStatus().getFlag()),null);
            }

            // Surviving call records reach the UI and the notification path the same way as other
            // private messages.
            postMessageEvent(message, contact, null, leftMessageNum);
        }

    }

    /**
     * A null callback makes this a no-op, and a null message list answers at once with an empty
     * list on the caller's thread. Otherwise transformMessageList runs on the single-thread
     * executor and the callback receives the result there.
     */
    private void callbackDisplayMessages(final List<Message> messages, final int type,
                                         final String targetId, final IRequestCallBack callback) {
        if (callback == null) {
            return;
        }

        if (messages == null) {
            callback.onSuccess(new ArrayList<>());
            return;
        }

        RxTools2Kt.executeOnSingleThread(new IExec<List<DisplayMessage>>() {
            @Override
            public void onGetValueSuccessful(List<DisplayMessage> value) {
                if (value == null) {
                    return;
                }
                callback.onSuccess(value);
            }

            @Override
            public List<DisplayMessage> fetchValueSync() throws Exception {
                return transformMessageList(messages, type, targetId);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {

            }
        });
    }


    /**
     * Resolves the other party of a displayable message and hands it to dispatchMessage with that
     * contact. The contact is looked up on the class thread; if it is unknown locally, a fetch is
     * requested and this message is not dispatched.
     */
    private void handleNormalMessage(Message message, int leftMessage) {
        Log.e("im_vv", "handlerNormalMessage: 处理普通的消息--->" + message.getContent().getClass().getSimpleName()
                + ",leftCount--->" + leftMessage);
        if (message.getContent() instanceof ImUserNtfBean) {
            LogUtil.d("im_rongyun", "USER_NTF message :" + ((ImUserNtfBean) message.getContent()).data +
                    " senderUserId:" + message.getSenderUserId());
        }
        if (message.getContent() instanceof ImTextBean) {
            if (((ImTextBean) message.getContent()).msg_type == 2) {
                LogUtil.d("im_rongyun", "RED_ENVELOPES message :" + ((ImTextBean) message.getContent()).extra +
                        " senderUserId:" + message.getSenderUserId());
            }
        }

        Log.e("im_vv", "handlerNormalMessage: targetId: " + message.getTargetId() + " senderUserId:" + message.getSenderUserId());
        // If the user sent the message, the other party is the target; otherwise it is the sender.
        // Example: own ry id "a", sender "a", target "b" gives "b"; sender "c" gives "c".
        String rongyunId = message.getSenderUserId().equals(UserManager.getInstance().getUserInfo().ryId)
                ? message.getTargetId() : message.getSenderUserId();

        RxTools2Kt.executeOnClassThread(new IExec<Void>() {
            @Override
            public Void fetchValueSync() throws Exception {
                UserBase base = ProviderFactory.getInstance().getRelationProvider().findUserBase(rongyunId);
                // Without a local contact the message is not posted or notified; only the contact
                // fetch is started.
                if (base == null) {
                    ContactUpdateManager.getInstance().requestUserByRyId(rongyunId, null);
                } else {
                    dispatchMessage(message, leftMessage, base);
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(Void value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {

            }
        }, RongyunUtily.class);

        // Accost notifications also go to ParallelMatchHelper right away on the listener thread,
        // independent of the asynchronous dispatch above.
        if (message.getContent() instanceof ImAccostNotifyBean) {
            ParallelMatchHelper.Companion.getInstance().handleAccostMessage2((ImAccostNotifyBean) message.getContent());
        }
    }

    /**
     * Stores the invite notification on the class thread; results and errors are ignored.
     */
    private void handleInviteNotify(ImInviteNtfVisitor visitor) {
        LogUtil.d("Rongyun_im", "" + visitor);
        RxTools2Kt.executeOnClassThread(new IExec<Void>() {
            @Override
            public Void fetchValueSync() throws Exception {
                ProviderFactory.getInstance().getRelationProvider().saveInviteNotification(visitor);
                return null;
            }

            @Override
            public void onGetValueSuccessful(Void value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {

            }
        }, RongyunUtily.class);
    }

    /**
     * Refreshes VIP state on the single-thread executor. The notify flag is true unless the
     * payment is a task reward, and a null bean also gives true.
     */
    private void handlePaySuccess(final PaySuccessMessageBean paySuccessBean) {
        RxTools2Kt.executeOnSingleThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                VipManager.Companion.getInstance()
                        .refreshAndNotify(paySuccessBean != null ? !paySuccessBean.isTaskReward() : true);
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {
            }

            @Override
            public void onGetValueSuccessful(Object value) {

            }
        });

    }

    /**
     * Attaches the contact both to the DisplayMessage and to its content's sendToContact (the
     * media check comes first), posts the GetMessageEvent, then asks for a notification. A
     * non-null groupChatInfo suppresses the notification in notifyPrivateMessage.
     */
    final void postMessageEvent(Message msg, UserBase contact, GroupChatInfo groupChatInfo, int leftMessageCount) {
        DisplayMessage fmMessage = DisplayMessage.obain(msg);
        fmMessage.setUserInfo(contact);

        if (fmMessage.getContent() instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) fmMessage.getContent()).sendToContact = contact;
        } else if (fmMessage.getContent() instanceof BaseMessageBean) {
            ((BaseMessageBean) fmMessage.getContent()).sendToContact = contact;
        }

        postGetMessageEvent(fmMessage);

        Log.e("im_vv", "postMessageEvent: 发送了个人消息--->" + msg.getClass().getSimpleName());
        notifyPrivateMessage(fmMessage, groupChatInfo, leftMessageCount);
    }

    /**
     * Subscribers get the message along with its id as the code and its target id as the content.
     * Call messages are also added to the call history.
     */
    private void postGetMessageEvent(DisplayMessage msg) {
        GetMessageEvent event = new GetMessageEvent();
        event.message = msg;
        event.setCode(msg.getMessageId());
        event.setContent(msg.getTargetId());


        EventBus.getDefault().post(event);

        if (msg.getContent() instanceof ImCallMessageBean) {
            CallHistoryManager.Companion.getInstance().addCallMessage(msg);
        }
    }


    /**
     * Shared callback for deletes whose outcome is ignored.
     */
    private RongIMClient.ResultCallback<Boolean> noopResultCallback = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }

        @Override
        public void onSuccess(Boolean aBoolean) {

        }
    };


    /**
     * Runs a one-element list through transformMessageList so sender info is attached. It falls
     * back to a bare DisplayMessage with no user info when the transform returns nothing, for
     * example when no user is logged in or a private peer is unknown locally. It may block on
     * provider lookups.
     */
    final DisplayMessage toDisplayMessage(Message message) {
        List<Message> messages = new ArrayList<>(1);
        messages.add(message);
        List<DisplayMessage> displayMessages = transformMessageList(messages, message.getConversationType().getValue(), message.getTargetId());
        DisplayMessage displayMessage = DisplayMessage.obain(message);
        if (displayMessages != null && !displayMessages.isEmpty()) {
            displayMessage = displayMessages.get(0);
        }
        return displayMessage;
    }


    /**
     * Works in two passes. The first pass filters conversations with isValidConversation and
     * loadLatestMessage and gathers every user id and group id needed. The second pass keeps only
     * conversations whose user or group info was found, after one batched user lookup and one
     * batched group lookup. Conversations with missing info are hidden and a fetch is requested,
     * so they can appear on a later load. A null input gives an empty list, and the result is
     * never null.
     */
    private List<DisplayConversation> transformConversationList(List<Conversation> conversations) {
        LogUtil.d("im_timing", "transformConversationList调用开始时间:" + TimeUtils.getNowTime());
        if (conversations == null) {
            return new ArrayList<>();
        }

        UserInfo loginUser = UserManager.getInstance().getUserInfo();

        //整合展示所需的userid 和 群信息
        List<DisplayConversation> parse = new ArrayList<>(conversations.size());
        ArrayList<String> groupIds = new ArrayList<>();
        ArrayList<String> userIds = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (!isValidConversation(conversation)) {
                continue;
            }

            if (!loadLatestMessage(conversation)) {
                continue;
            }

            DisplayConversation displayConversation = DisplayConversation.obain(conversation);
            parse.add(displayConversation);
            DisplayMessage msg = displayConversation.getMessage();
            // Group-notification previews name several members, so every member id in the notice
            // and the operator id are collected for the batch lookup.
            if (msg != null && msg.getContent() instanceof ImGroupNtfMessageBean) {
                ImGroupNtfMessageBean content = (ImGroupNtfMessageBean) msg.getContent();
                if (content.getGroupNtfData() != null) {
                    userIds.addAll(content.getGroupNtfData().getAllRongYunIds());
                    userIds.add(content.getOperatorUserId());
                }
            }

            // Group conversations contribute their group id, plus the last sender only when a
            // latest message exists (id not 0). Private and system conversations contribute the
            // target id.
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                groupIds.add(conversation.getTargetId());
                if (conversation.getLatestMessageId() != 0) {
                    userIds.add(conversation.getSenderUserId());
                }
            } else {
                userIds.add(conversation.getTargetId());
            }
        }

        LogUtil.d("im_timing", "transformConversationList遍历结束时间:" + TimeUtils.getNowTime());


        //获取所要展示的用户信息
        Map<String, UserBase> userInfos = userIds.size() != 0 ? ProviderFactory.getInstance().getRelationProvider().getUsersByNames(userIds) : null;
        LogUtil.d("im_timing", "transformConversationList获取所要展示的用户信息结束时间:" + TimeUtils.getNowTime());

        //获取所要展示的群信息
        Map<String, GroupChatInfo> groupChatInfoMap = groupIds.size() != 0 ? (Map) ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoMap(null, groupIds, 4) : null;
        LogUtil.d("im_timing", "transformConversationList获取所要展示的群信息结束时间:" + TimeUtils.getNowTime());

        // Second pass, which builds the list that is returned.
        ArrayList<DisplayConversation> arrayList = new ArrayList<>(conversations.size());
        int size = parse.size();
        for (int i = 0; i < size; i++) {
            DisplayConversation displayConversation = parse.get(i);
            if (displayConversation.getConversationType() == DisplayConversation.DisplayConversationType.GROUP) {
                if (groupChatInfoMap != null) {
                    GroupChatInfo groupChatInfo = groupChatInfoMap.get(displayConversation.getTargetId());
                    if (groupChatInfo != null) {
                        // In release builds, a cached group with no members is refetched and
                        // hidden for now; other builds show it anyway.
                        if (BuildTypeUtil.isRelease() && (groupChatInfo.getMembers() == null || groupChatInfo.getMembers().size() == 0)) {
                            ContactUpdateManager.getInstance().requestGroupChat(displayConversation.getTargetId(), null);
                        } else {
                            displayConversation.setGroup(groupChatInfo);
                            UserBase userInfo = userInfos != null ? userInfos.get(displayConversation.getSenderUserId()) : null;
                            // The group stays listed either way. Its preview message is kept only
                            // when the last sender's user info is known; otherwise the preview is
                            // cleared.
                            if (userInfo != null && displayConversation.getMessage() != null) {
                                displayConversation.setMessageUser(userInfo);
                                //填充数据后面的展示
                                if (displayConversation.getMessage().getContent() instanceof ImGroupNtfMessageBean) {
                                    fillGroupNtfUsers((ImGroupNtfMessageBean) displayConversation.getMessage().getContent(), userInfos);
                                }
                            } else {
                                displayConversation.setMessage(null);
                            }
                            arrayList.add(displayConversation);
                        }
                    } else {
                        ContactUpdateManager.getInstance().requestGroupChat(displayConversation.getTargetId(), null);
                    }
                } else {
                    ContactUpdateManager.getInstance().requestGroupChat(displayConversation.getTargetId(), null);
                }
            } else {
                if (userInfos != null) {
                    UserBase userInfo = userInfos.get(displayConversation.getTargetId());
                    if (userInfo != null) {
                        displayConversation.setConversationUser(userInfo);
                        if (displayConversation.getMessage() != null) {
                            // In a private conversation the last message came either from the peer
                            // or from the logged-in user. Example: target "b" with sender "b" uses
                            // b's info; any other sender uses the logged-in user's info.
                            if (displayConversation.getTargetId().equals(displayConversation.getSenderUserId())) {
                                displayConversation.setMessageUser(userInfo);
                            } else {
                                displayConversation.setMessageUser(UserBase.fromUser(loginUser));
                            }
                        }
                        arrayList.add(displayConversation);
                    } else {
                        // The conversation is hidden until the peer's user info arrives.
                        ContactUpdateManager.getInstance().requestUserByRyId(displayConversation.getTargetId(), null);
                    }
                } else {
                    ContactUpdateManager.getInstance().requestUserByRyId(displayConversation.getTargetId(), null);

                    LogUtil.w("im_rongyun", "没有用户信息，先不展示了");
                }
            }

        }
        LogUtil.d("im_timing", "transformConversationList调用结束时间:" + TimeUtils.getNowTime());
        return arrayList;
    }

    /**
     * Attaches the logged-in user as sender. Send callbacks use it because outgoing messages are
     * the user's own.
     */
    private DisplayMessage toDisplayMessageWithUser(Message msg) {
        DisplayMessage fmMessage = DisplayMessage.obain(msg);

        fmMessage.setUserInfo(UserBase.fromUser(UserManager.getInstance().getUserInfo()));
        return fmMessage;
    }

    /**
     * Private and system messages have only two possible senders, so the peer is looked up once.
     * Group messages need a batched lookup of every sender and every notice member. The private
     * path returns an empty list, even for a non-empty input, when no user is logged in or the
     * peer is not found locally.
     */
    private List<DisplayMessage> transformMessageList(List<Message> list, int type, String targetId) {
        List<DisplayMessage> result = new ArrayList<>(list.size());
        if (type == DisplayConversation.DisplayConversationType.PRIVATE.getValue() || type == DisplayConversation.DisplayConversationType.SYSTEM.getValue()) {
            //这里的逻辑在获取私聊数据的时候可以省去很多的查询操作 直接用会话类型和ID来判断发送者的ID

            UserBase userInfo = null;
            UserInfo loginUser = UserManager.getInstance().getUserInfo();
            if (loginUser == null) {
                return result;
            }
            UserBase loginUserInfo = UserBase.fromUser(loginUser);

            for (Message message : list) {
                // The peer is fetched lazily on the first message, so an empty input does no
                // lookup.
                if (userInfo == null) {
                    //私聊展示的只有一个人
                    userInfo = ProviderFactory.getInstance().getRelationProvider().findUserBase(targetId);
                    if (userInfo == null) {
                        return result;
                    }
                }
                DisplayMessage fmMessage = DisplayMessage.obain(message);
                // 消息的发送者不是对方，就是自己
                if (targetId.equals(message.getSenderUserId()) ||
                        (message.getContent() instanceof ImCallMessageBean && ((ImCallMessageBean) message.getContent()).start_user_id != loginUser.userId)) {
                    fmMessage.setUserInfo(userInfo);
                } else {
                    fmMessage.setUserInfo(loginUserInfo);
                }
                result.add(fmMessage);
            }

        } else {
            List<String> userIds = new ArrayList<>(list.size());
            for (Message message : list) {
                DisplayMessage fmMessage = DisplayMessage.obain(message);

                boolean hasContainId = false;
                // Sender ids are deduplicated by a linear scan; ids from group notices are
                // appended without that check.
                for (String id : userIds) {
                    if (id.equals(message.getSenderUserId())) {
                        hasContainId = true;
                        break;
                    }
                }
                if (!hasContainId) {
                    userIds.add(message.getSenderUserId());
                }

                if (fmMessage.getContent() instanceof ImGroupNtfMessageBean) {
                    ImGroupNtfMessageBean content = (ImGroupNtfMessageBean) fmMessage.getContent();
                    if (content.getGroupNtfData() != null) {
                        userIds.addAll(content.getGroupNtfData().getAllRongYunIds());
                        userIds.add(content.getOperatorUserId());
                    }
                }
                result.add(fmMessage);
            }

            Map<String, UserBase> userInfos = ProviderFactory.getInstance().getRelationProvider().getUsersByNames(userIds);
            // One shared empty UserBase stands in for every sender not found, so the UI has a
            // non-null user while the fetch requested below runs.
            UserBase notFetchUser = new UserBase();
            for (DisplayMessage displayMessage : result) {
                UserBase user = userInfos.get(displayMessage.getSenderUserId());
                if (displayMessage.getContent() instanceof ImGroupNtfMessageBean) {
                    fillGroupNtfUsers((ImGroupNtfMessageBean) displayMessage.getContent(), userInfos);
                }
                if (user == null) {
                    displayMessage.setUserInfo(notFetchUser);
                    ContactUpdateManager.getInstance().requestUserByRyId(displayMessage.getSenderUserId(), null);
                } else {
                    displayMessage.setUserInfo(user);
                }
            }
        }
        return result;
    }

    /** The keyguard lock an incoming call disabled, until reenableKeyguard gives it back. */
    private static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Dismisses the keyguard and wakes the screen for an incoming call. ACQUIRE_CAUSES_WAKEUP
     * turns the screen on at acquire time, so the wake lock is released at once and never held.
     * The keyguard stays disabled until reenableKeyguard, when the call ends.
     */
    private static void wakeUpScreen(Context context) {
        KeyguardManager key;
        key = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = key.newKeyguardLock("unLock");
        keyguardLock.disableKeyguard();
        PowerManager pm;
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        PowerManager.WakeLock mWakelock;
        mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");

        mWakelock.acquire();
        mWakelock.release();
    }

    /** Turns the keyguard an incoming call disabled back on; called when the call ends. */
    public static void reenableKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }


    /**
     * Routes the send by content. BaseMessageBean content goes through sendMessage, and so does
     * voice content without a local path; everything else goes through sendMediaMessage with fake
     * id 0. The push text and data are passed in unchanged.
     */
    private void sendMessageInternal(Message msg, String pushContent, String pushData,
                                     final SendMessageFollowUpBean followUpBean, RongMessageCallback callback) {
        if (msg.getContent() instanceof BaseMessageBean) {
            RongIMClient.getInstance().sendMessage(msg, pushContent, pushData, new RongyunUtily.SendMessageCallBack(callback, followUpBean));
        } else {
            if (msg.getContent() instanceof ImVoiceBean && ((ImVoiceBean) msg.getContent()).getLocalPath() == null) {
                RongIMClient.getInstance().sendMessage(msg, pushContent, pushData, new RongyunUtily.SendMessageCallBack(callback, followUpBean));
            } else {
                RongIMClient.getInstance().sendMediaMessage(msg, pushContent, pushData, new RongyunUtily.SendMediaMessageCallBack(callback, 0, followUpBean));
            }
        }
    }


    /**
     * Fills display names into a group notice in place, using remark names from the lookup map. It
     * sets the operator's ids and name, then renames target members and group members that the map
     * knows; unknown users keep whatever name they had.
     */
    private void fillGroupNtfUsers(ImGroupNtfMessageBean messageBean, Map<String, UserBase> userInfos) {
        ImGroupNtfMessageBean.GroupNtfData ntfData = messageBean.getGroupNtfData();
        if (ntfData == null) {
            return;
        }

        // A fresh operator bean is built on each call, so its ids always come from the current
        // notice.
        ntfData.operatorUser = new ChatContractBean();
        ntfData.operatorUser.user_id = ntfData.operatorUserId;
        ntfData.operatorUser.ry_id = messageBean.getOperatorUserId();
        UserBase operatorUser = userInfos.get(messageBean.getOperatorUserId());
        if (operatorUser != null) {
            ntfData.operatorUser.nickname = operatorUser.getShowRemarkName();
        }

        if (ntfData.targetMembers != null) {
            for (GroupChatMember groupChatMember : ntfData.targetMembers) {
                UserBase targetUserBase = userInfos.get(groupChatMember.getRyId());
                if (targetUserBase != null) {
                    groupChatMember.setNickname(targetUserBase.getShowRemarkName());
                }
            }
        }

        if (ntfData.groupInfo != null && ntfData.groupInfo.getMembers() != null) {
            for (Object member : ntfData.groupInfo.getMembers()) {
                GroupChatMember groupChatMember = (GroupChatMember) member;
                UserBase userBase = userInfos.get(groupChatMember.getRyId());
                if (userBase != null) {
                    groupChatMember.setNickname(userBase.getShowRemarkName());
                }
            }
        }
    }

    /**
     * Group messages need local group info: when present, the message is posted with it (which
     * also skips the notification); when absent, a fetch is requested and the message is dropped.
     * Non-group call messages go to handleCallMessage after an analytics count, and all other
     * messages are posted with no group.
     */
    final void dispatchMessage(final Message message, final int leftCount, final UserBase sendToContact) {

        if (message.getConversationType() == Conversation.ConversationType.GROUP) {

            RxTools2Kt.executeOnClassThread(new IExec<GroupChatInfo>() {
                @Override
                public GroupChatInfo fetchValueSync() throws Exception {
                    return ProviderFactory.getInstance().getGroupChatProvider()
                            .getGroupInfoByCode(null, message.getTargetId(), 0);
                }

                @Override
                public void onGetValueSuccessful(GroupChatInfo value) {
                    if (value != null) {
                        postMessageEvent(message, sendToContact, value, leftCount);
                    } else {
                        ContactUpdateManager.getInstance().requestGroupChat(message.getTargetId(), null);
                    }
                }

                @Override
                public void onGetValueError(@NotNull LocaleException t) {

                }
            }, RongyunUtily.class);

        } else if (message.getContent() instanceof ImCallMessageBean) {
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("code", "911119_total");
            Analytics.shared().trackShow("911119", params1);
            handleCallMessage(message, leftCount, sendToContact);
        } else {
            postMessageEvent(message, sendToContact, null, leftCount);
        }

    }

    /**
     * Builds push data first, then push text, which depends on the conversation type. Group push
     * text needs the group info, which is loaded on the class thread; private push text is built
     * inline and the send happens on the calling thread.
     */
    private void sendMessage2(Message message, final SendMessageFollowUpBean followUpBean,
                              final RongMessageCallback callback) {
        String pushData = PushUtil.buildPushJson(message.getContent());
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            RxTools2Kt.executeOnClassThread(new IExec<GroupChatInfo>() {
                @Override
                public GroupChatInfo fetchValueSync() throws Exception {
                    GroupChatInfo groupChatInfo = ProviderFactory.getInstance().getGroupChatProvider()
                            .getGroupInfoByCode(null, message.getTargetId(), 0);
                    return groupChatInfo;
                }

                @Override
                public void onGetValueSuccessful(GroupChatInfo value) {
                    String pushText = PushUtil.buildGroupPushText(message.getContent(), value);
                    sendMessageInternal(message, pushText, pushData, followUpBean, callback);
                }

                // If loading the group fails, the message is still sent, with the generic push
                // text.
                @Override
                public void onGetValueError(@NotNull LocaleException t) {
                    LogUtil.d("im_rongyun", "出错，后续该怎么处理");
                    onGetValueSuccessful(null);
                }
            }, RongyunUtily.class);

        } else {
            String pushText = PushUtil.buildPrivatePushText(message.getContent());
            sendMessageInternal(message, pushText, pushData, followUpBean, callback);
        }
    }

    /**
     * Connection results: onSuccess2 gets the connected user id, onFailure covers both SDK errors
     * and a bad token, and onDatabaseOpened fires when the local store is ready.
     */
    public interface ConnectImCallback {
        void onSuccess2(String id);

        void onFailure();

        void onDatabaseOpened();
    }

    /**
     * The display conversation type is mapped to the SDK type by numeric value, so the two enums
     * must keep matching values. The callback may be null.
     */
    public void clearUnreadStatus(DisplayConversation.DisplayConversationType type, String imId, final RongResultCallBack callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().clearMessagesUnreadStatus(rongcloudVersion, imId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Sends a private message straight away with no local insert, fake id or follow-up, using push
     * text and data built from the content.
     */
    public void sendPrivateMessage(MessageContent content, String ryId, RongMessageCallback callback) {
        Message msg = Message.obtain(ryId, Conversation.ConversationType.PRIVATE, content);
        String pushContent = PushUtil.buildPrivatePushText(msg.getContent());
        String pushData = PushUtil.buildPushJson(msg.getContent());
        RongIMClient.getInstance().sendMessage(msg, pushContent, pushData, new SendMessageCallBack(callback));
    }


    /**
     * A call is refused as busy when already in a call or when a match conflict exists; any other
     * conflict makes it busy only if the call is not auto-accepted. Example: conflict present,
     * mAutoAccept true, no call and no match conflict gives false.
     */
    public boolean isBusyForCall(ImCallMessageBean callMessage) {
        return CallManager.getInstance().isBusy()||VideoConflictManager.Companion.getInstanceLazy().hasMatchConflict() || (VideoConflictManager.Companion.getInstanceLazy().isInConflict()&& !callMessage.mAutoAccept);
    }

    /**
     * Clears the conversation's messages with no callback, so the outcome is not reported.
     */
    public void clearMessages2(DisplayConversation.DisplayConversationType type, String ryId) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().clearMessages(rongcloudVersion, ryId, null);
    }


    /**
     * Upload-aware send callback: media sends also report progress and cancel through it.
     */
    public interface RongMessageCallbackWithUpload<T> extends RongMessageCallback<T> {
        void onCanceled(T message);

        void onProgress(T message, int progress);
    }

    /**
     * Send callback. onAttached fires when the SDK has stored the message but before the send
     * finishes. onSuccessFollowUp follows onSuccess and carries the follow-up bean given at send
     * time, which may be null. onError gets the message and an error object.
     */
    public interface RongMessageCallback<T> {
        void onSuccess(T message);

        void onAttached(T message);//先显示的处理

        void onSuccessFollowUp(T message, SendMessageFollowUpBean followUpBean);

        void onError(T dMessage, Object errorCode);
    }

    /**
     * Thin pass-through to the SDK delete; a null callback is passed on as is.
     */
    public void deleteMessages2(final int[] messageIds,
                                final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    /**
     * Connects and keeps the shared flags and connection events in step. State 2 is posted on
     * success and 1 on failure, the same codes the status listener uses for connected and
     * disconnected. The database-open hook also sets sdkReady, so it can become true before the
     * connect succeeds.
     */
    public void connect(String token) {
        connectWithCallback(token, new ConnectImCallback() {
            @Override
            public void onSuccess2(String id) {
                Log.d("im_rongyun", "connect success");

                connectedOnce = true;
                connected = true;
                sdkReady = true;
                ImServiceConnectChangeEvent event = new ImServiceConnectChangeEvent();
                event.state = 2;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure() {
                Log.d("im_rongyun", "connect failed");
                connected = false;
                ImServiceConnectChangeEvent event = new ImServiceConnectChangeEvent();
                event.state = 1;
                EventBus.getDefault().post(event);

            }

            @Override
            public void onDatabaseOpened() {
                Log.d("im_rongyun", "rongyun database opened");
                sdkReady = true;
                EventBus.getDefault().post(new RongyunDatabaseOpenedEvent());
            }
        });
    }

    /**
     * Adapts the SDK's ConnectCallbackEx to ConnectImCallback, mapping both onError and
     * onTokenIncorrect to onFailure. A null callback is allowed.
     */
    public void connectWithCallback(String token, final ConnectImCallback connectCallback) {
        Log.e("qchat", "connect");
        RongIMClient.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                LogUtil.i("im_rongyun", "rongyun database open status:" + code.getValue());
                if (connectCallback != null) {
                    connectCallback.onDatabaseOpened();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                LogUtil.i("im_rongyun", "rongyun connect error " + code);
                if (connectCallback != null) {
                    connectCallback.onFailure();
                }
            }

            @Override
            public void onTokenIncorrect() {
                LogUtil.i("im_rongyun", "rongyun connect error");
                if (connectCallback != null) {
                    connectCallback.onFailure();
                }
            }

            @Override
            public void onSuccess(String id) {
                LogUtil.i("im_rongyun", "rongyun connect success id --->" + id);
                if (connectCallback != null) {
                    connectCallback.onSuccess2(id);
                }
            }
        });

    }


    /**
     * Maps SDK connection status changes to the connected flag and ImServiceConnectChangeEvent
     * posts. CONNECTING and unlisted statuses change nothing.
     */
    public void listenConnectionStatus() {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {

                LogUtil.i("qchat", "connectStatusListen--connectionStatus:" + connectionStatus.name());
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        connected = true;
                        ImServiceConnectChangeEvent event = new ImServiceConnectChangeEvent();
                        event.state = 2;
                        EventBus.getDefault().post(event);
                        break;
                    case DISCONNECTED://断开连接。
                        event = new ImServiceConnectChangeEvent();
                        event.state = 1;
                        EventBus.getDefault().post(event);
                        Log.e("qchat", "disconnect");
                        connected = false;
                        break;
                    case CONNECTING://连接中。
                        break;
                    case NETWORK_UNAVAILABLE://网络不可用。
                        event = new ImServiceConnectChangeEvent();
                        event.state = 1;
                        EventBus.getDefault().post(event);
                        Log.e("qchat", "disconnect");
                        connected = false;
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                        // Being kicked offline within 10 s of lastConnectedTime is ignored; after
                        // that the user is told and logged out.
                        if (System.currentTimeMillis() - lastConnectedTime < 10000) {
                            return;
                        }
                        connected = false;
                        CommonToast.showShortToast(R.string.core_login_on_other_client);
                        FMUtil.logout();
                        break;
                    case TOKEN_INCORRECT: {
                        connected = false;
                        try {
                            // After a token error, a reconnect with the stored token is attempted
                            // only while the SDK still reports CONNECTED or CONNECTING. Any
                            // exception, for example from missing user info, is swallowed.
                            if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                                    || RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                                connect(UserManager.getInstance().getUserInfo().ryToken);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Logs out of the SDK and clears sdkReady; connected and connectedOnce keep their values.
     */
    public void logout2() {
        RongIMClient.getInstance().logout();
        sdkReady = false;
    }

    /**
     * Loads one conversation and converts it through the same filter as the list. An SDK error or
     * a null conversation reaches onFailed, but when the transform drops the conversation
     * (invalid, or user or group info missing), the callback receives nothing.
     */
    public void getConversation2(DisplayConversation.DisplayConversationType type, String id, final IRequestCallBack callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().getConversation(rongcloudVersion, id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(final Conversation conversation) {
                if (conversation == null) {
                    if (callback != null) {
                        callback.onFailed(RongIMClient.ErrorCode.UNKNOWN);
                    }
                    return;
                }

                if (callback != null) {
                    RxTools2Kt.executeOnClassThread(new IExec<DisplayConversation>() {
                        @Override
                        public DisplayConversation fetchValueSync() throws Exception {
                            List<Conversation> conversations = new ArrayList<>(1);
                            conversations.add(conversation);
                            List<DisplayConversation> displayConversations = transformConversationList(conversations);
                            if (displayConversations != null && displayConversations.size() > 0) {
                                return displayConversations.get(0);
                            }
                            return null;
                        }

                        @Override
                        public void onGetValueSuccessful(DisplayConversation value) {
                            if (value != null) {
                                callback.onSuccess(value);
                            }
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException t) {

                        }
                    }, RongyunUtily.this.getClass());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        });
    }


    /**
     * Turns getConversationList into a blocking call with a one-shot latch. An SDK error code is
     * rethrown as RongyunException. A null failure value, or an interrupted wait with no result,
     * returns null. It must run on a thread other than the one that delivers the callbacks it
     * waits for.
     */
    public List<DisplayConversation> getConversationListSync(DisplayConversation.DisplayConversationType... types) {
        final CountDownLatch latch = new CountDownLatch(1);
        final Object[] result = new Object[1];
        getConversationList(new IRequestCallBack() {
            @Override
            public void onSuccess(Object value) {
                List<DisplayConversation> list = (ArrayList) value;
                result[0] = list;
                latch.countDown();
            }

            @Override
            public void onFailed(Object value) {
                // The failure value may be null, and the cast then leaves the result null, so the
                // method returns null rather than throwing.
                result[0] = (RongIMClient.ErrorCode) value;
                latch.countDown();
            }
        }, types);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (result[0] != null) {
            if (result[0] instanceof RongIMClient.ErrorCode) {
                throw new RongyunException((RongIMClient.ErrorCode) result[0]);
            }

            return (List<DisplayConversation>) result[0];
        }

        return null;
    }


    /**
     * With no types given, PRIVATE, GROUP and SYSTEM are listed. One page of at most 200
     * conversations is requested, starting from timestamp 0, and converted on the single-thread
     * executor before the callback runs.
     */
    public void getConversationList(final IRequestCallBack callback, DisplayConversation.DisplayConversationType... types) {
        Conversation.ConversationType[] array;

        if (types == null || types.length == 0) {
            array = new Conversation.ConversationType[3];
            array[0] = Conversation.ConversationType.PRIVATE;
            array[1] = Conversation.ConversationType.GROUP;
            array[2] = Conversation.ConversationType.SYSTEM;
        } else {
            array = new Conversation.ConversationType[types.length];
            for (int i = 0; i < types.length; i++) {
                array[i] = Conversation.ConversationType.setValue(types[i].getValue());
            }
        }
        LogUtil.d("im_timing", "getConversationListByPage开始时间:" + TimeUtils.getNowTime());
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                if (callback != null) {
                    LogUtil.d("im_timing", "onSuccess回调时间:" + TimeUtils.getNowTime());
                    RxTools2Kt.executeOnSingleThread(new IExec<List<DisplayConversation>>() {

                        @Override
                        public List<DisplayConversation> fetchValueSync() throws Exception {
                            LogUtil.log("get conversation list => size:" + (conversations != null ? conversations.size() : 0));
                            return transformConversationList(conversations);
                        }

                        @Override
                        public void onGetValueSuccessful(List<DisplayConversation> value) {
                            if (value != null) {
                                LogUtil.log("transform conversations success");
                                callback.onSuccess(value);
                            } else {
                                LogUtil.log("transform conversations failed");
                                callback.onFailed(null);
                            }
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException t) {

                        }
                    });

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.log("get conversation list failed => errorCode:" + errorCode.getMessage());
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        }, 0, 200, array);
    }


    /**
     * Loads one message by id and converts it with sender info on the class thread. A null message
     * sends no callback, and an SDK error reaches onFailed as null, without the error code.
     */
    public void getMessage2(int messageId, final IRequestCallBack callback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                if (callback != null && message != null) {
                    final List<Message> list = new ArrayList<>(1);
                    list.add(message);
                    RxTools2Kt.executeOnClassThread(new IExec<List<DisplayMessage>>() {
                        @Override
                        public List<DisplayMessage> fetchValueSync() throws Exception {
                            return transformMessageList(list, message.getConversationType().getValue(), message.getTargetId());
                        }

                        @Override
                        public void onGetValueSuccessful(List<DisplayMessage> value) {
                            if (value != null)
                                callback.onSuccess(value.get(0));
                        }

                        @Override
                        public void onGetValueError(@NotNull LocaleException t) {

                        }
                    }, RongyunUtily.this.getClass());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(null);
                }
            }
        });
    }

    /**
     * 获取本地的历史消息
     */
    public void getHistoryMessages2(long messageId, int type, String targetId, int count,
                                    List<String> types, final IRequestCallBack callback) {
        Conversation.ConversationType t = Conversation.ConversationType.setValue(type);

        RongIMClient.getInstance().getHistoryMessages(t, targetId, types, messageId, count, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                callbackDisplayMessages(messages, type, targetId, callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.w("im_rongyun", "获取消息失败:" + errorCode.getMessage() + " code:" + errorCode.getValue());
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Blocking local-history query filtered to a fixed list of object names. Content whose object
     * name is not in the list is never returned, which is how loadLatestMessage skips tip
     * messages. An SDK error is thrown as RongyunException, and an interrupted wait with no result
     * returns null.
     */
    public List<Message> getHistoryMessagesSync(final long messageId, final int type, final String targetId, int count) {
        List<String> types = new ArrayList<String>() {{
            add("CALL");
            add("VOICE");
            add("IMAGE");
            add("GIFT");
            add("VIDEO");
            add("TEXT");
            add("GIF");
            add("S_PNG");
            add("GROUP_NTF");
            add("GROUP_INVITATION");
            add("RC:RcNtf");
            add("RC:RcCmd");
            add("VERIFICATION_NTF");
            add("VOICE_BY_TEXT");
            add("USER_LIKE");
        }};

        // The SDK answers asynchronously; the latch holds this thread until onSuccess or onError
        // stores a result.
        final CountDownLatch latch = new CountDownLatch(1);

        final Object[] result = new Object[1];

        Conversation.ConversationType t = Conversation.ConversationType.setValue(type);
        RongIMClient.getInstance().getHistoryMessages(t, targetId, types, messageId, count, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                result[0] = messages;
                latch.countDown();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                result[0] = errorCode;
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (result[0] != null) {
            if (result[0] instanceof RongIMClient.ErrorCode) {
                throw new RongyunException((RongIMClient.ErrorCode) result[0]);
            }

            return (List<Message>) result[0];
        }

        return null;
    }

    /**
     * 获取远端会话的历史消息，需要先连接
     */
    public void getRemoteHistoryMessages2(long messageId, final int type, final String targetId, int count,
                                          List<String> types, final IRequestCallBack callback) {
        Conversation.ConversationType t = Conversation.ConversationType.setValue(type);
        RongIMClient.getInstance().getRemoteHistoryMessages(t, targetId, messageId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                callbackDisplayMessages(messages, type, targetId, callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Video and voice invites are acted on only when they are not timed out and carry a channel
     * id: a busy device sends a busy reply, otherwise the screen is woken and CallManager takes
     * the call. Hang-up and busy signals are passed to CallManager by channel; other call types
     * are ignored.
     */
    public void handleOnlineCallMessage(ImCallMessageBean content, UserBase contact, String ryId, int leftMessage, boolean timeout) {
        String channelId = content.channelId;
        if (content.callType == ImCallMessageBean.CallType.CALL_VIDEO || content.callType == ImCallMessageBean.CallType.CALL_VOICE) {
            if (!timeout && !TextUtils.isEmpty(channelId)) {
                // Any active call, conflict, room, video match in any phase, or night-club session
                // counts as busy here.
                if (isBusyForCall(content) || RoomManager.getInstance().isInRoom() || VideoMatchManager.getInstance().isMatchStarted() || VideoMatchManager.getInstance().isMatchAccepted() || VideoMatchManager.getInstance().isStartingMatch() || NightClubManager.getInstance().isInNightClub()) {
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("desc", "忙线，发送占线push");
                    params1.put("code", "busy");
                    Analytics.shared().trackClick("911119", params1);
                    sendBusyMessage(contact, contact.getUserId(), content.callType, content,ryId);
                } else {
                    wakeUpScreen(context);
                    startCallActivity(context, content, contact, leftMessage);
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("desc", "handlerOnlineCallMessage即将跳转Activity");
                    params2.put("code", "911120");
                    Analytics.shared().trackClick("911119", params2);
                }
            }
        } else if (content.callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
            CallManager.getInstance().onRemoteHangUp(content.channelId);
        } else if (content.callType == ImCallMessageBean.CallType.CALL_BUSY) {
            CallManager.getInstance().onRemoteBusy(content.channelId);
        }
    }


    /**
     * Adds the tip locally as an already-sent private message; nothing goes over the network.
     */
    public void sendBonusDiamondTip(String targetId, long diamond, int diamondTipType) {
        ImBonusDiamondTipBean tipBean = ImBonusDiamondTipBean.obtain(diamond, diamondTipType);
        insertSentMessage(targetId, tipBean, DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Saves the context, initialises the SDK, then registers each custom content class so the SDK
     * can decode incoming messages into it. If one registration throws, the classes after it are
     * not registered.
     */
    public void init(Context context) {
        this.context = context;
        if (!TextUtils.isEmpty("")) {
            RongIMClient.setServerInfo("", "https://up.qbox.me");
            RongIMClient.setStatisticDomain("");
        }
        RongIMClient.init(context, "YOUR_RONGCLOUD_APP_KEY");

        // 注册自定义消息类型
        try {
            RongIMClient.registerMessageType(ImCallMessageBean.class);
            RongIMClient.registerMessageType(ImImageBean.class);
            RongIMClient.registerMessageType(ImVideoBean.class);
            RongIMClient.registerMessageType(ImVoiceBean.class);
            RongIMClient.registerMessageType(ImTextBean.class);
            RongIMClient.registerMessageType(ImTipBean.class);
            RongIMClient.registerMessageType(ImUserNtfBean.class);
            RongIMClient.registerMessageType(ImBreakTheRuleBean.class);
            RongIMClient.registerMessageType(ImRedEnvelopesBean.class);
            RongIMClient.registerMessageType(ImRedEnvelopesRewardBean.class);
            RongIMClient.registerMessageType(ImNetWorkErrorBean.class);
            RongIMClient.registerMessageType(ImGifBean.class);
            RongIMClient.registerMessageType(ImGiftBean.class);
            RongIMClient.registerMessageType(PaySuccessMessageBean.class);
            RongIMClient.registerMessageType(ImAddressUserRegisterNtfBean.class);
            RongIMClient.registerMessageType(ImInvisibleTipBean.class);
            RongIMClient.registerMessageType(ImInviteNtfVisitor.class);
            RongIMClient.registerMessageType(ImVerificationNtfMessage.class);
            RongIMClient.registerMessageType(ImRewardCountNtf.class);
            RongIMClient.registerMessageType(ImAutoVoiceBean.class);
            RongIMClient.registerMessageType(ImMatchCallMessageBean.class);
            RongIMClient.registerMessageType(ImMatchLikeBean.class);
            RongIMClient.registerMessageType(ImNightClubActionBean.class);
            RongIMClient.registerMessageType(ImNightClubEnterBean.class);
            RongIMClient.registerMessageType(ImNightClubGiftBean.class);
            RongIMClient.registerMessageType(ImNightClubCostBean.class);
            RongIMClient.registerMessageType(ImOnlineUserBean.class);
            RongIMClient.registerMessageType(ImLogMonitorMessageBean.class);
            RongIMClient.registerMessageType(ImAccostNotifyBean.class);
            RongIMClient.registerMessageType(ImVideoViolationsBean.class);
            RongIMClient.registerMessageType(ImZanNtfBean.class);
            RongIMClient.registerMessageType(ImAccostAssistBean.class);
            RongIMClient.registerMessageType(ImMasterMatchBean.class);
            RongIMClient.registerMessageType(ImToBeGoddessBean.class);
            RongIMClient.registerMessageType(ImBonusDiamondTipBean.class);
            RongIMClient.registerMessageType(ImActiveBean.class);
            RongIMClient.registerMessageType(ImParallelMatchBean.class);
            RongIMClient.registerMessageType(ImWainingBean.class);
            RongIMClient.registerMessageType(ImGiftBroadCastBean.class);
            RongIMClient.registerMessageType(MsnAccostTimesBean.class);
            RongIMClient.registerMessageType(IntimateDegreeBean.class);
            RongIMClient.registerMessageType(ImSexWarningBean.class);
            RongIMClient.registerMessageType(ImRedPacketReceiveBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local-only tip inserted as a sent private message, with text from the string resources.
     */
    public void sendBreakTheRuleTip(String targetId) {
        ImBreakTheRuleBean content2 = ImBreakTheRuleBean.obtain(StringUtils.getString(R.string.im_send_break_the_rule_error));
        insertSentMessage(targetId, content2, DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Inserts a message as if received. The time is local time shifted by the SDK delta time, so
     * it lines up with server-stamped messages, and a ReceivedStatus flag of 0 is used.
     */
    public void insertReceivedMessage(String targetId, String senderUserId, MessageContent content, DisplayConversation.DisplayConversationType type,
                                      RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        long msgSendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        Message.ReceivedStatus status = new Message.ReceivedStatus(0);
        insertIncomingMessage2(targetId, senderUserId, content,
                null, status, msgSendTime, type, callback);
    }

    /**
     * Media content other than PNG stickers gets a random fake id so the UI can track the failed
     * row. The extra is kept only for media content. The message is then inserted with FAILED
     * status at the current server-aligned time.
     */
    public void insertFailedMessage(String targetId, MessageContent contentBean, MessageExtra extra,
                                    DisplayConversation.DisplayConversationType type, RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        if (contentBean instanceof BaseMediaMessageBean) {
            if (!(contentBean instanceof ImStickerPngBean)) {
                int id = RandomUtils.randomInt(1000000000);
                ((BaseMediaMessageBean) contentBean).fakeId = id;
            }
        }

        if (contentBean instanceof BaseMediaMessageBean) {
            insertOutgoingMessageNow(targetId, contentBean, extra,
                    Message.SentStatus.FAILED, type, callback);
        } else {
            insertOutgoingMessageNow(targetId, contentBean, null, Message.SentStatus.FAILED, type, callback);
        }
    }

    /**
     * After the SDK inserts the row, the extra is stored as a string, the message is converted on
     * the class thread, a GetMessageEvent is posted so open chats show it, and the callback runs.
     * Insert errors reach the callback with the SDK code.
     */
    public void insertOutgoingMessage2(String targetId, MessageContent content, final MessageExtra messageExtra,
                                       Message.SentStatus sentStatus, long msgSendTime,
                                       DisplayConversation.DisplayConversationType type,
                                       final RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().insertOutgoingMessage(rongcloudVersion, targetId, sentStatus, content, msgSendTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                if (messageExtra != null) {
                    String extra = messageExtra.toString();
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
                }

                RxTools2Kt.executeOnClassThread(new IExec<DisplayMessage>() {
                    @Override
                    public DisplayMessage fetchValueSync() throws Exception {
                        return toDisplayMessage(message);
                    }

                    @Override
                    public void onGetValueSuccessful(DisplayMessage value) {
                        value.setMessageExtra(messageExtra);
                        postGetMessageEvent(value);
                        if (callback != null) {
                            callback.onSuccess(value);
                        }
                    }

                    @Override
                    public void onGetValueError(@NotNull LocaleException t) {

                    }
                }, RongyunUtily.this.getClass());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }


    /**
     * Same as insertOutgoingMessage2, using the current time shifted by the SDK delta time.
     */
    public void insertOutgoingMessageNow(String targetId, MessageContent content, MessageExtra messageExtra, Message.SentStatus sentStatus, DisplayConversation.DisplayConversationType type, RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        long msgSendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        insertOutgoingMessage2(targetId, content, messageExtra, sentStatus, msgSendTime, type, callback);
    }

    /**
     * Local insert marked SENT, with no extra.
     */
    public void insertSentMessage(String targetId, MessageContent content, DisplayConversation.DisplayConversationType type, RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        insertOutgoingMessageNow(targetId, content, null, Message.SentStatus.SENT, type, callback);
    }

    /**
     * Local-only network-error tip in a private conversation.
     */
    public void sendNetworkErrorTip(String targetId) {
        ImNetWorkErrorBean messageContent = ImNetWorkErrorBean.obtain(StringUtils.getString(R.string.im_send_network_error));
        insertSentMessage(targetId, messageContent, DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Inserts a text message as already sent in a private conversation, at server-aligned time,
     * with no extra.
     */
    public void insertSentTextMessage(String targetId, ImTextBean content, RongResultCallBack<DisplayMessage> callback) {
        long msgSendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        insertOutgoingMessage2(targetId, content, null, Message.SentStatus.SENT, msgSendTime,
                DisplayConversation.DisplayConversationType.PRIVATE, callback);
    }


    /**
     * Adds onInsertSuccess, which sendMessageWithPreHandler calls once the locally inserted
     * message is converted and before it is sent.
     */
    public interface RongPreMessageCallbackWithUpload<T> extends RongMessageCallbackWithUpload<T> {
        void onInsertSuccess(T message);
    }

    /**
     * Hook that runs before a send. handle must call result.onResult, with replacement content or
     * null, for the send to happen at all.
     */
    public interface RongMessagePreHandler {
        interface ActionResult {
            void onResult(MessageContent replace);
        }

        void handle(ActionResult result);
    }

    /**
     * Local-only tip row in a private conversation.
     */
    public void sendRedEnvelopesRewardTip(String targetId, String tip) {
        ImRedEnvelopesRewardBean tipBean = ImRedEnvelopesRewardBean.obtain(tip);
        insertSentMessage(targetId, tipBean, DisplayConversation.DisplayConversationType.PRIVATE, null);
    }

    /**
     * Content classes that the receive listener routes to handleNormalMessage. Classes matched by
     * earlier branches of that listener never reach this check.
     */
    boolean isDisplayableContent(MessageContent content) {
        return content != null && (content instanceof ImCallMessageBean ||
                content instanceof ImImageBean ||
                content instanceof ImVideoBean ||
                content instanceof ImVoiceBean ||
                content instanceof ImAutoVoiceBean ||
                content instanceof ImTextBean ||
                content instanceof ImGiftBean ||
                content instanceof ImAccostNotifyBean ||
                content instanceof ImUserNtfBean || content instanceof ImTipBean);
    }

    /**
     * Installs the SDK receive and recall listeners. Each received message is first checked for a
     * logged-in user, command handling and the self-target rule, then routed by content class
     * through an if-else chain in which the first match wins.
     */
    public void registerListeners() {
        RongIMClient.setOnReceiveMessageListener((message, leftMessage) -> {
            // With no logged-in user the message is ignored.
            if (UserManager.getInstance().getUserInfo() == null) {
                return false;
            }
            // Command messages go to CmdMessageManager and then continue through the checks below.
            if ("RC:CmdMsg".equals((message.getObjectName()))) {
                CmdMessageManager.getInstance().handleMessage(message,  leftMessage);
            }

            // Receiving any message shows the link is up, so the flag and a state-2 event are set
            // if they were off.
            if (!connected) {
                connected = true;
                ImServiceConnectChangeEvent event = new ImServiceConnectChangeEvent();
                event.state = 2;
                EventBus.getDefault().post(event);
            }



            // Non-system messages aimed at the user's own id are deleted and handling stops.
            if (!isNotSelfMessage(message)) {
                deleteMessages2(new int[]{message.getMessageId()},null);
                return true;
            }
            // Exceptions from any branch are printed and swallowed, so one bad message does not
            // escape the SDK listener.
            try {
                if( message.getContent() instanceof ImGroupNtfMessageBean){
                    LogUtil.log("RYMESSAGE 收到群消息");
                }else if (message.getContent() instanceof ImInviteNtfVisitor) {
                    handleInviteNotify((ImInviteNtfVisitor) message.getContent());
                } else if (message.getContent() instanceof ImAddressUserRegisterNtfBean) {
                    // 不处理
                } else if (message.getContent() instanceof ImRecommendFriendBean) {
                    // 不处理
                } else if (message.getContent() instanceof ImRecommendGroupBean) {
                    // 不处理
                } else if (message.getContent() instanceof ImNtfMagicFace) {
                    // 不处理
                } else if (message.getContent() instanceof ImVerificationNtfMessage) {
                    handleVerificationMessage(message, leftMessage);
                } else if (message.getContent() instanceof PaySuccessMessageBean) {
                    handlePaySuccess((PaySuccessMessageBean) message.getContent());
                } else if (message.getContent() instanceof ImNightClubActionBean ||
                        message.getContent() instanceof ImNightClubEnterBean ||
                        message.getContent() instanceof ImNightClubGiftBean ||
                        message.getContent() instanceof ImNightClubCostBean) {
                    RoomMessageManager.getInstance().handleNightClubMessage(message.getContent(), leftMessage);
                } else if (message.getContent() instanceof ImRewardCountNtf) {
                    handleRewardCount((ImRewardCountNtf) message.getContent());
                } else if (message.getContent() instanceof ImMatchCallMessageBean) {
                    handleMatchCallMessage(message.getContent(), leftMessage, message.getSentTime());
                } else if (message.getContent() instanceof ImOnlineUserBean) {
                    // Online-status changes are posted only for the last message of a batch;
                    // backlog entries are skipped.
                    if (leftMessage <= 0) {
                        ImOnlineUserBean onlineUserBean = (ImOnlineUserBean) message.getContent();
                        LogUtil.w("im_useronline", "有ActiveUser上下线:" + onlineUserBean.toString());
                        OnlineUserStatusEvent event = new OnlineUserStatusEvent();
                        event.setStatus(onlineUserBean.getStatus());
                        event.setType(2);
                        event.setUser(onlineUserBean.getUser());
                        EventBus.getDefault().post(event);
                    }
                } else if (message.getContent() instanceof ImLogMonitorMessageBean) {
                    MonitorDataManager.getInstance().addMessage((ImLogMonitorMessageBean) message.getContent());
                } else if (isDisplayableContent(message.getContent())) {
                    handleNormalMessage(message, leftMessage);
                } else if (message.getContent() instanceof ImVideoViolationsBean) {
                    ImVideoViolationsBean violationsBean = (ImVideoViolationsBean) message.getContent();
                    EventBus.getDefault().post(new ImVideoViolationsEvent(violationsBean.mCountdownSeconds));
                } else if (message.getContent() instanceof ImZanNtfBean) {
                    EventBus.getDefault().post(new DynamicNotifyEvent());
                } else if (message.getContent() instanceof ImAccostAssistBean) {
                    AccostAssistManager.Companion.getInstance().onMessageComing();
                } else if (message.getContent() instanceof ImMasterMatchBean) {
                    // Master-match messages are likewise acted on only when no more messages are
                    // pending.
                    if (leftMessage <= 0) {
                        MasterMatchManager.Companion.getInstanceLazy().onMatchMessage((ImMasterMatchBean) message.getContent());
                    }
                } else if (message.getContent() instanceof ImToBeGoddessBean) {
                    EventBus.getDefault().post(new BecomeGoddessEvent());
                } else if (message.getContent() instanceof ImActiveBean) {
                    MasterActiveManager.Companion.getInstance().handleActiveMessage((ImActiveBean) message.getContent());
                } else if (message.getContent() instanceof ImWainingBean) {
                    Activity topActivity = AppManager.getInstance().currentActivity();
                    // Age in whole seconds on the server clock. The warning dialog needs a top
                    // activity that is an AppCompatActivity and an age under 10 s. Example: sent
                    // 12 s ago means no dialog.
                    long tt = (ServerTimeManager.getInstance().getServerTime() - message.getSentTime()) / 1000;

                    if (!(topActivity == null || !(topActivity instanceof AppCompatActivity))) {
                        if (tt < 10) {
                            ImWainingBean callBackBean = (ImWainingBean) message.getContent();
                            // An empty or missing button text becomes "".
                            String btnContent = TextUtils.isEmpty(callBackBean.getBtnContent()) ? "" : callBackBean.getBtnContent();
                            WarningDialog.Companion.show(((AppCompatActivity) topActivity).getSupportFragmentManager(), callBackBean.getWarningContent(), btnContent);
                        }
                    }
                } else if (message.getContent() instanceof ImSexWarningBean) {
                    EventBus.getDefault().post(new SexWarningEvent((ImSexWarningBean) message.getContent()));
                } else if (message.getContent() instanceof ImParallelMatchBean) {
                    ImParallelMatchBean imParallelMatchBean = (ImParallelMatchBean) message.getContent();
                    ParallelMatchEvent matchEvent = new ParallelMatchEvent();
                    matchEvent.setType(imParallelMatchBean.getType());
                    matchEvent.setUserId(imParallelMatchBean.getUser_id());
                    EventBus.getDefault().post(matchEvent);
                    LogUtil.d("im_parallel_match", "data：" + matchEvent.toString());
                } else if (message.getContent() instanceof ImGiftBroadCastBean) {
                    ImGiftBroadCastBean imParallelMatchBean = (ImGiftBroadCastBean) message.getContent();
                    GiftBroadCast giftBroadCast = new GiftBroadCast();
                    giftBroadCast.setUserNickname(imParallelMatchBean.userNickname);
                    giftBroadCast.setTargetNickname(imParallelMatchBean.targetNickname);
                    giftBroadCast.setGiftName(imParallelMatchBean.giftName);
                    GiftBroadCastEvent matchEvent = new GiftBroadCastEvent();
                    matchEvent.setBroadCast(giftBroadCast);
                    EventBus.getDefault().post(matchEvent);
                } else if (message.getContent() instanceof MsnAccostTimesBean) {
                    MsnAccostTimesEvent accostTimesEvent = new MsnAccostTimesEvent((MsnAccostTimesBean) message.getContent());
                    EventBus.getDefault().post(accostTimesEvent);
                } else if (message.getContent() instanceof IntimateDegreeBean) {
                    //亲密度
                    MessageIntimateDegreeEvent intimateDegree = new MessageIntimateDegreeEvent((IntimateDegreeBean) message.getContent());
                    EventBus.getDefault().post(intimateDegree);
                } else if (message.getContent() instanceof ImRedPacketReceiveBean) {
                    // The red-packet dialog is shown on the current top activity, with no age
                    // limit.
                    Activity topActivity = AppManager.getInstance().currentActivity();
                    ImRedPacketReceiveBean imRedPacketReceiveBean = (ImRedPacketReceiveBean) message.getContent();
                    RedPacketReceiveDialog.Companion.show(((AppCompatActivity) topActivity).getSupportFragmentManager(), imRedPacketReceiveBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        });

        // Recalls are converted and posted as RecallMessageEvent. The conversion runs directly on
        // the listener's thread.
        RongIMClient.setOnRecallMessageListener((message, bean) -> {
            RecallMessageEvent event = new RecallMessageEvent();
            event.message = toDisplayMessage(message);
            EventBus.getDefault().post(event);
            return false;
        });
    }

    /**
     * Writes a fresh ReceivedStatus built from the display message's flag.
     */
    public void setReceivedStatus(DisplayMessage message, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), new Message.ReceivedStatus(message.getReceivedStatus().getFlag()), callback);
    }

    /**
     * Converts back to an SDK Message, because the SDK call takes one.
     */
    public void setSentStatus(DisplayMessage message, RongIMClient.ResultCallback<Boolean> callback) {
        Message officialMsg = message.transformToMessage();
        RongIMClient.getInstance().setMessageSentStatus(officialMsg, callback);
    }

    public void setReadTime(DisplayMessage message, long readTime, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setMessageReadTime(message.getMessageId(), readTime, callback);
    }

    /**
     * Mirrors insertOutgoingMessage2 for incoming rows: insert, store extra, convert on the class
     * thread, post GetMessageEvent, then call back.
     */
    public void insertIncomingMessage2(String targetId, String senderUserId, MessageContent content, final MessageExtra messageExtra,
                                       Message.ReceivedStatus receivedStatu, long msgSendTime,
                                       DisplayConversation.DisplayConversationType type, final RongyunUtily.RongResultCallBack<DisplayMessage> callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().insertIncomingMessage(rongcloudVersion, targetId, senderUserId,
                receivedStatu, content, msgSendTime, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        if (messageExtra != null) {
                            String extra = messageExtra.toString();
                            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
                        }
                        RxTools2Kt.executeOnClassThread(new IExec<DisplayMessage>() {
                            @Override
                            public DisplayMessage fetchValueSync() throws Exception {
                                return toDisplayMessage(message);
                            }

                            @Override
                            public void onGetValueSuccessful(DisplayMessage value) {
                                value.setMessageExtra(messageExtra);
                                postGetMessageEvent(value);
                                if (callback != null) {
                                    callback.onSuccess(value);
                                }
                            }

                            @Override
                            public void onGetValueError(@NotNull LocaleException t) {

                            }
                        }, RongyunUtily.this.getClass());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Sends an existing display message again through sendMessage2, without a new local insert or
     * a follow-up bean.
     */
    public void sendDisplayMessage(final DisplayMessage displayMessage, final RongMessageCallback callback) {
        Message msg = displayMessage.transformToMessage();
        sendMessage2(msg, null, callback);
    }

    /**
     * Keeps the display message's fake id and extra, so the resend through
     * sendMessageWithPreHandler can still be matched by the UI.
     */
    public void sendDisplayMessageWithPreHandler(final DisplayMessage displayMessage, final RongMessageCallback callback,
                                                 final RongMessagePreHandler handler) {
        int fakeId = 0;
        if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
            fakeId = ((BaseMediaMessageBean) displayMessage.getContent()).fakeId;
        }
        Message msg = displayMessage.transformToMessage();
        sendMessageWithPreHandler(msg, fakeId, displayMessage.getMessageExtra(), null,
                callback, handler);
    }

    /**
     * 撤回一条消息。
     */
    public void recallMessage2(final DisplayMessage message, final RongyunUtily.RongResultCallBack callback) {
        Message msg = message.transformToMessage();
        String pushContent = "";
        if (msg.getConversationType() == Conversation.ConversationType.PRIVATE) {
            pushContent = PushUtil.buildPushText(msg.getContent(), PushUtil.PushMessageType.RECALL);
        }

        RongIMClient.getInstance().recallMessage(msg, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                if (callback != null) {
                    callback.onSuccess(ImRecallNtfMessageBean.obain(recallNotificationMessage));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 从会话列表中移除某一会话。
     */
    public void removeConversation2(DisplayConversation.DisplayConversationType type, String senderRyId, final RongMessageCallback callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type.getValue());
        RongIMClient.getInstance().removeConversation(rongcloudVersion, senderRyId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean selectedIds) {
                if (callback != null) {
                    callback.onSuccess(selectedIds);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(new Object(), errorCode);
                }
            }
        });
    }

    /**
     * Inner class so it can reach the outer instance's conversion helpers and shared delete
     * callback. The fake id stays 0 unless the three-argument constructor is used.
     */
    public class SendMessageCallBack implements IRongCallback.ISendMessageCallback {
        public RongMessageCallback callback;
        public int fakeId;
        public SendMessageFollowUpBean followUpBean;

        SendMessageCallBack(RongMessageCallback callback) {
            this.callback = callback;
        }

        SendMessageCallBack(RongMessageCallback callback, int fakeId, SendMessageFollowUpBean followUpBean) {
            this.callback = callback;
            this.fakeId = fakeId;
            this.followUpBean = followUpBean;
        }

        SendMessageCallBack(RongMessageCallback callback, SendMessageFollowUpBean followUpBean) {
            this.callback = callback;
            this.followUpBean = followUpBean;
        }

        /**
         * Call invites are deleted as soon as they are stored, so they never show in chat. Other
         * call messages are posted as a GetMessageEvent and passed to the callback. Non-call
         * messages go only to the callback, with the fake id restored on media content.
         */
        @Override
        public void onAttached(Message message) {
            LogUtil.i("im_rongyun", "rongyun onAttached mesasge");
            MessageContent msgContent = message.getContent();
            if (msgContent instanceof ImCallMessageBean) {
                if (((ImCallMessageBean) msgContent).callType == ImCallMessageBean.CallType.CALL_VIDEO
                        || ((ImCallMessageBean) msgContent).callType == ImCallMessageBean.CallType.CALL_VOICE) {
                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, noopResultCallback);
                } else {
                    DisplayMessage msg = toDisplayMessageWithUser(message);
                    postGetMessageEvent(msg);
                    if (callback != null) {
                        callback.onAttached(msg);
                    }
                }
            } else if (callback != null) {
                DisplayMessage msg = toDisplayMessageWithUser(message);
                if (msg.getContent() instanceof BaseMediaMessageBean) {
                    ((BaseMediaMessageBean) msg.getContent()).fakeId = fakeId;
                }
                callback.onAttached(msg);
            }
        }

        /**
         * Marks the message FAILED both in memory and in the SDK store, posts a SendMessageEvent,
         * informs the callback, then reports the failure to analytics. Any exception while
         * building the report is swallowed.
         */
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            message.setSentStatus(Message.SentStatus.FAILED);
            RongIMClient.getInstance().setMessageSentStatus(message, null);
            SendMessageEvent event = new SendMessageEvent();
            event.message = toDisplayMessageWithUser(message);
            EventBus.getDefault().post(event);
            LogUtil.i("im_rongyun", "rongyun onError mesasge");
            if (callback != null) {
                callback.onError(event.message, errorCode);
            }
            try {
                final Map<String, String> params = new HashMap<>();
                params.put("msg_type", message.getContent().getClass().getSimpleName());
                params.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                params.put("target_id", message.getTargetId());
                params.put("send_time", String.valueOf(message.getSentTime()));
                params.put("error_code", errorCode.toString());
                Analytics.shared().trackAction("rongyun_msg_error", "report", params);
            } catch (Exception e) {
            }
        }

        /**
         * Posts the SendMessageEvent, marks the message as first-send successful, then calls
         * onSuccess followed by onSuccessFollowUp with the stored follow-up bean.
         */
        @Override
        public void onSuccess(Message message) {
            SendMessageEvent event = new SendMessageEvent();
            event.message = toDisplayMessageWithUser(message);
            EventBus.getDefault().post(event);
            event.message.setFirstSendSuccess(true);
            if (callback != null) {
                callback.onSuccess(event.message);
                callback.onSuccessFollowUp(event.message, followUpBean);
            }
        }
    }

    /**
     * Adds upload cancel and progress reporting for media sends. Both reach the caller only when
     * it implements RongMessageCallbackWithUpload.
     */
    public class SendMediaMessageCallBack extends SendMessageCallBack implements IRongCallback.ISendMediaMessageCallback {

        DisplayMessage displayMessage = null;

        SendMediaMessageCallBack(RongMessageCallback callback) {
            super(callback);
        }

        SendMediaMessageCallBack(RongMessageCallback callback, int fakeId, SendMessageFollowUpBean followUpBean) {
            super(callback, fakeId, followUpBean);
        }

        @Override
        public void onCanceled(Message message) {
            if (callback != null && callback instanceof RongMessageCallbackWithUpload) {
                ((RongMessageCallbackWithUpload) callback).onCanceled(toDisplayMessageWithUser(message));
            }
        }

        @Override
        public void onProgress(Message message, int progress) {
            if (callback != null && callback instanceof RongMessageCallbackWithUpload) {
                // One DisplayMessage is built on the first progress report and reused for later
                // ones, with its fake id cleared to 0.
                if (displayMessage == null) {
                    displayMessage = toDisplayMessageWithUser(message);
                    if (displayMessage.getContent() instanceof BaseMediaMessageBean) {
                        ((BaseMediaMessageBean) (displayMessage.getContent())).fakeId = 0;
                    }
                }
                ((RongMessageCallbackWithUpload) callback).onProgress(displayMessage, progress);
            }
        }
    }

    /**
     * Builds a message for the numeric conversation type and sends it through sendMessage2, with
     * no local insert beforehand.
     */
    public void sendMessageByType(int type, String targetId, MessageContent content, SendMessageFollowUpBean followUpBean, RongMessageCallback callback) {
        Message msg = Message.obtain(targetId, Conversation.ConversationType.setValue(type), content);
        sendMessage2(msg, followUpBean, callback);
    }

    /**
     * Replies to an incoming call with a CALL_BUSY signal that reuses its channel id, a contact
     * time of 0, hang-up type TIME_OUT_CLOSE, the caller's user id as starter, and the invite
     * type. Once it is sent, a copy is inserted as received from the target, the sent row is
     * deleted, and a CallBusyMessageEvent carrying the contact is posted for the copy.
     */
    public void sendBusyMessage(UserBase contact, long sendId, ImCallMessageBean.CallType callType,
                                ImCallMessageBean content, String targetId) {
        ImCallMessageBean callMessageBean = new ImCallMessageBean();
        callMessageBean.callType = ImCallMessageBean.CallType.CALL_BUSY;
        callMessageBean.channelId = content.channelId;
        callMessageBean.contact_time = 0;
        callMessageBean.hang_up_type = ImCallMessageBean.HangUpType.TIME_OUT_CLOSE;
        callMessageBean.start_user_id = sendId;
        callMessageBean.start_call_type = callType;
        callMessageBean.isVideoCall = callType == ImCallMessageBean.CallType.CALL_VIDEO;
        sendMessageByTypeSimple(DisplayConversation.DisplayConversationType.PRIVATE.getValue(), targetId, callMessageBean, new RongMessageCallback<DisplayMessage>() {
            @Override
            public void onSuccess(DisplayMessage message) {
                if (message != null) {
                    insertReceivedMessage(targetId, targetId, message.getContent(), DisplayConversation.DisplayConversationType.PRIVATE,
                            new RongResultCallBack<DisplayMessage>() {
                                @Override
                                public void onSuccess(DisplayMessage message) {
                                    LogUtil.w("im_msg_ind_call", "busy event ,msgId:" + message.getMessageId());
                                    CallBusyMessageEvent event = new CallBusyMessageEvent();
                                    event.message = message;
                                    if (event.message.getContent() instanceof BaseMediaMessageBean) {
                                        ((BaseMediaMessageBean) event.message.getContent()).sendToContact = contact;
                                    }
                                    ((BaseMessageBean) event.message.getContent()).sendToContact = contact;
                                    EventBus.getDefault().post(event);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });

                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, noopResultCallback);
                }
            }

            @Override
            public void onAttached(DisplayMessage message) {

            }

            @Override
            public void onError(DisplayMessage message, Object errorCode) {

            }

            @Override
            public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUpBean) {

            }
        });
    }


    /**
     * Pins or unpins a private conversation without moving it to the top of the list.
     */
    public void setConversationToTop2(String targetId, Boolean bool, RongIMClient.ResultCallback<Boolean> callback) {
        setTopConversation(targetId, Conversation.ConversationType.PRIVATE, bool, false, callback);
    }

    /**
     *  发送聊天室消息。
     */
    public void sendChatroomMessage(final String targetId, final MessageContent messageContent, String pushJson, String pushText,
                                    final IRongCallback.ISendMessageCallback callback) {
        Message msg = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, messageContent);
        RongIMClient.getInstance().sendMessage(msg, pushJson, pushText, callback);
    }

    /**
     * 设置会话的置顶状态。
     */
    public void setTopConversation(String targetId, Conversation.ConversationType type, Boolean isTop, Boolean addToTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, addToTop, callback);
    }

    /**
     *  发送私聊消息。
     */
    public void sendPrivateMessageWithCallback(String targetId, MessageContent messageContent, String pushJson, String pushText,
                                               IRongCallback.ISendMessageCallback callback) {
        Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        RongIMClient.getInstance().sendMessage(msg, pushText, pushJson, callback);

    }


    /**
     * 通知栏提示私聊消息
     */
    public void notifyPrivateMessage(DisplayMessage fmMessage, GroupChatInfo groupChatInfo, int leftMessageCount) {
        if (fmMessage == null || groupChatInfo != null) {
            return;
        }

        MessageNotificationSender.getInstance().sendPrivateNotification(fmMessage, leftMessageCount);
    }


    /**
     * Main send entry. It tags media content with a random fake id, inserts the message as SENDING
     * at server-aligned time, stores the extra, then hands the stored message to
     * sendMessageWithPreHandler. If the insert fails, only an analytics report is made and the
     * caller's callback is not called.
     */
    public void sendMessageWithFakeId(int type, final String targetId, MessageContent content,
                                      final MessageExtra messageExtra,
                                      final SendMessageFollowUpBean followUpBean,
                                      final RongMessageCallback callback,
                                      final RongMessagePreHandler preHandler) {
        long msgSendTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type);
        // The fake id is generated every time, but it is written into media content only; it is
        // still passed down for the callback path.
        int fakeId = RandomUtils.randomInt(1000000000);
        if (content instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) content).fakeId = fakeId;
        }
        // Local wall-clock time, used only in the failure report.
        final long sendTime = System.currentTimeMillis();

        RongIMClient.getInstance().insertOutgoingMessage(rongcloudVersion, targetId, Message.SentStatus.SENDING, content,
                msgSendTime, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message) {
                        if (messageExtra != null) {
                            String extra = messageExtra.toString();
                            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
                        }
                        sendMessageWithPreHandler(message, fakeId, messageExtra, followUpBean, callback, preHandler);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        try {
                            final Map<String, String> params = new HashMap<>();
                            params.put("msg_type", content.getClass().getSimpleName());
                            params.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                            params.put("target_id", targetId);
                            params.put("send_time", String.valueOf(sendTime));
                            params.put("error_code", errorCode.toString());
                            Analytics.shared().trackAction("rongyun_msg_error", "report", params);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Sends with no follow-up and no local insert; sendBusyMessage uses it.
     */
    public void sendMessageByTypeSimple(int type, String targetId, MessageContent content, RongMessageCallback callback) {
        Conversation.ConversationType rongcloudVersion = Conversation.ConversationType.setValue(type);
        Message msg = Message.obtain(targetId, rongcloudVersion, content);
        sendMessage2(msg, null, callback);
    }


    /**
     * The list is created on the first call whatever the type, but only CALL_HANG_UP messages are
     * added.
     */
    public void addHangUpMessage(ImCallMessageBean content) {
        if (hangUpMessages == null) {
            hangUpMessages = new ArrayList<>();
        }

        if (content.callType == ImCallMessageBean.CallType.CALL_HANG_UP) {
            hangUpMessages.add(content);
        }
    }

    /**
     * Result callback for inserts, recalls and unread clears: onSuccess gets the result and
     * onError gets the SDK error code.
     */
    public interface RongResultCallBack<T> {
        void onSuccess(T t);

        void onError(RongIMClient.ErrorCode errorCode);
    }
}
