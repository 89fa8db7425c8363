/*
 * Rewrites cache headers by connectivity: online replies may be cached for five seconds, and
 * offline requests are answered only from the OkHttp cache.
 */
package com.kevin.core.http.net.interceptors;

import android.content.Context;

import com.kevin.core.http.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor extends BaseInterceptor {

  Context context;

  public CacheInterceptor(Context context) {
    this.context = context;
  }

  //在拦截器中实现缓存控制
  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    if (NetWorkUtil.isNetworkAvailable(context)) {
      Response response = chain.proceed(request);
      int maxAge = 5;
      //移除header中消息
      Response.Builder builder = response.newBuilder();
      builder.removeHeader("Pragma");//清除头信息
      builder.removeHeader("Cache-Control");
      builder.addHeader("Cache-Control", "public, max-age=" + maxAge);//max-age=5 为五秒钟的有效缓存
      return builder.build();
    }

    //无网络状态下 设置过期时间为1小时
    int maxStale = 60 * 60;
    Request.Builder builder = request.newBuilder();
    // FORCE_CACHE never touches the network; when nothing is cached, OkHttp answers with a 504
    // response.
    builder.cacheControl(CacheControl.FORCE_CACHE);
    Response.Builder builder1 = chain.proceed(builder.build()).newBuilder();
    builder1.removeHeader("Pragma");
    builder1.removeHeader("Cache-Control");
    // Marks the cached reply as usable for up to 3600 seconds past its expiry.
    builder1.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
    return builder1.build();
  }
}
