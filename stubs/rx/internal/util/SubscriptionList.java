// Stand-in for RxJava 1 (rx.internal.util.SubscriptionList); see rx.functions.Action0 for why it
// is here. The subscriptions a Subscriber holds: add adds one, unsubscribe ends them all,
// isUnsubscribed tells whether that happened.
package rx.internal.util;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class SubscriptionList implements Subscription {
    private List<Subscription> subscriptions = new ArrayList<>();
    private volatile boolean unsubscribed;

    /** Added after unsubscribe, the subscription is ended at once. */
    public void add(Subscription s) {
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    subscriptions.add(s);
                    return;
                }
            }
        }
        s.unsubscribe();
    }

    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /** Ends every subscription even when some throw; the throwables are rethrown afterwards. */
    public void unsubscribe() {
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
                s.unsubscribe();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        Exceptions.throwIfAny(errors);
    }
}
