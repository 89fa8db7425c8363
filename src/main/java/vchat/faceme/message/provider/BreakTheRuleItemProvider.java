/*
 * Shows a rule-violation notice row in the conversation. It borrows the red envelope message
 * layout and puts the notice text from the message content into that layout's text view. convert
 * runs the base binding, then the text, then the time header.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImBreakTheRuleBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class BreakTheRuleItemProvider extends BaseMessageItemProvider {

    public BreakTheRuleItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage displayMessage) {
        TextView tvBreakRule = (TextView) holder.getView(R.id.enveloper_content);
        // The borrowed text view gets its click listener cleared, so tapping the notice triggers
        // nothing.
        tvBreakRule.setOnClickListener(null);
        ImBreakTheRuleBean imBreakTheRuleBean = (ImBreakTheRuleBean) displayMessage.getContent();
        tvBreakRule.setText(imBreakTheRuleBean.break_rule_content);
    }

    @Override
    public int viewType() {
        return 139;
    }

    @Override
    public int layout() {
        return R.layout.message_item_red_enveloper;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {
        super.convert(helper, item, position);
        bindContent(helper, item);
        bindTime(helper, item, position);
    }
}
