/*
 * Sets the web page delegate's title to the raw params string.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

public class BackUrlEvent extends Event {
    @Override
    public String process(String params) {
        delegate.setTitle(params);
        return null;
    }
}
