// Stand-in for Aliyun real-person verification (com.alibaba.security.realidentity), not served here.
// Written from the callers.
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult result, String code, String msg);
}
