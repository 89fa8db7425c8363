/*
 * Hands out Workers whose subclasses supply one-shot schedule methods, on which
 * schedulePeriodically builds repetition. Each run reschedules itself for the next tick of a fixed
 * grid (start plus count times period), so the time each run takes does not pile up into lag. When
 * the worker's clock jumps past the drift tolerance, the grid is re-anchored. The returned
 * subscription holds the latest pending run, so unsubscribing it cancels that run and stops any
 * further ones.
 */
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.subscriptions.MultipleAssignmentSubscription;

public abstract class Scheduler {
    // Tolerated clock drift before a periodic schedule is re-anchored, in nanoseconds
    static final long CLOCK_DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));

    public abstract Worker createWorker();

    public static abstract class Worker implements Subscription {
        public Subscription schedulePeriodically(final Action0 action, long initialDelay, long period, TimeUnit unit) {
            final long periodInNanos = unit.toNanos(period);
            final long firstNowNanos = TimeUnit.MILLISECONDS.toNanos(now());
            final long firstStartInNanos = firstNowNanos + unit.toNanos(initialDelay);
            final MultipleAssignmentSubscription outerSubscription = new MultipleAssignmentSubscription();

            Action0 periodicAction = new Action0() {
                // count is the number of runs so far; lastNowNanos is the previous clock reading,
                // used to spot jumps.
                long count;
                long lastNowNanos = firstNowNanos;
                long startInNanos = firstStartInNanos;

                @Override
                public void call() {
                    if (!outerSubscription.isUnsubscribed()) {
                        action.call();

                        long nowNanos = TimeUnit.MILLISECONDS.toNanos(Worker.this.now());
                        long nextTickInNanos;

                        // Re-anchor the schedule when the clock went back or jumped too far ahead
                        if (nowNanos + Scheduler.CLOCK_DRIFT_TOLERANCE_NANOS < lastNowNanos || nowNanos >= lastNowNanos + periodInNanos + Scheduler.CLOCK_DRIFT_TOLERANCE_NANOS) {
                            nextTickInNanos = nowNanos + periodInNanos;
                            // The grid is shifted so the next tick falls one period from now, and
                            // later ticks follow the shifted grid.
                            startInNanos = nextTickInNanos - (periodInNanos * (++count));
                        } else {
                            // With start 0 and a period of 1 s, a second run finishing at 1.2 s
                            // has count 2, so the next tick is at 2 s and the delay is 0.8 s.
                            nextTickInNanos = startInNanos + (++count * periodInNanos);
                        }

                        lastNowNanos = nowNanos;

                        long delay = nextTickInNanos - nowNanos;
                        outerSubscription.set(schedule(this, delay, TimeUnit.NANOSECONDS));
                    }
                }
            };

            MultipleAssignmentSubscription s = new MultipleAssignmentSubscription();
            outerSubscription.set(s);
            s.set(schedule(periodicAction, initialDelay, unit));

            return outerSubscription;
        }

        public abstract Subscription schedule(Action0 action, long delayTime, TimeUnit unit);
        public abstract Subscription schedule(Action0 action);

        public long now() {
            return System.currentTimeMillis();
        }
    }
}
