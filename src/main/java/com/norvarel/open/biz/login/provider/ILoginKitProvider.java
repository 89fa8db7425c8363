package com.norvarel.open.biz.login.provider;

import com.norvarel.open.biz.login.callback.IRequestCallback;

/**
 * The host app's transport for the login kit: posts the JSON body to the full url and answers with
 * the reply body, or onError. dec_group may be null.
 */
public interface ILoginKitProvider {

    void post(String url, String decGroup, String json, IRequestCallback<String> callback);
}
