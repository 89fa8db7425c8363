/*
 * Runs a one-to-one chat screen on top of the shared ConversationActivity. getIntentData reads the
 * target id, plus an optional gift, opening message, tool type and a list of further targets. The
 * screen then asks the presenter for the contact, and onGetContactInfoSuccess fills the toolbar,
 * chooses between the private and system conversation types, loads messages and starts the banner,
 * accost, turntable and gift requests. The presenter answers through the view callbacks here,
 * while EventBus subscribers on the main thread react to charge, VIP, payment, contact, call and
 * room events. The fields mContact, mIsSendMsgToday, mIntimateDegree and mAccostCount together
 * decide whether Mcn users are asked to buy accost chances. Gift animations play in a view added
 * directly to the WindowManager, which is removed when playback completes, when a new player is
 * built and on destroy.
 */
package vchat.faceme.message.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norvarel.framework.core.utils.ClickUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallPresenter;
import vchat.common.call.OpenCallActivityEvent;
import vchat.common.constant.Values;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.entity.GiftBean;
import vchat.common.entity.ImContentResponse;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.KBanner;
import vchat.common.entity.ReplyReward;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.ContactsChangeEvent;
import vchat.common.event.ConversationMsgEvent;
import vchat.common.event.DeleteFriendEvent;
import vchat.common.event.ExitConversationEvent;
import vchat.common.event.FaceVideoFinishEvent;
import vchat.common.event.GetRewardEvent;
import vchat.common.event.InVoiceRoomHintEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.SendImagesEvent;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.event.UserChangeEvent;
import vchat.common.event.UserChargeInfoChangeEvent;
import vchat.common.greendao.im.ImAccostNotifyBean;
import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImRedEnvelopesBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.SchemeManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.player.AnimPlayerContract;
import vchat.common.player.AnimPlayerFactory;
import vchat.common.player.SvgaPlayPresenter;
import vchat.common.player.SvgaPlayerContract;
import vchat.common.presenter.UserFreeChanceContract;
import vchat.common.presenter.UserFreeChancePresenter;
import vchat.common.util.TimeUtil;
import vchat.common.video.VideoMatchManager;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.join.JoinRoomActivity;
import vchat.common.voice.manager.RoomManager;
import vchat.common.web.WebUtil;
import vchat.common.widget.AccostVoiceRecordView;
import vchat.common.widget.CommonToast;
import vchat.common.widget.LuckyTurntableView;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.common.widget.customview.MarqueeTextView;
import vchat.common.widget.dialog.DialogBtnListener;
import vchat.common.widget.dialog.InterruptTipDialog;
import vchat.common.widget.dialog.IntimateDegreeNewDialog;
import vchat.common.widget.dialog.PromoteAccostCountDialog;
import vchat.common.widget.dialog.TipsDialog;
import vchat.common.widget.dialog.UpdateVersionDialog;
import vchat.common.widget.dialog.UserActionDialog;
import vchat.common.widget.mvp.AccostVoiceContract;
import vchat.common.widget.mvp.AccostVoicePresenter;
import vchat.faceme.message.R;
import vchat.faceme.message.model.MessageModleImpl;
import vchat.faceme.message.model.UserInfoBanner;
import vchat.faceme.message.presenter.IPrivateConversationPresenter;
import vchat.faceme.message.presenter.PrivateConversationPresenterImpl;
import vchat.faceme.message.view.fragment.ChatCommonWordsDialog;
import vchat.faceme.message.view.iv.IPrivateConView;
import vchat.faceme.message.view.iv.ISendGift;
import vchat.faceme.message.view.widget.UserInfoBannerView;
import vchat.faceme.message.widget.MsgReplyRewardView;
import vchat.faceme.message.widget.MsgReplyTaskView;

/**
 * The ARouter path lets other modules open this activity by route instead of by class. They then
 * supply the targetId extra or a scheme Uri that carries it.
 */
