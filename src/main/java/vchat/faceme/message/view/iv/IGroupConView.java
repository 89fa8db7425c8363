/*
 * Adds group callbacks to the conversation view: a membership flag and the result of loading the
 * group's info.
 */
package vchat.faceme.message.view.iv;

import vchat.common.model.GroupChatInfo;

/**
 * View of a group conversation.
 */
public interface IGroupConView extends IConversationView {
    void isInGroup(boolean isInGroup);

    void onGetGroupInfoSuccess(GroupChatInfo groupChatInfo);

    void onGetGroupInfoFailed();
}
