/*
 * Interceptors run in the order added: the configured ones first, then the header interceptor,
 * then the logger when HTTP_LOG is true.
 */
package com.kevin.core.http.net;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.interceptors.HeaderInterceptor;
import com.kevin.core.http.net.interceptors.LogInterceptor;

import java.util.List;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service once, on first use, from RestClientConfigurator: the API host as base
 * URL, the added interceptors, the header provider, the HTTP log switch and the trusted hosts. The
 * configuration must be marked ready before the first request.
 */
public final class RestCreator {

    private RestCreator() {
    }

    /**
     * The JVM initialises this holder class once, on the first getRestService call, even when
     * several threads call it together, so exactly one service is built and later changes to the
     * configuration never reach it.
     */
    private static final class Holder {
        static final RestService SERVICE = create();
    }

    public static RestService getRestService() {
        return Holder.SERVICE;
    }

    private static RestService create() {
        RestClientConfigurator config = RestClientConfigurator.getInstance();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Configured interceptors are added before the header interceptor, so they see each
        // request before it does.
        List<Interceptor> interceptors = config.get(ClientConfigKeys.INTERCEPTOR);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
        }
        client.addInterceptor(new HeaderInterceptor());
        Boolean log = config.get(ClientConfigKeys.HTTP_LOG);
        if (log != null && log) {
            // Added last, the logger sees the request as the earlier interceptors left it.
            client.addInterceptor(new LogInterceptor());
        }
        // Without TRUST_HOSTNAME entries, OkHttp keeps its default hostname verifier.
        final String[] trusted = config.get(ClientConfigKeys.TRUST_HOSTNAME);
        if (trusted != null && trusted.length > 0) {
            client.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, javax.net.ssl.SSLSession session) {
                    for (String t : trusted) {
                        // An entry may be a full URL, whose host is compared, or a bare host name,
                        // compared as it stands.
                        HttpUrl url = HttpUrl.parse(t);
                        if (hostname.equals(url != null ? url.host() : t)) {
                            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                        }
                    }
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });
        }
        // Retrofit rejects a null base URL or one whose path lacks a trailing slash; thrown here,
        // inside the holder's initialiser, that surfaces as ExceptionInInitializerError on the
        // first call and NoClassDefFoundError on later ones.
        String host = config.get(ClientConfigKeys.API_HOST);
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RestService.class);
    }
}
