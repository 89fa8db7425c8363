/*
 * Implements IMessageModle by passing each call straight to the RongyunUtily singleton. Results
 * reach the caller only through the given IRequestCallBack, with no work done here.
 */
package vchat.faceme.message.model;

import android.content.Context;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;

public class MessageModleImpl implements IMessageModle {
    /**
     * Stored from the constructor; none of the methods below read it.
     */
    private Context context;

    public MessageModleImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getConversation(DisplayConversation.DisplayConversationType type, String userId, IRequestCallBack iRequestCallBack) {
        // Uses the getConversation2 variant of the utility.
        RongyunUtily.getInstance().getConversation2(type, userId, iRequestCallBack);
    }

    @Override
    public void getConversationList(IRequestCallBack iRequestCallBack) {
        RongyunUtily.getInstance().getConversationList(iRequestCallBack);
    }

    @Override
    public void getMessage(int anInt, IRequestCallBack iRequestCallBack) {
        // anInt is passed unchanged to getMessage2.
        RongyunUtily.getInstance().getMessage2(anInt, iRequestCallBack);
    }

    @Override
    public void getMessageList(long sendTime, int anInt, String s, int anInt1, List<String> stringList,IRequestCallBack iRequestCallBack) {
        // All arguments, including the string list, are forwarded unchanged to
        // getHistoryMessages2.
        RongyunUtily.getInstance().getHistoryMessages2(sendTime, anInt, s, anInt1, stringList, iRequestCallBack);

    }

    @Override
    public void getRemoteMessageList(long sendTime, int anInt, String s, int anInt1, IRequestCallBack iRequestCallBack) {
        // Fills the string list argument that getRemoteHistoryMessages2 takes with null, since
        // this interface method has no such parameter.
        RongyunUtily.getInstance().getRemoteHistoryMessages2(sendTime, anInt, s, anInt1, null, iRequestCallBack);
    }


}
