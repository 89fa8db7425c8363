/*
 * Base class for actions invoked by a page. It holds the action name, a context and the
 * WebDelegate, and lets subclasses call JavaScript back through the delegate. process comes from
 * IEvent and is left to subclasses.
 */
package vchat.common.web.event;

import android.content.Context;

import vchat.common.web.fragment.WebDelegate;

public abstract class Event implements IEvent {
    private String action;
    private Context context = null;
    protected WebDelegate delegate = null;

    public Event() {
    }

    /**
     * The call is silently dropped when no delegate has been set, so setDelegate must come before
     * any callback.
     */
    public void callWebMethod(String functionName, String... args) {
        if(this.delegate != null) {
            this.delegate.callJsFunctionWithArgs(functionName, args);
        }
    }

    public Context getContext() {
        return this.context;
    }

    public WebDelegate getDelegate() {
        return this.delegate;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * True only when a delegate exists and its activity is present and not finishing. Check this
     * before doing UI work.
     */
    protected boolean isActivityAlive() {
        return this.delegate != null && this.delegate.getActivity() != null && !this.delegate.getActivity().isFinishing();
    }

    public void setDelegate(WebDelegate delegate) {
        this.delegate = delegate;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
