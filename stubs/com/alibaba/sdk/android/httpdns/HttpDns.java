// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), not served here. Written from the
// callers.
// There is no HTTPDNS server here: the service never has an answer, so the callers use the system
// resolver. Its settings are kept.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public final class HttpDns {

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return new HttpDnsService() {
            private boolean ipv6;
            private boolean preResolveAfterNetworkChanged;
            private final ArrayList<String> preResolveHosts = new ArrayList<>();

            @Override
            public void enableIPv6(boolean enable) {
                ipv6 = enable;
            }

            @Override
            public void setPreResolveAfterNetworkChanged(boolean enable) {
                preResolveAfterNetworkChanged = enable;
            }

            @Override
            public void setPreResolveHosts(ArrayList<String> hosts) {
                preResolveHosts.clear();
                preResolveHosts.addAll(hosts);
            }

            @Override
            public String getIpByHostAsync(String host) {
                return null;
            }

            @Override
            public String getIPv6ByHostAsync(String host) {
                return null;
            }
        };
    }
}