@Route(path = "/message/conversation/detail")
public class PrivateConversationActivity extends ConversationActivity<PrivateConversationPresenterImpl>
        implements IPrivateConView, ISendGift,
        SvgaPlayerContract.View,
        UserFreeChanceContract.View, AccostVoiceContract.View {

    private static final String TAG = "PrivateConverActivity";

    /**
     * Request code checked in onActivityResult. A RESULT_OK reply with show_insufficitentdialog
     * set to true opens the insufficient balance dialog for video or voice.
     */
    private static final int REQ_CALL = 10001;
    boolean mNeedAddFriend = false;
    /**
     * Set from the need_auto_send_gift extra. onGetChargeInfoSuccess consumes it once by sending
     * mGiftBean and clearing the flag, so later charge refreshes do not send the gift again.
     */
    boolean mNeedAutoSendGift = false;
    GiftBean mGiftBean;
    /**
     * Contact of the open chat. It stays null until onGetContactInfoSuccess, so most handlers
     * check it first, and isXiaomishu treats null as not a system user.
     */
    UserBase mContact;

    protected UserInfoBannerView mUserInfoBannerView;

    //开聊第一句
    private String mAutoSendMessage;
    protected MarqueeTextView mChatRiskTip;
    protected RelativeLayout mRiskLayout;
    protected AppCompatButton mSecureBtn;
    /**
     * call() clears this flag and a posted Runnable restores it two seconds later. As a result,
     * repeated taps inside that window start at most one call.
     */
    boolean mCanCall = true;

    /**
     * Kept so checkIntimateDegree can dismiss the previous dialog before it builds a new one,
     * which leaves at most one intimacy dialog on screen.
     */
    private IntimateDegreeNewDialog intimateDegreeDialog;
    /**
     * Remaining accost chances reported by onGetAccostChanceCount. needPromoteAccostCount treats
     * zero or below as used up.
     */
    private int mAccostCount;
    /**
     * Value of the key_auto_show_tools extra, 0 when absent. Only 1 has an effect:
     * checkAutoShowTools then opens the gift layout once charge info has arrived.
     */
    private int mAutoToolsType;
    /**
     * elapsedRealtime of the last contact load. canReFetchContactInfo uses it to ignore
     * UserChangeEvent bursts that arrive within one second of a load.
     */
    private long mContactInfoUpdateTime;
    /**
     * Position in mTargetIdList of the chat now shown. It starts at 0 and only the next-unread
     * button advances it.
     */
    private int mCurrentPageIndex;
    private AnimPlayerContract.IPlayer mGiftAnimPlayer;
    /**
     * Last degree received in showIntimateDegree. An exact 0 means no intimacy yet, which is one
     * of the conditions for the accost checks.
     */
    private float mIntimateDegree;
    /**
     * Stays false until the first onResume finishes, so only later resumes refetch the accost
     * chance. The initial fetch runs from onGetMessageListSuccess.
     */
    private boolean mIsResumed;
    /**
     * Whether the user has sent to this contact today. onGetAccostChanceCount sets it, and every
     * successful send forces it to true, which turns off accost promotion.
     */
    private boolean mIsSendMsgToday;
    private LuckyTurntableView mLuckyTurntableView;
    private MsgReplyRewardView mMsgReplyRewardView;
    private MsgReplyTaskView mMsgReplyTaskView;
    private ImageView mNextUnreadMsgView;
    /**
     * Optional target_id_list extra of chats to step through. The flag below makes getIntentData
     * read it only on its first call, so later calls keep the list and the index.
     */
    private List<String> mTargetIdList;
    private boolean mNeedReadTargetIdListFromIntent = true;

    /**
     * Asks the presenter for the first-chat greeting at most once per contact per day, and never
     * for Mcn users. The last date is kept in an SPUtils file named by the own uid plus "_hi",
     * keyed by the contact id. For example, user 42 opening contact 7 twice in one day stores the
     * date under key "7" in file "42_hi", and the second open returns early.
     */
    private void autoSayHi(UserBase contact) {
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            return;
        }
        long uid = UserManager.getInstance().getUserInfo().userId;
        long cid = contact.getUserId();
        String lastDate = TimeUtil.getCurrentDate();
        String date = SPUtils.getInstance(uid + "_hi").getString(cid + "", "");
        if (lastDate.equals(date)) {
            return;
        }
        mPresenter.firstOpenChatSayHi(cid);
        // The date is stored right after the request rather than on success, so a greeting that
        // fails is not retried until the date changes.
        SPUtils.getInstance(uid + "_hi").put(cid + "", lastDate);
    }

    /**
     * Starts a video or voice call through CallPresenter, passing "3" as the second argument.
     * Nothing happens if a call began less than two seconds ago, if the contact is a system user,
     * or if user is null.
     */
    private void call(final ImCallMessageBean.CallType callType, UserBase user) {
        if (!mCanCall) {
            return;
        }
        if (isXiaomishu()) {
            return;
        }
        if (null == user) {
            return;
        }
        // Cleared before the presenter call, so a second tap that arrives before the delayed reset
        // is dropped.
        mCanCall = false;
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO) {
            getExtendPresenter(CallPresenter.class).callVideo(user, "3");
        } else {
            getExtendPresenter(CallPresenter.class).callVoice(user, "3");
        }

        //延时以免连续点击
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCanCall = true;
            }
        }, 2000);
    }

    /**
     * True when more than one second has passed since the last contact load. Before any load
     * mContactInfoUpdateTime is 0, so elapsedRealtime is compared against boot time and the check
     * passes.
     */
    private boolean canReFetchContactInfo() {
        return SystemClock.elapsedRealtime() - mContactInfoUpdateTime > 1000L;
    }

    /**
     * Called last in onGetChargeInfoSuccess, so the gift layout opens only after the charges are
     * on the panel.
     */
    private void checkAutoShowTools() {
        LogUtil.d(TAG,"checkAutoShowTools() autoToolsType== " + mAutoToolsType);
        if (mAutoToolsType == 1) {
            if (mControlPanel != null) {
                mControlPanel.showGiftLayout();
            }
        }
    }

    /**
     * Mcn users whose real_person_status is not 2 get the verification dialog with argument 3 and
     * are refused. Everyone else passes, including the case where user info is null. The
     * voice-sending paths use this check.
     */
    private boolean checkPermission() {
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null && info.isMcnUser()) {
            if (info.real_person_status != 2) {
                MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 3);
                return false;
            }
        }
        return true;
    }

    /**
     * System-user chats hide the risk row, its tip and the secure button. Every other chat shows
     * all three.
     */
    private void checkShowChatRiskTip() {
        if (isXiaomishu()) {
            mRiskLayout.setVisibility(View.GONE);
            mChatRiskTip.setVisibility(View.GONE);
            mSecureBtn.setVisibility(View.GONE);
        } else {
            mRiskLayout.setVisibility(View.VISIBLE);
            mChatRiskTip.setVisibility(View.VISIBLE);
            mSecureBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the info banner when UserInfoBannerView allows it for this contact and the contact
     * is not a system user; the answer comes back through showUserInfoBanner. In every other case
     * the banner is hidden. mContact must already be loaded.
     */
    private void checkShowUserInfoBannerView() {
        if (UserInfoBannerView.Companion.canShowUserInfoBanner(mContact.getUserId()) && !isXiaomishu()) {
            ((IPrivateConversationPresenter) mPresenter)
                    .getUserInfoBanner(mContact.getUserId());
        } else {
            mUserInfoBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the presenter for intimacy with the flags true and false. The degree comes back through
     * showIntimateDegree. Before the contact loads this does nothing.
     */
    private void getIntimateDegree() {
        if (mPresenter != null && mContact != null) {
            ((IPrivateConversationPresenter) mPresenter).getIntimateDegree(mContact.getUserId(), true, false);
        }
    }

    private boolean isMcnUser() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return userInfo != null && userInfo.isMcnUser();
    }

    /**
     * True when User.getSystemUserByUid finds the contact id. This selects systemConversationType
     * and hides the call, banner, risk tip and friend controls.
     */
    private boolean isXiaomishu() {
        return mContact != null && User.getSystemUserByUid(mContact.getUserId()) != null;
    }

    /**
     * 离开视频匹配池的提醒
     */
    private void inVideoMatchingWarning() {
        // Shown from inRoomHintEvent only when the user is not in a voice room but video matching
        // has started. OK leaves matching through the presenter, and the cancel button keeps it
        // running.
        TipsDialog.TipsDialogBuilder builder =
                TipsDialog.builder();
        builder.setTitleText("");
        builder.setTitleText(KlCore.getApplicationContext().
                getString(R.string.you_are_in_video_matching));
        builder.setOkText(R.string.common_text_ok);
        builder.setCancelText(R.string.do_not_quit);
        builder.setOkListener(new DialogBtnListener<TipsDialog>() {
            @Override
            public boolean onClick(@NonNull TipsDialog dialog, View v) {
                getPresenter().leaveVideoMatching();
                return false;
            }
        });
        builder.build(this).show();
    }

    /**
     * If the user is in a different room that they created, asks them to confirm the switch before
     * launching JoinRoomActivity. Otherwise, including when they are in no room or in someone
     * else's, it launches right away. Rooms are compared by id.
     */
    private void joinRoom(RoomInfo roomInfo) {
        RoomInfo currentRoomInfo = RoomManager.getInstance().getCurrentRoom();
        if (currentRoomInfo != null
                && roomInfo.getRoomId() != currentRoomInfo.getRoomId() &&
                (currentRoomInfo.getCreator()
                        .getUserId() == UserManager.getInstance().getUserInfo().userId)) {
            TipsDialog.TipsDialogBuilder builder =
                    TipsDialog.builder();
            builder.setOkText(R.string.common_text_yes);
            builder.setCancelText(R.string.do_not_quit);
            builder.setTitleText(R.string.voice_room_switch_dialog_tip);
            builder.setOkListener((dialog, view) -> {
                JoinRoomActivity.Companion.launch(
                        PrivateConversationActivity.this,
                        roomInfo.getRoomId());
                return false;
            });
            builder.build(PrivateConversationActivity.this).show();
        } else {
            JoinRoomActivity.Companion.launch(PrivateConversationActivity.this, roomInfo.getRoomId());
        }
    }

    /**
     * For non-Mcn users, shows the say-hi accost strip and fetches its texts until
     * hideSayHiAccostView writes KEY_MALE_SAYHI_ACCOST into the SPUtils file named by mTargetId.
     * After that, and always for Mcn users or when user info is null, the strip stays hidden.
     */
    private void maleAccostView() {
        if (UserManager.getInstance().getUserInfo() != null &&
                !UserManager.getInstance().getUserInfo().isMcnUser()) {

            boolean MALE_SAYHI_ACCOST_SHOWED = SPUtils.getInstance(mTargetId).getBoolean("KEY_MALE_SAYHI_ACCOST",
                    false);

            if (!MALE_SAYHI_ACCOST_SHOWED) {
                mSayHiAccost.setVisibility(View.VISIBLE);
                ((IPrivateConversationPresenter) mPresenter).getMaleAccostTexts();
            } else {
                mSayHiAccost.setVisibility(View.GONE);
            }
        } else {
            mSayHiAccost.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the player view from the WindowManager only while it is attached, meaning it has a
     * parent. This lets the completion callback, initAnimPlayer and onDestroy all call it without
     * double removal.
     */
    private void removeGiftAnimPlayer() {
        View mPlayerView = mGiftAnimPlayer == null ? null : mGiftAnimPlayer.getView();
        if (mPlayerView != null && mPlayerView.getParent() != null) {
            getWindowManager().removeView(mPlayerView);
        }
    }

    /**
     * Status 2 hides the add-friend icon through setButtonStatus, then calling is enabled in the
     * control panel.
     */
    private void resetAddFriendBtn() {
        setButtonStatus(2);
        mControlPanel.enableCall(true);
    }

    /**
     * Wraps each path as an image MessageMediaContent, keeping their order, and posts a single
     * SendImagesEvent on EventBus. A null or empty list posts nothing.
     */
    private void sendMessageInfo(List<String> mSelectList){
        if (mSelectList == null||mSelectList.size()==0) {
            return;
        }
        SendImagesEvent sendImagesEvent = new SendImagesEvent();
        ArrayList<MessageMediaContent> list = new ArrayList<>();
        for (String imageUrl : mSelectList) {
            MessageMediaContent content = new MessageMediaContent();
            content.setMediaType(MessageMediaContent.MEDIA_TYPE_IMAGE);
            content.setMediaPath(imageUrl);
            list.add(content);
        }
        sendImagesEvent.setImages(list);
        EventBus.getDefault().post(sendImagesEvent);
    }

    /**
     * Say-hello tap: an Mcn user who is not verified gets the verification dialog and nothing is
     * sent. Everyone else sends the presenter's hello content as a text message.
     */
    private void setListener() {
        mSayHello.setOnClickListener((View v) -> {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null && userInfo.isMcnUser()) {
                if (userInfo.real_person_status != 2) {
                    MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 3);
                    return;
                }
            }
            if (getPresenter() instanceof IPrivateConversationPresenter) {
                sendTextMessage(((IPrivateConversationPresenter) getPresenter()).getHelloContent());
            }
        });
    }

    /**
     * Proceeds only while the say-hello view is not shown and isFistSendMsg is still true. The
     * flag is cleared before the heterosexual check, so a same-sex chat also uses up the one
     * chance. The presenter's gift-guide check is then run with true.
     */
    private void showGiftGuideView() {
        if (!(!isShowSayHello && isFistSendMsg)) {
            return;
        }
        isFistSendMsg = false;
        if (!isHeterosexual) {
            return;
        }
        getPresenter().checkIsHasOtherMsgAndHasGistMsg(mData, true);
    }

    /**
     * The video case uses the call dialog with the video hint. Any other case uses the message
     * dialog with the voice-call hint. Both pass "1".
     */
    private void showInsufficientDialog(boolean isVideo) {
        if (isVideo) {
            MessageDiamondManager.showInsufficientCallDialog(this, vchat.common.R.string.videocall_insufficient_hint, "1");
        } else {
            MessageDiamondManager.showInsufficientMessageDialog(this, vchat.common.R.string.voicecall_insufficient_hint, "1");
        }
    }

    /**
     * Applies a pushed ChargeInfo when it belongs to this contact. It goes through
     * onGetChargeInfoSuccess, so any pending auto gift, opening message and tool display also fire
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChargeInfoChange(UserChargeInfoChangeEvent event) {
        if (mContact != null && event.getUserId() == mContact.getUserId())
            onGetChargeInfoSuccess(event.getChargeInfo());
    }

    /**
     * A VIP change re-requests charge info for the contact. Nothing happens before the contact has
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event){
        if (mContact == null) {
            return;
        }
        getPresenter().getChargeInfo(mContact.getUserId());
    }

    /**
     * A contact-list change re-runs resetView and redraws every row in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void contactChagedEvent(ContactsChangeEvent event) {
        resetView();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In a private chat, closes the screen when the deleted friend is this contact. System chats
     * ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delFriendEvent(DeleteFriendEvent deleteFriendEvent) {
        if (mType != Values.privateConversationType) {
            return;
        }
        long uid = deleteFriendEvent.getUserId();
        if (mContact != null && uid == mContact.getUserId()) {
            LogUtil.d("kevin_conversation", "我把对方删了");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceVideoFinish(FaceVideoFinishEvent event) {
        getIntimateDegree();
    }

    /**
     * Re-requests charge info after a reward. mContact must already be loaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardEvent(GetRewardEvent event){
        getPresenter().getChargeInfo(mContact.getUserId());
    }

    /**
     * A voice room takes priority: if the user is in one, the leave-room dialog is shown.
     * Otherwise, if video matching is running, the leave-matching dialog is shown. Otherwise
     * nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inRoomHintEvent(InVoiceRoomHintEvent inVoiceRoomHintEvent) {
        if (RoomManager.getInstance().isInRoom()) {
            inRoomWarning();
        } else if (VideoMatchManager.getInstance().isMatchStarted()) {
            inVideoMatchingWarning();
        }
    }

    /**
     * Reloads messages once the IM database reports it is open, but only while
     * RongyunUtily.sdkReady is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataBaseOpened(RongyunDatabaseOpenedEvent event) {
        LogUtil.d("kevin_conversation", "rongyun data open to get data");
        if (RongyunUtily.sdkReady) {
            getMessageList();
        }
    }

    /**
     * Text posted through ConversationMsgEvent is sent exactly as if the user had typed it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSayMsg(ConversationMsgEvent event) {
        sendTextMessage(event.getMessage());
    }

    /**
     * An incoming call is passed to the control panel, and any accost voice recording in progress
     * is reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVideoCallEvent(OpenCallActivityEvent event) {
        mControlPanel.videoCallComing();
        mAccostVoiceRecordView.reset();
    }

    /**
     * Matches the contact's ryId against the event text, not the user id. It updates the
     * presenter's stored charge and the control panel, without the auto-send steps that
     * onGetChargeInfoSuccess runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChargeInfoEvent(UpdateChargeInfoEvent event) {
        if (mContact != null && mContact.getRyId().equals(event.getText())) {
            getPresenter().updateChargeInfo(event.getChargeInfo());
            mControlPanel.setCharge(event.getChargeInfo());
        }
    }

    /**
     * Reloads contact info when the event lists this contact, in private or system chats. Loads
     * closer than one second to the previous one are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChangeEvent(UserChangeEvent event) {
        if ((mType == Values.privateConversationType || mType == Values.systemConversationType)
                && mContact != null && canReFetchContactInfo()
                && event.getUserIds().contains(mContact.getUserId())) {
            getTargetInfo();
        }
    }

    /**
     * SPUtils key, stored in the file for each target, that records the say-hi accost strip was
     * dismissed. maleAccostView reads it with the same literal.
     */
    private static final String KEY_MALE_SAYHI_ACCOST = "KEY_MALE_SAYHI_ACCOST";

    /**
     * Runs after the first page of messages loads. isShowSayHello keeps the presenter's answer
     * unless say-hello is actually shown, in which case it is reset to false. So the gift-guide
     * check gets false only when the presenter wanted say-hello but it was not shown, because a
     * gift was received or the hello content is empty. Mcn or online master users outside system
     * chats then load the reply reward.
     */
    @Override
    void afterFirstGetMessageList() {
        boolean hasGiftMsg = getPresenter().checkHasReceiveGiftMsg(mType, mData);
        boolean showSayHelloView = isShowSayHello = getPresenter().isShowSayHelloView(mData);
        if (!hasGiftMsg && showSayHelloView && getPresenter() != null && !getPresenter().getHelloContent().equals("")) {
            this.isShowSayHello = false;
            showSayHello();
        }
        if (isHeterosexual) {
            getPresenter().checkIsHasOtherMsgAndHasGistMsg(mData, !isShowSayHello);
        }
        if (!isXiaomishu() && (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser())) {
            getPresenter().getReplyReward();
        }
    }

    /**
     * Replaces any open intimacy dialog with a new one built from the bean and the contact's
     * thumbnail. mContact must already be set.
     */
    @Override
    void checkIntimateDegree(IntimateDegreeBean intimateDegreeBean) {
        if (intimateDegreeDialog != null) {
            intimateDegreeDialog.dismiss();
        }
        intimateDegreeDialog = new IntimateDegreeNewDialog(this, intimateDegreeBean, mContact.getThumbnailAvatar());
        intimateDegreeDialog.show();
    }

    /**
     * A call message counts as received when start_user_id differs from the own id. Any other
     * message uses its display direction. For example, a call that user 42 started, viewed by user
     * 42, returns false, so it counts as sent.
     */
    public boolean checkIsReceive(DisplayMessage displayMessage) {
        boolean isMsgRe = false;
        if (displayMessage.getContent() instanceof ImCallMessageBean){
            isMsgRe = ((ImCallMessageBean) displayMessage.getContent()).start_user_id == UserManager.getInstance()
                    .getUserInfo().userId;
            return !isMsgRe;
        } else {
            isMsgRe = displayMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
            return isMsgRe;
        }
    }

    @Override
    public void dismissBottomBar() {
        if (mControlPanel != null) {
            mControlPanel.dismissBottomPanel();
        }
    }

    @Override
    public void doGiftAnimation(String url) {
        getExtendPresenter(SvgaPlayPresenter.class).loadAnimPlayer2(url);
    }

    /**
     * Posts ExitConversationEvent with the contact id, cancels the gift guide, and detaches and
     * stops the gift player whose view was added to the WindowManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContact != null) {
            ExitConversationEvent event = new ExitConversationEvent();
            event.setConversationId(mContact.getUserId());
            EventBus.getDefault().post(event);
        }

       getPresenter().cancelGiftGuide();
        if (mGiftAnimPlayer != null) {
            removeGiftAnimPlayer();
            mGiftAnimPlayer.stop();
        }
    }

    /**
     * Second subscriber to FaceVideoFinishEvent. EventBus calls both, so a finished face video
     * refreshes intimacy and, for Mcn or online master users outside system chats, also the reply
     * reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceVideoFinishEvent event) {
        if(!isXiaomishu()&&(UserManager.getInstance().getUserInfo().isMcnUser()||UserManager.getInstance().getUserInfo().isOnLineMasterUser())){
            getPresenter().getReplyReward();
        }
    }

    /**
     * Stores the two values that needPromoteAccostCount and needCheckAccostChance read.
     */
    @Override
    public void onGetAccostChanceCount(int accostCount, boolean isSendMsgToday) {
        mAccostCount = accostCount;
        mIsSendMsgToday = isSendMsgToday;
    }

    /**
     * Charge info is what triggers the deferred intent actions. After the charges reach the panel,
     * the intent gift and the opening message are each sent once and cleared, so later refreshes
     * do not repeat them. key_auto_show_tools is applied last. VIP info is requested first.
     */
    @Override
    public void onGetChargeInfoSuccess(ChargeInfo chargeInfo) {
        getPresenter().getVipInfo();
        mControlPanel.setCharge(chargeInfo);
        //需要发送礼物
        if (mNeedAutoSendGift) {
            sendGift(mContact.getRyId(), mGiftBean, false);
            mNeedAutoSendGift = false;
        }
        //自动发送消息的开场白
        if (!TextUtils.isEmpty(mAutoSendMessage)) {
            sendTextMessage(mAutoSendMessage);
            mAutoSendMessage = null;
        }

        checkAutoShowTools();
    }

    @Override
    public void onGetCommonWords() {
        ((IPrivateConversationPresenter) mPresenter).getCommonWords();
    }

    /**
     * The chat cannot run without a contact, so a toast is shown and the screen closes.
     */
    @Override
    public void onGetContactInfoFailed() {
        CommonToast.showShortToast(getString(R.string.message_get_contact_failed));
        finish();
    }

    /**
     * Main setup after the contact loads. It stamps the load time, derives isHeterosexual by
     * comparing sexes, and fills the toolbar; the casts to User mean the presenter must deliver a
     * User here. It then chooses the conversation type, resets the views, loads messages, and
     * starts the greeting, accost, banner, risk tip, hello, turntable and gift requests.
     */
    @Override
    public void onGetContactInfoSuccess(UserBase user) {
        LogUtil.i("kevin_conversation", "get contactinfo success");
        mContact = user;
        mContactInfoUpdateTime = SystemClock.elapsedRealtime();
        isHeterosexual = mContact.getSex() != UserManager.getInstance().getUserInfo().getSex();

        // The next-unread button sets isFirstTime back to true, so switching to another target
        // also refetches its charges.
        if (isFirstTime) {
            getPresenter().getChargeInfo(mContact.getUserId());
        }

        getPresenter().setUserBase(mContact);

        tvNickname.setText(mContact.getShowRemarkName());
        tvNickname.setUserNameColor(mContact,
                ContextCompat.getColor(KlCore.getApplicationContext(), R.color.common_text_color_main));
        mToolbar.setCharge(((User) mContact).videoChargeNum);
        mToolbar.getLeftTitleImage().setVisibility(View.VISIBLE);
        mToolbar.getLeftTitleImage().bind((User) mContact, 1);
        mSayHello.setText(StringUtils.getString(R.string.say_hello_to, mContact.getShowRemarkName()));

        if (mContact.isVip()) {
            mToolbar.getVipImage().setVisibility(View.VISIBLE);
        } else {
            mToolbar.getVipImage().setVisibility(View.GONE);
        }
        if (mContact.isBlock()) {
            mToolbar.getLeftTipImage().setVisibility(View.VISIBLE);
            mToolbar.getLeftTipImage().setImageResource(R.mipmap.block_icon);
        } else {
            mToolbar.getLeftTipImage().setVisibility(View.GONE);
        }
        if(mContact.isVerifiedUser()){
            mToolbar.getVerifyImg().setVisibility(View.VISIBLE);
        }else{
            mToolbar.getVerifyImg().setVisibility(View.GONE);
        }

        if (mContact instanceof User) {
            if (!TextUtils.isEmpty(((User) mContact).getAvatarFrame())) {
                mToolbar.getLeftTitleImage().setAvatarFrameImage(((User) mContact).getAvatarFrame());
            }
        }

        // Both the nickname and the avatar open the contact detail route with user_id. mContact is
        // read at tap time, so after a target switch they open the new contact.
        tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard card = ARouter.getInstance().build("/contacts/detail");
                card.withLong("user_id", mContact.getUserId());
                card.navigation();
            }
        });
        mToolbar.getLeftTitleImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Postcard card = ARouter.getInstance().build("/contacts/detail");
                card.withLong("user_id", mContact.getUserId());
                card.navigation();
            }
        });

        // The type is derived from the contact and overrides the private type set in
        // getIntentData. It must be set before resetView and mAdapter.setInfo, which both read it,
        // and before the messages load.
        if (isXiaomishu()) {
            mType = Values.systemConversationType;
        } else {
            mType = Values.privateConversationType;
        }
        resetView();
        mAdapter.setInfo(user, mType);
        getMessageList();
        autoSayHi(user);
        maleAccostView();
        checkShowUserInfoBannerView();
        checkShowChatRiskTip();
        getHelloContent();

        // Turntable data is requested only while ConfigManager.enabled is true. When the turntable
        // finishes, onGetTurntableData clears that flag, which is shared across the whole app.
        if (ConfigManager.getInstance().enabled) {
            getPresenter().getLuckyTurntableData();
        }

        // The gift list is fetched only for regular users, not for Mcn or online master users.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && !userInfo.isMcnUser() && !userInfo.isOnLineMasterUser()) {
            getPresenter().getGifts();
        }
    }

    /**
     * Tapping a gift sends it to the contact's ryId. sendGift drops the gift unless that value
     * equals mTargetId.
     */
    @Override
    public void onGetGiftsSuccess(ArrayList<GiftBean> gifts) {
        mGiftView.setListener(gift -> sendGift(mContact.getRyId(), gift, false));
        mGiftView.setData(gifts);
    }

    /**
     * For conversation messages, hides say-hello and the gift guide and cancels the guide.
     * Received messages stop there. For a sent message of a normal type, Mcn or online master
     * users get the control panel back if the accost panel had hidden it.
     */
    @Override
    void onGetMessage(DisplayMessage displayMessage) {
        LogUtil.i("wenbo", "content==" + displayMessage.getContent().toString());
        if (getPresenter().isConversationMsg(displayMessage)) {
            hideSayHello();
            mGiftView.hideView();
            getPresenter().cancelGiftGuide();
            if (checkIsReceive(displayMessage)) {
                return;
            }
            if (isNormalMessage(displayMessage.getContent())
                    &&(UserManager.getInstance().getUserInfo().isMcnUser()
                    ||UserManager.getInstance().getUserInfo().isOnLineMasterUser())){
                if(mControlPanel.getVisibility()!=View.VISIBLE){
                    showVoiceAccostPanel(false, null);
                }
            }
        }
    }

    /**
     * After the base class handles the message, a received ImTextBean whose extra looks like JSON
     * is parsed into ImContentResponse. Its tip_msg is wrapped in an ImRedEnvelopesBean inside a
     * new DisplayMessage, which is passed to the base class so an extra row follows the text.
     * Malformed JSON only drops that extra row, and outgoing messages are left untouched.
     */
    @Override
    public void onGetMessageInfoSuccess(DisplayMessage displayMessage) {
        super.onGetMessageInfoSuccess(displayMessage);
        if (getPresenter().isConversationMsg(displayMessage)) {
            //显示红包
            if (!checkIsReceive(displayMessage)) {
                return;
            }
            if(displayMessage.getContent()!=null&&displayMessage.getContent() instanceof ImTextBean){
                String extra = ((ImTextBean) displayMessage.getContent()).extra;
                // contains("{") is only a cheap filter. Gson can still throw JsonSyntaxException,
                // which is caught below.
                if (!TextUtils.isEmpty(extra) && extra.contains("{")) {
                    ImContentResponse imRedEnvelopesResponse;
                    try {
                        imRedEnvelopesResponse = new Gson().fromJson(extra, ImContentResponse.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (null != imRedEnvelopesResponse) {
                        ImRedEnvelopesBean bean = ImRedEnvelopesBean.obtain(imRedEnvelopesResponse.getTip_msg());
                        DisplayMessage tempMessage = new DisplayMessage();
                        tempMessage.setContent(bean);
                        super.onGetMessageInfoSuccess(tempMessage);
                    }
                }
            }

        }
    }

    @Override
    public void onGetMessageListFailed() {
        super.onGetMessageListFailed();
    }

    /**
     * Initial accost-chance check, made once messages have loaded, for Mcn users who have no
     * intimacy and have sent nothing today.
     */
    @Override
    public void onGetMessageListSuccess(List<DisplayMessage> messages) {
        super.onGetMessageListSuccess(messages);
        if (needCheckAccostChance()) {
            if (mContact != null) {
                ((IPrivateConversationPresenter) mPresenter).getAccostChance(mContact.getUserId());
            }
        }
    }

    /**
     * Shows the turntable with the banners. Its finish callback hides it and turns
     * ConfigManager.enabled off, so later chats do not request turntable data again.
     */
    @Override
    public void onGetTurntableData(List<KBanner> data) {
        mLuckyTurntableView.setVisibility(View.VISIBLE);
        mLuckyTurntableView.setData(data);
        mLuckyTurntableView.setOnFinishListener(new Function0<Unit>() {
            @Override public Unit invoke() {
                mLuckyTurntableView.setVisibility(View.GONE);
                ConfigManager.getInstance().enabled = false;
                return null;
            }
        });
    }

    @Override
    public void onGotoVideoRecord() {
        getPresenter().goVideoRecord(mType, mTargetId, -1, mContact);
    }

    @Override
    public void onInRoomHint() {
        inRoomWarning();
    }

    @Override
    public void onLikeUser() {
        ((IPrivateConversationPresenter) mPresenter).likeUser(mContact.getUserId(), true);
    }

    /**
     * Returns the result of sendTextMessage, so the caller knows whether the text was accepted.
     */
    @Override
    public boolean onMessageSend(String content) {
        return sendTextMessage(content);
    }

    /**
     * Each call builds a fresh player for giftType; initAnimPlayer stops and removes the old one.
     * The player's view is then added as a full-screen overlay through the WindowManager, without
     * focus or touch and dimmed 0.6 behind, and o is played. If the factory gives no view, nothing
     * plays.
     */
    @Override
    public void onPlayAnim(int giftType, @NotNull Object o) {
        LogUtil.d(TAG,"onPlayAnim()");
        View mPlayerView;

        initAnimPlayer(giftType);

        mPlayerView = mGiftAnimPlayer == null ? null : mGiftAnimPlayer.getView();
        if (mPlayerView == null) {
            return;
        }

        // Adds the view only when it has no parent, because WindowManager refuses to add a view
        // that is already attached.
        if (mPlayerView.getParent() == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    99, WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);

            params.dimAmount = 0.6f;
            getWindowManager().addView(mPlayerView, params);
        }
        mGiftAnimPlayer.play(o);
    }

    /**
     * A voice message from the regular recorder is sent only when checkPermission passes, and
     * sending it also hides say-hello.
     */
    @Override
    public void onRecordVoiceFinish(String filePath, long time) {
        if (checkPermission()) {
            mPresenter.toSendVoice(mType, mTargetId, getTargetBean(), filePath, time, mAdapter, mLayoutManager, mData);
            hideSayHello();
        }
    }

    /**
     * Free chances reload on every resume. The accost chance is refetched only on resumes after
     * the first, and only while it is still needed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getExtendPresenter(UserFreeChancePresenter.class).loadFreeChance();
        if (mIsResumed && needCheckAccostChance()) {
            if (mContact != null) {
                ((IPrivateConversationPresenter) mPresenter).getAccostChance(mContact.getUserId());
            }
        }
        mIsResumed = true;
    }

    /**
     * A send error opens the verification dialog with argument 4.
     */
    @Override
    public void onSendMessageError() {
        MasterVerify2Dialog.Companion.show(getSupportFragmentManager(), 4);

    }

    @Override
    public void onSendMsgSuccess(boolean isSay) {
        super.onSendMsgSuccess(isSay);
    }

    /**
     * Outside system chats, refreshes the reply reward after each send. It also marks a message as
     * sent today, which stops accost promotion for this chat.
     */
    @Override
    public void onSendSuccess() {
        if(!isXiaomishu()){
            getPresenter().getReplyReward();
        }
        mIsSendMsgToday = true;
    }

    @Override
    public void onShowGiftHorizontalAnimation(GiftBean bean) {
        mGiftAnimationView.showGift(UserBase.fromUser(UserManager.getInstance().getUserInfo()), bean);
    }

    @Override
    public void onUpdateMessage(int count) {
        super.onUpdateMessage(count);
    }

    @Override
    public void onUpdateUploadProgress(DisplayMessage displayMessage, int percent) {
        super.onUpdateUploadProgress(displayMessage, percent);
    }

    /**
     * Tracks click "612" with the contact uid, or an empty string when no contact is loaded, and
     * type "1". Tracking happens even when call() ignores the tap.
     */
    @Override
    public void onVideoCall() {
        call(ImCallMessageBean.CallType.CALL_VIDEO, mContact);
        HashMap<String, String> parames = new HashMap<>();
        parames.put("uid", mContact == null ? "" : String.valueOf(mContact.getUserId()));
        parames.put("type", "1");//视频
        Analytics.shared().trackClick("612", parames);
    }

    /**
     * Same tracking as the video path, with type "2" for the voice call.
     */
    @Override
    public void onVoiceCall() {
        call(ImCallMessageBean.CallType.CALL_VOICE, mContact);
        HashMap<String, String> parames = new HashMap<>();
        parames.put("uid", mContact == null ? "" : String.valueOf(mContact.getUserId()));
        parames.put("type", "2");//语音
        Analytics.shared().trackClick("612", parames);
    }

    /**
     * System chats hide the add-friend icon and both right toolbar icons. Other chats reset the
     * friend button and use the first right icon to open the user action dialog for the contact.
     */
    @Override
    void resetView() {
        if (isXiaomishu()) {
            ivAddFriend.setVisibility(View.GONE);
            mToolbar.getRightImage2().setVisibility(View.GONE);
            mToolbar.getRightImage1().setVisibility(View.GONE);
        } else {
            resetAddFriendBtn();
            mToolbar.setRightImage1(R.mipmap.conversation_more_icon);
            mToolbar.getRightImage1().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContact != null) {
                                UserActionDialog.Companion
                                        .show3(getSupportFragmentManager(), mContact);
                            }
                        }
                    });
        }
    }

    /**
     * Sends only when userId equals mTargetId. Callers pass the contact's ryId, and getIntentData
     * compares mTargetId with ryId values. Empty ids and gifts meant for other targets are
     * ignored, and canMess is passed through unchanged.
     */
    @Override
    public void sendGift(String userId, GiftBean giftBean, boolean canMess) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (mTargetId.equals(userId)) {
            getPresenter().toSendGift(mType, mTargetId, getTargetBean(), giftBean, mAdapter, mLayoutManager, mData, canMess);
        }
    }

    /**
     * After a send, say-hello is marked as gone and today's send is recorded. A gift hides the
     * gift guide, while any other content may show it. Intimacy is then refreshed, and Mcn or
     * online master users get the control panel back if it was hidden.
     */
    @Override
    public void sendMsgSuccss(DisplayMessage mmMessage, UserBase user) {
        LogUtil.i("wenbo", "发送消息了");
        isShowSayHello = false;
        mIsSendMsgToday = true;
        if (mmMessage.getContent() instanceof ImGiftBean) {
            hideGifeGuide();
        } else {
            showGiftGuideView();
        }

        getIntimateDegree();

        if (UserManager.getInstance().getUserInfo().isMcnUser()
                || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
            if(mControlPanel.getVisibility()!=View.VISIBLE){
                showVoiceAccostPanel(false, null);
            }
        }
    }

    /**
     * Any status other than 1 hides the add-friend icon. Status 1 leaves its visibility as it is.
     */
    @Override
    public void setButtonStatus(int status) {
        if (1 != status) {
            ivAddFriend.setVisibility(View.GONE);
        }
    }

    /**
     * The add-friend icon receives a listener whose onClick does nothing.
     */
    @Override
    void setToolbarClickListener() {
        ivAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Binds the extra views after the base views exist, since setListener uses mSayHello from the
     * base class.
     */
    @Override
    protected void setViewId() {
        super.setViewId();
        setListener();
        mUserInfoBannerView = (UserInfoBannerView) findViewById(R.id.user_info_banner_view);
        mChatRiskTip = findViewById(R.id.chat_risk_tip);
        mRiskLayout = findViewById(R.id.risk_layout);
        mSecureBtn = findViewById(R.id.secure_btn);
        mMsgReplyTaskView = findViewById(R.id.msg_reply_task_view);
        mMsgReplyRewardView = findViewById(R.id.msg_reply_reward_view);
        mLuckyTurntableView = findViewById(R.id.lucky_turntable_view);
        mNextUnreadMsgView = findViewById(R.id.msg_next_unread);

        mSecureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUtil.openWebPage(
                        PrivateConversationActivity.this,
                        getString(R.string.common_text_anti_fraud),
                        "https://guide.example/guide.html?type=2");
            }
        });

        // Mcn and online master users start with the control panel hidden and record accost voices
        // instead. Both callbacks first check needPromoteAccostCount, then the contact and the
        // verification, and only then send a local file or a remote url.
        if (UserManager.getInstance().getUserInfo().isMcnUser()
                || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
            mControlPanel.setVisibility(View.GONE);
            mAccostVoiceRecordView.setListener(new AccostVoiceRecordView.IAccostVoice() {
                @Override
                public void onRecordFinish(@NonNull String filePath, @NonNull long duration) {
                    if (needPromoteAccostCount()) {
                        PromoteAccostCountDialog.showDialog(getSupportFragmentManager());
                        return;
                    }

                    if (mContact == null || !checkPermission()) {
                        return;
                    }

                    getExtendPresenter(AccostVoicePresenter.class)
                            .sendLocalAccostVoice(filePath, duration, mContact.getUserId());
                }

                @Override
                public void onSendVoice(@NonNull VoiceContent voiceContent) {
                    if (needPromoteAccostCount()) {
                        PromoteAccostCountDialog.showDialog(getSupportFragmentManager());
                        return;
                    }

                    if (mContact == null || !checkPermission()) {
                        return;
                    }

                    getExtendPresenter(AccostVoicePresenter.class)
                            .sendRemoteAccostVoice(voiceContent.getUrl(),
                                    voiceContent.getDuration(), mContact.getUserId());
                }
            });
        }

        // The next-unread arrow shows only when another target follows the current index. With a
        // list of 3, it shows at index 1 and hides at index 2.
        if (mTargetIdList == null || mCurrentPageIndex + 1 >= mTargetIdList.size()) {
            mNextUnreadMsgView.setVisibility(View.GONE);
        } else {
            mNextUnreadMsgView.setVisibility(View.VISIBLE);
        }
        // Debounced to one second. Marks the current chat read, moves to the next target, sets
        // isFirstTime so the charges reload, re-runs initData, and hides the arrow once the last
        // target is reached.
        mNextUnreadMsgView.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick(R.id.msg_next_unread, 1000)) {
                return;
            }
            setRead();
            mCurrentPageIndex++;
            mTargetId = mTargetIdList.get(mCurrentPageIndex);
            isFirstTime = true;
            initData();
            if (mCurrentPageIndex + 1 >= mTargetIdList.size()) {
                mNextUnreadMsgView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showAppUpdateDialog(@NotNull AppUpdateInfo appUpdateInfo) {
        UpdateVersionDialog.Companion.show(getSupportFragmentManager(), appUpdateInfo);
    }

    @Override
    public void showCommonWordsPanel(List<String> recommendList, List<Integer> listType) {
        ChatCommonWordsDialog.Companion.show(getSupportFragmentManager(), recommendList,listType).reg(this);
    }

    /**
     * Fixed-text notice with a single button. Its cancel callback closes the chat.
     */
    @Override
    public void showForbidDialog() {
        InterruptTipDialog.InterruptTipsDialogBuilder builder = InterruptTipDialog.builder();
        builder.setContent("该用户涉嫌违规已被封禁");
        builder.setOkText("知道了");
        builder.setCancelable(true);
        builder.setListener(new InterruptTipDialog.IInterrupt() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        builder.create(this).show();
    }

    @Override
    public void showFreeChance(@Nullable FreeChanceCheck freeChance) {
        // A null result leaves the control panel unchanged.
        if (freeChance != null) {
            mControlPanel.showFreeChance(freeChance);
        }
    }

    @Override
    public void showGiftGuide() {
        LogUtil.i("wenbo", "对方没有回消息");
        mGiftView.showView();
    }

    /**
     * Shows the degree in the toolbar and stores it for the accost checks. It is ignored while the
     * detail or the contact is null.
     */
    @Override
    public void showIntimateDegree(IntimateDegreeDetail intimateDetail) {
        if (null == intimateDetail || null == mContact) return;

        mToolbar.setIntimateDegree(intimateDetail.getDegree(), mContact);
        mIntimateDegree = intimateDetail.getDegree();
    }

    /**
     * Task data is shown only when the total number is positive. The reward popup appears only
     * when isNew is true.
     */
    @Override
    public void showReplyReward(ReplyReward reward,boolean isNew){
        if(reward!=null&&reward.getTotalNum()>0){
            mMsgReplyTaskView.setData(reward);
            if(isNew){
                mMsgReplyRewardView.setReplyRewardNum(reward.getRewardNum());
                mMsgReplyRewardView.show();
            }
        }
    }

    @Override
    public void showSayHiAccostView(VerifyInfoBean.MaleAccostInfo faceCallVideo) {
        mSayHiAccost.showAccosts(faceCallVideo);
    }

    /**
     * A null or empty tag list hides the banner. Otherwise the banner is filled, and the list
     * scrolls to the bottom in a post, after the banner has been laid out.
     */
    @Override
    public void showUserInfoBanner(UserInfoBanner userInfoBanner) {
        if (userInfoBanner.getTagList() == null
                || userInfoBanner.getTagList().size() == 0) {
            mUserInfoBannerView.setVisibility(View.GONE);
        } else {
            mUserInfoBannerView.setVisibility(View.VISIBLE);
            mUserInfoBannerView.setData(userInfoBanner, mContact);
            mUserInfoBannerView.post(() -> {
                scrollToBottom();
            });
        }
    }

    /**
     * true replaces the control panel with the accost recorder and its preset voices, and false
     * restores the panel. In both cases the list scrolls toward its end when the layout manager
     * and data exist.
     */
    @Override
    public void showVoiceAccostPanel(boolean isShow, List<VoiceContent> statics) {
        if (isShow) {
            mControlPanel.setVisibility(View.GONE);
            mAccostVoiceRecordView.setVisibility(View.VISIBLE);
            mAccostVoiceRecordView.setData(statics);
        } else {
            mControlPanel.setVisibility(View.VISIBLE);
            mAccostVoiceRecordView.setVisibility(View.GONE);
        }
        if(mLayoutManager!=null&&mData!=null){
            mLayoutManager.scrollToPosition(mData.size());
        }
    }

    /**
     * Shows the gift strip again once the soft keyboard closes. softKeyboardShow hides it while
     * the keyboard is up.
     */
    @Override
    public void softKeyboardHide() {
        mGiftView.setVisibility(View.VISIBLE);
    }

    @Override
    public void softKeyboardShow() {
        mGiftView.setVisibility(View.GONE);
    }

    @Override
    public ChargeInfo getChargeInfo() {
        return getPresenter().chargeInfo();
    }

    @Override
    public void getHelloContent() {
        getPresenter().getHelloContent(UserManager.getInstance().getUserInfo().userId);
    }

    /**
     * Defaults the type to private; onGetContactInfoSuccess may change it later. A null intent
     * leaves the target id as it was.
     */
    @Override
    public void getIntentData(Intent intent) {
        mType = Values.privateConversationType;
        if (intent != null) {
            mTargetId = intent.getStringExtra("targetId");

            // When the targetId extra is empty, falls back to the targetId query parameter of the
            // scheme Uri.
            if (TextUtils.isEmpty(mTargetId)) {
                Uri data = SchemeManager.getInstance().getSchemeUri(intent);
                if (data != null) {
                    mTargetId = SchemeManager.getInstance().getQueryParam(data, "targetId");
                }
            }

            // Missing user info, or a target equal to the user's own ryId, closes the screen.
            // Otherwise the optional extras are read.
            if (UserManager.getInstance().getUserInfo() != null &&
                    !mTargetId.equals(UserManager.getInstance().getUserInfo().ryId)) {
                mNeedAutoSendGift = intent.getBooleanExtra("need_auto_send_gift", false);
                if (mNeedAutoSendGift) {
                    mGiftBean = intent.getParcelableExtra("key_gift");
                }
                mNeedAddFriend = intent.getBooleanExtra("needautoaddfriend", false);

                mAutoSendMessage = intent.getStringExtra("conversation_message");
                sendEnterConversationEvent();
                mAutoToolsType = intent.getIntExtra("key_auto_show_tools", 0);
                if (mNeedReadTargetIdListFromIntent) {
                    mTargetIdList = intent.getStringArrayListExtra("target_id_list");
                    mNeedReadTargetIdListFromIntent = false;
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void getRoomInfo(RoomInfo roomInfo) {
    }

    @Override
    public void getTagId(int tagId) {
        this.tagId = tagId;
        mAdapter.setTagId(tagId);
    }

    @Override
    Object getTargetBean() {
        return mContact;
    }

    @Override
    public void getTargetInfo() {
        getPresenter().getContactInfo(mTargetId);
        LogUtil.i("kevin_conversation", "start get contactinfo");
    }

    @Override
    public UserBase getUserBase() {
        if (mContact != null) {
            return mContact;
        } else {
            return null;
        }
    }

    @Override
    public String getUserName() {
        if (mContact != null) {
            return mContact.getShowRemarkName();
        } else {
            return "";
        }
    }

    @Override
    public void handleCall(UserBase user, ImCallMessageBean.CallType callType) {
        call(callType, user);
    }

    @Override
    public void hideGifeGuide() {
        mGiftView.hideView();
        getPresenter().cancelGiftGuide();
    }

    /**
     * Stores the dismissal for this target only when the strip was visible, so maleAccostView
     * keeps it hidden next time.
     */
    @Override
    public void hideSayHiAccostView() {
        if (mSayHiAccost.getVisibility() == View.VISIBLE) {
            SPUtils.getInstance(mTargetId).put(KEY_MALE_SAYHI_ACCOST, true);
            mSayHiAccost.setVisibility(View.GONE);
        }
    }

    /**
     * OK leaves the current voice room through the presenter, and the cancel button stays in the
     * room.
     */
    @Override
    void inRoomWarning() {

        TipsDialog.TipsDialogBuilder builder =
                TipsDialog.builder();
        builder.setTitleText("");
        builder.setTitleText(KlCore.getApplicationContext().
                getString(R.string.you_are_in_voice_room_quit));
        builder.setOkText(R.string.common_text_ok);
        builder.setCancelText(R.string.do_not_quit);
        builder.setOkListener(new DialogBtnListener<TipsDialog>() {
            @Override
            public boolean onClick(@NonNull TipsDialog dialog, View v) {
                getPresenter().leaveRoom();
                return false;
            }
        });
        builder.build(this).show();
    }

    /**
     * A whitelist of ten content classes treated as normal chat messages. null and every other
     * type, such as ImRedEnvelopesBean, return false.
     */
    boolean isNormalMessage(MessageContent messageContent) {
        return messageContent != null && (messageContent instanceof ImCallMessageBean
        || messageContent instanceof ImImageBean || messageContent instanceof ImVideoBean
        || messageContent instanceof ImVoiceBean || messageContent instanceof ImAutoVoiceBean
                || messageContent instanceof ImTextBean || messageContent instanceof ImGiftBean
                || messageContent instanceof ImAccostNotifyBean || messageContent instanceof ImUserNtfBean
                || messageContent instanceof ImTipBean);
    }

    /**
     * Two separate checks. First, a REQ_CALL reply may show the insufficient balance dialog. Then,
     * for RESULT_OK, request 300 carries one filePath and request 2000 carries key_image_list, and
     * both go through sendMessageInfo. An empty filePath yields an empty list, so nothing is sent.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CALL
                && resultCode == Activity.RESULT_OK
                && data.getBooleanExtra("show_insufficitentdialog", false)) {
            showInsufficientDialog(data.getBooleanExtra("is_video",false));
        }
        LogUtil.d(TAG,"requestCode:" + requestCode+ ",resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode ==  300) {
                String url = data.getStringExtra("filePath");
                LogUtil.d(TAG, "拍照返回:" + url);
                List<String> mSelectList = new ArrayList<>();
                if(url!=null&&!url.isEmpty()){
                    mSelectList.add(url);
                }
                sendMessageInfo(mSelectList);
            } else if (requestCode == 2000) {
                List<String> mSelectList = data.getStringArrayListExtra("key_image_list");
                LogUtil.d(TAG,"相册返回:" + mSelectList.toString());
                sendMessageInfo(mSelectList);
            }
        }
    }

    @Override
    public void onAddMsgToList() {
        super.onAddMsgToList();
    }

    @Override
    public void onClickUpgradeVersion() {
        ((IPrivateConversationPresenter) mPresenter).checkNewVersion();
    }

    /**
     * Stops and detaches any previous player, then creates one for giftType. Its completion
     * callback removes the view from the window and stops whichever player the field holds at that
     * moment.
     */
    public void initAnimPlayer(int giftType) {
        LogUtil.d(TAG,"initAnimPlayer() type== " + giftType);
        if (mGiftAnimPlayer != null) {
            mGiftAnimPlayer.stop();
            removeGiftAnimPlayer();
        }

        mGiftAnimPlayer = new AnimPlayerFactory()
                .createAnimPlayer2(giftType, this, this,
                        () -> {
                            LogUtil.d(TAG,"onPlayComplete()");
                            removeGiftAnimPlayer();
                            if (mGiftAnimPlayer != null) {
                                mGiftAnimPlayer.stop();
                            }
                        });
    }

    @Override
    boolean needRemoteMessage() {
        return false;
    }

    /**
     * True for an Mcn user who has sent nothing today, has intimacy of exactly 0 and has no accost
     * chances left. For example, a count of 0 gives true and a count of 1 gives false. When true,
     * accost voice sends are blocked and the promote dialog is shown instead.
     */
    @Override
    public boolean needPromoteAccostCount() {
        return isMcnUser() && !mIsSendMsgToday && mIntimateDegree == 0 && mAccostCount <= 0;
    }

    /**
     * The same conditions without the count. It decides whether fetching the accost chance is
     * needed.
     */
    private boolean needCheckAccostChance() {
        return isMcnUser() && !mIsSendMsgToday && mIntimateDegree == 0;
    }

    @Override
    public void onClickTipItem() {
    }

    @Override
    public void onGetVipInfoSuccess(VipManager.VipInfo mVipInfo, ChargeInfo chargeInfo) {
    }

    @Override
    public void onSendFailed() {
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onUploadSuccess(@NonNull String filePath, long duration) {
    }

    @Override
    public void setRightButton() {
    }

    @Nullable
    @Override
    protected PrivateConversationPresenterImpl createPresenter() {
        MessageModleImpl modle = new MessageModleImpl(this);
        return new PrivateConversationPresenterImpl(this, modle);
    }

    /**
     * Only a successful payment, code 0, refreshes the charge info, and only once a contact has
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event){
        if(event==null||event.code!=0||mContact==null){
            return;
        }
        Log.e("c","--PayResultEvent--getChargeInfo");
        getPresenter().getChargeInfo(mContact.getUserId());
    }

    /**
     * Registers the SVGA, call, free chance and accost voice presenters, which this class later
     * looks up by class through getExtendPresenter.
     */
    @Override protected void onCreateExtendPresenters() {
        registerExtendPresenter(new SvgaPlayPresenter());
        registerExtendPresenter(new CallPresenter());
        registerExtendPresenter(new UserFreeChancePresenter());
        registerExtendPresenter(new AccostVoicePresenter());
        super.onCreateExtendPresenters();
    }

    @Override void beforNotifyAfterGetMessageList() {

    }

    @Override void userChangeAction(Set<Long> userIds) {

    }
}
