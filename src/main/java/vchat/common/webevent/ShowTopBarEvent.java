/*
 * Shows the hosting page's title bar on request, ignoring the payload and returning null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * Desc: 显示顶部导航栏
 */
public class ShowTopBarEvent extends Event {
    @Override
    public String process(String data) {
        delegate.showTitleBar();
        return null;
    }
}
