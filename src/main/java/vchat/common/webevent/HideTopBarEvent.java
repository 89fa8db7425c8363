/*
 * Hides the web page's title bar through the delegate, returning null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

public class HideTopBarEvent extends Event {

    @Override
    public String process(String params) {
        delegate.hideTitleBar();
        return null;
    }
}
