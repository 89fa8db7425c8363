/*
 * Adds the headers from the configured IHttpHeader provider to every outgoing request before
 * passing it on. With no provider, or a null map, the request goes through unchanged.
 */
package com.kevin.core.http.net.interceptors;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.header.IHttpHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor extends BaseInterceptor {

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {

    Request.Builder builder1 = chain.request().newBuilder();

    // Looked up on each request, so a provider set later takes effect; get throws if the
    // configuration is not yet marked ready.
    IHttpHeader header = RestClientConfigurator.getInstance()
                                                                   .get(ClientConfigKeys.HTTP_REQUEST_HEADER_IMPL);
    if (header != null) {
      HashMap<String, String> h = header.getHeaders(chain);
      if (h != null) {
        Set<Map.Entry<String, String>> namesAndValues = h.entrySet();
        for (Map.Entry<String, String> x : namesAndValues) {
          // addHeader appends, so a name already on the request ends up with two values.
          builder1.addHeader(x.getKey(), x.getValue());
        }
      }
    }
    return chain.proceed(builder1.build());
  }
}
