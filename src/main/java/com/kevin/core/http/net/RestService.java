package com.kevin.core.http.net;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The API takes every call as a POST of one JSON body and answers with the JSON envelope as text.
 */
public interface RestService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Call<String> post(@Url String url, @Body String body);
}
