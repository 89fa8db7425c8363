/*
 * Runs a callback's onExecute on a background thread and hands its return value to onDone on the
 * Android main thread. The background thread is either RxJava's io scheduler, a cached fixed-size
 * pool or the shared single-thread pool. Callbacks that also implement IRxNewThreadWithError get
 * onError for failures; for plain IRxNewThread callbacks the error handler is empty and failures
 * are dropped. Two timer helpers wrap Observable.interval, one counting down and one ticking
 * forever. Both return their Subscriber so the caller can unsubscribe to stop the timer. Pools
 * come from the RxThreadPoolSchedulers singleton, and shutdownThreadPools tears them all down.
 */
package com.kevin.core.rxtools;

import android.widget.Toast;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.exception.RestException;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 此类过时
 */
@Deprecated
public class RxTools {
    /**
     * Observable.just emits a single value, so onExecute runs once on an io thread and onDone runs
     * once on the main thread with its result.
     */
    public static void executeOnIo(final IRxNewThread rxThread) {

        // The instanceof check picks the branch; only the error-aware branch forwards failures to
        // the callback.
        if (rxThread instanceof IRxNewThreadWithError) {
            final IRxNewThreadWithError ThereadWithError = (IRxNewThreadWithError) rxThread;
            Observable.just("").subscribeOn(Schedulers.io()).map(new Func1<String, Object>() {
                @Override
                public Object call(String o) {
                    // The argument is always the empty string given to just.
                    return ThereadWithError.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    ThereadWithError.onDone(o);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ThereadWithError.onError(throwable);
                }
            });

        } else {

            Observable.just("").subscribeOn(Schedulers.io()).map(new Func1<String, Object>() {
                @Override
                public Object call(String o) {
                    return rxThread.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    rxThread.onDone(o);

                }
            }, new Action1<Throwable>() {
                // Left empty, so an exception from onExecute ends the stream silently and onDone
                // is never called.
                @Override
                public void call(Throwable throwable) {

                }
            });


        }

    }

    /**
     * Counts down from start to zero, one step per second, with the first value at once. For start
     * = 3, onRemaining gets 3, 2, 1, 0 at about 0, 1, 2 and 3 seconds, then onComplete. A null
     * callback is allowed because each hook checks it.
     */
    public static Subscriber startCountDown(final int start, final IRxCountDown iRxCountDown) {
        Subscriber<Long> mSubscription = new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                if (iRxCountDown != null) {
                    iRxCountDown.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (iRxCountDown != null) {
                    iRxCountDown.onError();
                }
            }

            @Override
            public void onNext(Long aLong) {
                if (iRxCountDown != null) {
                    // intValue cannot lose data, since values stay between start and 0, both ints.
                    iRxCountDown.onRemaining(aLong.intValue());
                }
            }
        };

        // take(start + 1) stops after start + 1 ticks, so the last mapped value is exactly 0; with
        // start = -1 it is take(0), and only onStart and onComplete fire.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(start + 1).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return start - aLong;
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // doOnSubscribe sits before observeOn, so onStart runs on the subscribing thread
                // when the chain is subscribed, before the first tick.
                if (iRxCountDown != null) {
                    iRxCountDown.onStart();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscription);

