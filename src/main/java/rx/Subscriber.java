package rx;

import rx.internal.util.SubscriptionList;

public abstract class Subscriber<T> implements Observer<T>, Subscription {
    private final SubscriptionList OooOO0;
    private final Subscriber<?> OooOO0O;
    private Producer OooOO0o;
    private long OooOOO0 = Long.MIN_VALUE; // default to unrequested

    protected Subscriber() {
        this(null, false);
    }

    public void onStart() {
        // do nothing by default
    }

    // Adds to the pending request count, capping at Long.MAX_VALUE on overflow
    private void OooO0o(long n) {
        // Long.MIN_VALUE means nothing was requested yet, so the first request replaces it instead
        // of adding to it.
        if (OooOOO0 == Long.MIN_VALUE) {
            OooOOO0 = n;
        } else {
            final long total =  OooOOO0 + n;
            // Both values are non-negative here, so a negative sum can only come from overflow.
            if (total < 0) {
                OooOOO0 = Long.MAX_VALUE;
            } else {
                OooOOO0 = total;
            }
        }
    }

    /**
     * Stores the producer and hands it the pending count; with a parent and no request yet, the
     * parent takes the producer and applies its own count.
     */
    public void setProducer(Producer p) {
        long toRequest;
        boolean passToSubscriber = false;
        synchronized (this) {
            toRequest = OooOOO0;
            OooOO0o = p;
            if (OooOO0O != null && toRequest == Long.MIN_VALUE) {
                passToSubscriber = true;
            }
        }
        // do after releasing lock
        if (passToSubscriber) {
            OooOO0O.setProducer(OooOO0o);
        }
        else {
            // after releasing lock (we should no longer be holding it)
            if (toRequest == Long.MIN_VALUE) {
                // Nothing was requested, so the producer is asked for everything.
                OooOO0o.request(Long.MAX_VALUE);
            } else {
                OooOO0o.request(toRequest);
            }
        }
    }

    protected Subscriber(Subscriber<?> parent) {
        this(parent, true);
    }

    protected Subscriber(Subscriber<?> parent, boolean shareSubscriptions) {
        this.OooOO0O = parent;
        // A shared list means cancelling this subscriber also cancels the parent, and the other
        // way round.
        this.OooOO0 = (shareSubscriptions && parent != null) ? parent.OooOO0 : new SubscriptionList();
    }

    @Override
    public final boolean isUnsubscribed() {
        return OooOO0.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        OooOO0.unsubscribe();
    }

    public final void add(Subscription subscription) {
        OooOO0.add(subscription);
    }

    protected final void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        Producer producerToRequestFrom;
        synchronized (this) {
            // Until a producer is set, requests are only added up, and they are forwarded when the
            // producer arrives.
            if (OooOO0o != null) {
                producerToRequestFrom = OooOO0o;
            } else {
                OooO0o(n);
                return;
            }
        }

        // after releasing lock
        // perform the request
        producerToRequestFrom.request(n);
    }
}
