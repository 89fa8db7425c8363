/*
 * Unchecked exception carrying a numeric code and a user-facing message for a failed request. The
 * two-argument constructor takes both as given. The one-argument constructor derives them from the
 * cause in resolveError: parse errors give 1, connection errors give 0, HTTP errors give their
 * status code and anything else gives 3. Messages come from the app's string resources via KlCore,
 * and getMessage returns this message rather than the cause's.
 */
package com.kevin.core.http.net.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.kevin.core.R;
import com.kevin.core.app.KlCore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RestException extends RuntimeException {

  int    code;
  String message;

  /**
   * Classification also prints the cause's stack trace.
   */
  public RestException(Throwable throwable) {
    super(throwable);
    resolveError(throwable);
  }

  public RestException(Throwable throwable, int code, String message) {
    super(throwable);
    this.code = code;
    this.message = message;
  }

  private void resolveError(Throwable throwable) {
    throwable.printStackTrace();
    if (throwable instanceof JsonParseException
        || throwable instanceof JSONException
        || throwable instanceof ParseException
        || throwable instanceof JsonSyntaxException) {                               //解析异常

      code = 1;
      message = KlCore.getApplicationContext()
                                                  .getResources()
                                                  .getString(R.string.data_parse_error);
    } else if (throwable instanceof UnknownHostException
               || throwable instanceof UnknownServiceException
               || throwable instanceof SocketTimeoutException
               || throwable instanceof ConnectException) {                   //连接错误，网络
      code = 0;
      message = KlCore.getApplicationContext()
                                                  .getResources()
                                                  .getString(R.string.network_error);
    } else if (throwable instanceof HttpException) {                                      // 处理http请求的错误

      HttpException httpException = (HttpException) throwable;
      code = httpException.code();
      // The response's reason phrase is used when present; otherwise the message is the localized
      // error string plus the code, so a 404 without a phrase gives the error text followed by
      // (404).
      if (httpException.response() != null && !TextUtils.isEmpty(httpException.response()
                                                                              .message())) {
        message = httpException.response()
                               .message();
      } else {
        message = KlCore.getApplicationContext()
                                                   .getResources()
                                                   .getString(R.string.error)
                  + " (" + httpException.code() + "）";
      }

    } else {
      // Code 3 also covers NullPointerException and any other unexpected failure raised while
      // handling a reply.
      code = 3;
      message = KlCore.getApplicationContext().getResources().getString(R.string.request_error);
    }
  }

  public int getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
