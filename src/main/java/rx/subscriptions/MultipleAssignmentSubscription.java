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
	final AtomicReference<State> state
			= new AtomicReference<MultipleAssignmentSubscription.State>(new State(false, Subscriptions.empty()));

	/**
	 * isUnsubscribed is the unsubscribed flag, subscription the held subscription; each change
	 * builds a new State.
	 */
	private static final class State {

		final boolean isUnsubscribed;

		final Subscription subscription;

		State(boolean u, Subscription s) {
			this.isUnsubscribed = u;
			this.subscription = s;
		}

		/**
		 * Replaces the held subscription and keeps the flag.
		 */
		State set(Subscription n) {
			return new State(isUnsubscribed, n);
		}

		/**
		 * Sets the flag but keeps the held subscription, so unsubscribe can still release it.
		 */
		State unsubscribe() {
			return new State(true, subscription);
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
			State s = state.get();

			if (s.isUnsubscribed) {
				// Once unsubscribed, newcomers are released at once instead of stored.
				subscription.unsubscribe();
				return;
			}

			// The replaced subscription is dropped without being unsubscribed.
			if (state.compareAndSet(s, s.set(subscription))) {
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
		return state.get().isUnsubscribed;
	}
	/**
	 * Unsubscribes this {@code Subscription} and the wrapped {@code Subscription}.
	 * All future {@link Subscription}s passed to {@link #set} will be
	 * unsubscribed immediately.
	 */
	@Override
	public void unsubscribe() {
		for (;;) {
			State s = state.get();
			if (s.isUnsubscribed) {
				return;
			}
			if (state.compareAndSet(s, s.unsubscribe())) {
				// Only the thread whose CAS won gets here, so the held subscription is
				// unsubscribed once.
				s.subscription.unsubscribe();
				return;
			}
		}
	}
}
