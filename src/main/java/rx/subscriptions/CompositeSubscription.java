package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed
 * together.
 */
public final class CompositeSubscription implements Subscription {
	/**
	 * Created lazily on the first add; null both before that and after unsubscribe.
	 */
	private Set<Subscription> subscriptions;
	/**
	 * Volatile so the unlocked fast-path reads see the flag set inside the lock.
	 */
	private volatile boolean unsubscribed;
	/**
	 * Unsubscribes every member even if some throw; the throwables are collected and handed to
	 * Exceptions.throwIfAny only after all were tried. A null collection does nothing.
	 */
	private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
		if (subscriptions == null) {
			return;
		}
		List<Throwable> es = null;
		for (Subscription s : subscriptions) {
			try {
				s.unsubscribe();
			} catch (Throwable e) {
				if (es == null) {
					es = new ArrayList<Throwable>();
				}
				es.add(e);
			}
		}
		Exceptions.throwIfAny(es);
	}
	/**
	 * Adds a new {@link Subscription} to this {@code CompositeSubscription} if the
	 * {@code CompositeSubscription} is not yet unsubscribed. If the
	 * {@code CompositeSubscription} <em>is</em> unsubscribed, {@code add} will
	 * indicate this by explicitly unsubscribing the new {@code Subscription} as
	 * well.
	 *
	 * @param s
	 *            the {@link Subscription} to add
	 */
	public void add(Subscription s) {
		// Already-unsubscribed subscriptions are never stored.
		if (s.isUnsubscribed()) {
			return;
		}
		if (!unsubscribed) {
			synchronized (this) {
				// Checked again because the flag may flip between the unlocked read and taking the
				// lock.
				if (!unsubscribed) {
					if (subscriptions == null) {
						subscriptions = new HashSet<Subscription>(4);
					}
					subscriptions.add(s);
					return;
				}
			}
		}
		// Reached only when this composite is already unsubscribed, so the new subscription is
		// released instead of held.
		s.unsubscribe();
	}
	/**
	 * Indicates whether this {@code CompositeSubscription} has been
	 * unsubscribed.
	 *
	 * @return {@code true} if this {@code CompositeSubscription} has been
	 *         unsubscribed
	 */
	@Override
	public boolean isUnsubscribed() {
		return unsubscribed;
	}
	/**
	 * Unsubscribes any subscriptions that are currently part of this
	 * {@code CompositeSubscription}.
	 * <p>
	 * After a {@code CompositeSubscription} is unsubscribed, any
	 * {@link Subscription}s added (using {@link #add}) will themselves be
	 * unsubscribed immediately.
	 */
	@Override
	public void unsubscribe() {
		if (!unsubscribed) {
			Set<Subscription> s;
			synchronized (this) {
				if (unsubscribed) {
					return;
				}
				// The flag is set and the set detached under the lock, so a concurrent add either
				// lands in s or unsubscribes itself. Members are released outside the lock.
				unsubscribed = true;
				s = subscriptions;
				subscriptions = null;
			}
			unsubscribeFromAll(s);
		}
	}
	/**
	 * Removes a {@link Subscription} from this {@code CompositeSubscription}, and
	 * unsubscribes the {@link Subscription}.
	 *
	 * @param s
	 *            the {@link Subscription} to remove
	 */
	public void remove(Subscription s) {
		if (unsubscribed) {
			return;
		}
		boolean unsubscribe = false;
		synchronized (this) {
			if (unsubscribed || subscriptions == null) {
				return;
			}
			// Only an actual member is unsubscribed; an unknown or already removed one is left
			// alone.
			unsubscribe = subscriptions.remove(s);
		}
		if (unsubscribe) {
			s.unsubscribe();
		}
	}
}
