// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
package com.mob.secverify.common.callback;

import com.mob.secverify.common.exception.VerifyException;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(VerifyException e);
}
