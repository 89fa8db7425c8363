// Stand-in for RxJava 1 (rx.Observable); see rx.functions.Action0 for why it is here. It holds the
// operators the app calls, under their RxJava 1 names:
// just, from, interval(delay, period, unit) and interval(period, unit) (ticking on the io
// scheduler), map, take, doOnSubscribe, subscribeOn, observeOn, subscribe (a Subscriber) and
// subscribe (onNext and onError actions).
// Each operator's upstream subscriber has its own subscriptions, added to its downstream one, so
// unsubscribing flows upstream only.
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Observable<T> {
    private final OnSubscribe<T> onSubscribe;

    private Observable(OnSubscribe<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    /** What runs for each subscriber. */
    private interface OnSubscribe<T> {
        void call(Subscriber<? super T> subscriber);
    }

    public static <T> Observable<T> just(T value) {
        return new Observable<>(s -> {
            if (!s.isUnsubscribed()) {
                s.onNext(value);
            }
            if (!s.isUnsubscribed()) {
                s.onCompleted();
            }
        });
    }

    public static <T> Observable<T> from(Iterable<? extends T> items) {
        return new Observable<>(s -> {
            for (T item : items) {
                if (s.isUnsubscribed()) {
                    return;
                }
                s.onNext(item);
            }
            if (!s.isUnsubscribed()) {
                s.onCompleted();
            }
        });
    }

    /** Emits 0, 1, 2... the first after initialDelay, then one each period, until unsubscribed. */
    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new Observable<>(s -> {
            Scheduler.Worker worker = Schedulers.io().createWorker();
            s.add(worker);
            worker.schedulePeriodically(new Action0() {
                long tick;

                @Override
                public void call() {
                    if (!s.isUnsubscribed()) {
                        s.onNext(tick++);
                    }
                }
            }, initialDelay, period, unit);
        });
    }

    public static Observable<Long> interval(long period, TimeUnit unit) {
        return interval(period, period, unit);
    }

    /** A throw from the function ends the stream with onError. */
    public <R> Observable<R> map(Func1<? super T, ? extends R> func) {
        return lift(child -> new Relay<T, R>(child) {
            @Override
            public void onNext(T t) {
                R r;
                try {
                    r = func.call(t);
                } catch (Throwable e) {
                    onError(e);
                    return;
                }
                if (!done) {
                    child.onNext(r);
                }
            }
        });
    }

    /** The first count items, then onCompleted; the upstream is unsubscribed there. */
    public Observable<T> take(int count) {
        return lift(child -> new Relay<T, T>(child) {
            int seen;

            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                child.onNext(t);
                if (++seen >= count) {
                    onCompleted();
                    unsubscribe();
                }
            }
        });
    }

    /** Runs the action as each subscriber subscribes, before the upstream starts. */
    public Observable<T> doOnSubscribe(Action0 onSubscribe) {
        return new Observable<>(s -> {
            onSubscribe.call();
            this.onSubscribe.call(s);
        });
    }

    /** Subscribes to the upstream on a worker of the scheduler. */
    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(s -> {
            Scheduler.Worker worker = scheduler.createWorker();
            s.add(worker);
            worker.schedule(() -> onSubscribe.call(s));
        });
    }

    /** Hands every event to the subscriber on one worker of the scheduler, in order. */
    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(child -> {
            Scheduler.Worker worker = scheduler.createWorker();
            child.add(worker);
            onSubscribe.call(new Relay<T, T>(child) {
                @Override
                public void onNext(T t) {
                    worker.schedule(() -> child.onNext(t));
                }

                @Override
                public void onCompleted() {
                    worker.schedule(child::onCompleted);
                }

                @Override
                public void onError(Throwable e) {
                    worker.schedule(() -> child.onError(e));
                }
            });
        });
    }

    /**
     * Calls the subscriber's onStart, then subscribes. The subscriber gets at most one terminal
     * event, after which it is unsubscribed; a throw from onNext becomes onError. Answers the
     * subscriber as the handle.
     */
    public Subscription subscribe(Subscriber<? super T> subscriber) {
        subscriber.onStart();
        Subscriber<T> safe = new Subscriber<T>(subscriber, false) {
            boolean done;

            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                try {
                    subscriber.onNext(t);
                } catch (Throwable e) {
                    onError(e);
                }
            }

            @Override
            public void onCompleted() {
                if (!done) {
                    done = true;
                    try {
                        subscriber.onCompleted();
                    } finally {
                        subscriber.unsubscribe();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!done) {
                    done = true;
                    try {
                        subscriber.onError(e);
                    } finally {
                        subscriber.unsubscribe();
                    }
                }
            }
        };
        subscriber.add(safe);
        try {
            onSubscribe.call(safe);
        } catch (Throwable e) {
            safe.onError(e);
        }
        return subscriber;
    }

    public Subscription subscribe(Action1<? super T> onNext, Action1<Throwable> onError) {
        return subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                onNext.call(t);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onError.call(e);
            }
        });
    }

    private <R> Observable<R> lift(Func1<Subscriber<? super R>, Subscriber<T>> operator) {
        return new Observable<>(child -> onSubscribe.call(operator.call(child)));
    }

    /**
     * The upstream side of an operator: its own subscriptions, added to the downstream
     * subscriber's; terminal events pass on once.
     */
    private abstract static class Relay<T, R> extends Subscriber<T> {
        final Subscriber<? super R> child;
        boolean done;

        Relay(Subscriber<? super R> child) {
            super(child, false);
            this.child = child;
            child.add(this);
        }

        @Override
        public void onCompleted() {
            if (!done) {
                done = true;
                child.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                child.onError(e);
                unsubscribe();
            }
        }
    }
}
