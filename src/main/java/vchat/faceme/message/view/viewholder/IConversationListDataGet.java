package vchat.faceme.message.view.viewholder;

import android.content.Context;

/**
 * An adapter of conversation rows handing its context to the row providers.
 */
public interface IConversationListDataGet {
    Context onGetContext();
}
