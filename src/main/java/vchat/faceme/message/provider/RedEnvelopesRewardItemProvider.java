/*
 * Renders a red-envelope reward notice as one text row in the conversation list under its own view
 * type. convert applies the base binding, fills the reward_content view from the message's
 * ImRedEnvelopesRewardBean, and then binds the timestamp. Unlike the plain red-envelope and
 * network-error rows, it uses its own reward layout.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class RedEnvelopesRewardItemProvider extends BaseMessageItemProvider {

    /**
     * Saves the adapter and registers it as the data listener used by the base provider.
     */
    public RedEnvelopesRewardItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        // View type 137 selects this provider; it must not collide with 136 or 138 used by the
        // sibling providers.
        return 137;
    }

    @Override
    public int layout() {
        return R.layout.message_item_red_enveloper_reward;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage data, int position) {
        super.convert(holder, data, position);
        bindContent(holder, data);
        bindTime(holder, data, position);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage data) {
        TextView contentTv = holder.getView(R.id.reward_content);
        // Removes any click listener left on the recycled view from a previous bind.
        contentTv.setOnClickListener(null);
        // Content must be an ImRedEnvelopesRewardBean for this view type, otherwise the cast
        // throws ClassCastException.
        ImRedEnvelopesRewardBean imRedEnvelopesBean = (ImRedEnvelopesRewardBean) data.getContent();
        contentTv.setText(imRedEnvelopesBean.red_envelopes_reward_content);
    }
}
