/*
 * Shows a user notification row: convert runs the base binding, puts the bean's data string into
 * the ntf_content view, and then binds the time.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class UserNtfItemProvider extends BaseMessageItemProvider {
    public UserNtfItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_user_ntf;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        bindContent(helper, data);
        bindTime(helper, data, position);
    }

    private void bindContent(BaseViewHolder helper, DisplayMessage data) {
        final TextView tipsTv = helper.getView(R.id.ntf_content);
        // Removes any click listener a recycled row still carries, so the notification text is not
        // tappable.
        tipsTv.setOnClickListener(null);
        // The content must be an ImUserNtfBean, or this cast throws ClassCastException.
        ImUserNtfBean bean = (ImUserNtfBean) data.getContent();
        tipsTv.setText(bean.data);
    }

    @Override
    public int viewType() {
        return 134;
    }
}
