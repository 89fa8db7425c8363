/*
 * Resolves host names through an HttpDNS service kept in a static field, and falls back to the
 * system resolver whenever that service is missing, throws or has no answer. initHttpDns has to
 * run before lookups do anything useful: it picks a config and creates the service only when that
 * config is enabled. getDns gives OkHttp a resolver that returns InetAddress lists, while lookup
 * returns raw IP strings or null. Both use the same service. hasIpv6Address reports whether the
 * device can route to an IPv6 destination; other resolvers use it to choose this class.
 */
package com.norvarel.framework.http.dns;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.http.napi.Dns;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 阿里云httpDNS
 */
class AliHttpDNS implements Dns {

    /**
     * Every miss, empty host and exception ends in the system lookup, so OkHttp gets either
     * addresses or the system resolver's UnknownHostException.
     */
    private okhttp3.Dns dnsResolver = new okhttp3.Dns() {
        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {
            try {
                if (TextUtils.isEmpty(host)) {
                    Logger.error("lookup failed: host is empty.");
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                if (httpDnsService == null) {
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                String[] ipStrings = new String[0];
                String ipv6Result = httpDnsService.getIPv6ByHostAsync(host);
                String ipv4Result = httpDnsService.getIpByHostAsync(host);

                if (!TextUtils.isEmpty(ipv6Result) && !TextUtils.isEmpty(ipv4Result)) {
                    ipStrings = new String[]{ipv6Result, ipv4Result};
                }
                if (ipStrings.length == 0) {
                    Logger.error("buildIpHostRequest: query ip failed." + host);
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                if (ipStrings.length == 2) {
                    // The IPv6 address comes first in the list. getByName parses these literal
                    // addresses without running another query.
                    List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getByName(ipStrings[0]), InetAddress.getByName(ipStrings[1]));
                    Logger.info("inetAddresses:" + inetAddresses);
                    return inetAddresses;
                }
                return okhttp3.Dns.SYSTEM.lookup(host);
            } catch (Exception e) {
                e.printStackTrace();
                return okhttp3.Dns.SYSTEM.lookup(host);
            }
        }
    };
    /**
     * Static, so all instances share one service and each initHttpDns call replaces it. Null means
     * disabled or not yet set up.
     */
    private static HttpDnsService httpDnsService;

    protected AliHttpDNS(Context context) {
    }

    public okhttp3.Dns getDns() {
        return dnsResolver;
    }

    /**
     * The config is chosen in this order: the argument, then the JSON cached under
     * key_dns_configs, then a disabled default. A disabled config nulls the service. Exceptions
     * are printed and swallowed.
     */
    protected void initHttpDns(Context context, DNSConfigModel config) {

        try {
            if (config == null) {
                String configCache = (String) PreferenceUtil.getParam(context, "key_dns_configs", "");
                if (!TextUtils.isEmpty(configCache)) {
                    config = JSONUtils.toObj(configCache, DNSConfigModel.class);
                }
                if (config == null) {
                    config = new DNSConfigModel(false, null, null);
                }
            }
            if (!config.enabled) {
                httpDnsService = null;
                return;
            }
            httpDnsService = HttpDns.getService(context, "YOUR_ACCOUNT_ID", "YOUR_SECRET_KEY");
            //使能ipv6解析
            httpDnsService.enableIPv6(true);
            //网络切换后重新预解析
            httpDnsService.setPreResolveAfterNetworkChanged(true);
            //设置预解析域名列表
            if (config.preResolveHosts != null && config.preResolveHosts.length > 0) {
                ArrayList<String> hosts = new ArrayList<>(Arrays.asList(config.preResolveHosts));
                httpDnsService.setPreResolveHosts(hosts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for an empty result, for text without a colon, and for two-character text such
     * as the wildcard "::".
     */
    public boolean hasIpv6Address() {
        String localIpv6Address = getLocalIp();
        if (TextUtils.isEmpty(localIpv6Address) || localIpv6Address.indexOf(":") == -1 || localIpv6Address.length() <= 2) {
            return false;
        }
        return true;
    }

    /**
     * Connecting a UDP socket sends no packet. It only binds the socket to the local address the
     * system would use for that destination. An IOException while resolving or connecting yields
     * an empty string.
     */
    private String getLocalIp() {
        DatagramSocket s = null;
        try {
            s = new DatagramSocket();
            s.connect(InetAddress.getByName("[240c::6666]"), 53);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        final InetAddress localAddress = s.getLocalAddress();
        s.close();
        return localAddress.getHostAddress();
    }

    @Override
    public String[] lookup(String host) {
        String[] ips = null;
        if (TextUtils.isEmpty(host)) {
            Logger.error("lookup failed: host is empty.");
            return ips;
        }
        if (httpDnsService == null) {
            return ips;
        }
        String[] ipStrings = new String[0];
        try {
            String ipv6Result = httpDnsService.getIPv6ByHostAsync(host);
            String ipv4Result = httpDnsService.getIpByHostAsync(host);
            if (!TextUtils.isEmpty(ipv6Result) && !TextUtils.isEmpty(ipv4Result)) {
                ipStrings = new String[]{ipv6Result, ipv4Result};
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ips;
        }
        if (ipStrings.length == 0) {
            Logger.error("buildIpHostRequest: query ip failed." + host);
            return ips;
        }
        if (!TextUtils.isEmpty(ipStrings[0])) {
            return ipStrings;
        }
        return ips;
    }
}
