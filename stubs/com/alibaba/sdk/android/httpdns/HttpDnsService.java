// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), not served here. Written from the
// callers.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    void enableIPv6(boolean enable);

    void setPreResolveAfterNetworkChanged(boolean enable);

    void setPreResolveHosts(ArrayList<String> hosts);

    /** A cached address, or null (then the caller resolves the usual way). */
    String getIpByHostAsync(String host);

    String getIPv6ByHostAsync(String host);
}
