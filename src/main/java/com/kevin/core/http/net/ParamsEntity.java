package com.kevin.core.http.net;

/**
 * A parameter value with its own choice of whether it goes through the encryptor.
 */
public class ParamsEntity {

    final Object value;
    final boolean encoded;

    public ParamsEntity(Object value, boolean encoded) {
        this.value = value;
        this.encoded = encoded;
    }
}
