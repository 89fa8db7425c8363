package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import vchat.common.entity.TransmiteBean;
import vchat.common.event.SendGifEvent;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * 聊天窗口mvp接口
 */
public interface IConversationPresenter extends IMessagePresenter{

    /**
     * 获取消息记录
     * @param conversationId 会话id
     * @param conversationType 会话类型
     * @param oldMessageId 消息id
     * @param requestTrueTime 是否请求1分钟以前的消息
     */
    void getMessageList(long conversationId, int conversationType, String oldMessageId, boolean requestTrueTime);


    /**
     * 获取消息记录
     * @param conversationId id
     * @param conversationType type
     * @param oldMessageId mid
     * @param webRequestTime last message time
     * @param requestTrueTime 是否请求1分钟以前的消息
     */
    void getMessageList(long conversationId, int conversationType, String oldMessageId, int webRequestTime, boolean requestTrueTime);

    /**
     * 移除卡状态栏
     * @param infoBean IMCard info
     */
    void goToCardGroup(ImCardInfoBean infoBean);



    /**
     *  需要在onInsertSuccess中添加消息
     * @param message 融云消息
     * @param adapter 适配器
     * @param layoutManager 布局
     * @param unReadMessages 未读数据
     */
    void messageOnInsert(DisplayMessage message, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * RongIMClient sendMessage onBefore
     * @param message 融云消息
     * @param adapter 适配器
     * @param layoutManager 布局
     * @param unReadMessages 未读数据
     */
    void messageAttach(DisplayMessage message, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * RongIMClient sendMessage onError
     * @param message 消息
     * @param code 错误
     * @param adapter 适配器
     * @param layoutManager 布局
     * @param unReadMessages 未读数据
     */
    void messageError(DisplayMessage message, Object code, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);
    /**
     * RongIMClient sendMessage onSuccess
     * @param message 消息
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void messageSuccess(DisplayMessage message, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 发送文本信息
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param content text content
     * @param adapter 适配器
     * @param manager 布局管理器
     * @param unReadMessages 未读数据
     * @return true
     */
    boolean toSendText(int type, String targetId, Object extra, String content, ConversationAdapter adapter, RecyclerView.LayoutManager manager,List unReadMessages);
    /**
     * 发送图片信息
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param imagePath image path
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     * @return true
     */
    boolean toSendImage(int type, String targetId, Object extra, String imagePath, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);
    /**
     * 发送视频信息
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param videoPath video path
     * @param coverPath cover path
     * @param duration video duration
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     * @return true
     */
    boolean toSendVideo(int type, String targetId, Object extra, String videoPath, String coverPath, long duration, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 发送语音信息
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param voicePath voice path
     * @param duration voice duration
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void toSendVoice(int type, String targetId, Object extra, String voicePath, long duration, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 发送动态表情
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param event gifEvent
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void toSendGif(int type, String targetId, Object extra, SendGifEvent event, ConversationAdapter adapter, LinearLayoutManager layoutManager, List<DisplayMessage> unReadMessages);
    /**
     * 发监控打招呼图片信息
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param medias 图片
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void toSendMedias(int type, String targetId, Object extra, List<MessageMediaContent> medias,ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 监控打招呼图片
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param stickerId 贴纸ID
     * @param url 下载地址
     * @param tips 贴纸抬头文案
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void toSendSayhelloStickypng(int type, String targetId, Object extra, int stickerId, String url, String tips,ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 发送自定义表情（表情包）
     * @param type conversationType
     * @param targetId conversationId
     * @param extra viewGroup
     * @param stickerId sticker id
     * @param url sticker download url
     * @param catalogId sticker from catalog id
     * @param num sticker id
     * @param tips tips
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param unReadMessages 未读数据
     */
    void toSendStickypng(int type, String targetId, Object extra, int stickerId, String url, int catalogId, int num, String tips,ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     * 检查动画信息
     * @param oldCurrentPosition 旧位置
     * @param requestTrueTime request item
     * @param message message
     */
    void checkAnimationMessage(int oldCurrentPosition, boolean requestTrueTime, DisplayMessage message);

    /**
     * 消息发送成功
     * @param message message
     * @param contactBean 联系人
     */
    void sendMsgSuccess(DisplayMessage message, UserBase contactBean);


    /**
     * check is user info changed
     * @param userIds 用户id集合
     * @param adapter 适配器
     * @param unReadMessages 未读数据
     */
    void checkChangedByUser(Set<Long> userIds, ConversationAdapter adapter, List unReadMessages);


    /**
     * Takes the same screen state as the send methods above, in the same order: conversation type
     * and id, the extra object, then the adapter, layout manager and unread-message list.
     */
    void onResendMessage(int conversationType, String conversationId, Object extra, DisplayMessage message, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);


    /**
     * 转发消息
     * @param extra conversation
     * @param transmiteBeans 转发消息
     * @param adapter 适配气
     * @param layoutManager 布局
     * @param unReadMessages 未读数据
     */
    void toTransmitMessage(Object extra, ArrayList<TransmiteBean> transmiteBeans, ConversationAdapter adapter, RecyclerView.LayoutManager layoutManager, List unReadMessages);

    /**
     *  同意聊天
     * @param userId 用户id
     */
    void AgreeChat(long userId);

}
