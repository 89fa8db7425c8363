/*
 * Fallback event for unrecognised actions; it logs the action as an error and returns null.
 */
package vchat.common.web.event;

import com.orhanobut.logger.Logger;

public class UndefineEvent extends Event {
    public UndefineEvent() {
    }

    @Override
    public String process(String action) {
        Logger.e("UndefineEvent" + action);
        return null;
    }
}
