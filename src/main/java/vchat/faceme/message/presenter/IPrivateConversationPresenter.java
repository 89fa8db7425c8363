package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * 私聊界面mvp
 */
public interface IPrivateConversationPresenter extends IConversationPresenter {


    /**
     * Has no parameters and no return value, so any result has to reach the view through its
     * callbacks rather than the caller.
     */
    void checkNewVersion();

    /**
     * 默认模式转化
     * @param userBase 用户信息
     */
    void setUserBase(UserBase userBase);

    /**
     * 发送礼物
     * @param conversationType  conversation type
     * @param conversationId userId
     * @param extra view group
     * @param event gift event
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     * @param fromGiftPackage 是否来自礼物包
     */
    void toSendGift(int conversationType, String conversationId, Object extra, GiftBean event, ConversationAdapter adapter, LinearLayoutManager layoutManager, List<DisplayMessage> unReadMessages, boolean fromGiftPackage);

    /**
     * 获取联系人信息
     * @param conversationId conversation id
     */
    void getContactInfo(String conversationId);

    /**
     * 如果没有文本消息
     * @param unReadMessages message
     * @return true
     */
    boolean isShowSayHelloView(List<DisplayMessage> unReadMessages);


    /**
     * 显示礼物弹窗
     */
    void showGiftGuideView();

    /**
     * 获取监控打招呼图片
     */
    void getAccostVoices();

    /**
     * 获取数据
     */
    void getVipInfo();

    /**
     * 获取男士接话术
     */
    void getMaleAccostTexts();

    /**
     * 获取王座模式
     * @param userId 用户id
     * @param isGetChargeInfo 是否获取充值信息
     * @param needCorrectVipInfo 获取Vip信息
     */
    void getIntimateDegree(long userId,boolean isGetChargeInfo, boolean needCorrectVipInfo);
    /**
     * 获取表情包列表数据
     */
    void getCommonWords();


    /**
     * Same shape as getCommonWords: no arguments and no return value.
     */
    void getGifts();

    /**
     * 如果你已收到对方的文本（不包括打招呼内容）才会显示录音/摄影关于
     * @param type 类型
     * @param unReadMessages 未读数据
     * @return true
     */
    boolean checkHasReceiveGiftMsg(int type, List<DisplayMessage> unReadMessages);

    /**
     * 获取广场打招呼内容
     * @param userId 用户id
     */
    void getHelloContent(long userId);

    /**
     * Overload of getHelloContent(long). This one takes nothing and returns a String, while the
     * userId version returns nothing.
     */
    String getHelloContent();

    /**
     * This and getUserInfoBanner take only the other user's id and return nothing.
     */
    void getAccostChance(long userId);

    void getUserInfoBanner(long userId);


    void getReplyReward();

    /**
     * 是否需要显示幸运转盘
     */
    void getLuckyTurntableData();

    /**
     * 获取单聊套餐
     * @param userId 用户id
     */
    void getChargeInfo(long userId);


    /**
     * 获取欢拍数据
     * @param userId 对话用户id
     */
    void getCurrentRoom(long userId);

    /**
     * 离开房间
     */
    void leaveRoom();

    /**
     * 离开匹配页面
     */
    void leaveVideoMatching();

    /**
     * 喜欢/不喜欢 好友
     * @param userId 好友id
     * @param isLike 是否喜欢
     */
    void likeUser(long userId,Boolean isLike);


    /**
     * 是否有未读消息
     * @param conversations 消息列表
     * @param needCorrectVipInfo 获取Vip信息
     */
    void checkIsHasOtherMsgAndHasGistMsg(List<DisplayMessage> conversations, boolean needCorrectVipInfo);

    /**
     * 获取私聊界面套餐
     * @return chargeInfo
     */
    ChargeInfo chargeInfo();

    /**
     * update chargeInfo status
     * @param chargeInfo 套餐
     */
    void updateChargeInfo(ChargeInfo chargeInfo);

}
