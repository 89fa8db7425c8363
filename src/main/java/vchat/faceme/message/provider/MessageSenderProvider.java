/*
 * Sends chat messages of several kinds (paid and free text, local and remote images, local and
 * remote videos, gifts, dice, finger-guessing and room text) by handing them to ImMessageUtily,
 * and is found by other modules through the ARouter path below. Each text, image, video and gift
 * send first passes through checkIfCanSend, which answers through an ISenderInterceptor. onCanSend
 * performs the real send with a SendMsgCallback or the caller's own callback. onCannotSend instead
 * builds a local copy of the same content through one of the insertFake helpers. The dice,
 * finger-guessing and room-text sends skip the check and go straight to ImMessageUtily with a Rong
 * send callback.
 */
package vchat.faceme.message.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.StrangerChatManager;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.GifMessageBean;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.provider.message.IMessageSenderProvider;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;

/**
 * Registered under this ARouter path as the IMessageSenderProvider implementation. init does
 * nothing, so sends can be called as soon as the provider is obtained.
 */
@Route(path = "/message/model/sender")
public class MessageSenderProvider implements IMessageSenderProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * Result channel of checkIfCanSend. Every send method supplies an anonymous implementation,
     * and each branch of the check calls exactly one of these methods synchronously.
     */
    interface ISenderInterceptor {
        void onCanSend();

        void onCannotSend();
    }

    // Both branches currently let the message through; only the log differs.
    protected void checkIfCanSend(final int conversationType, Object targetBean, final ISenderInterceptor interceptor) {
        // The case singled out is a private conversation whose target is a UserBase. Group
        // conversations and non-UserBase targets go to the else branch.
        if (targetBean != null && targetBean instanceof UserBase
                && conversationType == DisplayConversation.DisplayConversationType.PRIVATE.getValue()) {
            LogUtil.i("alex_msgsend", "不是好友不能发消息");
            interceptor.onCanSend();
        } else {
            LogUtil.i("alex_msgsend", "是好友，可以发消息");
            interceptor.onCanSend();
        }
    }

    /**
     * Adapter between ImMessageUtily's send events and an optional outer callback. Each event is
     * forwarded only when outterCallback is set. On error it also shows a toast if the server
     * rejected the message because of a blacklist. contactBean is filled only when the target
     * object is a UserBase and stays null otherwise.
     */
    class SendMsgCallback implements RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> {
        int type;
        String targetId;
        UserBase contactBean;
        RongyunUtily.RongPreMessageCallbackWithUpload outterCallback;

        /**
         * Used when the caller wants the send events: every forwarded event reaches the given
         * callback, and the blacklist toast is added on top.
         */
        public SendMsgCallback(int type, String targetId, Object targetBean, RongyunUtily.RongPreMessageCallbackWithUpload outterCallback) {
            this.type = type;
            this.targetId = targetId;
            if (targetBean instanceof UserBase) {
                contactBean = (UserBase) targetBean;
            }
            this.outterCallback = outterCallback;
        }

        /**
         * Leaves outterCallback null, so every forward becomes a no-op and the blacklist toast is
         * the only visible effect.
         */
        public SendMsgCallback(int type, String targetId, Object targetBean) {
            this.type = type;
            this.targetId = targetId;
            if (targetBean instanceof UserBase) {
                contactBean = (UserBase) targetBean;
            }
        }

        @Override
        public void onAttached(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onAttached(message);
            }
        }

        @Override
        public void onProgress(DisplayMessage message, int progress) {
            if (outterCallback != null) {
                outterCallback.onProgress(message, progress);
            }
        }

        @Override
        public void onSuccess(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onSuccess(message);
            }
            message.getContent();
        }

        /**
         * Follow-up results are not forwarded to the outer callback.
         */
        @Override
        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean bean) {

        }

        @Override
        public void onError(DisplayMessage message, Object errorCode) {
            if (outterCallback != null) {
                outterCallback.onError(message, errorCode);
            }
            // Reference comparison against the enum constant, so only that exact ErrorCode value
            // triggers the toast. The toast comes after the outer callback has already seen the
            // error.
            if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.you_have_been_blocked));
            }
        }

        @Override
        public void onCanceled(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onCanceled(message);
            }
        }

        @Override
        public void onInsertSuccess(DisplayMessage message) {
            if (outterCallback != null) {
                outterCallback.onInsertSuccess(message);
            }
        }
    }

    /**
     * Paid text send with no caller callback. A fresh SendMsgCallback supplies the blacklist
     * toast.
     */
    @Override
    public void sendTextMessage(final int type, final String targetId, final Object targetBean, final String text) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendPaidText(type, targetBean, targetId, text, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    /**
     * The caller's RongMessageCallback is passed directly to sendPaidText, so it receives the
     * events and no blacklist toast is added.
     */
    public void sendTextMessage(int type, String targetId, Object targetBean, String text, RongyunUtily.RongMessageCallback callback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendPaidText(type, targetBean, targetId, text, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    /**
     * Same flow as the paid variant but through sendFreeText. If the check refuses, it falls back
     * to the same paid-text failed copy.
     */
    @Override
    public void sendFreeTextMessage(int type, String targetId, Object targetBean, String text, RongyunUtily.RongMessageCallback callback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendFreeText(type, targetBean, targetId, text, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeTextFailedMessage(text, targetBean);
            }
        });
    }

    /**
     * Local image file send. The wrapper carries no outer callback, so only the blacklist toast
     * reacts to events.
     */
    public void sendImageMessage(int type, String targetId, Object targetBean, String imagePath)  {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendLocalImage(type, targetBean, targetId, imagePath, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeImageFailedMessage(type, targetId, imagePath, targetBean);
            }
        });
    }

    /**
     * Wraps the caller's upload callback so the caller sees attach, progress, success, error,
     * cancel and insert events, plus the blacklist toast on rejection.
     */
    public void sendImageMessage(int type, String targetId, Object targetBean, String imagePath, RongyunUtily.RongPreMessageCallbackWithUpload callback){
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {

                SendMsgCallback sendMsgCallback = new SendMsgCallback(type, targetId, targetBean, callback);
                ImMessageUtily.getInstance().sendLocalImage(type, targetBean, targetId, imagePath, sendMsgCallback);
            }

            @Override
            public void onCannotSend() {
                insertFakeImageFailedMessage(type, targetId, imagePath, targetBean);
            }
        });
    }

    public void sendImageUrlMessage(int type, String targetId, Object targetBean, String imageUrl, String thumbnail, RongyunUtily.RongPreMessageCallbackWithUpload callback) {
    }

    /**
     * Sends an image that already has a remote URL and thumbnail, so no upload is involved.
     */
    public void sendImageUrlMessage(final int type, final String targetId, final Object targetBean, final String imageUrl, final String thumbnail) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendRemoteImage(type, targetBean, targetId, imageUrl, thumbnail, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeImageUrlFailedMessage(type, targetId, imageUrl, thumbnail, targetBean);
            }
        });
    }

    /**
     * Local video send. The path, thumbnail and duration are passed through unchanged to
     * sendLocalVideo.
     */
    public void sendLocalVideoMessage(final int type, final String targetId, final Object targetBean, final String videoPath, final String thumbnail, final long duration) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendLocalVideo(type, targetBean, targetId, videoPath, thumbnail, duration, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeLocalVideoFailedMessage(videoPath, thumbnail, duration, targetBean);
            }
        });
    }

    /**
     * Remote video send. videoPath here is handed to sendRemoteVideo and to
     * createRemoteVideoMessage on refusal.
     */
    public void sendVideoUrlMessage(final int type, final String targetId, final Object targetBean, final String videoPath, final String thumbnail, final long duration) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendRemoteVideo(type, targetBean, targetId, videoPath, thumbnail, duration, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeVideoUrlFailedMessage(videoPath, thumbnail, duration, targetBean);
            }
        });
    }

    /**
     * The caller's callback goes straight to sendGift without a SendMsgCallback wrapper, so this
     * path gets no blacklist toast.
     */
    @Override
    public void sendGiftMessage(final int type, final String targetId, final Object targetBean, final int giftId, final String giftName, final String imagePath, final int price, final int giftEffect, final String effectUrl, final RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> callback) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                ImMessageUtily.getInstance().sendGift(type, targetBean, targetId, giftId, giftName, imagePath, price, giftEffect, effectUrl, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeGiftFailedMessage(giftId, giftName, imagePath, price, giftEffect, effectUrl, targetBean);
            }
        });
    }

    /**
     * Gift send without a caller callback. A SendMsgCallback is created so blacklist rejections
     * still show a toast.
     */
    public void sendGiftMessage(final int type, final String targetId, final Object targetBean, final int giftId, final String giftName, final String imagePath, final int price, final int giftEffect, final String effectUrl) {
        checkIfCanSend(type, targetBean, new ISenderInterceptor() {
            @Override
            public void onCanSend() {
                SendMsgCallback callback = new SendMsgCallback(type, targetId, targetBean);
                ImMessageUtily.getInstance().sendGift(type, targetBean, targetId, giftId, giftName, imagePath, price, giftEffect, effectUrl, callback);
            }

            @Override
            public void onCannotSend() {
                insertFakeGiftFailedMessage(giftId, giftName, imagePath, price, giftEffect, effectUrl, targetBean);
            }
        });
    }

    /**
     * The game and room sends below have no conversation type, do not go through checkIfCanSend
     * and have no failed-copy fallback.
     */
    public void sendDiceMessage(String targetId, long gameId, Object targetBean, int point, IRongCallback.ISendMessageCallback callback) {
        ImMessageUtily.getInstance().sendDiceGame(targetBean, targetId, gameId, point, callback);
    }

    public void sendFingerGuessingMessage(String targetId, long gameId, Object targetBean, int point, IRongCallback.ISendMessageCallback callback) {
        ImMessageUtily.getInstance().sendFingerGuessingGame(targetBean, targetId, gameId, point, callback);
    }

    public void sendRoomTextMessage(String targetId, long roomId, Object targetBean, String text, IRongCallback.ISendMessageCallback callback) {
        ImMessageUtily.getInstance().sendRoomText(targetBean, targetId, roomId, text, callback);
    }

    /**
     * Hands the content and optional extra to StrangerChatManager.sendStrangerMessage. Both
     * listener stages, the tip insert and the message insert, only write to the log.
     */
    protected void insertStrangerLimitMessage(int conversationType, String targetId, MessageContent messageContent, MessageExtra messageExt) {
        LogUtil.i("alex_chat", "陌生人发消息超过3条");

        StrangerChatManager.sendStrangerMessage(conversationType, targetId, messageContent, messageExt, new StrangerChatManager.IInsertFakeMessage() {
            public void onInsertTipSuccess(DisplayMessage message) {
                LogUtil.i("alex_chat", "插入陌生人提示消息成功");
            }

            @Override
            public void onInsertMessageSuccess(DisplayMessage message) {
                LogUtil.i("alex_chat", "插入失败消息成功");
            }
        });
    }

    private void insertFakeTextFailedMessage(String text, Object targetBean) {
        ImMessageUtily.getInstance().createPaidTextMessage(text, targetBean);
    }

    /**
     * The image bean is generated asynchronously from the file path. The stranger-limit insert
     * runs from onGenerated, only after the bean exists, and passes no extra.
     */
    private void insertFakeImageFailedMessage(int type, String targetId, String imagePath, Object targetBean) {
        ImMessageUtily.getInstance().generateImageBeanAsync(imagePath, targetBean, new ImMessageUtily.IImageBeanGenerate() {
            @Override
            public void onGenerated(ImImageBean bean) {
                insertStrangerLimitMessage(type, targetId, bean, null);
            }
        });
    }

    /**
     * Unlike the image-path helper, this one and the video and gift helpers below only call an
     * ImMessageUtily create method and do not go through insertStrangerLimitMessage.
     */
    private void insertFakeImageUrlFailedMessage(int type, String targetId, String imageUrl, String thumbnail, Object targetBean) {

        ImMessageUtily.getInstance().createRemoteImageMessage(imageUrl, thumbnail, targetBean);
    }


    private void insertFakeLocalVideoFailedMessage(String videoPath, String thumbnail, long duration, Object targetBean) {

        ImMessageUtily.getInstance().createLocalVideoMessage(videoPath, thumbnail, duration, targetBean);
    }

    private void insertFakeVideoUrlFailedMessage(String videoPath, String thumbnail, long duration, Object targetBean) {

        ImMessageUtily.getInstance().createRemoteVideoMessage(videoPath, thumbnail, duration, targetBean);
    }

    private void insertFakeGiftFailedMessage(int giftId, String giftName, String imagePath, int price, int giftEffect, String effectUrl, Object targetBean) {
        ImMessageUtily.getInstance().createGiftMessage(giftId, giftName, imagePath, price, giftEffect, effectUrl, targetBean);
    }

    /**
     * Builds the gif content from the bean's mp4 path, thumbnail, duration, size and display size.
     * It attaches a PreHandlerGifInfo extra carrying the same width and height, then inserts it
     * via the stranger-limit path.
     */
    private void insertFakeGifFailedMessage(final int type, final String targetId, final Object targetBean, GifMessageBean bean) {
        insertStrangerLimitMessage(type, targetId,
                ImMessageUtily.getInstance().createGifMessage(bean.getMp4Path(), bean.getThumbnail(),
                bean.getDuration(), bean.getWidth(), bean.getHeight(), bean.getDisplay_size(), targetBean),
                MessageExtra.PreHandlerGifInfo.obtain(bean.getWidth(), bean.getHeight()));
    }
}
