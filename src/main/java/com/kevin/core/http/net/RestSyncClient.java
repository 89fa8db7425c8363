/*
 * Runs one blocking POST through the Retrofit service and turns the JSON reply into the requested
 * type. Each call waits on the configured IRestProxy gate, builds the body with encryptParams,
 * posts it, records the server time from the reply envelope and deserializes either the whole body
 * or its data field. Failures inside the request become a RestException that is passed to the
 * proxy and rethrown. RestClientConfigurator must be marked ready before the first call.
 */
package com.kevin.core.http.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.norvarel.framework.core.service.QKServiceManager;
import com.kevin.core.IRestProxy;
import com.kevin.core.http.ILoginManagerService;
import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.utils.ThreadChecker;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;
import retrofit2.Response;

public class RestSyncClient<T> {

  private final String                   url;
  private final Map<String, Object> params;
  private final KLHttpMethod            method;
  private final       Class<T>  responseType;
  static final        Gson gson    = new GsonBuilder().disableHtmlEscaping() //防止html标签转码
          .create();

  public RestSyncClient(RestClientBuilder builder, Class<T> responseType) {
    this.url = builder.getUrl();
    this.params = builder.getParams();
    this.method = builder.getMethod();
    this.responseType = responseType;
  }

  public final T execute2() throws RestException {
    ThreadChecker.checkMainThread();
        IRestProxy proxy = RestClientConfigurator.getInstance().get(ClientConfigKeys.BLOCK);
        if (proxy != null) {
          // Busy-waits at minimum priority, yielding on each pass, while the proxy's block() is
          // true; nothing is sent until it turns false.
          while (proxy.block()) {
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            Thread.yield();
          }
        }

        // Thrown outside the try, so a non-POST method is neither wrapped in a RestException nor
        // reported to the proxy.
        if (method != KLHttpMethod.POST) {
          throw new RuntimeException("暂时只支持Post,如果有需求，提交给mingyu处理");
        }
        Response<String> response = null;
        try {
          RestService service  = RestCreator.getRestService();
          String      jsonReq  = gson.toJson(encryptParams(params, url));
          response =
                  service.post(url, jsonReq).execute();
          // The catch below turns this into a RestException whose code is the HTTP status.
          if (!response.isSuccessful()) {
            throw new HttpException(response);
          }
          String jsonStr = response.body();
          BaseResult baseResult = gson.fromJson(jsonStr, BaseResult.class);
          // The time field is multiplied by 1000 so it can be compared with
          // System.currentTimeMillis; for example, time 100 gives updateOffset(100000).
          ServerTimeManager.getInstance().updateOffset(baseResult.time * 1000);
          //从BaseResult中解析data属性
          jsonStr = IOriginal.class.isAssignableFrom(responseType) || String.class == responseType ?jsonStr
                  :(gson.fromJson(jsonStr, BaseResult.class).data == null ? "{}"
                  : gson.fromJson(jsonStr, BaseResult.class).data.toString());
          // jsonStr now holds the whole body for IOriginal and String types (their callers read
          // code and data from it), and otherwise only the data field, with a missing data field
          // read as "{}".
          Type type = responseType;

          // Example: for the body {"time":100,"data":{"a":1}}, a bean type is parsed from {"a":1},
          // while String.class returns the whole body text.
          if (String.class == type) {
            return (T) jsonStr;
          } else {
            return gson.fromJson(jsonStr, type);
          }
        } catch (Throwable e) {
          RestException restException;
          if (e instanceof RestException) {
            restException = (RestException) e;
            // Code 2500 logs the user out through ILoginManagerService and returns without
            // notifying the proxy or rethrowing.
            if (2500 == restException.getCode()) {
              QKServiceManager.get(ILoginManagerService.class).logout();
              return (T) response;
            }
          } else {
            restException = new RestException(e);
          }

          if (proxy != null) {
            proxy.onException(restException);
          }
          throw restException;
        }
  }

  // The call sites name the synchronous run in several ways; each one is execute2().
  public final T execute() throws RestException { return execute2(); }
  public final T request() throws RestException { return execute2(); }
  public final T getMethod() throws RestException { return execute2(); }
  public final T get() throws RestException { return execute2(); }
  public final T sync() throws RestException { return execute2(); }
  public final T getResponse() throws RestException { return execute2(); }

  private static class BaseResult {
    @SerializedName("code") int     code;
    @SerializedName("detail") String detail;
    @SerializedName("time") long    time;
    @SerializedName("data") JsonObject data;
  }

  /**
   * Merges the caller's params with the encryptor's default params, and the defaults win on
   * duplicate keys. Plain values and ParamsEntity values with encoded set go through
   * IEncrypt.encrypt. ParamsEntity values with encoded false are unwrapped and added last, so they
   * overwrite clashing keys. Example: a=1 plus a ParamsEntity b with encoded false and value x
   * yields encrypt({a:1}) plus b=x. Without an encryptor, the to-encrypt map is sent as is.
   */
  private Map<String, Object> encryptParams(Map<String, Object> p, String url) {

    Map<String, Object> params      = new HashMap<>();
    Map<String, Object> encrypParam = new HashMap<>();
    Map<String, Object> notEncrypt  = new HashMap<>();
    Map<String, Object> enc         = new HashMap<>();

    if (p != null) {
      params.putAll(p);
    }

    IEncrypt encr = RestClientConfigurator.getInstance()
                                                             .get(ClientConfigKeys.ENCRYPT);

    if (encr != null) {
      Map<String, Object> p1 = encr.createDefaultParams();
      if (p1 != null) {
        params.putAll(p1);
      }
    }

    Set<String> set = params.keySet();
    for (String s : set) {
      Object value = params.get(s);
      if (value instanceof ParamsEntity) {
        ParamsEntity pe = (ParamsEntity) value;
        if (pe.encoded) {
          encrypParam.put(s, pe.value);
        } else {
          notEncrypt.put(s, pe.value);
        }
      } else {
        encrypParam.put(s, value);
      }
    }

    Map<String, Object> m = encr != null ? encr.encrypt(encrypParam) : encrypParam;
    if (m != null) {
      enc.putAll(m);
    }
    enc.putAll(notEncrypt);//放置不加密的参数
    return enc;

  }
}
