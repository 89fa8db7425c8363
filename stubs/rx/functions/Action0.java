// Stand-in for RxJava 1 (rx.functions.Action0): the tree holds a partial rx package and the served
// rxjava 1.x jar would clash with it, so the missing rx classes are written here.
package rx.functions;

public interface Action0 {
    void call();
}
