// Stand-in for RxJava 1 (rx.functions.Func1); see rx.functions.Action0 for why it is here.
package rx.functions;

public interface Func1<T, R> {
    R call(T t);
}
