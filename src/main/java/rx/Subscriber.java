/*
 * Base consumer that pairs Observer callbacks with a cancellable subscription and handles
 * backpressure requests. Amounts requested before a Producer arrives build up in requested.
 * setProducer then asks the producer for that amount, or for Long.MAX_VALUE when nothing was
 * requested. If there is a parent and nothing was requested, the producer is passed up to the
 * parent instead. When built from a parent with sharing on, it uses the parent's subscription
 * list, so unsubscribing either one unsubscribes both.
 */
package rx;

import rx.internal.util.SubscriptionList;

public abstract class Subscriber<T> implements Observer<T>, Subscription {
    private final SubscriptionList subscriptions;
    private final Subscriber<?> subscriber;
    private Producer producer;
    private long requested = Long.MIN_VALUE; // default to unrequested

    protected Subscriber() {
        this(null, false);
    }

    public void onStart() {
        // do nothing by default
    }

    // Adds to the pending request count, capping at Long.MAX_VALUE on overflow
    private void addToRequested(long n) {
        // For example, Long.MAX_VALUE - 1 plus 5 wraps negative and is stored as Long.MAX_VALUE;
        // the first request simply replaces the sentinel.
        if (requested == Long.MIN_VALUE) {
            requested = n;
        } else {
            final long total =  requested + n;
            if (total < 0) {
                requested = Long.MAX_VALUE;
            } else {
                requested = total;
            }
        }
    }

    public void setProducer(Producer p) {
        long toRequest;
        boolean passToSubscriber = false;
        // Only the fields are read and written under the lock; the producer's request runs after
        // the lock is released.
        synchronized (this) {
            toRequest = requested;
            producer = p;
            if (subscriber != null && toRequest == Long.MIN_VALUE) {
                passToSubscriber = true;
            }
        }
        // do after releasing lock
        if (passToSubscriber) {
            subscriber.setProducer(producer);
        }
        else {
            // after releasing lock (we should no longer be holding it)
            if (toRequest == Long.MIN_VALUE) {
                producer.request(Long.MAX_VALUE);
            } else {
                // An earlier request(0) leaves requested at 0, so the producer is asked for 0
                // rather than for an unbounded amount.
                producer.request(toRequest);
            }
        }
    }

    protected Subscriber(Subscriber<?> parent) {
        this(parent, true);
    }

    protected Subscriber(Subscriber<?> parent, boolean shareSubscriptions) {
        this.subscriber = parent;
        this.subscriptions = (shareSubscriptions && parent != null) ? parent.subscriptions : new SubscriptionList();
    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public final void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected final void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        Producer producerToRequestFrom;
        synchronized (this) {
            if (producer != null) {
                producerToRequestFrom = producer;
            } else {
                // With no producer yet, the amount is stored for setProducer to hand over; once a
                // producer is set, requests bypass requested entirely.
                addToRequested(n);
                return;
            }
        }

        // after releasing lock
        // perform the request
        producerToRequestFrom.request(n);
    }
}
