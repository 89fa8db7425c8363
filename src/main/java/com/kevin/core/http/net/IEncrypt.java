package com.kevin.core.http.net;

import java.util.Map;

/**
 * Supplies the parameters sent with every request and turns the parameter map into what goes on
 * the wire.
 */
public interface IEncrypt {

    Map<String, Object> createDefaultParams();

    Map<String, Object> encrypt(Map<String, Object> params);
}
