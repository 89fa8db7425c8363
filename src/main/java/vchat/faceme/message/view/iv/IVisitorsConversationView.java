package vchat.faceme.message.view.iv;

import kotlin.Pair;

/**
 * Receives the visitor counts (total, unread) for the visitors entry of the conversation list.
 */
public interface IVisitorsConversationView {
    void getVisitorCountSuccess(Pair<Long, Long> count);
}
