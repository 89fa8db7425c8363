/*
 * Accepts the reward ad call from the page, does nothing and returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * Desc: h5页面直接调用
 */
public class RewardAdEvent extends Event {
    @Override
    public String process(String data) {
        return null;
    }
}
