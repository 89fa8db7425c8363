/*
 * Binds a centered tip row for a verification notice: only the time is bound, then the text is one
 * of two strings picked by the content's verification type. A tap anywhere on the row calls
 * onClickTipItem on the data listener, if one is set.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * Centered notice that the other user still has to pass verification before chatting; a tap goes
 * to the tip handler of the screen.
 */
public class VerificationTextItemProvider extends BaseMessageItemProvider {

    public VerificationTextItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.VERIFICATION;
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        bindTime(helper, data, position);
        ImVerificationNtfMessage content = (ImVerificationNtfMessage) data.getContent();
        // Type 1 gets the "self" string; any other value gets the "other" string.
        helper.setText(R.id.tip_content, content.getVerification_type() == 1
                ? mContext.getString(R.string.message_verification_tip_self)
                : mContext.getString(R.string.message_verification_tip_other));
        // The whole row takes the click, and no long-press listener is set, so this row has no
        // delete popup.
        helper.itemView.setOnClickListener(v -> {
            if (mDataGetListener != null) {
                mDataGetListener.onClickTipItem();
            }
        });
    }
}
