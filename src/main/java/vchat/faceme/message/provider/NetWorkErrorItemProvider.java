/*
 * Renders a network-error notice as a single text row in the conversation list, keyed to the
 * adapter by a fixed view type. convert first runs the base binding, then fills the text from the
 * message's ImNetWorkErrorBean, then binds the timestamp.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImNetWorkErrorBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class NetWorkErrorItemProvider extends BaseMessageItemProvider {

    /**
     * Stores the adapter and registers it as the data source, which the base class's binding
     * relies on.
     */
    public NetWorkErrorItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        // The adapter routes messages of view type 138 to this provider, so the value must not
        // clash with the other providers (136 and 137 in this package).
        return 138;
    }

    @Override
    public int layout() {
        // Reuses the red-envelope row layout, which is why the text view id is enveloper_content.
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
        // Holders are recycled, so any listener left from an earlier bind is cleared.
        contentTv.setOnClickListener(null);
        // The cast assumes every message routed here carries an ImNetWorkErrorBean; any other
        // content type throws ClassCastException.
        ImNetWorkErrorBean imNetWorkErrorBean = (ImNetWorkErrorBean) data.getContent();
        contentTv.setText(imNetWorkErrorBean.net_work_content);
    }
}
