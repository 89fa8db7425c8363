package com.brinotia.innotechpush.callback;

/**
 * Result of a push request, with the message the push side gives.
 */
public interface RequestCallback {

    void onSuccess(String msg);

    void onFail(String msg);
}
