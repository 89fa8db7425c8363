/*
 * Times each call and reads the whole response body into memory, then returns a copy of the
 * response with a new body built from those bytes.
 */
package com.kevin.core.http.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {

    final Request request = chain.request();


    final long begin = System.currentTimeMillis();

    final Response response = chain.proceed(chain.request());//发送请求
    final long end = System.currentTimeMillis();
    MediaType mediaType = response.body().contentType();
    //拿到json返回数据
    byte[] content = response.body().bytes();
    Response.Builder newBuilder = response.newBuilder();
    ResponseBody body = ResponseBody.create(mediaType, content);
    newBuilder.body(body);

    return newBuilder.build();
  }
}
