/*
 * Renders a red-envelope notice as a single text row in the conversation list, selected by a fixed
 * view type. convert runs the base binding, then sets the text from the message's
 * ImRedEnvelopesBean, then binds the time. The layout is shared with the network-error row.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImRedEnvelopesBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class RedEnvelopesItemProvider extends BaseMessageItemProvider {

    /**
     * Keeps the adapter and makes it the data listener the base binding uses.
     */
    public RedEnvelopesItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        // View type 136 ties this provider to red-envelope messages; it must stay distinct from
        // 137 and 138.
        return 136;
    }

    @Override
    public int layout() {
        return R.layout.message_item_red_enveloper;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage data, int position) {
        super.convert(holder, data, position);
        bindContent(holder, data);
        bindTime(holder, data, position);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage data) {
        TextView contentTv = holder.getView(R.id.enveloper_content);
        // Clears a listener a recycled holder may still carry from an earlier message.
        contentTv.setOnClickListener(null);
        // Assumes messages of this view type hold an ImRedEnvelopesBean. Other content would fail
        // the cast with ClassCastException.
        ImRedEnvelopesBean imRedEnvelopesBean = (ImRedEnvelopesBean) data.getContent();
        contentTv.setText(imRedEnvelopesBean.red_envelopes_content);
    }
}
