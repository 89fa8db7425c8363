/*
 * Resolves host names through a DnsManager held in a static field and shared by all instances.
 * initDnsManager has to run first: it takes the passed config or the JSON cached under
 * key_dns_configs, and it nulls the manager when the config is disabled. getDns gives OkHttp a
 * resolver that falls back to the system lookup on any miss or error. lookup returns only the
 * first IP string, or null.
 */
package com.norvarel.framework.http.dns;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.http.napi.Dns;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * 七牛 DNS解析
 */
class QiNiuDNS implements Dns {

    /**
     * Null means disabled or not yet initialised. A later initDnsManager call replaces it for
     * every instance.
     */
    private static DnsManager dnsManager;
    private okhttp3.Dns dnsResolver = new okhttp3.Dns() {
        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {
            try {
                if (TextUtils.isEmpty(host)) {
                    Logger.error("lookup failed: host is empty.");
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                if (dnsManager == null) {
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                // Only the first answer is used and the rest are dropped.
                String[] ipStrings = dnsManager.query(host);
                if (ipStrings == null || ipStrings.length == 0) {
                    Logger.error("buildIpHostRequest: query ip failed." + host);
                    return okhttp3.Dns.SYSTEM.lookup(host);
                }
                String ipString = ipStrings[0];
                if (!TextUtils.isEmpty(ipString)) {
                    // Given an IP literal, getAllByName parses it without a query, so the list
                    // holds that one address.
                    List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ipString));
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

    protected QiNiuDNS(Context context) {
    }

    public okhttp3.Dns getDns() {
        return dnsResolver;
    }

    /**
     * When config is null, it is taken from the cached JSON, or else a disabled default is used.
     * Exceptions are printed and swallowed.
     */
    protected void initDnsManager(Context context, DNSConfigModel config) {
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
                dnsManager = null;
                return;
            }
            if (config.dnsServers != null && config.dnsServers.length > 0) {
                // For example, two configured servers give a three-slot array: the two custom
                // resolvers in order, then the Android default resolver in slot 2.
                int dnsCount = config.dnsServers.length;
                // 配置的DNS服务器之后追加系统默认DNS
                IResolver[] dnsResolvers = new IResolver[dnsCount + 1];
                for (int i = 0; i < dnsCount; i++) {
                    // If getByName throws here, the catch below runs before the assignment, so
                    // dnsManager keeps its earlier value.
                    dnsResolvers[i] = new Resolver(InetAddress.getByName(config.dnsServers[i]));
                }
                dnsResolvers[dnsCount] = AndroidDnsServer.defaultResolver();
                dnsManager = new DnsManager(NetworkInfo.normal, dnsResolvers);
            } else {
                // 使用公共DNS和默认DNS
                dnsManager = new DnsManager(NetworkInfo.normal, new IResolver[]{
                        new Resolver(InetAddress.getByName("119.29.29.29")),
                        AndroidDnsServer.defaultResolver()
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] lookup(String host) {
        String[] ips = null;
        if (TextUtils.isEmpty(host)) {
            Logger.error("lookup failed: host is empty.");
            return ips;
        }
        if (dnsManager == null) {
            return null;
        }
        String[] ipStrings;
        try {
            ipStrings = dnsManager.query(host);
        } catch (IOException e) {
            e.printStackTrace();
            return ips;
        }
        if (ipStrings == null || ipStrings.length == 0) {
            Logger.error("buildIpHostRequest: query ip failed." + host);
            return ips;
        }
        String ipString = ipStrings[0];
        if (!TextUtils.isEmpty(ipString)) {
            // Wraps only the first answer, so the array always has one element.
            return new String[]{ipString};
        }
        return ips;
    }
}
