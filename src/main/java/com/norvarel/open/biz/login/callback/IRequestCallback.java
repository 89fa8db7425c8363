package com.norvarel.open.biz.login.callback;

/**
 * Result of one login-kit request. The kit reports a failure through onError; a caller overrides
 * whichever of onError, onFailed or onFailure it handles, and the others hand the error on.
 */
public interface IRequestCallback<T> {

    void onSuccess(T data);

    default void onError(Throwable throwable) {
        onFailed(throwable);
    }

    default void onFailed(Throwable throwable) {
        onFailure(throwable);
    }

    default void onFailure(Throwable throwable) {
    }

    default void onCancel() {
    }
}
