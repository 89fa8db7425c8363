/*
 * A presenter calls these on a one-to-one chat screen with the results of its loads and actions.
 * Each method declared here returns nothing, so data flows only from presenter to view.
 */
package vchat.faceme.message.view.iv;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.entity.KBanner;
import vchat.common.entity.ReplyReward;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.VipManager;
import vchat.common.voice.RoomInfo;
import vchat.faceme.message.model.UserInfoBanner;

/**
 * View of a one-to-one conversation: the peer, charging, gifts, greetings and intimacy.
 */
public interface IPrivateConView extends IConversationView {
    void onGetContactInfoSuccess(UserBase user);

    void onGetContactInfoFailed();

    void showForbidDialog();

    void onGetChargeInfoSuccess(ChargeInfo chargeInfo);

    /**
     * Delivers the VIP state together with the current charge info in one call.
     */
    void onGetVipInfoSuccess(VipManager.VipInfo vipInfo, ChargeInfo chargeInfo);

    void sendMsgSuccss(DisplayMessage message, UserBase user);

    void dismissBottomBar();

    void doGiftAnimation(String url);

    void onShowGiftHorizontalAnimation(GiftBean bean);

    void onGetGiftsSuccess(ArrayList<GiftBean> gifts);

    void showGiftGuide();

    /**
     * Counterpart of showGiftGuide.
     */
    void hideGifeGuide();

    void onGetAccostChanceCount(int accostCount, boolean isSendMsgToday);

    void showVoiceAccostPanel(boolean isShow, List<VoiceContent> statics);

    /**
     * Paired with hideSayHiAccostView, which is inherited from IConversationView.
     */
    void showSayHiAccostView(VerifyInfoBean.MaleAccostInfo accostInfo);

    /**
     * The two lists pair by index, as ChatCommonWordsDialog.show reads them: listType[i] is the
     * uses left for recommendList[i], and a phrase without a count is shown enabled.
     */
    void showCommonWordsPanel(List<String> recommendList, List<Integer> listType);

    void showAppUpdateDialog(AppUpdateInfo appUpdateInfo);

    void getRoomInfo(RoomInfo roomInfo);

    void showIntimateDegree(IntimateDegreeDetail intimateDetail);

    void showUserInfoBanner(UserInfoBanner userInfoBanner);

    void showReplyReward(ReplyReward reward, boolean isNew);

    void onGetTurntableData(List<KBanner> data);
}
