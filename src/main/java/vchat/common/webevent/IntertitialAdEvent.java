/*
 * Ignores params and returns an empty string rather than null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

public class IntertitialAdEvent extends Event {
    @Override
    public String process(String params) {
        return "";
    }
}
