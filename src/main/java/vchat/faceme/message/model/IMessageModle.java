/*
 * Declares the message model: fetching one conversation by type and user id, the conversation
 * list, single messages, and local or remote history pages. Every method reports its result
 * through an IRequestCallBack instead of returning a value.
 */
package vchat.faceme.message.model;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.bean.DisplayConversation;

public interface IMessageModle {
    void getConversation(DisplayConversation.DisplayConversationType type, String userId, IRequestCallBack iRequestCallBack);

    void getConversationList(IRequestCallBack iRequestCallBack);

    void getMessage(int anInt, IRequestCallBack iRequestCallBack);

    /**
     * Mirrors getRemoteMessageList but adds a List of strings, which the remote variant omits.
     */
    void getMessageList(long sendTime, int anInt, String s, int anInt1, List<String> stringList, IRequestCallBack iRequestCallBack);

    void getRemoteMessageList(long sendTime, int anInt, String s, int anInt1, IRequestCallBack iRequestCallBack);

}
