/*
 * Feeds a chat conversation's DisplayMessage list into a RecyclerView and picks one item provider
 * for each message content type. The constructor stores the peer user or group info and the
 * conversation type. It then builds the providers, each given this adapter as its data source, and
 * calls finishInitialize, which in the multi-type adapter library runs registerItemProvider.
 * Later, getViewType maps each message's content class to one of the type constants. Providers
 * read the contact, group, type and target id back through the IDataGet methods, and they report
 * clicks the same way; this adapter passes those clicks on to the IMessageHandler when one is set.
 */
package vchat.faceme.message.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.util.List;

import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.greendao.im.ImBreakTheRuleBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImGroupNtfMessageBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.greendao.im.ImNetWorkErrorBean;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImRedEnvelopesBean;
import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.faceme.message.provider.BonusDiamondTipsProvider;
import vchat.faceme.message.provider.BreakTheRuleItemProvider;
import vchat.faceme.message.provider.CacelItemProvider;
import vchat.faceme.message.provider.CallItemProvider;
import vchat.faceme.message.provider.GiftItemProvider;
import vchat.faceme.message.provider.GroupItemProvider;
import vchat.faceme.message.provider.GroupShareItemProvider;
import vchat.faceme.message.provider.ImageItemProvider;
import vchat.faceme.message.provider.NetWorkErrorItemProvider;
import vchat.faceme.message.provider.RedEnvelopesItemProvider;
import vchat.faceme.message.provider.RedEnvelopesRewardItemProvider;
import vchat.faceme.message.provider.TextItemProvider;
import vchat.faceme.message.provider.TipItemProvider;
import vchat.faceme.message.provider.UnknownItemProvider;
import vchat.faceme.message.provider.UserLikeItemProvider;
import vchat.faceme.message.provider.UserNtfItemProvider;
import vchat.faceme.message.provider.VerificationTextItemProvider;
import vchat.faceme.message.provider.VideoItemProvider;
import vchat.faceme.message.provider.VoiceItemProvider;
import vchat.faceme.message.provider.VoiceRemindProvider;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;

/**
 * Implements IDataGet so that each provider, which gets this adapter in its constructor, can read
 * shared conversation data and report user actions through one object.
 */
