/*
 * Lazily created singleton that hands out module services. Each getter looks the service up on an
 * ARouter path and casts the result to the expected interface. Nothing is cached here, so each
 * getter call performs a fresh lookup.
 */
package vchat.common.provider;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.provider.contacts.IRelationProvider;
import vchat.common.provider.emotion.IEmotionProvider;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.common.provider.message.IMessageProvider;
import vchat.common.provider.message.IMessageQueryProvider;
import vchat.common.provider.message.IMessageSenderProvider;

public class ProviderFactory {

    public static ProviderFactory getInstance() {
        return ProviderFactory.Holder.instance;
    }

    /**
     * Holder idiom: the instance is built when this class is first loaded, on the first
     * getInstance call, and JVM class initialization makes that thread safe.
     */
    private static class Holder {
        private final static ProviderFactory instance = new ProviderFactory();
    }

    public IVideoServiceProvider getVideoServiceProvider() {
        return (IVideoServiceProvider) ARouter.getInstance().build("/video/service").navigation();
    }

    public IConfigService getConfigService() {
        return (IConfigService) ARouter.getInstance().build("/app/configservice")
                .navigation();
    }

    public IEmotionProvider getEmotionProvider() {
        return (IEmotionProvider) ARouter.getInstance().build("/message/model/sticker").navigation();
    }

    /**
     * Has no route of its own and goes through the relation provider instead. That provider's
     * getGroupChatProvider is Nullable, so this can return null.
     */
    public IGroupChatProvider getGroupChatProvider() {
        return getRelationProvider().getGroupChatProvider();
    }

    public IMessageQueryProvider getMessageQueryProvider() {
        return (IMessageQueryProvider) ARouter.getInstance().build("/message/model/query")
                .navigation();
    }

    public IMessageProvider getMessageProvider() {
        return (IMessageProvider) ARouter.getInstance().build("/message/model/handle").navigation();
    }

    public IMessageSenderProvider getMessageSenderProvider() {
        return (IMessageSenderProvider) ARouter.getInstance().build("/message/model/sender")
                .navigation();
    }

    public IRelationProvider getRelationProvider() {
        return (IRelationProvider) ARouter.getInstance().build("/contacts/model/interface").navigation();
    }
}
