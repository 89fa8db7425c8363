/*
 * Finishes the delegate's activity when there is one; a null activity is skipped and null
 * returned.
 */
package vchat.common.webevent;

import android.app.Activity;

import vchat.common.web.event.Event;

public class FinishWebPageEvent extends Event {
    @Override
    public String process(String params) {
        Activity activity = delegate.getActivity();
        if(activity!=null) {
            activity.finish();
        }
        return null;
    }
}
