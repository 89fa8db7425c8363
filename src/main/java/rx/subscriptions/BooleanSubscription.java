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
	static final Action0 EMPTY_ACTION =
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
	// it is replaced by EMPTY_ACTION once unsubscribed and cannot be changed again
	final AtomicReference<Action0> actionRef;

	private BooleanSubscription(Action0 action) {
		this.actionRef = new AtomicReference<>(action);
	}

	/**
	 * No action is held (null), so unsubscribing only flips the state.
	 */
	public BooleanSubscription() {
		actionRef = new AtomicReference<>();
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
		return actionRef.get() == EMPTY_ACTION;
	}
	/**
	 * Marks subscription as unsubscribed and executes unsubscribe action (if one was defined).
	 * <p>
	 * If already unsubscribed then this method does nothing.
	 */
	@Override
	public final void unsubscribe() {
		// A plain read skips the atomic swap when already unsubscribed.
		if (actionRef.get() != EMPTY_ACTION) {
			// mark as unsubscribed and take the previous action
			Action0 previous = actionRef.getAndSet(EMPTY_ACTION);
			if (previous != null && previous != EMPTY_ACTION) {
				// run unsubscribe action since it was set
				previous.call();// once
			}
		}
	}
}
