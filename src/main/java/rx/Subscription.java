package rx;

public interface Subscription {
    // Whether this subscription has been cancelled
    boolean isUnsubscribed();
    /**
     * Subscriber delegates both methods to its SubscriptionList.
     */
    void unsubscribe();
}
