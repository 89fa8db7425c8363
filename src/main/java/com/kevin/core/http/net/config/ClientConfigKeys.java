package com.kevin.core.http.net.config;

/**
 * Keys of the settings kept by RestClientConfigurator.
 */
public enum ClientConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    BLOCK,
    ENCRYPT,
    HTTP_LOG,
    CONFIG_READY,
    HTTP_REQUEST_HEADER_IMPL,
    INTERCEPTOR,
    TRUST_HOSTNAME
}
