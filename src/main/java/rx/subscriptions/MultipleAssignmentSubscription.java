package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a {@link Subscription} which holds another, replaceable
 * {@link Subscription}.
 * <p>
 * When this {@code MultipleAssignmentSubscription} is unsubscribed, any
 * {@link Subscription}s that are subsequently set using {@link #set} will
 * themselves be unsubscribed.
 */
public final class MultipleAssignmentSubscription implements Subscription {

	/**
	 * Immutable state swapped by CAS; it starts subscribed with an empty subscription, so the held
	 * one is never null.
	 */
	final AtomicReference<State> OooOO0
			= new AtomicReference<MultipleAssignmentSubscription.State>(new State(false, Subscriptions.empty()));

	/**
	 * OooO00o is the unsubscribed flag, OooO0O0 the held subscription; each change builds a new
	 * State.
	 */
	private static final class State {

		final boolean OooO00o;

		final Subscription OooO0O0;

		State(boolean u, Subscription s) {
			this.OooO00o = u;
			this.OooO0O0 = s;
		}

		/**
		 * Replaces the held subscription and keeps the flag.
		 */
		State OooO00o(Subscription n) {
			return new State(OooO00o, n);
		}

		/**
		 * Sets the flag but keeps the held subscription, so unsubscribe can still release it.
		 */
		State OooO0O0() {
			return new State(true, OooO0O0);
		}
	}
	/**
	 * Sets a new {@link Subscription}; the old one is not unsubscribed.
	 *
	 * @param subscription
	 *            the {@link Subscription}
	 * @throws IllegalArgumentException
	 *             if {@code subscription} is null
	 */
	public void set(Subscription subscription) {
		if (subscription == null) {
			throw new IllegalArgumentException("Subscription can not be null");
		}

		// A failed CAS means another thread changed the state; reread and retry.
		for (;;) {
			State s = OooOO0.get();

			if (s.OooO00o) {
				// Once unsubscribed, newcomers are released at once instead of stored.
				subscription.unsubscribe();
				return;
			}

			// The replaced subscription is dropped without being unsubscribed.
			if (OooOO0.compareAndSet(s, s.OooO00o(subscription))) {
				return;
			}
		}

	}
	/**
	 * Checks if this {@code Subscription} has been unsubscribed.
	 *
	 * @return {@code true} if this {@code Subscription} has been unsubscribed
	 */
	@Override
	public boolean isUnsubscribed() {
		return OooOO0.get().OooO00o;
	}
	/**
	 * Unsubscribes this {@code Subscription} and the wrapped {@code Subscription}.
	 * All future {@link Subscription}s passed to {@link #set} will be
	 * unsubscribed immediately.
	 */
	@Override
	public void unsubscribe() {
		for (;;) {
			State s = OooOO0.get();
			if (s.OooO00o) {
				return;
			}
			if (OooOO0.compareAndSet(s, s.OooO0O0())) {
				// Only the thread whose CAS won gets here, so the held subscription is
				// unsubscribed once.
				s.OooO0O0.unsubscribe();
				return;
			}
		}
	}
}
