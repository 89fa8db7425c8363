/*
 * Shows rows of view type 8 with the unknown-message layout. convert binds only the time and does
 * not call super.convert, so no other base binding runs.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class UnknownItemProvider extends BaseMessageItemProvider {
    /**
     * Set in the constructor; unlike the other providers here, this one sets no data listener.
     */
    ConversationAdapter mAdapter;

    public UnknownItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_unknown;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        bindTime(helper, data, position);
    }
}
