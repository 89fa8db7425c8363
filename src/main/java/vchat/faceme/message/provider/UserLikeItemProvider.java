/*
 * Shows a like notification as a plain tip line and reuses the tip layout. convert runs the base
 * binding, sets the text from ImMatchLikeBean.content, and then binds the time.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class UserLikeItemProvider extends BaseMessageItemProvider {
    public UserLikeItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        LogUtil.i("jordan_conversation", "tip item convert");
        bindContent(helper, data);
        bindTime(helper, data, position);
    }

    private void bindContent(BaseViewHolder helper, DisplayMessage data) {
        final TextView tipsTv = helper.getView(R.id.tip_content);
        // Removes any click listener a recycled row still carries, so the line is not tappable.
        tipsTv.setOnClickListener(null);
        // The content must be an ImMatchLikeBean; any other content type throws
        // ClassCastException.
        ImMatchLikeBean bean = (ImMatchLikeBean) data.getContent();
        tipsTv.setText(bean.content);
    }

    @Override
    public int viewType() {
        return 133;
    }
}
