// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar;

public interface DuMixCallback {
    void onSetup(boolean isSuccess, DuMixInput input, DuMixOutput output);

    void onRelease();

    void onCaseCreate(boolean isSuccess, String casePath, String caseId);

    void onCaseDestroy();

    void onError(DuMixErrorType type, String message, String detail);
}
