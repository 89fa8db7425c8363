/*
 * Runs the paid one-to-one chat screen on top of ConversationPresenterImpl. It keeps a local
 * ChargeInfo for the chat partner: diamonds, bonus diamonds and free message count, fetched from
 * the pay center. That balance is reduced before each text, image or gift send and put back in
 * messageError when a send fails, and an UpdateChargeInfoEvent is posted after each change. Every
 * other method runs one background request through exec or execUntilEnd: fetchValueSync does the
 * blocking call, and the success or error callback passes the result to the IPrivateConView when
 * one is present. getChargeInfo and setUserBase have to run first, because disableSend blocks
 * sends while mChargeInfo is null and the check methods and costByGift stop while mUserBase is
 * null.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.WatchMan;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.ReplyReward;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.entity.response.GiftToolsResponse;
import vchat.common.entity.response.HelloResponse;
import vchat.common.entity.response.TurntableResponse;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.RechargeTipsDialogHelper;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.StrangerChatManager;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.RoomOperation;
import vchat.common.manager.AppUpgradeManager;
import vchat.common.manager.MasterVerifyManager;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.DateTimeUtily;
import vchat.common.util.FMUtil;
import vchat.common.video.VideoMatchManager;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.model.UserInfoBanner;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IPrivateConView;

public class PrivateConversationPresenterImpl extends ConversationPresenterImpl
        implements IPrivateConversationPresenter {

    private static final String TAG = "PriConPresenterImpl";
    /**
     * Local charge state for the current partner. It is replaced by getChargeInfo or
     * updateChargeInfo and changed in place by the check methods, costByGift and messageError, so
     * other listeners only see a change through the UpdateChargeInfoEvent posted after it.
     */
    private ChargeInfo mChargeInfo = null;
    /**
     * The chat partner, set through setUserBase; its ry id is the text of every
     * UpdateChargeInfoEvent this class posts.
     */
    private UserBase mUserBase = null;
    /**
     * Only one countdown is kept: showGiftGuideView unsubscribes the previous one before starting
     * another, and cancelGiftGuide unsubscribes it and clears the field.
     */
    private Subscriber mGiftGuideHandle; //礼物引导倒计时
    /**
     * Blocks parallel gift sends. costByGift sets it before its request and clears it in both
     * callbacks, and toSendGift ignores taps while it is true.
     */
    private boolean mIsSendingGift;
    /**
     * Records whether the most recent checkIfCanSend used a free message, so messageError knows
     * whether to return a free count or diamonds. Only the last send is remembered.
     */
    boolean isFreeChanceSend = false;
    /**
     * Set to true when getContactInfo's request completes, even if the returned user is null.
     */
    boolean isUserFetched = false;
    /**
     * Result of the last isShowSayHelloView scan; true once a conversation message has been seen.
     */
    private boolean isHasConversationMsg = false;
    /**
     * Filled in later by getHelloContent(long); the getter returns an empty string until then.
     */
    private String mHelloContent = null;
    /**
     * Latest WatchMan token, sent as dun_token by getIntimateDegree. If the callback is late, the
     * request goes out with the previous value, which starts empty.
     */
    private String mDunToken = "";


    public PrivateConversationPresenterImpl(Context context, IMessageModle iMessageModle) {
        super(context, iMessageModle);
    }


    /**
     * Charges the sender on the server for a gift, then sends the gift message using the server's
     * remaining balance. It stops before any request when the gift image is not in FaceImageView's
     * cache, since sendGift needs a local image path, or when the partner is unknown. The message
     * is sent only after the charge succeeds, so a rejected charge never produces a gift message.
     */
    private void costByGift(int messageDirection, String owner, UserBase userBase, GiftBean
            giftBean, ConversationAdapter adapter
            , LinearLayoutManager layoutManager, List<DisplayMessage> messages, boolean isPackageGift) {
        String giftImagePath = FaceImageView.getCachedImagePath(giftBean.getGiftUrl());
        if (giftImagePath == null || mUserBase == null) return;

        // Set before the request starts, so a second tap arriving through toSendGift is dropped
        // until one of the callbacks clears it.
        mIsSendingGift = true;

        execUntilEnd(new Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("from_user_id", UserManager.getInstance().getUserInfo().userId);
                params.put("to_user_id", userBase.getUserId());
                params.put("gift_id", giftBean.getId());
                params.put("message_type", "GIFT");
                // gift_source=1 is added only for package gifts; for other gifts the parameter is
                // absent.
                if (isPackageGift) {
                    params.put("gift_source", 1);
                }
                RestClientBuilder builder = RestClient.builder();
                builder.setParams(params);
                builder.setUrl("/matche.paycenter/payCenterApi/costDiamondByMessage");
                return builder.buildSync(String.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(String s) {
                // The response is parsed twice to read data.diamond and data.bonus_diamond. If
                // data is missing, optJSONObject returns null and the resulting exception ends in
                // the catch block below.
                try {
                    int left_diamond = new JSONObject(s).optJSONObject("data").optInt
                            ("diamond");
                    int left_bonus_diamond = new JSONObject(s).optJSONObject("data").optInt
                            ("bonus_diamond");

                    // The local balance is overwritten with the server values only when charge
                    // info was loaded; the gift message is sent either way.
                    if (mChargeInfo != null) {
                        mChargeInfo.setDiamond(left_diamond);
                        mChargeInfo.setBonus_diamond(left_bonus_diamond);

                        UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
                        event.setText(mUserBase.getRyId());
                        event.setChargeInfo(mChargeInfo);
                        EventBus.getDefault().post(event);
                    }

                    SendMsgCallback callback = new SendMsgCallback(messageDirection, owner,
                            userBase, adapter, layoutManager, messages, giftBean);
                    ImMessageUtily.getInstance().sendGift(messageDirection, userBase, owner,
                            giftBean.getId(), giftBean.getGitfName(), giftImagePath,
                            giftBean.getGiftPrice(),
                            giftBean.getIsEffect(), giftBean.getEffectUrl(), callback);
                } catch (Exception e) {
                    // Any parse or send exception shows a failure toast and reloads charge info
                    // from the server, because the local values may no longer match.
                    LogUtil.d(TAG, "costByGift failed: " + e);
                    CommonToast.showShortToast(R.string.send_gift_failed);
                    getChargeInfo(userBase.getUserId());
                } finally {
                    // Cleared whether the send succeeded or threw, so the next gift is accepted.
                    mIsSendingGift = false;
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (e.getCode() == 6000) {
                    // 6000: 余额不足，弹出充值提示
                    RechargeTipsDialogHelper.show(context, "gift");
                } else {
                    CommonToast.showShortToast(R.string.send_gift_failed);
                }
                // On every error the gift bottom bar is dismissed and the flag is cleared, so the
                // user can try again.
                if (mView != null) {
                    ((IPrivateConView) mView).dismissBottomBar();
                }
                mIsSendingGift = false;
            }
        });
    }


    @Override
    public void setUserBase(UserBase userBase) {
        mUserBase = userBase;
    }

    /**
     * 对方是不是系统小秘书用户
     *
     * @return true 是 false 不是
     */
    private boolean isXiaoMiShu() {
        // Looks the partner's user id up with User.getSystemUserByUid; false while no partner has
        // been set.
        return mUserBase != null
                && User.getSystemUserByUid(mUserBase.getUserId()) != null;
    }

    /**
     * 用户是不是MCN员工用户
     *
     * @return true 是 false 不是
     */
    private boolean isMcnUser() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Missing user info counts as not MCN.
        return userInfo != null && userInfo.isMcnUser();
    }

    @Override
    protected boolean disableSend(Object chat_user_id) {
        // Sending is blocked when there is no target, when RongyunUtily.sdkReady is false, or
        // before getChargeInfo has stored a ChargeInfo.
        return chat_user_id == null || !RongyunUtily.sdkReady || mChargeInfo == null;
    }

    @Override
    public void getChargeInfo(final long to_user_id) {

        exec(new ExecPresenter.Exec<ChargeInfo>(false) {
            @Override
            protected ChargeInfo fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", to_user_id);

                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche.paycenter/payCenterApi/getChargeInfoAndDiamond");
                builder.setParams(params);


                return builder.buildSync(ChargeInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(ChargeInfo chargeInfo) {
                // Stored even when no view is attached; only the view notification depends on
                // attachment.
                mChargeInfo = chargeInfo;

                if (isViewAttached())
                    ((IPrivateConView) mView).onGetChargeInfoSuccess(chargeInfo);
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }
        });

    }

    /**
     * Checks the balance for a gift locally and deducts use_diamond before sending. For example,
     * diamond 100 and use_diamond 30 leaves 70. If the send later fails, messageError adds the
     * gift's price back.
     */
    protected boolean checkIfCanSendGift(long use_diamond) {

        if (mChargeInfo == null || mUserBase == null) return false;

        //判断钻石是否足够
        if (!MessageDiamondManager.hasEnoughDiamonds(getContext(), use_diamond,
                mChargeInfo)) return false;

        mChargeInfo.setDiamond(mChargeInfo.getDiamond() - use_diamond); //发送合法，扣费

        //扣费成功，修改chargeinfo
        UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
        event.setText(mUserBase.getRyId());
        event.setChargeInfo(mChargeInfo);
        EventBus.getDefault().post(event);

        return true;
    }


    @Override
    protected boolean checkIfCanSend(int messageDirection, Object chat_user_id) {
        //判断是否还有发送消息的权限
        boolean canContinue = MessageDiamondManager.canSendNormalMessage(getContext(),
                mChargeInfo) && mUserBase != null;
        if (canContinue && !mChargeInfo.isVip()) {//会员不扣钻石

            if (MessageDiamondManager.isFreeMessageEligible(mChargeInfo)) {
                // Remembered for messageError, which adds the free message back instead of
                // diamonds if the send fails.
                isFreeChanceSend = true;
                mChargeInfo.setFreeMessageCount(mChargeInfo.getFreeMessageCount() - 1);
            } else {
                isFreeChanceSend = false;
                if (mChargeInfo.canSendNormalMsgByBonusDiamond()) {
                    mChargeInfo.setBonus_diamond(mChargeInfo.getBonus_diamond() - mChargeInfo.getNormal_message_charge_num());
                    mChargeInfo.setRemain_bonus_msg_num(mChargeInfo.getRemain_bonus_msg_num() - 1);
                    // Both messageError and messageSuccessHandle read this flag: a failure refunds
                    // bonus diamonds and clears it, and a successful text or voice message clears
                    // it.
                    mChargeInfo.setUseBonusDiamond(true);
                } else {
                    mChargeInfo.setDiamond(mChargeInfo.getDiamond() - mChargeInfo.getNormal_message_charge_num());
                }
            }

            //扣费成功，修改chargeinfo
            UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
            event.setText(mUserBase.getRyId());
            event.setChargeInfo(mChargeInfo);
            EventBus.getDefault().post(event);
        }
        return canContinue;
    }

    @Override
    protected boolean checkIfCanSendImage(int messageDirection, Object chat_user_id) {
        LogUtil.d(TAG, "进入checkIfCanSendImage");
        boolean canContinue = MessageDiamondManager.canSendPhotoMessage(getContext(),
                mChargeInfo) && mUserBase != null;
        if (canContinue && !mChargeInfo.isVip()) {//会员不扣钻石

            mChargeInfo.setDiamond(mChargeInfo.getDiamond() - mChargeInfo.getImageChargeNum());

            //扣费成功，修改chargeinfo
            UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
            event.setText(mUserBase.getRyId());
            event.setChargeInfo(mChargeInfo);
            EventBus.getDefault().post(event);
        }
        return canContinue;
    }

    @Override
    public void showGiftGuideView() {

        if (mGiftGuideHandle != null) mGiftGuideHandle.unsubscribe();
        mGiftGuideHandle = RxTools.startCountDown(15, new RxTools.IRxCountDown() {
            @Override
            public void onStart() {

            }

            @Override
            public void onRemaining(int remaining) {

            }

            @Override
            public void onComplete() {
                ((IPrivateConView) mView).showGiftGuide();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void toSendGift(int direction, String ry_id, Object user, GiftBean gift,
                           ConversationAdapter adapter, LinearLayoutManager layoutManager,
                           List<DisplayMessage> data, boolean isPackageGift) {
        if (disableSend(user))
            return;

        if (!(user instanceof UserBase)) return;

        if (mIsSendingGift) return;

        costByGift(direction, ry_id, (UserBase) user, gift, adapter, layoutManager, data, isPackageGift);
    }

    @Override
    public boolean checkHasReceiveGiftMsg(int what, List<DisplayMessage> list) {
        boolean isHasMsg = false;
        if (list == null || list.size() == 0) {
            if (UserManager.getInstance().getUserInfo().isMcnUser()
                    || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                //MCN员工 主播 仍然显示语音招呼
                isHasMsg = true;

            }
            // Runs after the role check, so the system secretary case always wins over it.
            if (isXiaoMiShu()) {
                //系统小秘书不显示语音招呼
                isHasMsg = false;
            }
            getIntimateDegree(mUserBase.getUserId(), true, isHasMsg);
        } else {
            //亲密度 作弊检测
            getIntimateDegree(mUserBase.getUserId(), true, false);

            for (DisplayMessage message : list) {

                if (checkIsReceive(message) && !message.getReceivedStatus().isRead()) {//收到的未读消息
                    // The flag is set on the local object first and then sent to RongYun with no
                    // callback, so a failed remote update goes unnoticed here.
                    message.getReceivedStatus().setRead();
                    RongyunUtily.getInstance().setReceivedStatus(message, null);

                    // isAnimationMessage returns a URL only for content that has an animation; the
                    // animation is played only while a view is attached.
                    String url = isAnimationMessage(message.getContent());
                    if (url != null && isViewAttached()) {
                        ((IPrivateConView) mView).doGiftAnimation(url);
                    }
                }
            }

            if (mView != null) {
                //隐藏语音招呼面板
                ((IPrivateConView) mView).showVoiceAccostPanel(false, null);
            }

        }

        return isHasMsg;
    }


    /**
     * A call counts as received when the other side started it, whatever the message direction.
     * For example, with own id 5 and start_user_id 8 the call is received. Every other message
     * goes by its direction.
     */
    public boolean checkIsReceive(DisplayMessage message) {
        if (message.getContent() instanceof ImCallMessageBean) {
            ImCallMessageBean callMessageBean = (ImCallMessageBean) message.getContent();
            return callMessageBean.start_user_id != UserManager.getInstance().getUserInfo()
                    .userId;
        }
        return message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
    }

    @Override
    public void checkNewVersion() {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("from", "2");
        Analytics.shared().trackClick("1241", paraMap);
        if (AppUpgradeManager.getInstance().checkDownloading(true)) {
            return;
        }
        exec(new ExecPresenter.Exec<AppUpdateInfo>() {
            @Override
            protected AppUpdateInfo fetchValueSync() throws Exception {
                RestClientBuilder restClient = RestClient.builder();
                restClient.setUrl("/matche/common/commonApi/AppUpdate");
                return restClient.buildSync(AppUpdateInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.getNewVersion() <= appUpdateInfo.getOldVersion()) {
                    CommonToast.showShortToast(getContext().getResources().getString(R.string
                            .already_new_version));
                    return;
                }
                if (isViewAttached() && appUpdateInfo.getNewVersion() > appUpdateInfo
                        .getOldVersion() && !TextUtils.isEmpty(appUpdateInfo.getUrl())) {
                    ((IPrivateConView) mView).showAppUpdateDialog(appUpdateInfo);
                }
            }
        });
    }

    @Override
    public void getMaleAccostTexts() {
        exec(new ExecPresenter.Exec<VerifyInfoBean.MaleAccostInfo>(false) {
            @Override
            protected VerifyInfoBean.MaleAccostInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance().fetchMaleAccostInfo();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.MaleAccostInfo info) {
                if (mView != null && info != null) {
                    ((IPrivateConView) mView).showSayHiAccostView(info);
                }
            }


        });

    }

    @Override
    public void getCommonWords() {
        exec(new ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {
            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {

                return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo info) {
                if (mView != null && info != null) {
                    ((IPrivateConView) mView).showCommonWordsPanel(info.getSay_hi_diy_text(),
                            info.getSay_hi_text_left_num());
                }
            }
        });

    }

    @Override
    public void getVipInfo() {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo vipInfo) {
                if (mView != null) {
                    ((IPrivateConView)mView).onGetVipInfoSuccess(vipInfo, mChargeInfo);
                }
            }
        });
    }

    /**
     * 列表中有会话消息时返回false
     */
    @Override
    public boolean isShowSayHelloView(List<DisplayMessage> list) {


        // A null or empty list sets the flag to false and returns true. A non-empty list sets the
        // flag at its first conversation message and stops scanning.
        if (list == null || list.size() == 0) {
            isHasConversationMsg = false;
            return !isHasConversationMsg;
        }

        for (DisplayMessage message : list) {
            if (isConversationMsg(message)) {
                isHasConversationMsg = true;
                break;
            }
        }
        return !isHasConversationMsg;
    }

    /**
     * 判断这条消息是不是会话消息（通话、语音、图片、视频、文字、礼物）
     */
    public boolean isConversationMsg(DisplayMessage message) {

        // Checks against BaseVoiceMessageBean, so any subclass counts as voice. isNormalMessage
        // below lists specific classes and a wider set of types.
        MessageContent content = message.getContent();

        return content instanceof ImCallMessageBean || content instanceof BaseVoiceMessageBean ||
                content instanceof ImImageBean || content instanceof ImVideoBean ||
                content instanceof ImTextBean ||
                content instanceof ImGiftBean;
    }

    @Override//检查是否有对方消息，还有是否有礼物
    public void checkIsHasOtherMsgAndHasGistMsg(final List<DisplayMessage> list, boolean
            isHasGiftMsg) {
        LogUtil.i("GiftGuide", "检查是否有对方消息  是否有我发送的礼物");
        // Starts the gift guide countdown only when the list holds no received message and no gift
        // sent by the user, and isHasGiftMsg is true. MCN and online master users, and empty
        // lists, never get the guide.
        boolean isHasOtherMsg = true;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo.isMcnUser() || userInfo.isOnLineMasterUser()) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        for (DisplayMessage message : list) {
            // The user's own non-gift messages are skipped. The first received message, or the
            // first gift the user sent, ends the loop with isHasOtherMsg false. For example, [own
            // text, own image] keeps it true, while [own text, own gift] makes it false.
            if (!checkIsReceive(message)) {//自己发送的消息
                if (message.getContent() instanceof ImGiftBean) {//自己发送的礼物
                    LogUtil.i("GiftGuide", "有发送礼物");
                } else {
                    continue;
                }
            } else {
                LogUtil.i("GiftGuide", "有对方消息" + message.getContent());
            }
            isHasOtherMsg = false;
            break;
        }
        LogUtil.i("GiftGuide", "isHasMsg==" + isHasGiftMsg);
        if (isHasOtherMsg) {//没有对方消息
            if (isHasGiftMsg) {
                showGiftGuideView();
            }
        }
    }

    @Override
    public void leaveRoom() {
        exec(new ExecPresenter.Exec<Object>(true) {

            @Override
            protected Object fetchValueSync() throws Exception {
                RoomInfo room = RoomManager.getInstance().getCurrentRoom();
                if (room != null) {
                    RoomManager.getInstance().leaveRoom(room);
                }
                return null;
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                RoomManager.getInstance().postRoomOperation(RoomOperation.CLOSE_ROOM, null, 0);
                CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string
                        .common_text_success));
            }
        });

    }

    @Override
    public void getCurrentRoom(final long slave_id) {
        exec(new ExecPresenter.Exec<RoomInfo>(false) {

            @Override
            protected RoomInfo fetchValueSync() throws Exception {
                return RoomManager.getInstance().fetchRoomBySlave(slave_id);
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {

            }

            @Override
            protected void onGetValueSuccessful(RoomInfo room) {
                if (isViewAttached() && room != null) {
                    ((IPrivateConView) mView).getRoomInfo(room);
                }
            }
        });
    }

    @Override
    public void getIntimateDegree(final long contactsId, final boolean checkCheat,
                                  final boolean checkVoiceAccost) {
        exec(new ExecPresenter.Exec<IntimateDegreeDetail>(0) {
            @Override
            protected IntimateDegreeDetail fetchValueSync() throws Exception {
                CountDownLatch l = new CountDownLatch(1);
                WatchMan.getToken(new GetTokenCallback() {
                    @Override
                    public void onResult(int code, String msg, String token) {
                        LogUtil.d("DunCheck", "WatchMan.getToken, code:" + code + "," +
                                "msg:" + msg);
                        mDunToken = token;
                        l.countDown();
                    }
                });
                try {
                    // The await result is ignored, so a timeout and a delivered token take the
                    // same path.
                    l.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {

                }

                Map<String, Object> map = new HashMap<>();
                map.put("to_user_id", contactsId);
                map.put("dun_token", mDunToken);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/GetIntimateDegreeDetail");
                builder.setParams(map);
                return builder.buildSync(IntimateDegreeDetail.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(IntimateDegreeDetail detail) {
                if (isViewAttached()) {
                    ((IPrivateConView) mView).showIntimateDegree(detail);
                    // When checkVoiceAccost is true the voice accost panel is hidden after the
                    // intimacy detail is shown.
                    if (checkVoiceAccost) {
                        //隐藏语音招呼面板
                        ((IPrivateConView) mView).showVoiceAccostPanel(false, null);
                    }
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);

                LogUtil.d("DunCheck", "--getIntimateDegree--checkCheat:" + checkCheat + ", " +
                        "errorCode:" + e.getCode());
                // 如果检查作弊且错误码是80001,强制退出当前用户
                if (checkCheat && e.getCode() == 80001) {
                    FMUtil.logout(() -> {
                        LogUtil.d("DunCheck", "--FMUtil.logout--end");
                        CommonToast.showLongToast(e.getMessage());
                    });
                }
            }
        });
    }

    @Override
    public void leaveVideoMatching() {
        exec(new ExecPresenter.Exec<Object>(true) {

            @Override
            protected Object fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().cancelMatching();
                return null;
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string
                        .common_text_success));
            }
        });

    }

    @Override
    public ChargeInfo chargeInfo() {
        return mChargeInfo;
    }

    @Override
    public void getUserInfoBanner(final long touser_id) {
        exec(new ExecPresenter.Exec<UserInfoBanner>(0) {
            @Override
            protected UserInfoBanner fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", touser_id);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/GetChatUserInfo");
                builder.setParams(params);
                return builder.buildSync(UserInfoBanner.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(UserInfoBanner userInfoBanner) {
                if (isViewAttached()) {
                    ((IPrivateConView) mView).showUserInfoBanner(userInfoBanner);
                }
            }
        });
    }

    @Override
    public void updateChargeInfo(ChargeInfo charge) {
        this.mChargeInfo = charge;
    }

    @Override
    public void getGifts() {
        exec(new ExecPresenter.Exec<GiftToolsResponse>(false) {
            @Override
            protected GiftToolsResponse fetchValueSync() throws Exception {
                RestClientBuilder params = RestClient.builder();
                params.addParam("type", 3);
                params.setUrl("/matche/common/commonApi/GetGiftTools");
                return params.buildSync(GiftToolsResponse.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(GiftToolsResponse giftToolsResponse) {
                if (isViewAttached()) {
                    ((IPrivateConView) mView).onGetGiftsSuccess(giftToolsResponse.getList());
                }
            }
        });
    }

    /**
     * Stops a pending gift guide countdown, if any, and clears the handle so showGiftGuideView
     * starts fresh.
     */
    public void cancelGiftGuide() {
        if (mGiftGuideHandle != null) mGiftGuideHandle.unsubscribe();
        mGiftGuideHandle = null;
    }

    @Override
    protected void messageSuccessHandle(int direction, UserBase touser, DisplayMessage message,
                                        ConversationAdapter adapter, RecyclerView.LayoutManager manager,
                                        List data) {
        super.messageSuccessHandle(direction, touser, message, adapter, manager, data);
        if (message.getContent() instanceof ImTextBean || message.getContent()
                instanceof ImVoiceBean) {
            //text voice
            mChargeInfo.setUseBonusDiamond(false);
            long myUserId = UserManager.getInstance().getUserInfo().userId;

            // The preference file "<own id>_bonus" stores only the last partner id the tip was
            // shown for. For example, after showing the tip to partner 42, a message to 43 shows
            // it again and stores 43, and a later message to 42 shows it once more.
            if (!mChargeInfo.is_paid() && SPUtils.getInstance(myUserId + "_bonus").getLong("key_bonus_diamond_tips_show", -1L) != touser
                    .getUserId()) {
                RongyunUtily.getInstance().sendBonusDiamondTip(touser.getRyId(), mChargeInfo
                        .getNormal_message_charge_num(), mChargeInfo.getTotal_bonus_msg_num());

                SPUtils.getInstance(myUserId + "_bonus").put("key_bonus_diamond_tips_show",
                        touser.getUserId());
            }
        }
        if (!isXiaoMiShu() && (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager
                .getInstance().getUserInfo().isOnLineMasterUser())) {//mcn 员工或 主播
            getReplyReward();
        }
    }

    @Override
    public void likeUser(long use_id, Boolean isLike) {
        exec(new ExecPresenter.Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("target_uid", use_id);
                RestClientBuilder request = RestClient.builder();
                request.setUrl("/matche/user/userApi/like");
                request.setParams(params);
                return request.buildSync(String.class).execute();
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(String s) {
            }
        });
    }

    @Override
    public void getReplyReward() {
        exec(new ExecPresenter.Exec<Pair<ReplyReward, Boolean>>(false) {
            @Override
            protected Pair<ReplyReward, Boolean> fetchValueSync() throws Exception {
                Thread.sleep(500);
                RestClientBuilder request = RestClient.builder();
                request.setUrl("matche/message/messageApi/UpdateReplyStatisticInfo");
                ReplyReward replyReward = request.buildSync(ReplyReward.class).execute();
                String myself = String.valueOf(UserManager.getInstance().getUserInfo().userId);
                boolean first = !DateTimeUtily.isToday(SPUtils.getInstance(myself).getLong
                        ("reply_reward_time")) && replyReward
                        .getValidReplyNum() >= replyReward.getTotalNum();
                if (first) {
                    SPUtils.getInstance(myself).put("reply_reward_time", System.currentTimeMillis
                            ());
                }
                return new Pair<>(replyReward, first);

            }

            @Override
            protected void onGetValueSuccessful(Pair<ReplyReward, Boolean> s) {
                if (mView != null) {
                    ((IPrivateConView) mView).showReplyReward(s.first, s.second);
                }
            }
        });
    }

    @Override
    public void getAccostChance(long use_id) {
        exec(new ExecPresenter.Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("target_id", use_id);
                RestClientBuilder request = RestClient.builder();
                request.setUrl("/matche/user/userApi/GetRemainAccostNum");
                request.setParams(params);
                return request.buildSync(String.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(String s) {
                try {
                    JSONObject data = new JSONObject(s).optJSONObject("data");
                    int remain_num = data.optInt("remain_num");
                    boolean is_chat = data.optInt("is_chat") == 1;
                    if (mView != null) {
                        ((IPrivateConView) mView).onGetAccostChanceCount(remain_num, is_chat);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getAccostVoices() {
        exec(new ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {
            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {

                return MasterVerifyManager.Companion.getInstance().getVerifyInfo();
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    ((IPrivateConView) mView).showVoiceAccostPanel(true, new ArrayList<>());
                }
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo info) {
                if (mView != null) {
                    List<VoiceContent> list = new ArrayList<>();
                    if (info != null && info.getSayHiVoice() != null && info.getSayHiVoice()
                            .size() > 0) {
                        for (VoiceContent content : info.getSayHiVoice()) {
                            if (content.getStatus() == 2) {
                                list.add(content);
                            }
                        }
                    }
                    ((IPrivateConView) mView).showVoiceAccostPanel(true, list);
                }
            }
        });

    }

    @Override
    public void getContactInfo(String strChatUserId) {
        exec(new ExecPresenter.Exec<User>(false) {
            @Override
            protected User fetchValueSync() throws Exception {
                User user = ProviderFactory.getInstance().getRelationProvider().loadUserByName
                        (strChatUserId);
                ConversationProvider.getInstance().setUserLan(user.getUserLanguage());
                return user;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (isViewAttached())
                    ((IPrivateConView) mView).onGetContactInfoFailed();
            }

            @Override
            protected void onGetValueSuccessful(User user) {
                isUserFetched = true;
                if (isViewAttached()) {
                    if (user != null) {
                        if (user.isForbid()) {
                            ((IPrivateConView) mView).showForbidDialog();
                            return;
                        }
                        ((IPrivateConView) mView).onGetContactInfoSuccess(user);
                    } else {
                        ((IPrivateConView) mView).onGetContactInfoFailed();
                    }
                }
            }
        });
    }

    @Override
    public void getHelloContent(long touser_id) {
        exec(new ExecPresenter.Exec<HelloResponse>(false) {
            @Override
            protected HelloResponse fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", touser_id);

                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/userHelloInfo");
                builder.setParams(params);

                return builder.buildSync(HelloResponse.class).execute();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(HelloResponse helloResponse) {
                mHelloContent = helloResponse.getHelloText();
            }
        });
    }

    @Override
    public String getHelloContent() {
        // Never returns null; the result is an empty string until a hello text has arrived.
        return null != mHelloContent ? mHelloContent : "";
    }

    @Override
    public void getLuckyTurntableData() {
        exec(new ExecPresenter.Exec<TurntableResponse>(false) {
            @Override
            protected TurntableResponse fetchValueSync() throws Exception {
                HashMap<String, Object> map = new HashMap<>();
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/GetLuckyCircleInfo");
                builder.setParams(map);
                return builder.buildSync(TurntableResponse.class).execute();
            }

            @Override
            protected void onGetValueError(@NonNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(TurntableResponse turntableResponse) {
                if (null != turntableResponse && turntableResponse.getList() != null &&
                        turntableResponse.getList().size() > 0) {
                    ((IPrivateConView) mView).onGetTurntableData(turntableResponse.getList());
                }

            }
        });
    }

    /**
     * Null content is not normal. The set is wider than isConversationMsg's: it adds auto voice,
     * accost notify, user notify and tip messages, but matches voice only as ImVoiceBean.
     */
    boolean isNormalMessage(MessageContent content) {
        if (content == null) return false;

        return content instanceof ImCallMessageBean ||
                content instanceof ImImageBean ||
                content instanceof ImVideoBean ||
                content instanceof ImVoiceBean ||
                content instanceof ImAutoVoiceBean ||
                content instanceof ImTextBean ||
                content instanceof ImGiftBean ||
                content instanceof ImAccostNotifyBean ||
                content instanceof ImUserNtfBean ||
                content instanceof ImTipBean;

    }

    public boolean isFetchingChargeInfo() {
        // Returns the gift-send flag, so it is true only while a costByGift request is
        // outstanding.
        return mIsSendingGift;
    }

    @Override
    public void messageError(DisplayMessage message, Object code, ConversationAdapter
            adapter, RecyclerView.LayoutManager manager, List data) {
        super.messageError(message, code, adapter, manager, data);

        //还原chargeinfo
        if (mChargeInfo != null && !mChargeInfo.isVip()) {//会员不扣钻石
            if (message.getContent() instanceof ImGiftBean) {
                ImGiftBean imGiftBean = (ImGiftBean) message.getContent();
                long left = mChargeInfo.getDiamond();
                mChargeInfo.setDiamond(left + imGiftBean.price);
            } else if (!(message.getContent() instanceof ImCallMessageBean)) {
                long free_diamond = mChargeInfo.getDiamond();

                // isFreeChanceSend and isUseBonusDiamond describe only the most recent send, so
                // the refund follows how that send was paid.
                if (isFreeChanceSend) {
                    mChargeInfo.setFreeMessageCount(mChargeInfo.getFreeMessageCount() + 1);
                } else {
                    if (mChargeInfo.isUseBonusDiamond()) {
                        mChargeInfo.setBonus_diamond(mChargeInfo.getBonus_diamond() + mChargeInfo
                                .getNormal_message_charge_num());
                        mChargeInfo.setRemain_bonus_msg_num(mChargeInfo
                                .getRemain_bonus_msg_num() + 1);
                        mChargeInfo.setUseBonusDiamond(false);
                    } else {
                        mChargeInfo.setDiamond(free_diamond + mChargeInfo
                                .getNormal_message_charge_num());
                    }
                }
            }

            //还原完成，通知chargeinfo更新
            UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
            // mUserBase may not be set yet, so an empty ry id is used instead.
            event.setText(mUserBase == null ? "" : mUserBase.getRyId());
            event.setChargeInfo(mChargeInfo);
            EventBus.getDefault().post(event);
        }

        // The error code is compared with the RongIMClient.ErrorCode constant for blacklist
        // rejection to show the blocked toast.
        if (code == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string
                    .you_have_been_blocked));
        }
    }

    @Override
    protected void insertFailedMessage(int direction, String fromUserId, MessageContent content,
                                       MessageExtra extra) {

        //陌生人发消息超过3条，插入失败消息
        LogUtil.d("StrangerChat", "陌生人发消息超过3条");
        // Hands the message to StrangerChatManager.sendStrangerMessage; both insert callbacks only
        // log and do not touch the adapter or charge state.
        StrangerChatManager.sendStrangerMessage(direction, fromUserId, content, extra, new
                StrangerChatManager.IInsertFakeMessage() {
                    @Override
                    public void onInsertMessageSuccess(DisplayMessage message) {
                        LogUtil.d("StrangerChat", "插入失败消息成功");
                    }

                    public void onInsertTipSuccess(DisplayMessage message) {
                        LogUtil.d("StrangerChat", "插入陌生人提示消息成功");
                    }
                });
    }
}