public class ConversationAdapter extends MultipleItemRvAdapter<DisplayMessage, BaseViewHolder> implements
        BaseMessageItemProvider.IDataGet {

    /**
     * View type ids returned by getViewType. The library finds the registered provider by this
     * number, so each id must equal the type its provider declares. The values are not contiguous,
     * so do not use them as array indices.
     */
    public static final int CALL = 0;
    public static final int VOICE = 1;
    public static final int IMAGE = 2;
    public static final int VIDEO = 4;
    public static final int VOIC_REMIND = 5;
    public static final int UNKNOWN = 8;
    public static final int CANCEL = 15;
    public static final int GROUP = 31;
    public static final int TEXT = 63;
    public static final int TIP = 127;
    public static final int GIF = 128;
    public static final int STICKER_PNG = 129;
    public static final int GROUP_INVITATION = 130;
    public static final int GIFT = 131;
    public static final int VERIFICATION = 132;
    public static final int USER_LIKE = 133;
    public static final int USER_NTF = 134;
    public static final int BONUS_DIAMOND_TIP = 135;
    public static final int RED_ENVELOPES = 136;
    public static final int RED_ENVELOPES_REWARD = 137;
    public static final int NET_WORK_ERROR = 138;
    public static final int BREAK_THE_RULE = 139;

    /**
     * Providers are kept in fields so that dismissPop can reach them after registration.
     * UnknownItemProvider and GroupItemProvider are created inline in registerItemProvider and
     * have no field, so nothing here can call them later.
     */
    CacelItemProvider cacelItemProvider;
    CallItemProvider callItemProvider;
    VoiceItemProvider voiceItemProvider;
    ImageItemProvider imageItemProvider;
    VideoItemProvider videoItemProvider;
    TextItemProvider textItemProvider;
    TipItemProvider tipItemProvider;
    GiftItemProvider mGiftItemProvider;
    VerificationTextItemProvider mVerificationTextItemProvider;
    UserLikeItemProvider mUserLikeItemProvider;
    UserNtfItemProvider userNtfItemProvider;
    RedEnvelopesItemProvider redEnvelopesItemProvider;
    RedEnvelopesRewardItemProvider redEnvelopesRewardItemProvider;
    NetWorkErrorItemProvider netWorkErrorItemProvider;
    BreakTheRuleItemProvider breakTheRuleItemProvider;
    private GroupShareItemProvider mGroupShareItemProvider;
    private VoiceRemindProvider mVoiceRemindProvider;
    private BonusDiamondTipsProvider mBonusDiamondTipsProvider;
    /**
     * Set to true by itemHandledClick when a provider reports a click it handled. Only
     * setItemHandleEvent can turn it back to false, so it stays true until the owner resets it.
     */
    boolean isItemHandleEvent = false;

    /**
     * May be null. Every forwarding method below checks it and silently drops the event when no
     * handler was given.
     */
    IMessageHandler mMessageHandler;
    /**
     * The constructor sets at most one of mContactBean and mGroupChatInfo, chosen by the runtime
     * class of info. An info object of any other class, or null, leaves both null.
     */
    private UserBase mContactBean;
    private GroupChatInfo<?> mGroupChatInfo;
    /**
     * Starts empty and changes only through setConversationTargetId. Providers read it through
     * getConversationTargetId.
     */
    String mConversationTargetId = "";
    private int tagId;

    /**
     * Receives the actions that item providers report. The adapter's IDataGet callbacks pass each
     * one to the matching method here.
     */
    public interface IMessageHandler {
        void handleCall(UserBase otherInfo, ImCallMessageBean.CallType callType);
        void clickGroupTipUser(GroupChatMember member);
        void onResendMessage(DisplayMessage message);
        void onClickTipItem();
        void onLikeUser();
        void onClickUpgradeVersion();
        void onClickGroupSharedCard(ImCardInfoBean cardInfoBean);
    }
    /**
     * Conversation type given by the owner and returned unchanged by getConversationType. A later
     * setInfo call can replace it.
     */
    int mType;

    /**
     * data may be null; the base quick adapter then starts with an empty list. The handler may
     * also be null, and then click events are ignored.
     */
    public ConversationAdapter(@Nullable List<DisplayMessage> data, Object info, int type, IMessageHandler handler) {
        super(data);
        if (info instanceof UserBase){
            mContactBean = (UserBase) info;
        }else if (info instanceof GroupChatInfo) {
            mGroupChatInfo = (GroupChatInfo<?>) info;
        }
        mMessageHandler = handler;
        mType = type;
        LogUtil.log("conversation mType:"+mType);
        cacelItemProvider = new CacelItemProvider(this);
        callItemProvider = new CallItemProvider(this);
        voiceItemProvider = new VoiceItemProvider(this);
        imageItemProvider = new ImageItemProvider(this);
        videoItemProvider = new VideoItemProvider(this);
        textItemProvider = new TextItemProvider(this);
        tipItemProvider = new TipItemProvider(this);
        mGroupShareItemProvider = new GroupShareItemProvider(this);
        mGiftItemProvider = new GiftItemProvider(this);
        mGroupShareItemProvider = new GroupShareItemProvider(this);
        mVerificationTextItemProvider = new VerificationTextItemProvider(this);
        mVoiceRemindProvider = new VoiceRemindProvider(this);
        mUserLikeItemProvider = new UserLikeItemProvider(this);
        userNtfItemProvider = new UserNtfItemProvider(this);
        mBonusDiamondTipsProvider = new BonusDiamondTipsProvider(this);
        redEnvelopesItemProvider = new RedEnvelopesItemProvider(this);
        redEnvelopesRewardItemProvider = new RedEnvelopesRewardItemProvider(this);
        netWorkErrorItemProvider = new NetWorkErrorItemProvider(this);
        breakTheRuleItemProvider = new BreakTheRuleItemProvider(this);
        // Must stay after all provider assignments. This call builds mProviderDelegate and runs
        // registerItemProvider, which reads the provider fields, so any field assigned after it
        // would still be null at registration.
        finishInitialize();
    }

    /**
     * Closes any popup that is open in the field-held providers named below, one after another, so
     * the owner can clear them all with a single call.
     */
    public void dismissPop(){
        if (imageItemProvider != null){
            imageItemProvider.dismissPop();
        }
        if (textItemProvider != null){
            textItemProvider.dismissPop();
        }
        if (videoItemProvider != null){
            videoItemProvider.dismissPop();
        }
        if (voiceItemProvider != null){
            voiceItemProvider.dismissPop();
        }
        if (tipItemProvider != null){
            tipItemProvider.dismissPop();
        }
        if (mGroupShareItemProvider != null){
            mGroupShareItemProvider.dismissPop();
        }
        if (mVerificationTextItemProvider != null){
            mVerificationTextItemProvider.dismissPop();
        }
        if (mGiftItemProvider != null){
            mGiftItemProvider.dismissPop();
        }
        if (mUserLikeItemProvider != null){
            mUserLikeItemProvider.dismissPop();
        }
        if(userNtfItemProvider != null){
            userNtfItemProvider.dismissPop();
        }
        if (redEnvelopesItemProvider != null){
            redEnvelopesItemProvider.dismissPop();
        }
        if (redEnvelopesRewardItemProvider != null){
            redEnvelopesRewardItemProvider.dismissPop();
        }
        if (netWorkErrorItemProvider != null){
            netWorkErrorItemProvider.dismissPop();
        }
        if (breakTheRuleItemProvider != null){
            breakTheRuleItemProvider.dismissPop();
        }
    }

    /**
     * Runs from finishInitialize inside the constructor, so every provider passed in here must
     * already exist. mProviderDelegate is only usable from this point on.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(callItemProvider);
        mProviderDelegate.registerProvider(voiceItemProvider);
        mProviderDelegate.registerProvider(imageItemProvider);
        mProviderDelegate.registerProvider(videoItemProvider);
        mProviderDelegate.registerProvider(cacelItemProvider);
        mProviderDelegate.registerProvider(textItemProvider);
        mProviderDelegate.registerProvider(new UnknownItemProvider(this));
        mProviderDelegate.registerProvider(tipItemProvider);
        mProviderDelegate.registerProvider(mGroupShareItemProvider);
        mProviderDelegate.registerProvider(mGiftItemProvider);
        mProviderDelegate.registerProvider(new GroupItemProvider(this));
        mProviderDelegate.registerProvider(mVerificationTextItemProvider);
        mProviderDelegate.registerProvider(mVoiceRemindProvider);
        mProviderDelegate.registerProvider(mUserLikeItemProvider);
        mProviderDelegate.registerProvider(userNtfItemProvider);
        mProviderDelegate.registerProvider(redEnvelopesItemProvider);
        mProviderDelegate.registerProvider(redEnvelopesRewardItemProvider);
        mProviderDelegate.registerProvider(mBonusDiamondTipsProvider);
        mProviderDelegate.registerProvider(netWorkErrorItemProvider);
        mProviderDelegate.registerProvider(breakTheRuleItemProvider);
    }

    @Override
    protected int getViewType(DisplayMessage element) {
        int type = 0;
        // element must not be null, or getContent throws NullPointerException. Its content may be
        // null, however.
        MessageContent content = element.getContent();
        if (content instanceof ImCallMessageBean){
            type = CALL;
        } else if(content instanceof ImAutoVoiceBean){
            type = VOIC_REMIND;
        } else if(content instanceof ImVoiceBean) {
            type = VOICE;
        } else if(content instanceof ImImageBean){
            type = IMAGE;
        } else if (content instanceof ImVideoBean){
            type = VIDEO;
        } else if (content instanceof ImTextBean){
            type = TEXT;
        } else if (content instanceof ImGroupNtfMessageBean){
            type = GROUP;
        } else if (content instanceof ImRecallNtfMessageBean) {
            type = CANCEL;
        } else if (content instanceof ImTipBean) {
            type = TIP;
        } else if (content instanceof ImGifBean) {
            type = GIF;
        } else if (content instanceof ImStickerPngBean) {
            type = STICKER_PNG;
        } else if (content instanceof ImCardInfoBean) {
            type = GROUP_INVITATION;
        } else if ((content instanceof ImGiftBean)) {
            type = GIFT;
        } else if(content instanceof ImVerificationNtfMessage){
            type = VERIFICATION;
        }else if(content instanceof ImMatchLikeBean){
            type = USER_LIKE;
        }else if(content instanceof ImUserNtfBean){
            type = USER_NTF;
        }else if (content instanceof ImBonusDiamondTipBean){
            type = BONUS_DIAMOND_TIP;
        }else if (content instanceof ImRedEnvelopesBean){
            type = RED_ENVELOPES;
        }else if (content instanceof ImRedEnvelopesRewardBean){
            type = RED_ENVELOPES_REWARD;
        }else if (content instanceof ImNetWorkErrorBean){
            type = NET_WORK_ERROR;
        }else if (content instanceof ImBreakTheRuleBean){
            type = BREAK_THE_RULE;
        }else {
            type = UNKNOWN;
        }
        return type;
    }

    /**
     * Returns null for a group conversation, or when the info passed in was neither a UserBase nor
     * a GroupChatInfo.
     */
    @Override
    public UserBase getContactBean() {
        return mContactBean;
    }

    @Override
    public GroupChatInfo<?> getGroupChatInfoBean() {
        return mGroupChatInfo;
    }

    /**
     * Each forwarder below passes the provider's event to mMessageHandler unchanged and does
     * nothing when no handler was given.
     */
    @Override
    public void handleCall(UserBase userInfo, ImCallMessageBean.CallType callType) {
        if (mMessageHandler != null)
            mMessageHandler.handleCall(userInfo, callType);
    }

    /**
     * The names differ between the two interfaces: resendMessage maps to onResendMessage, and
     * onClickGroupUser maps to clickGroupTipUser.
     */
    @Override
    public void resendMessage(DisplayMessage message) {
        if (mMessageHandler != null){
            mMessageHandler.onResendMessage(message);
        }
    }

    @Override
    public void onClickGroupUser(GroupChatMember chatMember) {
        if (mMessageHandler != null){
            mMessageHandler.clickGroupTipUser(chatMember);
        }
    }

    @Override
    public void onClickUpgradeVersion() {
        if (mMessageHandler != null){
            mMessageHandler.onClickUpgradeVersion();
        }
    }

    @Override
    public void onClickTipItem() {
        if (mMessageHandler != null){
            mMessageHandler.onClickTipItem();
        }
    }

    @Override
    public void onClickGroupSharedCard(ImCardInfoBean cardInfoBean) {
        if (mMessageHandler != null){
            mMessageHandler.onClickGroupSharedCard(cardInfoBean);
        }
    }

    @Override
    public void onLikeUser() {
        if (mMessageHandler != null){
            mMessageHandler.onLikeUser();
        }
    }

    /**
     * Returns the type from the constructor or from the most recent setInfo call.
     */
    @Override
    public int getConversationType() {
        return mType;
    }

    @Override
    public String getConversationTargetId() {
        return mConversationTargetId;
    }

    /**
     * Only stores the id and does not notify the adapter. Providers see the new value the next
     * time they read it.
     */
    public void setConversationTargetId(String conversationTargetId) {
        mConversationTargetId = conversationTargetId;
    }

    /**
     * Updates only the field that matches the class of info and never clears the other one. After
     * a switch from a user to a group, for example, getContactBean and getGroupChatInfoBean both
     * return non-null values. The adapter is not notified, so rows already drawn are not rebound
     * by this call.
     */
    public void setInfo(Object info,int type){
        if (info instanceof UserBase){
            mContactBean = (UserBase) info;
        }else if (info instanceof GroupChatInfo) {
            mGroupChatInfo = (GroupChatInfo<?>) info;
        }
        this.mType = type;
    }

    /**
     * Holds an integer that the owner sets; this class only stores it and returns it.
     */
    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean isItemHandleEvent() {
        return isItemHandleEvent;
    }

    public void setItemHandleEvent(boolean itemHandleEvent) {
        isItemHandleEvent = itemHandleEvent;
    }

    /**
     * Called through IDataGet when a provider handles a click itself. It only raises the flag;
     * setItemHandleEvent(false) is the only way back.
     */
    @Override
    public void itemHandledClick() {
        isItemHandleEvent = true;
    }
}
