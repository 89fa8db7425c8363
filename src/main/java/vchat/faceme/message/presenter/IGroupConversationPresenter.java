package vchat.faceme.message.presenter;

import java.util.List;

import vchat.common.im.bean.DisplayMessage;

/**
 * Group chat presenter. It inherits every send and message-list method of IConversationPresenter
 * and adds group membership and group info lookups.
 */
public interface IGroupConversationPresenter extends IConversationPresenter {
    /**
     * 检查动画
     * @param oldCurrentPosition 旧当前位置
     * @param messages 消息列表
     */
    void checkKeyworkAnimation(int oldCurrentPosition, List<DisplayMessage> messages);

    /**
     * 检查群成员
     * @param userId 用户id
     */
    void checkIsInGroup(long userId);

    /**
     * 获取群信息
     * @param groupId 群id
     */
    void getGroupInfo(String groupId);


    /**
     * 拉取群数据
     * @param groupId groupId
     */
    void syncGroupInfo(String groupId);

    void getHistoryMessage(List<DisplayMessage> messages, String mTimeStamp, long startItem, final int pageSize);
}
