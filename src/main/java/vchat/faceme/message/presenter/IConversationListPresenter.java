/*
 * Declares the conversation-list presenter on top of IMessagePresenter. It adds batch
 * online-status and intimacy lookups for lists of user ids, a visitor count, and conversation
 * loading through IRequestCallBack callbacks. It also covers read-state clearing, marking new
 * messages by ryId, and opening a conversation page.
 */
package vchat.faceme.message.presenter;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

public interface IConversationListPresenter extends IMessagePresenter {
    void getStorageAndNotificationPermission();

    void fetchBatchOnlineStatus(List<Long> uids, IConversationListView iv);

    void getBatchIntimateDegree(List<Long> uids, IConversationListView iv);

    void getVisitorCount(IVisitorsConversationView iv);

    void getConversations(IRequestCallBack<List<DisplayConversation>> iRequestCallBack);

    /**
     * One conversation is identified by its type and target id, and the result arrives through the
     * callback rather than as a return value.
     */
    void getConversation(
            DisplayConversation.DisplayConversationType type,
            String targetId,
            IRequestCallBack<DisplayConversation> iRequestCallBack);

    void readStatusClear(List<DisplayConversation> conversationList);

    void markNewMsgRyId(String ryId);

    boolean isMessageBoxConversation(DisplayConversation info);

    void gotoConversationPage(DisplayConversation info,List<DisplayConversation> displayList);
}
