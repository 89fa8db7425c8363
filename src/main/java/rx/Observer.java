/*
 * Callbacks through which a Subscriber receives items, completion or an error.
 */
package rx;

public interface Observer<T> {
    void onNext(T t);
    void onCompleted();
    void onError(Throwable throwable);
}
