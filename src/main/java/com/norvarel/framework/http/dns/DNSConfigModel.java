/*
 * Holds DNS settings, either built directly or parsed from cached JSON by the resolvers' init
 * methods. A null array means nothing is configured.
 */
package com.norvarel.framework.http.dns;

public class DNSConfigModel {

    public boolean enabled;
    public String[] dnsServers;
    public String[] preResolveHosts;

    public DNSConfigModel(boolean enabled, String[] dnsServers, String[] preResolveHosts) {
        this.enabled = enabled;
        this.dnsServers = dnsServers;
        this.preResolveHosts = preResolveHosts;
    }
}
