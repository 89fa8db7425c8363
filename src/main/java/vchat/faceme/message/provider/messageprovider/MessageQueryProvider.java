/*
 * Gathers unread incoming private messages for the home indicator by turning the IM client's
 * callback calls into blocking ones. queryIndicatorMessage lists private conversations, fetches
 * the latest message of each one with unread messages through await, keeps received ones and wraps
 * them as DisplayMessage with the sender's user data from the relation provider. await blocks on a
 * latch until the callback fires or 3 s pass, so each conversation can cost up to 3 s more.
 */
package vchat.faceme.message.provider.messageprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.provider.ProviderFactory;

import vchat.common.provider.message.IMessageQueryProvider;

/**
 * The program's IMessageQueryProvider, found by ARouter under this path.
 */
@Route(path = "/message/model/query")
public class MessageQueryProvider implements IMessageQueryProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * Asks the IM client for the private conversations, then for the latest message of each one
     * with unread messages; received ones are returned with their sender's profile. Runs off the
     * main thread (the client answers there), waiting at most 3 s for each answer.
     */
    @Override
    public ArrayList<DisplayMessage> queryIndicatorMessage() throws InterruptedException {
        ArrayList<DisplayMessage> result = new ArrayList<>();
        // One request, with timestamp 0 and a count of 50; conversations beyond that page are not
        // looked at.
        List<Conversation> conversations = await(callback -> RongIMClient.getInstance()
                .getConversationListByPage(callback, 0, 50, Conversation.ConversationType.PRIVATE));
        // Null means an error or a timeout; the result is then an empty list.
        if (conversations == null) {
            return result;
        }
        for (Conversation conversation : conversations) {
            // Skipped when nothing is unread or there is no latest message id to fetch.
            if (conversation.getUnreadMessageCount() <= 0 || conversation.getLatestMessageId() <= 0) {
                continue;
            }
            Message message = await(callback -> RongIMClient.getInstance()
                    .getMessage(conversation.getLatestMessageId(), callback));
            // Null covers a failed or timed-out fetch; messages this user sent are left out.
            if (message == null || message.getMessageDirection() != Message.MessageDirection.RECEIVE) {
                continue;
            }
            DisplayMessage displayMessage = DisplayMessage.obain(message);
            displayMessage.setUserInfo(ProviderFactory.getInstance().getRelationProvider()
                    .findUserBase(conversation.getTargetId()));
            result.add(displayMessage);
        }
        return result;
    }

    private interface Request<T> {
        void send(RongIMClient.ResultCallback<T> callback);
    }

    /**
     * Each caller passes its own IM call as a Request; the result is the callback's value, or null
     * on error or timeout.
     */
    private static <T> T await(Request<T> request) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-slot list carries the value out of the callback; countDown makes that write
        // visible to the thread returning from await.
        final List<T> answer = new ArrayList<>(1);
        request.send(new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answer.add(t);
                latch.countDown();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                latch.countDown();
            }
        });
        // The return value of await is not checked: on a timeout the answer is normally empty, so
        // null is returned.
        latch.await(3, TimeUnit.SECONDS);
        return answer.isEmpty() ? null : answer.get(0);
    }
}
