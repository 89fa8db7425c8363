package com.kevin.core;

import com.kevin.core.http.net.exception.RestException;

/**
 * Hook around every REST call: block() holds a call back while it returns true, onException()
 * hears each failure.
 */
public interface IRestProxy {

    boolean block();

    void onException(RestException e);
}
