/*
 * Retrofit endpoint that POSTs a string body, with per-call headers, to a URL given on each call.
 */
package vchat.common.analytics;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IAnalyticsService {

    @POST
    Call<String> postReport(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);

}
