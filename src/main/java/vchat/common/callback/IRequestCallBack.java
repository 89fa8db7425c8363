/*
 * Callback whose success and failure methods both receive a value of type T.
 */
package vchat.common.callback;

public interface IRequestCallBack<T> {
    void onSuccess(T data);
    void onFailed(T data);
}