        // Unsubscribing this Subscriber stops the countdown early, and then onComplete is not
        // called.
        return mSubscription;
    }

    /**
     * Ticks every `second` seconds with no end; the tick count is discarded, and onTime takes no
     * argument.
     */
    public static Subscriber startInterval(final int second, final IRxInterval iRxInterval) {
        Subscriber<Long> mSubscription = new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                if (iRxInterval != null) {
                    iRxInterval.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (iRxInterval != null) {
                    iRxInterval.onError();
                }
            }

            @Override
            public void onNext(Long aLong) {
                if (iRxInterval != null) {
                    iRxInterval.onTime();
                }
            }
        };

        // This interval overload uses the same value as both initial delay and period, so second =
        // 2 ticks at 2, 4, 6 s; it never completes, so the caller must unsubscribe the returned
        // Subscriber.
        Observable.interval(second, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscription);

        return mSubscription;
    }


    public static void executeOnDefaultPool(IRxNewThread rxThread) {
        // defaultPoolSize is read on each call, so changing the public field changes which cached
        // pool later calls share.
        executeOnPool(rxThread, RxThreadPoolSchedulers.defaultPoolSize);
    }


    public static <V> void executeOnPool(IRxNewThread<V> rxThread, int poolSize) {
        // The pool is fetched before the branch, so creating a new size happens even for the plain
        // callback.
        ThreadPoolExecutor executor = RxThreadPoolSchedulers.getInstance().getOrCreateExecutor(poolSize);
        if (rxThread instanceof IRxNewThreadWithError) {
            final IRxNewThreadWithError ThereadWithError = (IRxNewThreadWithError) rxThread;
            Observable.just("").subscribeOn(Schedulers.from(executor)).map(new Func1<String, V>() {
                @Override
                public V call(String o) {
                    // Unchecked cast of the callback's result to V, since the error-aware
                    // reference is raw.
                    return (V) ThereadWithError.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<V>() {
                @Override
                public void call(V o) {
                    ThereadWithError.onDone(o);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ThereadWithError.onError(throwable);
                }
            });


        } else {

            Observable.just("").subscribeOn(Schedulers.from(executor)).map(new Func1<String, V>() {
                @Override
                public V call(String o) {
                    return rxThread.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<V>() {
                @Override
                public void call(V o) {
                    rxThread.onDone(o);

                }
            }, new Action1<Throwable>() {
                // As in executeOnIo, failures of plain callbacks are ignored here.
                @Override
                public void call(Throwable throwable) {

                }
            });
        }

    }

    /**
     * 在共享的单线程池中执行
     */
    public static <V> void executeOnSingleThread(IRxNewThread<V> rxThread) {
        if (rxThread instanceof IRxNewThreadWithError) {
            final IRxNewThreadWithError ThereadWithError = (IRxNewThreadWithError) rxThread;
            // Every call here submits to the same one-thread executor, so onExecute bodies from
            // separate calls never run at the same time.
            Observable.just("").subscribeOn(Schedulers.from(RxThreadPoolSchedulers.getInstance().getSingleThreadExecutor()))
                    .map(new Func1<String, V>() {
                @Override
                public V call(String o) {
                    return (V) ThereadWithError.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<V>() {
                @Override
                public void call(V o) {
                    ThereadWithError.onDone(o);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ThereadWithError.onError(throwable);
                }
            });

        } else {

            Observable.just("").subscribeOn(Schedulers.from(RxThreadPoolSchedulers.getInstance().getSingleThreadExecutor()))
                    .map(new Func1<Object, V>() {
                @Override
                public V call(Object o) {
                    return rxThread.onExecute(o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<V>() {
                @Override
                public void call(V o) {
                    rxThread.onDone(o);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }

    /**
     * shutdown lets already-queued tasks finish; the next call to a pool getter creates a new
     * executor.
     */
    public static void shutdownThreadPools() {
        RxThreadPoolSchedulers.getInstance().shutdownAll();
    }

    /**
     * onExecute runs on the background thread and receives the emitted empty string in every
     * helper here; onDone receives its return value on the main thread.
     */
    @Deprecated
    public interface IRxNewThread<T> {
        T onExecute(Object o);

        void onDone(T t);
    }


    /**
     * onError is called on the main thread for failures thrown from onExecute or onDone.
     */
    public static interface IRxNewThreadWithError<T> extends IRxNewThread<T> {

        void onError(Throwable e);
    }

    /**
     * Callbacks that extend this class only need onExecute and onDone.
     */
    public abstract static class AbsThreadCallBack<T> implements IRxNewThreadWithError<T> {

        @Override
        public void onError(Throwable e) {

            // A RestException shows its message as a short toast through the application context;
            // any other error is rethrown on the main thread wrapped in a RuntimeException.
            if (e instanceof RestException) {
                RestException flyException = (RestException) e;
                String prompt = flyException.getMessage();
                Toast.makeText(KlCore.getApplicationContext(), prompt, Toast.LENGTH_SHORT).show();
            } else {
                throw new RuntimeException(e);
            }

        }
    }


    /**
     * onRemaining receives start down to 0.
     */
    public interface IRxCountDown {
        void onStart();

        void onRemaining(int value);

        void onComplete();

        void onError();

    }


    /**
     * onTime is called once per tick.
     */
    public interface IRxInterval {
        void onTime();

        void onComplete();

        void onError();

    }
}
