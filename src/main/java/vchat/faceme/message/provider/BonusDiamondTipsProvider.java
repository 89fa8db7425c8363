/*
 * Renders a tip row in the conversation list that reports the diamonds consumed and a bonus
 * message count, with a recharge link. For each bound row, convert runs the shared base binding
 * first, then fills the tip text and attaches a click handler that opens the recharge dialog and
 * records an analytics click.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.LocalH5Provider;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class BonusDiamondTipsProvider extends BaseMessageItemProvider {

    public BonusDiamondTipsProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage displayMessage) {
        // The cast assumes every message routed to this provider carries an ImBonusDiamondTipBean
        // as its content; any other content type throws ClassCastException.
        ImBonusDiamondTipBean tips = (ImBonusDiamondTipBean) displayMessage.getContent();
        holder.getView(R.id.tv_consume_diamond_tips);
        holder.setText(R.id.tv_consume_diamond_tips,
                mContext.getString(R.string.normal_msg_consume_diamond_tips, tips.consume_diamond, tips.bonus_msg_num));
        holder.getView(R.id.tv_click_to_recharge).setOnClickListener(v -> {
            LocalH5Provider.getInstance().showRechargeDialogWithType(mContext, "", "?from=48", "recharge");
            Analytics.shared().trackClick("recharge_im_click");
        });
    }

    @Override
    public int viewType() {
        return 135;
    }

    @Override
    public int layout() {
        return R.layout.message_item_bonus_diamond_tips;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {
        super.convert(helper, item, position);
        bindContent(helper, item);
    }
}
