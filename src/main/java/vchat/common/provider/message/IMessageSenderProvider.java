package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;

/**
 * Sends messages for other parts (path /message/model/sender).
 */
public interface IMessageSenderProvider extends IProvider {
    void sendTextMessage(int type, String targetId, Object targetBean, String text);

    void sendFreeTextMessage(int type, String targetId, Object targetBean, String text, RongyunUtily.RongMessageCallback callback);

    void sendGiftMessage(int type, String targetId, Object targetBean, int giftId, String giftName, String imagePath,
                         int price, int giftEffect, String effectUrl,
                         RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> callback);
}
