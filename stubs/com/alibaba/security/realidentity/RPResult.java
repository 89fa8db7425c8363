// Stand-in for Aliyun real-person verification (com.alibaba.security.realidentity), not served here.
// Written from the callers.
package com.alibaba.security.realidentity;

public enum RPResult {
    /** The verification did not take place. */
    AUDIT_NOT(-1);

    public final int code;

    RPResult(int code) {
        this.code = code;
    }
}
