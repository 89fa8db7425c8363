/*
 * Marks the hosting web activity as ready, but only while that activity is still alive.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

/**
 * 当前view可见
 */
public class ResumeEnableEvent extends Event {
    @Override
    public String process(String data) {
        if(isActivityAlive()){
            ((WebActivity)delegate.getActivity()).markWebReady();
        }
        return null;
    }
}
