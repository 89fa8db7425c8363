// Stand-in for RxJava 1 (rx.internal.util.SubscriptionList); see rx.functions.Action0 for why it
// is here. The subscriptions a Subscriber holds: OooO00o adds one, OooO0OO (unsubscribe) ends them
// all, OooO0O0 (isUnsubscribed) tells whether that happened. The tree calls Subscription members
// by both names, so both are here.
package rx.internal.util;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class SubscriptionList implements Subscription {
    private List<Subscription> subscriptions = new ArrayList<>();
    private volatile boolean unsubscribed;

    /** Added after unsubscribe, the subscription is ended at once. */
    public void OooO00o(Subscription s) {
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    subscriptions.add(s);
                    return;
                }
            }
        }
        s.OooO0OO();
    }

    public boolean OooO0O0() {
        return unsubscribed;
    }

    public boolean isUnsubscribed() {
        return OooO0O0();
    }

    /** Ends every subscription even when some throw; the throwables are rethrown afterwards. */
    public void OooO0OO() {
        List<Subscription> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            list = subscriptions;
            subscriptions = null;
        }
        List<Throwable> errors = null;
        for (Subscription s : list) {
            try {
                s.OooO0OO();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    public void unsubscribe() {
        OooO0OO();
    }
}
