package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Subscription whose unsubscribed state can be checked and which runs an optional action once
 * when unsubscribed.
 */
public final class BooleanSubscription implements Subscription {

	/**
	 * Sentinel for the unsubscribed state, compared by identity. It must never be passed in as a
	 * user action, or the subscription would report itself unsubscribed from the start.
	 */
	static final Action0 OooOO0O =
			new Action0() {
				@Override
				public void call() {
					// this will never be called
				}
			};
	/**
	 * Creates a {@link BooleanSubscription} without an unsubscribe action.
	 *
	 * @return {@link BooleanSubscription}
	 */
	public static BooleanSubscription create() {
		return new BooleanSubscription();
	}
	/**
	 * Creates a {@link BooleanSubscription} with the given unsubscribe action.
	 *
	 * @param action
	 *            {@link Action0} to perform when unsubscribing
	 * @return {@link BooleanSubscription}
	 */
	public static BooleanSubscription create(Action0 action) {
		return new BooleanSubscription(action);
	}
	// Holds the unsubscribe action (null if there is none);
	// it is replaced by OooOO0O once unsubscribed and cannot be changed again
	final AtomicReference<Action0> OooOO0;

	private BooleanSubscription(Action0 action) {
		this.OooOO0 = new AtomicReference<>(action);
	}

	/**
	 * No action is held (null), so unsubscribing only flips the state.
	 */
	public BooleanSubscription() {
		OooOO0 = new AtomicReference<>();
	}
	/**
	 * Checks if this subscription has been unsubscribed.
	 *
	 * @return {@code true} if unsubscribed
	 */
	@Override
	public boolean isUnsubscribed() {
		// Unsubscribed exactly when the sentinel is held; a null action still counts as
		// subscribed.
		return OooOO0.get() == OooOO0O;
	}
	/**
	 * Marks subscription as unsubscribed and executes unsubscribe action (if one was defined).
	 * <p>
	 * If already unsubscribed then this method does nothing.
	 */
	@Override
	public final void unsubscribe() {
		// A plain read skips the atomic swap when already unsubscribed.
		if (OooOO0.get() != OooOO0O) {
			// mark as unsubscribed and take the previous action
			Action0 previous = OooOO0.getAndSet(OooOO0O);
			if (previous != null && previous != OooOO0O) {
				// run unsubscribe action since it was set
				previous.call();// once
			}
		}
	}
}
