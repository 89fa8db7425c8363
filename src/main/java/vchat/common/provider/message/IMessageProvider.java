package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Message operations other parts reach through ProviderFactory (path /message/model/handle).
 */
public interface IMessageProvider extends IProvider {
    void clearMessage(String targetId);

    void clearGroupMessage(String targetId);

    void clearSystemMessage(String targetId);

    /** IM id of the conversation on screen, null when none is. */
    String getCurrentChatTargetId();
}
