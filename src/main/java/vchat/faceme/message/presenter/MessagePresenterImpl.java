/*
 * Handles conversation-level actions for the message list. It clears unread state through
 * RongyunUtily, opens the video recorder through ARouter with extras that depend on the
 * conversation type, and clears stored messages through the message provider. Read-state changes
 * reach other screens only through an EventBus ReadStatusEvent, and only from
 * markConversationRead.
 */
package vchat.faceme.message.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import vchat.common.constant.Values;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ReadStatusEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.message.IMessageProvider;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.view.iv.IConversationView;

/**
 * message fragment presenter
 */
public class MessagePresenterImpl extends ForegroundPresenter<IConversationView> implements IMessagePresenter{

    /**
     * Model handed in by the constructor; none of the methods shown use it.
     */
    IMessageModle messageModle;

    Context context;

    public MessagePresenterImpl(Context context, IMessageModle messageModle){
        this.context = context;
        this.messageModle = messageModle;

    }


    /**
     * The int type is turned into a DisplayConversationType first. The callback is null, so unlike
     * markConversationRead no event is posted.
     */
    @Override
    public void clearMessageRead(int conversationType, String conversationId) {
        RongyunUtily.getInstance().clearUnreadStatus(DisplayConversation.DisplayConversationType.setValue(conversationType), conversationId, null);
    }

    @Override
    public void goVideoRecord(int conversationType, String conversationId, long requestIRequestTimeMessageId, UserBase userBase) {
        // Private and system conversations send the contact as contact_bean. Every other type is
        // handled as a group and sends requestIRequestTimeMessageId as group_id instead.
        if (conversationType == Values.privateConversationType || conversationType == Values.systemConversationType){
            Postcard postcard = ARouter.getInstance().build("/video/Record");
            postcard.withInt("type", conversationType);
            postcard.withString("targetId", conversationId);
            postcard.withParcelable("contact_bean", userBase);
            postcard.navigation();
        }else {
            Postcard postcard = ARouter.getInstance().build("/video/Record");
            postcard.withInt("type", conversationType);
            postcard.withString("targetId", conversationId);
            postcard.withLong("group_id", requestIRequestTimeMessageId);
            postcard.navigation();
        }
    }

    @Override
    public void markConversationRead(final DisplayConversation.DisplayConversationType conversationType, final String conversationId) {
        // The ReadStatusEvent is posted only after the unread status was cleared; an error posts
        // nothing.
        RongyunUtily.getInstance().clearUnreadStatus(conversationType, conversationId, new RongyunUtily.RongResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ReadStatusEvent event = new ReadStatusEvent();
                event.conversationId = conversationId;
                event.conversationType = conversationType;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * Only the type decides which store is cleared: PRIVATE and SYSTEM have their own calls, and
     * any other type clears group messages.
     */
    @Override
    public void removeConversation(DisplayConversation.DisplayConversationType displayType, String id, long messageId) {
        IMessageProvider messageProvider = ProviderFactory.getInstance().getMessageProvider();
        if (displayType == DisplayConversation.DisplayConversationType.PRIVATE) {
            messageProvider.clearMessage(id);
        } else if (displayType == DisplayConversation.DisplayConversationType.SYSTEM) {
            messageProvider.clearSystemMessage(id);
        } else {
            messageProvider.clearGroupMessage(id);
        }
    }

    /**
     * Posts a GetMessageEvent already marked handled, with the conversation id as content, so
     * subscribers can tell a removal from a new message.
     */
    private void afterRemove(String conversationId) {
        GetMessageEvent event = new GetMessageEvent();
        event.handled = true;
        event.setContent(conversationId);
        EventBus.getDefault().post(event);
    }
}
