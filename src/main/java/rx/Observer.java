package rx;

/**
 * Subscriber implements this together with Subscription.
 */
public interface Observer<T> {
    void OooO00o(T t);
    void OooO0Oo();
    void onError(Throwable throwable);
}
