package rx;

public interface Subscription {
    // Whether this subscription has been cancelled
    boolean OooO0O0();
    /**
     * Subscriber delegates both methods to its SubscriptionList.
     */
    void OooO0OO();
}
