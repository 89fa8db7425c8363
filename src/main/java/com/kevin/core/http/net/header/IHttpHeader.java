/*
 * Supplies extra headers that HeaderInterceptor adds to each request.
 */
package com.kevin.core.http.net.header;

import java.util.HashMap;

import okhttp3.Interceptor;

public interface IHttpHeader {

  /**
   * 创建一组请求头
   */
  public HashMap<String, String> getHeaders(Interceptor.Chain chain);
}
