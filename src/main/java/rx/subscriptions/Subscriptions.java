package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Contains factory methods and other utility functions dealing with Rx
 * {@link Subscription}s.
 */
public final class Subscriptions {

	/**
	 * Holds no state, so one instance serves every caller.
	 */
	private static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

	/**
	 * Creates an {@code Subscription} instance with a side-effecting release
	 * behavior.
	 *
	 * @param unsubscribe
	 *            the {@link Action0} to invoke on {@code unsubscribe}
	 * @return {@code Subscription} from the provided action
	 */
	public static Subscription create(Action0 unsubscribe) {
		// Each call makes a new instance; the action runs at most once.
		return BooleanSubscription.create(unsubscribe);
	}

	/**
	 * Returns a new {@code Subscription} without an unsubscribe action.
	 *
	 * @return a {@code Subscription} without an unsubscribe action
	 */
	public static Subscription empty() {
		// A new instance each time, since each must be unsubscribed on its own, unlike the shared
		// one from unsubscribed().
		return BooleanSubscription.create();
	}

	/**
	 * Returns a {@code Subscription} that is already unsubscribed.
	 *
	 * @return {@code Subscription}
	 */
	public static Subscription unsubscribed() {
		return UNSUBSCRIBED;
	}

	/**
	 * Subscription that always reports itself as unsubscribed.
	 */
	static final class Unsubscribed implements Subscription {

		/**
		 * Nothing to release; repeated calls have no effect.
		 */
		@Override
		public void unsubscribe() {
		}

		@Override
		public boolean isUnsubscribed() {
			return true;
		}
	}
}
