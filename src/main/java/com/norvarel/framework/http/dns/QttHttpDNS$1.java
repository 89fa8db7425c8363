/*
 * An OkHttp resolver that picks a backend from static QttHttpDNS state. It uses the system
 * resolver when the host is empty or the feature is off. It uses the Ali resolver when that exists
 * and the device has a local IPv6 route, otherwise the QiNiu resolver, and the system resolver
 * last.
 */
package com.norvarel.framework.http.dns;

import android.text.TextUtils;

import com.norvarel.framework.core.log.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * HttpDNS
 */
class QttHttpDNS$1 implements okhttp3.Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if (TextUtils.isEmpty(hostname)) {
                Logger.error("lookup failed: host is empty.");
                return okhttp3.Dns.SYSTEM.lookup(hostname);
            }
            if (!QttHttpDNS.enabled) {
                return okhttp3.Dns.SYSTEM.lookup(hostname);
            }
            // hasIpv6Address opens and connects a UDP socket on every lookup.
            if (QttHttpDNS.aliHttpDNS != null && QttHttpDNS.aliHttpDNS.hasIpv6Address()) {
                return QttHttpDNS.aliHttpDNS.getDns().lookup(hostname);
            }
            if (QttHttpDNS.qiNiuDNS != null) {
                return QttHttpDNS.qiNiuDNS.getDns().lookup(hostname);
            }
            return okhttp3.Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            e.printStackTrace();
            return okhttp3.Dns.SYSTEM.lookup(hostname);
        }
    }
}
