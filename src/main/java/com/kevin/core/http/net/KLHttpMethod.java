/*
 * HTTP verbs of a request; RestClientBuilder always fixes POST.
 */
package com.kevin.core.http.net;

public enum KLHttpMethod {
    GET,
    POST
}
