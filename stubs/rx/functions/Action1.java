// Stand-in for RxJava 1 (rx.functions.Action1); see rx.functions.Action0 for why it is here.
package rx.functions;

public interface Action1<T> {
    void call(T t);
}
