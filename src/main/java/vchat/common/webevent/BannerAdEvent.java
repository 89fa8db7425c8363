/*
 * Accepts the web call and does nothing, always returning null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

public class BannerAdEvent extends Event {
    @Override
    public String process(String params) {
        return null;
    }
}
