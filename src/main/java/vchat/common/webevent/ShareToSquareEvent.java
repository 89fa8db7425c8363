/*
 * Opens the publish-dynamic page with from_share set to true and ignores the payload. The flag
 * separates this entry from RouterEvent's publish_dynamic route, which passes no extras.
 */
package vchat.common.webevent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.web.event.Event;

/**
 * Desc: 去发布动态页面
 */
public class ShareToSquareEvent extends Event {
    @Override
    public String process(String data) {
        Postcard postcard = ARouter.getInstance().build("/square/publish_dynamic");
        postcard.withBoolean("from_share",true);
        postcard.navigation(getContext());
        return null;
    }
}
