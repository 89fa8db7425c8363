package vchat.faceme.message.provider;

import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * Row of an automatic voice greeting (ImAutoVoiceBean), drawn and played like a voice message.
 */
public class VoiceRemindProvider extends VoiceItemProvider {

    public VoiceRemindProvider(ConversationAdapter adapter) {
        super(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.VOIC_REMIND;
    }
}
