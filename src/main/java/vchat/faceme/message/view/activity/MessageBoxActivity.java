/*
 * Routed screen that hosts a ConversationBoxFragment through the shared fragment-activity base and
 * styles the status bar as light over white.
 */
package vchat.faceme.message.view.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.brinotia.deercommon.base.BaseFragmentActivity;
import com.brinotia.deercommon.utils.StatusBarUtil;

import vchat.faceme.message.R;
import vchat.faceme.message.view.fragment.ConversationBoxFragment;

@Route(path = "/message/conversation/messagebox")
public class MessageBoxActivity extends BaseFragmentActivity{
    @Override
    protected Fragment setFragment() {
        return new ConversationBoxFragment();
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        // Adds top margin equal to the status bar height so content is not drawn beneath the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_white;
    }
}
