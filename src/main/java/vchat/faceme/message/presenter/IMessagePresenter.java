package vchat.faceme.message.presenter;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;

/**
 * 基本MVP接口
 */
public interface IMessagePresenter{
    /**
     * 清空未读状态
     * @param conversationType 会话类型
     * @param conversationId 会话id
     */
    void clearMessageRead(int conversationType, String conversationId);

    /**
     * 启动录制视频
     * @param conversationType 会话类型
     * @param conversationId 会话id
     * @param requestIRequestTimeMessageId 群id
     * @param userBase 用户信息
     */
    void goVideoRecord(int conversationType, String conversationId, long requestIRequestTimeMessageId, UserBase userBase);

    /**
     * 清空未读信息
     * @param conversationType 会话类型
     * @param conversationId 会话id
     */
    void markConversationRead(DisplayConversation.DisplayConversationType conversationType, String conversationId);

    /**
     * 移除会话
     * @param displayType 类型
     * @param id id
     * @param messageId 消息id
     */
    void removeConversation(DisplayConversation.DisplayConversationType displayType, String id, long messageId);

}
