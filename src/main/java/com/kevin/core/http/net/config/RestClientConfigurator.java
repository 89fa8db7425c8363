/*
 * Holds the HTTP client settings in one static map keyed by ClientConfigKeys, filled through
 * chainable setters and read through get. get throws a RuntimeException until markConfigReady has
 * set the CONFIG_READY flag, so setters should run and markConfigReady be called before any
 * request or interceptor reads settings. A later setter call simply overwrites the stored value.
 */
package com.kevin.core.http.net.config;

import android.content.Context;

import com.kevin.core.IRestProxy;
import com.kevin.core.http.net.IEncrypt;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

public class RestClientConfigurator {

  /**
   * Each addInterceptor call appends here and stores this same list under INTERCEPTOR, so that key
   * holds every interceptor added so far.
   */
  private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();
  private static final HashMap<Object, Object> CONFIGS = new HashMap<>();

  private final void checkConfigReady() {
    boolean ready = (boolean) CONFIGS.get(ClientConfigKeys.CONFIG_READY);
    if (!ready) {
      throw new RuntimeException("Configuration is not read,call configure");
    }
  }

  private static final class Holder {
    public static final RestClientConfigurator instance = new RestClientConfigurator();
  }

  public static RestClientConfigurator getInstance() {
    return Holder.instance;
  }

  private RestClientConfigurator() {
    // Seeds the flag so that checkConfigReady can unbox it without a null check.
    CONFIGS.put(ClientConfigKeys.CONFIG_READY, false);
  }

  public final RestClientConfigurator setHttpLog(boolean isLog) {
    CONFIGS.put(ClientConfigKeys.HTTP_LOG, isLog);
    return this;
  }

  public final void markConfigReady() {
    CONFIGS.put(ClientConfigKeys.CONFIG_READY, true);
  }

  @SuppressWarnings("unchecked")
  public final <T> T get(Enum<ClientConfigKeys> key) {
    checkConfigReady();
    // The cast is unchecked: the caller's target type must match what the setter stored, or a
    // ClassCastException follows at the call site. A key that was never set returns null.
    return (T) CONFIGS.get(key);
  }

  public final RestClientConfigurator setApiHost(String host) {
    CONFIGS.put(ClientConfigKeys.API_HOST, host);
    return this;
  }

  public final RestClientConfigurator setApplicationContext(Context context) {
    CONFIGS.put(ClientConfigKeys.APPLICATION_CONTEXT, context);
    return this;
  }

  public final RestClientConfigurator setBlock(IRestProxy block) {
    CONFIGS.put(ClientConfigKeys.BLOCK, block);
    return this;
  }

  public final RestClientConfigurator setEncrypt(IEncrypt encrypt) {
    CONFIGS.put(ClientConfigKeys.ENCRYPT, encrypt);
    return this;
  }

  public final RestClientConfigurator addInterceptor(Interceptor interceptor) {
    INTERCEPTORS.add(interceptor);
    CONFIGS.put(ClientConfigKeys.INTERCEPTOR, INTERCEPTORS);
    return this;
  }

  public final RestClientConfigurator setTrustHostnames(String[] trustHostnames) {
    CONFIGS.put(ClientConfigKeys.TRUST_HOSTNAME, trustHostnames);
    return this;
  }
}
